/*
 * Binds the unit-member row layout through the generic ViewHolder base, so adapters can create
 * rows typed for MemberItem data.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.view.View;

import com.lanlatra.matchmake.usercenter.item.MemberItem;
import com.lanlatra.matchmake.databinding.ListItemUnitMembers0Binding;

public class UnitMemberViewHolder extends ViewHolder<ListItemUnitMembers0Binding, MemberItem> {
    public UnitMemberViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MemberItem data) {
    }
}
