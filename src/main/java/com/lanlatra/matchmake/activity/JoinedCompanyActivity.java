/*
 * Displays the list of companies passed in the companyItems extra. initView reads that list, then
 * findViews sets the title and attaches a CompanyItemAdapter to the recycler view with a vertical
 * LinearLayoutManager.
 */
package com.lanlatra.matchmake.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.CompanyItemAdapter;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.CompanyContent;
import java.util.ArrayList;

public class JoinedCompanyActivity extends ToolBarActivity {

    private UltimateRecyclerView mRecycleView;
    private ArrayList<CompanyContent.CompanyItem> items;
    private CompanyItemAdapter adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_choose_company);
        // Unchecked cast of the serialized extra. The list goes to the adapter as received, and
        // nothing here changes it later.
        items = (ArrayList<CompanyContent.CompanyItem>) getIntent().getSerializableExtra("companyItems");
        findViews();
    }

    private void findViews() {
        getMTitleTV().setText("参与单位");

        mRecycleView = (UltimateRecyclerView) findViewById(R.id.acc_list_company);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyItemAdapter(this, items);
        mRecycleView.setAdapter(adapter);
    }


    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }
}
