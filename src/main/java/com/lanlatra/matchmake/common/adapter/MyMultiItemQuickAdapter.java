package com.lanlatra.matchmake.common.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The list adapter of the multi-type list pages: each item's type picks the layout registered for
 * it with addItemType; subclasses register their layouts and fill the rows.
 */
public abstract class MyMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, VH> {

    public MyMultiItemQuickAdapter() {
        super();
    }

    public MyMultiItemQuickAdapter(List<T> data) {
        super(data);
    }
}
