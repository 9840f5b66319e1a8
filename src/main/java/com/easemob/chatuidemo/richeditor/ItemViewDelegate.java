/*
 * Row type contract: supplies a layout, claims the items it handles, and binds them into a holder.
 */
package com.easemob.chatuidemo.richeditor;

public interface ItemViewDelegate<T>
{

    //布局
    int getItemViewLayoutId();

    //判断该条目是否由此类型处理
    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
