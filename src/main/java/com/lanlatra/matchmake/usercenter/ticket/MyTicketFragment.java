/*
 * Fetches the member's vouchers for the type and status in the host's intent, lists them with an
 * empty-state text, and acts on a row according to the mode extra. bindView reads the extras,
 * builds the HttpProxy and starts query, which refills the shared tickets list that the adapter
 * and click handlers both index by row position. In use mode, a tap opens a confirm dialog whose
 * positive button calls useTicket, which ends the host with RESULT_OK on success. In browse mode,
 * a long press confirms and posts a delete, then queries again.
 */
package com.lanlatra.matchmake.usercenter.ticket;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.ticket.DeleteAccumpointsVoucherRequest;
import com.lanlatra.matchmake.common.bean.ticket.GetUserAccumpointsVoucherListRequest;
import com.lanlatra.matchmake.common.bean.ticket.GetUserAccumpointsVoucherListResponse;
import com.lanlatra.matchmake.common.bean.ticket.TicketInfo;
import com.lanlatra.matchmake.common.bean.ticket.UseAccumpointsVoucherRequest;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的券: the member's vouchers of one kind, hosted by JokeActivity. The host's extras choose the
 * list: "intent_data_type" (the kind, "1" or "2" = 解锁券) and "intent_data_status" (e.g. "0" =
 * unused). With "intent_data_mode" 1 (from MyTicketsActivity) the list is for browsing and a long
 * press deletes a voucher; otherwise (opened for a result, e.g. from "谁看过我") a tap uses the
 * voucher and answers RESULT_OK.
 */
public class MyTicketFragment extends BaseFragment {

    /**
     * Any other value, including the default 0 when the extra is absent, selects use mode.
     */
    private static final int MODE_BROWSE = 1;

    /**
     * One list for the fragment's whole life; query clears and refills it in place, so the
     * adapter, which reads it directly, stays in step once notified.
     */
    private final List<TicketInfo> tickets = new ArrayList<>();
    /**
     * Created in bindView; query, useTicket and the delete call all use it, so none of them may
     * run before bindView.
     */
    private HttpProxy mHttpProxy;
    private TicketAdapter adapter;
    private TextView mEmptyTV;
    private String type;
    private String status;
    private int mode;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_ticket, container, false);
        ListView listView = (ListView) view.findViewById(R.id.fmt_listview);
        mEmptyTV = (TextView) view.findViewById(R.id.fmt_tv_empty);
        adapter = new TicketAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Taps do nothing in browse mode; the row position indexes tickets directly, since
                // no header is added to the ListView.
                if (mode != MODE_BROWSE) {
                    confirmUse(tickets.get(position));
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                // Returning true consumes the long press; returning false in use mode leaves the
                // gesture to the ListView's normal handling.
                if (mode == MODE_BROWSE) {
                    confirmDelete(tickets.get(position));
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void initVar() {
    }

    @Override
    public void bindView() {
        mHttpProxy = new HttpProxy(getActivity());
        type = getActivity().getIntent().getStringExtra("intent_data_type");
        status = getActivity().getIntent().getStringExtra("intent_data_status");
        // getIntExtra falls back to 0, so a host that sets no mode gets use mode.
        mode = getActivity().getIntent().getIntExtra("intent_data_mode", 0);
        query();
    }

    private void query() {
        GetUserAccumpointsVoucherListRequest request = new GetUserAccumpointsVoucherListRequest();
        request.setUserToken(BaseInfo.getUserToken());
        request.setType(type);
        request.setStatus(status);
        mHttpProxy.post(request, new HttpProxy.OnResponse<GetUserAccumpointsVoucherListResponse>() {
            @Override
            public void onResponse(GetUserAccumpointsVoucherListResponse result) {
                // On a failed result the old rows stay and the server's message is shown.
                if (!result.isResultOk()) {
                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                    return;
                }
                // For example, with three rows shown, a response with two vouchers leaves two
                // rows; a null voucher list leaves none and shows the empty text.
                tickets.clear();
                if (result.getVoucherList() != null) {
                    tickets.addAll(result.getVoucherList());
                }
                adapter.notifyDataSetChanged();
                mEmptyTV.setVisibility(tickets.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Network errors leave the rows and the empty text as they were.
                CustomToast.showNetworkExceptionToast(getActivity(), null);
            }
        });
    }

    private void confirmUse(final TicketInfo ticket) {
        ConfirmDialogHelper helper = new ConfirmDialogHelper(getActivity());
        // The dialog names the voucher; cancel only dismisses it.
        helper.setMessage("确认使用" + ticket.getName() + "？");
        helper.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        helper.setPositiveButton("使用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                useTicket(ticket);
            }
        });
        helper.create().show();
    }

    private void useTicket(TicketInfo ticket) {
        UseAccumpointsVoucherRequest request = new UseAccumpointsVoucherRequest();
        request.setUserToken(BaseInfo.getUserToken());
        request.setVoucherId(ticket.getId());
        mHttpProxy.post(request, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    // RESULT_OK carries no data intent, so the caller learns only that a voucher
                    // was used, not which one.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    // On refusal the fragment stays open, so another voucher can be picked.
                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(getActivity(), null);
            }
        });
    }

    private void confirmDelete(final TicketInfo ticket) {
        ConfirmDialogHelper helper = new ConfirmDialogHelper(getActivity());
        helper.setMessage("确认删除" + ticket.getName() + "？");
        helper.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        helper.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DeleteAccumpointsVoucherRequest request = new DeleteAccumpointsVoucherRequest();
                request.setUserToken(BaseInfo.getUserToken());
                request.setVoucherId(ticket.getId());
                mHttpProxy.post(request, new HttpProxy.OnResponse<RequestReponse>() {
                    @Override
                    public void onResponse(RequestReponse result) {
                        if (result.isResultOk()) {
                            // Reloads from the server rather than removing the row locally, so the
                            // list matches the server's state after the delete.
                            query();
                        } else {
                            CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        CustomToast.showNetworkExceptionToast(getActivity(), null);
                    }
                });
            }
        });
        helper.create().show();
    }

    /**
     * Reads the outer tickets list directly, so getCount follows every refill after
     * notifyDataSetChanged. It keeps no view holder and finds both text views on every bind.
     */
    private class TicketAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return tickets.size();
        }

        @Override
        public Object getItem(int position) {
            return tickets.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_voucher, parent, false);
            }
            // The end time is shown as the server returned it, after a fixed label.
            TicketInfo ticket = tickets.get(position);
            ((TextView) convertView.findViewById(R.id.imv_tv_name)).setText(ticket.getName());
            ((TextView) convertView.findViewById(R.id.imv_tv_time)).setText("有效期至：" + ticket.getEndTime());
            return convertView;
        }
    }
}
