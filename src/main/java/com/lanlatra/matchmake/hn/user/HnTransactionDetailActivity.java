/*
 * Shows a toolbar screen with one recycler view, inflated from a shared recycler layout under a
 * fixed title. No code here loads data into the list or gives it an adapter.
 */
package com.lanlatra.matchmake.hn.user;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;

public class HnTransactionDetailActivity extends ToolBarActivity {
    @BindView(R.id.ar_recycleview)
    UltimateRecyclerView recyclerView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_recyclview);
        ButterKnife.bind(this);
        setStringTitle("账单");
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {
    }


}
