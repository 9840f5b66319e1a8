/*
 * Builds one row for entering a family relation or other contact: a name or title, an age picked
 * from a list, a company type, company name and position. initViews() inflates the row, binds its
 * views and wires every control to a single caller-supplied setOnClickLister. Age and company-type
 * taps open a shared ScrollCheckView dialog, while text fields report each edit. The constructor
 * chosen decides the mode: a fixed father or mother row with no delete button, an "other" row with
 * an editable title, or a plain row.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.TopDialog;

import java.util.ArrayList;

public class AddRelationView extends LinearLayout {
    @BindView(R.id.iar_iv_head)
    ImageView     mHeadIV;
    @BindView(R.id.iar_tv_name)
    TextView      mNameTV;
    @BindView(R.id.iar_ll_name)
    LinearLayout  mNameLL;
    @BindView(R.id.iar_et_name)
    EditText      mNameET;
    @BindView(R.id.iar_tip_relation)
    TextView      mTipRelationTV;
    @BindView(R.id.iar_tv_age_logo)
    TextView      mAgeLogoTV;
    @BindView(R.id.iar_tv_age)
    TextView      mAgeTV;
    @BindView(R.id.iar_cb_age)
    ImageView     mAgeCB;
    @BindView(R.id.iar_ll_age)
    LinearLayout  mAgeLL;
    @BindView(R.id.iar_tv_type)
    TextView      mTypeTV;
    @BindView(R.id.iar_cb_type)
    ImageView     mTypeCB;
    @BindView(R.id.iar_ll_type)
    LinearLayout  mTypeLL;
    @BindView(R.id.iar_et_company_name)
    EditText      mComapnyNameET;
    @BindView(R.id.iar_et_position)
    EditText      mPositionET;
    @BindView(R.id.iar_iv_clear)
    ImageView     mClearIV;
    private final Context               mContext;
    /**
     * Every callback path checks this first, so until setOnItemClickListener() is called the age
     * and type pickers do not open and edits are not reported.
     */
    private       setOnClickLister      mLisener;
    /**
     * 1 builds a fixed father row and 2 a fixed mother row; 0 or any other value leaves the
     * default layout.
     */
    private       int                   sex       = 0;
    private       boolean               isOther   = false;
    private       String                type;
    private       String                age;
    private       TopDialog             dilog;
    /**
     * Rebuilt on each age tap and read by index when the dialog confirms, so it must stay
     * unchanged between showDialog() and clickOK().
     */
    final         ArrayList<String>     ageStr    = new ArrayList<>();
    private       ScrollCheckView       mScrollCheckView;

    /**
     * Holds the company-type list from the latest tap; the confirm handler uses the picked index
     * to look up its code here.
     */
    ArrayList<BaseInfro> datas = null;

    /**
     * Callbacks for the hosting screen, carrying each edited value as a string and a delete
     * request from the clear icon.
     */
    public interface setOnClickLister {
        void onRelation(String relaion);

        void onAgeClick(View v, String age);

        void onTypeClick(View v, String type);

        void onCompanyChange(String compant);

        void onPosition(String pos);

        void delete();
    }

    public AddRelationView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public AddRelationView(Context context, int sex) {
        super(context);
        mContext = context;
        this.sex = sex;
        initViews();
    }

    public AddRelationView(Context context, boolean isOther) {
        super(context);
        mContext = context;
        this.isOther = isOther;
        initViews();
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind(), because the bound fields
     * must exist before listeners are attached or mode-specific visibility is set.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.item_add_relation, this);
        // One dialog serves both pickers; each tap installs a new ClickScrollListenser, replacing
        // the one set by the previous tap.
        mScrollCheckView = new ScrollCheckView(mContext);
        ButterKnife.bind(this, root);
        mAgeLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mLisener != null) {
                    ageStr.clear();
                    // Ages 18 through 79 inclusive, 62 entries; index 0 is "18".
                    for (int i = 18; i < 80; i++) {
                        ageStr.add("" + i);
                    }
                    mScrollCheckView.showDialog(ageStr);
                    mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                        @Override
                        public void clickOK(int topItem, int bottomItem) {
                            // topItem indexes ageStr, so picking index 7 shows "25岁" and reports
                            // "25" to the listener without the suffix.
                            mAgeTV.setText(ageStr.get(topItem) + "岁");
                            mLisener.onAgeClick(v, ageStr.get(topItem));
                        }

                        @Override
                        public void scrollOverListenser(int item) {

                        }

                        @Override
                        public void clickCancel() {

                        }
                    });
                }
            }
        });

        mTypeLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mLisener != null) {
                    datas = ChooseBaseInfoUtil.getDatas("companyType");
                    mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas));
                    mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                        @Override
                        public void clickOK(int topItem, int bottomItem) {
                            // The label comes from the display list and the reported value from
                            // the same index of datas, so both lists must line up entry for entry.
                            mTypeTV.setText(ChooseBaseInfoUtil.getStr(datas).get(topItem));
                            mLisener.onTypeClick(v, datas.get(topItem).getCode());
                        }

                        @Override
                        public void scrollOverListenser(int item) {

                        }

                        @Override
                        public void clickCancel() {

                        }
                    });
                }
            }
        });

        mClearIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLisener != null) {
                    // The row does not remove itself; the host decides what delete() does.
                    mLisener.delete();
                }
            }
        });

        mComapnyNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires for programmatic setText(), so setCompanyNameTV()
                // and setPositinTV() report their values too once a listener is set.
                if (mLisener != null) {
                    mLisener.onCompanyChange(s.toString());
                }
            }
        });

        mPositionET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mLisener != null) {
                    mLisener.onPosition(s.toString());
                }
            }
        });

        mNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mLisener != null) {
                    // father and mother are reserved titles and cannot be typed in
                    if ("父亲".equals(s.toString().trim()) || "母亲".equals(s.toString().trim())) {
                        CustomToast.showToast(mContext, "称谓不能为父亲或母亲");
                        // Trimming means a title padded with spaces is also rejected, and the
                        // listener is given an empty relation instead of the typed text.
                        mLisener.onRelation("");
                    } else {
                        mLisener.onRelation(s.toString());
                    }
                }
            }
        });

        // An "other" row hides the fixed name label and relation tip, shows the editable title
        // field, uses a generic head image and drops the age label's drawable.
        if (isOther) {
            mNameTV.setVisibility(GONE);
            mTipRelationTV.setVisibility(GONE);
            mNameLL.setVisibility(VISIBLE);
            CommonUtils.displayImage("", mHeadIV, R.mipmap.m_people);
            mAgeLogoTV.setCompoundDrawables(null, null, null, null);
            mAgeLogoTV.setText("年        龄：");
        }

        // Fixed parent rows cannot be deleted, so the clear icon is hidden; the title is shown as
        // a label, not an editable field.
        if (1 == sex) {
            mClearIV.setVisibility(GONE);
            Drawable drawable = getResources()
                    .getDrawable(R.mipmap.m_man);
            // setCompoundDrawables() draws with the drawable's existing bounds, so they are set to
            // its intrinsic minimum size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mNameTV.setCompoundDrawables(null, null, drawable, null);
            CommonUtils.displayImage("", mHeadIV, R.mipmap.m_man1);
            mNameTV.setText("父亲");
        } else if (2 == sex) {
            mClearIV.setVisibility(GONE);
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.m_woman);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mNameTV.setCompoundDrawables(null, null, drawable, null);
            CommonUtils.displayImage("", mHeadIV, R.mipmap.m_woman1);
            mNameTV.setText("母亲");
        }
    }

    public void setOnItemClickListener(setOnClickLister listener) {
        this.mLisener = listener;
    }

    public void setmHeadIV(int id) {
    }

    public void setAge(String str) {
        mAgeTV.setText(str);
    }

    /**
     * type is a stored code; the text shown is resolved against the "companyType" data rather than
     * displayed as is.
     */
    public void setCompantType(String type) {
        mTypeTV.setText(ChooseBaseInfoUtil.getStr(type,"companyType"));
    }

    public TextView getmAgeTV() {
        return mAgeTV;
    }

    public void setPositinTV(String position) {
        mPositionET.setText(position);
    }

    public void setCompanyNameTV(String companyName) {
        mComapnyNameET.setText(companyName);
    }

    /**
     * The label always shows str; the editable field is filled only for titles other than father
     * or mother, and that setText() fires onRelation() through the name watcher.
     */
    public void setmNameTV(String str) {
        mNameTV.setText(str);
        if (!"父亲".equals(str.toString().trim()) && !"母亲".equals(str.toString().trim())) {
            mNameET.setText(str);
        }
    }
    private ArrayList<BaseInfro> getDatas(String type) {
        // Reads the editable entries of the given base-info category from the database manager.
        return BaseDBManager.getInstance().getCardsForEdit(type);
    }

    /**
     * Keeps entry names in source order but skips the four listed placeholder names, so indexes
     * here can differ from indexes in info.
     */
    private ArrayList<String> getStr(ArrayList<BaseInfro> info) {
        ArrayList<String> data = new ArrayList<>();
        data.clear();
        for (BaseInfro baseInfro : info) {
            if(!"未选".equals(baseInfro.getName())&&!"不限".equals(baseInfro.getName())&&!"未选择".equals(baseInfro.getName())&&!"无".equals(baseInfro.getName()))
                data.add(baseInfro.getName());
        }
        return data;
    }
}
