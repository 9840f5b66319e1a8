/*
 * Shows a bottom dialog holding a three-column grid of BaseInfro entries, any number of which can
 * be checked. Checked flags are written onto the objects of the list passed in, so the caller's
 * list holds the selection state. setCompanyType pre-checks entries by code, and the "all" view
 * clears every flag. Clicking tvCancel gathers the checked entries into comma-joined codes and
 * names, hands them to the listener and dismisses. The list must hold BaseInfro objects, because
 * each handler casts it.
 */
package com.lanlatra.matchmake.Fate;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.hn.view.RectangleTxtAdapter;
import com.lanlatra.matchmake.message.search.FullyGridLayoutManager;

import java.util.ArrayList;

/**
 * 多选字典录
 */
public class BottomMultipleSelectDialog extends Dialog {
    private View mRootView;
    private NoScrollRecyclerView rvCatalogFilter;
    private RectangleTxtAdapter mAdapter;
    private TextView tvCancel;
    private int mScreenWidth;
    private final ArrayList<? extends Object> datas;

    private TextView dbs_tv_all;
    private String companyType;
    public BottomMultipleSelectDialog(@NonNull Context context, @StyleRes int themeResId, int mScreenWidth, final ArrayList<? extends Object> mdatas, final OnDlgItemOnClickListener onDlgItemOnClickListener) {
        super(context, R.style.dialog);
        this.datas = mdatas;
        // The root view must be inflated before initView runs, because initView looks up every
        // child view inside mRootView.
        mRootView = getLayoutInflater().inflate(R.layout.dialog_bottom_selector, null);
        setContentView(mRootView);
        // initView has to run before the tvCancel listener is attached further down, since it is
        // what assigns tvCancel.
        initView();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The later setGravity(BOTTOM) call replaces this centre gravity. The size is full screen
        // width by half the screen height, so a 1920 px tall screen gives a 960 px dialog.
        params.gravity = Gravity.CENTER;
        params.width = CommonUtils.getScreenWidth(getContext());
        params.height =CommonUtils.getScreenHeight(getContext())/2;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.popup_in_out);
        window.setGravity(Gravity.BOTTOM);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the codes and the names in the same pass, in list order, so the two
                // strings stay index-aligned.
                String companyTypesbefor = "";
                String companyName = "";
                ArrayList< BaseInfro> baseInfrosList = (ArrayList<BaseInfro>) mdatas;
                for (BaseInfro baseInfro : baseInfrosList) {
                    if(baseInfro.isChecked()){
                        companyTypesbefor += baseInfro.getCode()+",";
                        companyName += baseInfro.getName()+",";
                    }
                }
                // Strips the trailing comma. Checked codes "1" and "3" build "1,3," and become
                // "1,3". Only the codes string is tested, because both strings gain text in the
                // same iterations.
                if(companyTypesbefor.length()>0){
                    companyName = companyName.substring(0, companyName.length() - 1);
                    companyTypesbefor = companyTypesbefor.substring(0, companyTypesbefor.length() - 1);
                }
                // Called even when nothing is checked, in which case both arguments are empty
                // strings.
                onDlgItemOnClickListener.onDlgItemOnClick(companyTypesbefor,companyName);
               dismiss();
            }
        });
    }

    private void initView() {
        tvCancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
        dbs_tv_all = (TextView) mRootView.findViewById(R.id.dbs_tv_all);
        rvCatalogFilter = (NoScrollRecyclerView) mRootView.findViewById(R.id.vs_recycleview_hn);
        rvCatalogFilter.setLayoutManager(new FullyGridLayoutManager(getContext(), 3));
        // 设置适配器
        mAdapter = new RectangleTxtAdapter(getContext(),datas);
        mAdapter.setMultipleChoose(true);//设置可以多选
        rvCatalogFilter.setAdapter(mAdapter);
        // Choosing "all" means no restriction, so every flag is cleared and the view is marked
        // selected.
        dbs_tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList< BaseInfro> baseInfrosList = (ArrayList<BaseInfro>) datas;
                for (BaseInfro baseInfro : baseInfrosList) {
                        baseInfro.setChecked(false);
                }
                mAdapter.notifyDataSetChanged();
                dbs_tv_all.setSelected(true);
            }
        });
        // Picking any single item deselects the "all" view.
        mAdapter.setOnItemClickListener(new RectangleTxtAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String items, int position) {
                dbs_tv_all.setSelected(false);
            }
        });
    }

    public interface OnDlgItemOnClickListener {
        /**
         * code receives the comma-joined codes and s the matching comma-joined names.
         */
        void onDlgItemOnClick(String code, String s);
    }

    /**
     * Only sets flags to true and never clears ones already checked. For "2,5", every entry whose
     * code equals "2" or "5" is checked. A null or empty value changes nothing and skips the
     * refresh.
     */
    public void setCompanyType(String companyType) {
        this.companyType = companyType;
        if(companyType!=null && !TextUtils.isEmpty(companyType)){
            String[] Itemfilters = companyType.split(",");
            ArrayList< BaseInfro> baseInfrosList = (ArrayList<BaseInfro>) datas;
            for (String Itemfilter : Itemfilters) {
                for (BaseInfro baseInfro : baseInfrosList) {
                    if(Itemfilter.equals(baseInfro.getCode())){
                        baseInfro.setChecked(true);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
