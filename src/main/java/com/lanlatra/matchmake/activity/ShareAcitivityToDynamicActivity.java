/*
 * Lets the user add text to an activity passed in the intent and post both as a timeline entry.
 * initView reads the serialized ActiveItem, shows it as a ShareActiveView and hands the content
 * field to an input-method controller, which also receives configuration changes and back presses.
 * The toolbar's right button builds a SaveTimeLineRequest with the token, activity id, text,
 * current coordinates and an identity code, then posts it. On success it toasts and finishes; a
 * server rejection opens a retry dialog that reruns the whole send. Back asks for confirmation
 * before leaving.
 */
package com.lanlatra.matchmake.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.ShareActiveView;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.map.Location;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.InputMethodViewControll;

public class ShareAcitivityToDynamicActivity extends ToolBarActivity implements View.OnClickListener {
    private TextView mTextTV;
    private EditText mContentET;
    private LinearLayout mSahreLL;
    private ImageView mCoverIV;
    private TextView mTitleTV;

    private ActiveItem activeItem;
    /**
     * Holds whichever confirmation dialog was built last, the retry prompt or the exit prompt;
     * each new build replaces the reference.
     */
    private Dialog mClearCacheDialog;
    InputMethodViewControll inputMethodViewControll;

    @Override
    public void initView() {
        setContentView(R.layout.activity_share_activity);
        // Must be read before findViews, which passes it to ShareActiveView; the sender has to use
        // this same extra key.
        activeItem = (ActiveItem) getIntent().getSerializableExtra("intent_to_dynanic");
        findViews();
    }

    private void findViews() {
        getRightBtn().setText("确定");
        mContentET = (EditText) findViewById(R.id.asa_et_content);
        mSahreLL = (LinearLayout) findViewById(R.id.asa_ll_share);
        getRightBtn().setOnClickListener(this);
        ShareActiveView shareActiveView = new ShareActiveView(this, activeItem);
        mSahreLL.addView(shareActiveView);
        // Gets the content root and the text field. It is kept in a field because configuration
        // changes and back presses are forwarded to it later.
        inputMethodViewControll = new InputMethodViewControll(this, getWindow().getDecorView().findViewById(android.R.id.content), mContentET);
        inputMethodViewControll.initView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        inputMethodViewControll.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right:
                sendDynamic();
                break;
            default:
                break;
        }
    }

    private void sendDynamic() {
        SaveTimeLineRequest saveTimeLineRequest = new SaveTimeLineRequest();
        saveTimeLineRequest.setUserToken(BaseInfo.getUserToken());
        saveTimeLineRequest.setOutlineActiveId(activeItem.getOutlineActiveId());
        saveTimeLineRequest.setContent(mContentET.getText().toString());
        Location myLocation = BLocationUtil.getInstance(this).getLocation();
        // The latitude and longitude are sent as their decimal string form.
        saveTimeLineRequest.setLatitude(myLocation.getLat() + "");
        saveTimeLineRequest.setLongitude(myLocation.getLng() + "");
        // The identity code is chosen in order: isHongNiang wins first, then a public matchmaker
        // status of "1", else the default. A user who satisfies both checks therefore gets "4",
        // not "5".
        if (BaseInfo.getInstance().getmUserInfo().isHongNiang() ) {
            saveTimeLineRequest.setIdentityType("4");
        } else if ("1".equals(BaseInfo.getInstance()
                .getmUserInfo().getPublicMatchmakerStatus())) {
            saveTimeLineRequest.setIdentityType("5");
        } else {
            saveTimeLineRequest.setIdentityType("1");
        }
        // A new proxy is created for each send, including each retry, and nothing in this activity
        // cancels it when the screen closes.
        HttpProxy httpProxy = new HttpProxy(this);
        httpProxy.post(saveTimeLineRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    CustomToast.showToast(ShareAcitivityToDynamicActivity.this, "分享成功");
                    finish();
                } else {
                    // On a rejected post, the dialog's OK reruns sendDynamic from scratch, reading
                    // the text field and location again at that moment.
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(ShareAcitivityToDynamicActivity.this);
                    builder.setMessage("分享失败，请重新发送")
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .setPositiveButton(R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            sendDynamic();
                                            dialog.dismiss();
                                        }
                                    });
                    mClearCacheDialog = builder.create();
                    if (!mClearCacheDialog.isShowing()) {
                        mClearCacheDialog.show();
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // A transport failure only shows a toast; unlike a rejection, there is no retry
                // dialog and the screen stays open.
                CustomToast.showNetworkExceptionToast(ShareAcitivityToDynamicActivity.this, null);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The input controller sees the back press first. The confirmation dialog is then shown
        // regardless, and the screen closes only through OK, never through super.onBackPressed.
        inputMethodViewControll.onBackPressed();
        ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
        builder.setMessage("确定退出此次编辑？")
                .setCancelable(true)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                                dialog.dismiss();
                            }
                        });
        mClearCacheDialog = builder.create();
        if (!mClearCacheDialog.isShowing()) {
            mClearCacheDialog.show();
        }
    }
}
