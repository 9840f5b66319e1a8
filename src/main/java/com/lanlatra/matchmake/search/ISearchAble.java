/*
 * Contract by which each search list page receives the current keyword to search with.
 */
package com.lanlatra.matchmake.search;

/**
 * 各个搜索列表实现该接口,支持搜索
 * 
 */
public interface ISearchAble {
	void search(String keyString);
}
