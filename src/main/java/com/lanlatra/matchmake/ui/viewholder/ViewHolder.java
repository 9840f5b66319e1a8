/*
 * Generic base for recycler rows that binds the item view to its data-binding class once, so
 * subclasses can use dataBinding in their constructors and fill it in setData.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class ViewHolder<VD extends ViewDataBinding, T> extends BaseViewHolder {
    public VD dataBinding;

    public ViewHolder(View itemView) {
        super(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
    }

    public abstract void setData(T data);
}
