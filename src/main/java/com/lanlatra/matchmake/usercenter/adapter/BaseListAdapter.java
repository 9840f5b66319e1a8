package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over a list of T; subclasses draw the rows in getView. setList replaces the rows
 * (and redraws when asked); getList is the live list.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private List<T> list = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the rows with a copy of data (null gives none); notify redraws at once.
     */
    public void setList(List<T> data, boolean notify) {
        list = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
