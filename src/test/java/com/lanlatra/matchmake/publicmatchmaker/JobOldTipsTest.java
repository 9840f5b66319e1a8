package com.lanlatra.matchmake.publicmatchmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.JobOldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.MineRewardActivity;
import com.lanlatra.matchmake.hn.vendor.HnChargeDetailActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** A public-welfare matchmaker's tips: who tipped how much, and the yearly bill of tips and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class JobOldTipsTest {
    private static final String BILLS = "5_10_2/getPublicMatchmakerAccountDetail.do";
    private JobOldServer server;

    @Before
    public void start() throws Exception {
        server = new JobOldServer();
        UserInfoItem me = server.signIn();
        me.setPublicMatchmakerStatus("1");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static RecyclerView rows(UltimateRecyclerView list, int count) throws Exception {
        JobOldServer.waitFor(() -> ((UltimateViewAdapter<?>) list.getAdapter()).getAdapterItemCount() == count);
        RecyclerView rows = list.mRecyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows;
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tipGiversAreListedWithTheirTotals() throws Exception {
        server.answers.put("5_10_2/getPublicMatchmakerRewardStatisticsList.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],"
                + "\"statisticsList\":[{\"id\":\"u1\",\"nickname\":\"小林\",\"totalAmount\":\"50\"},"
                + "{\"id\":\"u2\",\"nickname\":\"阿杰\",\"totalAmount\":\"20\"}]}");
        // As the own page's tips entry opens it (no HN_ID: my own tips).
        HnRewordsListActivity activity = Robolectric.buildActivity(HnRewordsListActivity.class).setup().get();
        RecyclerView rows = rows(activity.findViewById(R.id.ar_recycleview), 2);
        assertEquals("1", server.sent.get("5_10_2/getPublicMatchmakerRewardStatisticsList.do").get("pageNum"));
        assertEquals("10", server.sent.get("5_10_2/getPublicMatchmakerRewardStatisticsList.do").get("pageSize"));
        assertEquals("小林", text(rows, 0, R.id.hrpi_tv_name));
        assertEquals("¥50", text(rows, 0, R.id.hrpi_tv_rewords));
        assertEquals("2", text(rows, 1, R.id.hrpi_tv_level));
    }

    @Test
    public void yearlyBillShowsTipsAndWithdrawalsAndOpensAWithdrawal() throws Exception {
        server.answers.put(BILLS, "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],\"accountDetail\":["
                + "{\"orderId\":\"o1\",\"type\":1,\"nickname\":\"小林\",\"amount\":\"50\",\"remark\":\"谢谢红娘\"},"
                + "{\"orderId\":\"o2\",\"type\":2,\"amount\":\"30\"}]}");
        server.answers.put("5_10_2/getPublicMatchmakerWithdrawalsBillDetail.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],"
                + "\"billMap\":{\"id\":\"w9\",\"amount\":\"30\",\"actualAmount\":\"29.7\",\"fee\":\"0.3\",\"rate\":\"1%\"}}");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        HnRewordAndWithdrawDetailActivity activity = Robolectric.buildActivity(HnRewordAndWithdrawDetailActivity.class).setup().get();
        RecyclerView rows = rows(activity.findViewById(R.id.ar_recycleview), 2);
        assertEquals(year + "", server.sent.get(BILLS).get("year"));
        assertEquals("+50", text(rows, 0, R.id.hicl_tv_money));
        assertEquals("余额提现", text(rows, 1, R.id.hicd_tv_name));
        assertEquals("-30", text(rows, 1, R.id.hicl_tv_money));

        server.sent.clear();
        activity.getMTitleTV().performClick();
        ListView years = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(years).performItemClick(1);
        JobOldServer.waitFor(() -> server.sent.containsKey(BILLS));
        assertEquals((year - 1) + "", server.sent.get(BILLS).get("year"));
        assertEquals((year - 1) + "", activity.getMTitleTV().getText().toString());

        rows = rows(activity.findViewById(R.id.ar_recycleview), 2);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HnChargeDetailActivity.class.getName(), detail.getComponent().getClassName());
        HnChargeDetailActivity bill = Robolectric.buildActivity(HnChargeDetailActivity.class, detail).setup().get();
        TextView charge = bill.findViewById(R.id.hacd_tc_charge);
        JobOldServer.waitFor(() -> "-30".contentEquals(charge.getText()));
        assertEquals("o2", server.sent.get("5_10_2/getPublicMatchmakerWithdrawalsBillDetail.do").get("orderId"));
        assertEquals("-30", charge.getText().toString());
    }

    @Test
    public void rewardRecordOfTheYearShowsItsTotal() throws Exception {
        server.answers.put("5_10_0/getUserRewardRecord.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],"
                + "\"rewardRecord\":{\"nickname\":\"周敏\",\"totalAmount\":\"88\",\"rewardList\":[]}}");
        MineRewardActivity activity = Robolectric.buildActivity(MineRewardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.hn_mine_reward_rcv);
        JobOldServer.waitFor(() -> server.sent.containsKey("5_10_0/getUserRewardRecord.do"));
        JobOldServer.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            TextView total = list.findViewById(R.id.reward_totalmoney);
            return total != null && "+88".contentEquals(total.getText());
        });
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "",
                server.sent.get("5_10_0/getUserRewardRecord.do").get("year"));
        assertEquals("周敏 共打赏", ((TextView) list.findViewById(R.id.reward_describtion)).getText().toString());
        assertEquals("+88", ((TextView) list.findViewById(R.id.reward_totalmoney)).getText().toString());
    }
}
