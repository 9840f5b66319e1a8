/*
 * Builds one relationship card as a LinearLayout that inflates its layout into itself and binds
 * the child views with ButterKnife. When an item was given to the constructor, it fills the views
 * once from that item. The item is read only during construction, inside initViews, so a card
 * shows what it was built with.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;

/**
 * A single relationship card that inflates its layout into itself. The item is given in the
 * constructor; without one the card keeps the layout defaults.
 */
public class DisplayRelationView extends LinearLayout {

    private final Context mContext;

    @BindView(R.id.iar_iv_head)
    ImageView mHeadIV;

    @BindView(R.id.iar_tv_name)
    TextView mNameTV;

    @BindView(R.id.iar_tv_age_logo)
    TextView mAgeLogoTV;

    @BindView(R.id.iar_tv_company_name)
    TextView mComapnyNameTV;

    @BindView(R.id.iar_tv_position)
    TextView mPositionTV;

    @BindView(R.id.iar_tv_type)
    TextView mTypeTV;

    /**
     * Read only by initViews. It stays null when the one-argument constructor is used.
     */
    private RelationShipItem relationShipItem;

    public DisplayRelationView(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    public DisplayRelationView(Context context, RelationShipItem item) {
        super(context);
        // The item must be assigned before initViews runs, because initViews is what reads it.
        mContext = context;
        relationShipItem = item;
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Using this as the root attaches the inflated views as children of the card, so view and
        // this refer to the same tree.
        View view = layoutInflater.inflate(R.layout.item_display_relation, this);
        // Binding has to follow inflation so the @BindView ids can be found. The null check after
        // it leaves the layout defaults in place for a card built without an item.
        ButterKnife.bind(this, view);
        if (relationShipItem == null) {
            return;
        }
        // Sex is a code. 1 sets the male icon on the age logo and the male avatar, and 2 sets the
        // female ones. Any other value leaves the icon and avatar as the layout has them, while
        // the texts below are still filled.
        if (1 == relationShipItem.getSex()){
            Drawable drawable= getResources().getDrawable( R.mipmap.m_man);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAgeLogoTV.setCompoundDrawables(drawable,null,null,null);
            CommonUtils.displayImage("", mHeadIV, R.mipmap.m_man1);
        } else if (2 == relationShipItem.getSex()){
            Drawable drawable= getResources().getDrawable( R.mipmap.m_woman);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAgeLogoTV.setCompoundDrawables(drawable,null,null,null);
            CommonUtils.displayImage("", mHeadIV, R.mipmap.m_woman1);
        }
        mNameTV.setText(relationShipItem.getRelationship());
        mComapnyNameTV.setText(relationShipItem.getCompanyName());
        mPositionTV.setText(relationShipItem.getPositionName());
        mTypeTV.setText(ChooseBaseInfoUtil.getStr(relationShipItem.getCompanyType(), "companyType"));
    }

}
