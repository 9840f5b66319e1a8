/*
 * Lets the user pick one report reason from a single-choice list and send it against the user id
 * passed in the "toId" intent extra. Tapping a row toggles its checkbox, clears the other rows in
 * the adapter's static selection map and sets type to the row position plus one, or to 0 when the
 * row ends up unchecked. The commit button accepts only types 1 to 5, copies the type into the
 * request object and sends it through HttpApi with KICK_REPORT as the reply code. handleMessaged
 * reads the result, and on "0" returns RESULT_OK and closes the screen.
 */
package com.lanlatra.matchmake.tab.message.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.message.BlackAndReport;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.message.adapter.KickAndReportAdapter;
import com.lanlatra.matchmake.common.view.CustomToast;

/**
 * 举报
 */
public class ReportActy extends BaseActy {
    private ListView lv;
    private KickAndReportAdapter adapter;
    /**
     * Reply code that ties the HTTP answer to the KICK_REPORT case in handleMessaged.
     */
    private static final int KICK_REPORT = 4356232;
    private BlackAndReport blackAndReport;
    /**
     * Chosen reason: 0 means none, otherwise list position plus one, so the first row gives 1.
     */
    private int type;
    private RelativeLayout ok;

    public ReportActy() {
        this.type = 0;
        this.blackAndReport = new BlackAndReport();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.acty_report);
        // The request object gets its flag and target id once here; only its type changes on each
        // submit.
        blackAndReport.flag = "1";
        blackAndReport.toId = getIntent().getStringExtra("toId");
        this.lv = (ListView) this.findViewById(R.id.listView);
        adapter = new KickAndReportAdapter(this.mContext);
        lv.setAdapter(adapter);
        lv.setItemsCanFocus(false);
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KickAndReportAdapter.ViewHolder vHollder = (KickAndReportAdapter.ViewHolder) view.getTag();
                vHollder.cBox.toggle();
                // Reset first so that unchecking a row leaves no reason; tapping row 2 gives type
                // 3, and tapping it again gives 0.
                type = 0;
                // isSelected is static in the adapter, so this loop writes state that every
                // adapter instance sees: each other row is set false and the tapped row takes the
                // checkbox's new state.
                for (int i = 0; i < KickAndReportAdapter.isSelected.size(); i++) {
                    if (i != position) {
                        KickAndReportAdapter.isSelected.put(position, vHollder.cBox.isChecked());
                        KickAndReportAdapter.isSelected.put(i, false);
                    }
                }
                if (vHollder.cBox.isChecked()) {
                    type = position + 1;
                }
                // Redraw so the other rows' checkboxes follow the updated map.
                adapter.notifyDataSetChanged();
            }
        });
        ok = (RelativeLayout) findViewById(R.id.tlt_commit);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Only 1 to 5 pass; no choice (0) or a sixth or later row (6 and up) shows the
                // toast instead of sending.
                if (Integer.valueOf(type) <= 0 || Integer.valueOf(type) >= 6) {
                    CustomToast.showToast(mContext, getResources().getString(R.string.no_choose_report));
                    return;
                } else {
                    blackAndReport.type = String.valueOf(type);
                    HttpApi.getInstance().doActionWithMsg(blackAndReport, mHandler, KICK_REPORT);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.report_acty, menu);
        return true;
    }

    public void back(View v) {
        this.finish();
    }

    @Override
    public void handleMessaged(Message msg) {
        switch (msg.what){
            case KICK_REPORT:
                // A result of "0" counts as success; any other result shows the message carried by
                // the response.
                if("0".equals(blackAndReport.requestResult())){
                    CustomToast.showToast(mContext, "成功");
                    setResult(RESULT_OK);
                    finish();
                }else{
                    CustomToast.showToast(mContext,blackAndReport.getMessage());
                }
            break;
        }
        // The base class still gets every message after this switch.
        super.handleMessaged(msg);
    }
}
