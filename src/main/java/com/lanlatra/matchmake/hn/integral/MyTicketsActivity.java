/*
 * Lists the user's ticket kinds from two fixed local arrays and opens a ticket list for the chosen
 * kind, with no server call. initView builds one ExchangeMallItem per entry of types, using the
 * name at the same index. Tapping a row starts JokeActivity with MyTicketFragment as the fragment
 * class, the row's name as the title and the row number as the type.
 */
package com.lanlatra.matchmake.hn.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.JokeActivity;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.hn.integral.adapter.MyTicketsAdapter;
import com.lanlatra.matchmake.hn.integral.item.ExchangeMallItem;
import com.lanlatra.matchmake.usercenter.ticket.MyTicketFragment;

import java.util.ArrayList;
import java.util.List;

public class MyTicketsActivity extends ToolBarActivity {

    @BindView(R.id.amt_listview)
    ListView listView;
    private MyTicketsAdapter myTicketsAdapter;
    private List<ExchangeMallItem> exchangeTicketsItems = new ArrayList<>();
    /**
     * types and names are paired by index; the loop in initView runs over types.length, so names
     * must be at least as long.
     */
    private int[] types = {202, 203};
    private String[] names = {"畅聊券", "解锁券"};

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_tickets);
        ButterKnife.bind(this);
        setStringTitle("我的券");

        for (int i = 0; i < types.length; i++) {
            ExchangeMallItem exchangeMallItem = new ExchangeMallItem();
            exchangeMallItem.setType(types[i]);
            exchangeMallItem.setName(names[i]);
            exchangeTicketsItems.add(exchangeMallItem);
        }
        myTicketsAdapter = new MyTicketsAdapter(this, exchangeTicketsItems);
        listView.setAdapter(myTicketsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyTicketsActivity.this, JokeActivity.class);
                intent.putExtra("intent_data_title", exchangeTicketsItems.get(position).getName());
                intent.putExtra("intent_data_fragment", MyTicketFragment.class);
                intent.putExtra("intent_data_mode", 1);
                // The type extra is the 1-based row position as a string (first row "1", second
                // "2"), not the code stored from types (202 or 203).
                intent.putExtra("intent_data_type", (position + 1) + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }
}
