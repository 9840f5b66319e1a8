/*
 * Declares a single callback, done(), with no arguments and no result.
 */
package com.lanlatra.matchmake.message.search;

public interface IDonAble {
	/**
	 * 完成的时候进行做的操作
	 */
	void done();
}
