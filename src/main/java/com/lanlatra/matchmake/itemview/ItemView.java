/*
 * Row contract: the adapter calls findViewsByIds once to cache child views, then setObject for
 * each item with its position and click listener.
 */
package com.lanlatra.matchmake.itemview;

import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.item.Item;

// 用于包装成内部显示的布局文件
public interface ItemView {
    void findViewsByIds();

    void setObject(Item item, int position, ItemAdapter.OnViewClickListener onViewClickListener);
}
