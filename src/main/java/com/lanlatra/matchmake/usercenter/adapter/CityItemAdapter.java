/*
 * Lists province, city or street entries, taking each row's text by reflection from the item
 * through the field name given to the constructor, and highlights one selected row. The caller
 * sets a CityType and a selection; getView chooses the row background, text color and bottom line
 * from that pair. Every row click is passed to the ClickCurrentViewListenser with its position.
 * setSelection, removeItem and clear refresh the list at once, while setCityType only takes effect
 * on the next redraw.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.AppReflectUtil;

/**
 * 省 市 区的选取列表
 */
public class CityItemAdapter<T> extends BaseListAdapter<T> {

    /**
     * -1 matches no position, since positions start at 0, so every row gets the unselected style
     * until setSelection is called.
     */
    private int selection = -1;
    /**
     * Stays null until setCityType is called; a null type falls to the else branches, which are
     * the street styles.
     */
    private CityType cityType;
    /**
     * Name passed to AppReflectUtil.invokeFieldGetMethod for each item to produce the row text.
     */
    private String fieldName;
    public CityItemAdapter(Context context, String fieldName) {
        super(context);
        this.fieldName = fieldName;
    }
    private ClickCurrentViewListenser clickCurrentViewListenser;
    public void setClickCurrentViewListenser(ClickCurrentViewListenser clickCurrentViewListenser) {
        this.clickCurrentViewListenser = clickCurrentViewListenser;
    }
    public interface ClickCurrentViewListenser {
        void clickItem(int position);
    }
    public static enum CityType{
        PROVINCE,CITY,STREET
    }
    public void removeItem(int position){
        getList().remove(position);
        this.notifyDataSetChanged();
    }
    public void clear(){
        getList().clear();
        this.notifyDataSetChanged();
    }
    public static class ViewHolder {
        TextView tvName;
        View bottomLine;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout params on the XML root are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.list_item_city, null);
            holder = new ViewHolder();
            holder. tvName =  (TextView) convertView.findViewById(R.id.tvName);
            holder. bottomLine =  convertView.findViewById(R.id.bottomLine);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(AppReflectUtil.invokeFieldGetMethod(getItem(position),fieldName));
        // Reset before styling, because a recycled view may still show another row's selected
        // street styling (colored text and visible line).
        holder.bottomLine.setVisibility(View.INVISIBLE);
        holder.tvName.setTextColor(Color.parseColor("#000000"));
        // Example: with CITY and selection 2, row 2 gets #F7F7F7 and the rest #EEEEEE. A selected
        // STREET row sets no background, so it keeps whatever background its view last had.
        if(selection==position){
            if(cityType == CityType.PROVINCE){
                convertView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            }else if(cityType == CityType.CITY){
                convertView.setBackgroundColor(Color.parseColor("#F7F7F7"));
            }else{
                holder.tvName.setTextColor(Color.parseColor("#66CCCC"));
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        }else {
            if(cityType == CityType.PROVINCE){
                convertView.setBackgroundColor(Color.parseColor("#DCDCDC"));
            }else if(cityType == CityType.CITY){
                convertView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            }else{
                convertView.setBackgroundColor(Color.parseColor("#F7F7F7"));
            }
        }
        // A new listener is set on each bind so the click carries this row's current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCurrentViewListenser.clickItem(position);
            }
        });
        return convertView;
    }

    /**
     * Refreshes at once so the old and new selected rows are redrawn.
     */
    public void setSelection(int position){
        selection = position;
        notifyDataSetChanged();
    }
    public void setCityType(CityType cityType){
        this.cityType= cityType;
    }
    public int getSelection() {
        return selection;
    }
}
