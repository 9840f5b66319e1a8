package com.lanlatra.matchmake.message.search;

/**
 * Keyword search contract; the listener overload reports when searching has finished.
 */
public interface ISearchAble {
	/**
	 * 查询相关内容
	 * 
	 * @param key
	 *            要查询的关键字
	 */
	void search(String key);

	/**
	 * 查询相关内容
	 * 
	 * @param key
	 *            要查询的关键字
	 * 
	 */
	void search(String key, ISearchOverListener listener);

	public interface ISearchOverListener {
		/**
		 * 搜索结束
		 */
		void onSearchOver();
	}
}
