/*
 * Shows a single child profile, passed in the intent under extra key "1", as a card that reuses
 * the row view ids of the collected list. initView sets the content view, looks up the views,
 * binds them through ButterKnife and titles the toolbar with the logged-in user's nickname.
 * bindView then fills those views from the profile, so it needs initView to have run first.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;

public class SendFateCardActivity extends ToolBarActivity {
    @BindView(R.id.my_collect_name)
    TextView myCollectName;
    @BindView(R.id.my_collect_sex)
    ImageView myCollectSex;
    @BindView(R.id.my_collect_age)
    TextView myCollectAge;
    @BindView(R.id.my_collect_marry)
    TextView myCollectMarry;
    @BindView(R.id.my_collect_degree)
    TextView myCollectDegree;
    @BindView(R.id.my_collect_company_name)
    TextView myCollectCompanyName;
    @BindView(R.id.my_collect_company)
    TextView myCollectCompany;
    @BindView(R.id.my_collect_city)
    TextView myCollectCity;
    @BindView(R.id.my_collect_icon)
    ImageView myCollectIcon;
    private TextView sendFateCard;
    private ChildInfoItem childInfoItem;

    @Override
    public void initView() {
        setContentView(R.layout.activity_send_fate_card);
        myCollectName = (TextView) findViewById(R.id.my_collect_name);
        myCollectSex = (ImageView) findViewById(R.id.my_collect_sex);
        myCollectAge = (TextView) findViewById(R.id.my_collect_age);
        myCollectMarry = (TextView) findViewById(R.id.my_collect_marry);
        myCollectDegree = (TextView) findViewById(R.id.my_collect_degree);
        myCollectCompanyName = (TextView) findViewById(R.id.my_collect_company_name);
        myCollectCompany = (TextView) findViewById(R.id.my_collect_company);
        myCollectCity = (TextView) findViewById(R.id.my_collect_city);
        myCollectIcon = (ImageView) findViewById(R.id.my_collect_icon);
        sendFateCard = (TextView) findViewById(R.id.send_fate_card);

        // Assigns the @BindView fields again through SendFateCardActivity_ViewBinding, which fails
        // if any of those ids is missing from activity_send_fate_card. sendFateCard has no
        // annotation, so it keeps its findViewById lookup.
        ButterKnife.bind(this);

        // Reads the nickname from the BaseInfo singleton, so user info must already be loaded when
        // this runs.
        String nickname = BaseInfo.getInstance().getmUserInfo().getNickname();
        getMTitleTV().setText(nickname);


        sendFateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomToast.showToast(SendFateCardActivity.this, "nini");
            }
        });

    }

    @Override
    public void bindView() {
        // With no extra under key "1", childInfoItem stays null, and the early return leaves every
        // view as the layout defined it. An extra of another type fails the cast.
        if (getIntent().getSerializableExtra("1") != null) {
            childInfoItem = new ChildInfoItem();
            childInfoItem = (ChildInfoItem) getIntent().getSerializableExtra("1");
        }
        if (childInfoItem == null) {
            return;
        }

        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(childInfoItem.getPortraitUrl()),
                myCollectIcon, R.mipmap.defeat);

        if (childInfoItem != null) {
            myCollectName.setText(childInfoItem.getName());
        }

        int sex = childInfoItem.getSex();
        if (1 == sex) {
            myCollectSex.setImageResource(R.mipmap.m_man);
        } else {
            myCollectSex.setImageResource(R.mipmap.m_woman);
        }
        // Unlike the list row, only a separator bar follows the age here, so 28 shows as "28|".
        myCollectAge.setText(childInfoItem.getAge() + "|");

        String marriageHistory = childInfoItem.getMarriageHistory();
        // Only "1" (未婚 in the marriageHistory code list) reads as unmarried. Any other value,
        // including null, shows married.
        if ("1".equals(marriageHistory)) {
            myCollectMarry.setText("未婚|");
        } else {
            myCollectMarry.setText("已婚|");
        }

        myCollectDegree.setText(ChooseBaseInfoUtil.getStr(childInfoItem.getEdu(), "edu"));

        // Company name and type always go into separate views here, with no length-based layout
        // switch as in MyCollectAdapter.
        myCollectCompanyName.setText(childInfoItem.getCompanyName() + "|");
        myCollectCompany.setText(ChooseBaseInfoUtil.getStr(childInfoItem.getCompanyType(), "companyType"));

        // City text is set only when both codes are non-empty and both lookups succeed; otherwise
        // the layout's text stays. Province and city are joined without a space, unlike the list
        // row.
        if (!TextUtils.isEmpty(childInfoItem.getCityCode()) && !TextUtils.isEmpty(childInfoItem.getProvinceCode())) {
            CityEntity city = AreaDBManager.getInstance().getCity(childInfoItem.getCityCode());
            ProvinceEntity province = AreaDBManager.getInstance().getProvince(childInfoItem.getProvinceCode());
            if (city != null && province != null) {
                myCollectCity.setText(province.getProvince() + city.getCity());
            }
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }
}
