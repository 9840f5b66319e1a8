/*
 * Screen listing membership privileges fetched from the server, with a button to phone a contact.
 * initView inflates the layout, and findViews connects the list to a MoreVipAdapter over items and
 * sets up the contact dialog. bindView posts a privilege-list request with the user token and
 * appends the returned entries to items. The response handler uses mMoreVipAdapter, so it depends
 * on findViews having run first.
 */
package com.lanlatra.matchmake.pay;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.pay.GetPackagePrivilegeListRequest;
import com.lanlatra.matchmake.common.bean.pay.GetPackagePrivilegeListResponse;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class MoreVipChoiceActivity extends ToolBarActivity {
    private UltimateRecyclerView mChoiceList;
    /**
     * Shared with mMoreVipAdapter; entries are added here and the adapter is then notified.
     */
    private List<MoreVipItem> items = new ArrayList<>();
    private MoreVipAdapter mMoreVipAdapter;
    private Dialog mClearCacheDialog;
    private Button mContactBTN;

    @Override
    public void initView() {
        setContentView(R.layout.activity_more_vip_choice);
        findViews();
    }

    private void findViews() {
        getMTitleTV().setText("掌缘特权");
        mChoiceList = (UltimateRecyclerView) findViewById(R.id.amvc_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mChoiceList.setLayoutManager(linearLayoutManager);
        mMoreVipAdapter = new MoreVipAdapter(this, items);
        mChoiceList.setAdapter(mMoreVipAdapter);
        mContactBTN = (Button) findViewById(R.id.amvc_btn_contact);
        mContactBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDialogHelper builder = new ConfirmDialogHelper(
                        MoreVipChoiceActivity.this);
                // The message shows the contact and the number that the call button dials. The
                // dialog can be cancelled with back or an outside tap.
                builder.setMessage("张经理：13000000001")
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                                // Cancel only closes the dialog.
                                                dialog.dismiss();
                                    }
                                })
                        .setPositiveButton(
                                "呼叫",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        // ACTION_CALL dials without a dialer confirmation and
                                        // needs the CALL_PHONE permission at runtime.
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:13000000001")); //直接拨打电话
                                        // Without the permission it is requested here, and the
                                        // user taps again once it is granted.
                                        if (ActivityCompat.checkSelfPermission(MoreVipChoiceActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                            startActivity(intent);
                                        } else {
                                            // Request code 1 identifies this permission request.
                                            ActivityCompat.requestPermissions(MoreVipChoiceActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                        }
                                    }
                                });
                // Each button tap builds a new dialog and stores it here, replacing the previous
                // one.
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }

            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void bindView() {
        GetPackagePrivilegeListRequest request = new GetPackagePrivilegeListRequest();
        request.setUserToken(BaseInfo.getUserToken());
        new HttpProxy(MoreVipChoiceActivity.this).post(request, new HttpProxy.OnResponse<GetPackagePrivilegeListResponse>() {

            @Override
            public void onResponse(GetPackagePrivilegeListResponse result) {
                // A null result is dropped without any message.
                if (result != null) {
                    if (!result.isResultOk()) {
                        // The error toast shows the entry at index 1 of the server's message list.
                        CustomToast.showToast(MoreVipChoiceActivity.this, result.getMessage().get(1));
                    } else {
                        // Entries are appended, not replaced, and an empty list leaves the screen
                        // unchanged.
                        if (result.getPackagePrivilegeListMap().size() > 0) {
                            items.addAll(result.getPackagePrivilegeListMap());
                            mMoreVipAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // On a network failure a generic network-error toast is shown with no extra text.
                CustomToast.showNetworkExceptionToast(MoreVipChoiceActivity.this, null);
            }
        });


    }
}
