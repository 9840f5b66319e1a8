/*
 * Shows the detail page of one offline event, found by the "outlineActiveId" extra of the host
 * activity's intent. From it the viewer can sign up, pay, cancel, comment, follow the creator,
 * share, navigate or scan a check-in code. requestOutlineActiveInfo is the hub: its response fills
 * the shared fields, redraws the page, sets the bottom buttons through changeBtn or
 * changeBtnActivity, starts the timers and then reloads the comments. onBtnClick later reads back
 * the labels those methods wrote, so label text doubles as state. Payment, refund, review and scan
 * screens answer through onActivityResult, which re-enters sign-up or reload, and onDestroy
 * cancels both timers.
 */
package com.lanlatra.matchmake.ui.dynamic.partner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.bean.CommentActiveItem;
import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.bean.GroupUserInfo;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.bean.ZYShareParams;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.databinding.ActivityBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.dialog.AuthenticationDialog;
import com.lanlatra.matchmake.dialog.InputActivityCommentDialog;
import com.lanlatra.matchmake.dialog.InputActivityMsgDialog;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.dialog.SelectMapDialog;
import com.lanlatra.matchmake.dialog.TipsDialog;
import com.lanlatra.matchmake.dialog.TwoButtonDialog;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.model.AddOutlineActiveOrderRequest;
import com.lanlatra.matchmake.model.AddOutlineActiveOrderResponse;
import com.lanlatra.matchmake.model.AddOutlineActiveUserGroupRequest;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneRequest;
import com.lanlatra.matchmake.model.ConcernSomeoneResponse;
import com.lanlatra.matchmake.model.DelOutlineActiveCommentRequest;
import com.lanlatra.matchmake.model.DeleteOutLineActiveRequest;
import com.lanlatra.matchmake.model.DeleteOutlineActiveReportUserRequest;
import com.lanlatra.matchmake.model.GetOutlineActiveInfoRequest;
import com.lanlatra.matchmake.model.GetOutlineActiveInfoResponse;
import com.lanlatra.matchmake.model.QueryOutlineActiveCommentListRequest;
import com.lanlatra.matchmake.model.QueryOutlineActiveCommentListResponse;
import com.lanlatra.matchmake.model.ReportOutlineActiveRequest;
import com.lanlatra.matchmake.model.ReportOutlineActiveResponse;
import com.lanlatra.matchmake.model.SaveOutlineActiveCommentRequest;
import com.lanlatra.matchmake.ui.active.AdWebContentActivity;
import com.lanlatra.matchmake.ui.active.AuditingMumberActivity;
import com.lanlatra.matchmake.ui.active.MoneyContentActivity;
import com.lanlatra.matchmake.ui.active.ShareActiveActivity;
import com.lanlatra.matchmake.ui.msg.ChatActivity;
import com.lanlatra.matchmake.ui.msg.ChooseChatActivity;
import com.lanlatra.matchmake.ui.pay.ApplyRefundActivity;
import com.lanlatra.matchmake.ui.pay.ApplyRefundDetailActivity;
import com.lanlatra.matchmake.ui.pay.Pay;
import com.lanlatra.matchmake.ui.persondata.ReportActivity;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.Constant;
import com.lanlatra.matchmake.utils.DateUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;
import com.zxing.activity.CaptureActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ActivityFragment extends BaseFragment<ActivityBinding> {
    /**
     * Null until the first successful detail load and replaced on every reload. The handlers
     * registered in init read this field when clicked, so they see the copy from the latest
     * reload, and several of them return early while it is still null.
     */
    private ActiveItem outlineActiveInfo;
    private LoadingDialog mDialog;
    /**
     * Read once in init from the host intent. Joining, cancelling, sign-up, payment, sharing and
     * member review all send this id, while the comment requests take the id stored inside
     * outlineActiveInfo instead.
     */
    private String outLineActiveId;
    /**
     * Built once and reused by every detail reload. init sets the token and the event id on it
     * before the first request, so a reload started before that point would go out without them.
     */
    private GetOutlineActiveInfoRequest request = new GetOutlineActiveInfoRequest();

    /**
     * Server time in milliseconds from the latest detail response. The deadline and end
     * comparisons in changeBtn and changeBtnActivity, and the durations given to countdown, all
     * use it rather than the device clock.
     */
    private long currentTime;
    /**
     * Fires one reload when the event ends. It is created by countdown and stopped by
     * cancelCountdowns or by the "0" branch of changeBtnActivity.
     */
    private CountDownTimer countDownTimer;
    /**
     * Ticks every second until the sign-up deadline, writing the remaining time into tvSpareTime.
     * It is stopped by cancelCountdowns or by the "-1" branch of changeBtnActivity.
     */
    private CountDownTimer countDownTimer1;
    private BaseQuickAdapter<CommentActiveItem, BaseViewHolder> commentAdapter;
    private InputActivityCommentDialog inputActivityCommentDialog;
    private AuthenticationDialog deleteActivityDialog;
    private AuthenticationDialog cancelActivityDialog;
    /**
     * Status from the detail response. In the "-1" branch of both button methods, the value 1
     * selects the still-usable label and any other value selects the closed one.
     */
    private int status;
    private AuthenticationDialog authenticationDialog;
    private AuthenticationDialog reportActivityDialog;
    private InputActivityMsgDialog inputDynamicMsgDialog;
    private SelectMapDialog selectMapDialog;
    /**
     * Group chat data from the last detail response. jionGroup reads its ids, name and picture
     * after the join request succeeds, with no null check, so it relies on a load having finished
     * first.
     */
    private GroupInfo groupInfo;
    private TipsDialog tipsDialog;
    /**
     * Viewer's sign-up status string from the response. Besides choosing the button state, "0"
     * hides the go-to-group item of the title-bar popup, but that item's visibility is set only
     * when the popup is first built.
     */
    private String reportStatus;
    private BaseQuickAdapter<GroupUserInfo, BaseViewHolder> enrollAdapter;
    private PopupWindow popupWindow;
    /**
     * Request codes for screens started for a result. onActivityResult routes on these together
     * with each screen's own result code, such as 1 from payment and 2 from the refund screen.
     */
    private static final int DISMISS_GROUP_OK = 290;
    private static final int REQUEST_CODE_SCAN_QR = 291;
    private static final int REQUEST_CODE_PAY = 292;
    private static final int REQUEST_CODE_PAY_BACK = 293;
    private static final int REQUEST_CODE_REVIEW_BACK = 294;
    /**
     * Last scanned QR text. The copy button of mCopyDialog reads this field when clicked, so
     * although the dialog is created once, it always copies the most recent scan.
     */
    private String result;
    private AlertDialog mCopyDialog;
    /**
     * Kept from the last response that carried a non-empty reason; an empty reason leaves the
     * older value in place. It is handed to ApplyRefundDetailActivity when the refund-in-progress
     * button is clicked.
     */
    private String reason;
    /**
     * Combined with login identity 1, a value of 1 shows the review edit button. On activity pages
     * it also turns the finished button into "添加回顾" (add review) while no review exists.
     */
    private int isOutlineActiveAdmin;
    private TwoButtonDialog shareDialog;
    private AttentionDialog attentionDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity;
    }

    /**
     * Runs once to wire the refresh layout, the enrolled and comment lists, the map, message,
     * popup and bottom-bar handlers, and the review WebView. The token and event id go into
     * request before the first load. The loading dialog shown here is closed by that load's
     * onComplete or onError.
     */
    @Override
    protected void init() {
        mDialog = new LoadingDialog(getBaseActivity());
        inputActivityCommentDialog = new InputActivityCommentDialog(getActivity(), R.style.DialogStyle);
        // Only pull-to-refresh is used. Each refresh reloads the whole detail, and a successful
        // detail load also reloads the comments.
        mDataBinding.srl.setEnableLoadMore(false);
        mDataBinding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestOutlineActiveInfo();
            }
        });
        // A single-row horizontal staggered grid, so the enrolled users' avatars scroll sideways.
        // The list is filled from the agreed report user list of each detail response.
        mDataBinding.rvEnrollList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mDataBinding.rvEnrollList.setAdapter(enrollAdapter = new BaseQuickAdapter<GroupUserInfo, BaseViewHolder>(R.layout.item_enroll_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GroupUserInfo item) {
                // The status badge appears only when the portrait status equals "ON_VERIFY". The
                // same status is also passed to GlideUtils along with the fallback image.
                holder.setGone(R.id.tv_status, !TextUtils.equals(item.getPortraitShowStatus(), "ON_VERIFY"));
                holder.setText(R.id.tv_name, item.getUserName());
                GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(item.getPortraitUrl(), 250), (ImageView) holder.getView(R.id.user_head), R.mipmap.defeat, item.getPortraitShowStatus());
            }
        });

        request.setUserToken(ZYApp.getInstance().getToken());

        // getActivity() must be attached at this point. A missing extra leaves the id null, and
        // the null is still set on the request and used by the later calls.
        outLineActiveId = getActivity().getIntent().getStringExtra("outlineActiveId");

        request.setOutlineActiveId(outLineActiveId);
        mDialog.show();

        // Kept disabled until the first successful detail response enables it in
        // requestOutlineActiveInfo.
        mDataBinding.clActivity.setEnabled(false);

        requestOutlineActiveInfo();
        //查询活动留言-----------------------------------------
        mDataBinding.rvCommentList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows read outlineActiveInfo for the creator check. For that reason the list is filled
        // only from queryOutlineActiveCommentList, which runs at the end of a successful detail
        // load.
        mDataBinding.rvCommentList.setAdapter(commentAdapter = new BaseQuickAdapter<CommentActiveItem, BaseViewHolder>(R.layout.item_word_list) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, @NotNull CommentActiveItem commentActiveItem) {

                holder.setGone(R.id.tv_status, !TextUtils.equals(commentActiveItem.getPortraitShowStatus(), "ON_VERIFY"));

                // A non-null replyer nickname marks a reply. The label is built as HTML so the
                // joining word "回复" (reply) can carry its own font colour between the two names.
                if (commentActiveItem.getReplyernickname() != null) {
                    holder.setText(R.id.tv_name, Html.fromHtml(commentActiveItem.getNickname() + "<font color='#000'> 回复 </font>" + commentActiveItem.getReplyernickname()));
                } else {
                    holder.setText(R.id.tv_name, commentActiveItem.getNickname());
                }


                holder.setText(R.id.tv_content, commentActiveItem.getCommentContent());

                // Comment time is formatted by DateUtils.dateToChina before display.
                holder.setText(R.id.tv_time, DateUtils.dateToChina(commentActiveItem.getCommentTime()));
                GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(commentActiveItem.getPortraitUrl(), 250), (ImageView) holder.getView(R.id.user_head), R.mipmap.defeat, commentActiveItem.getPortraitShowStatus());
                holder.getView(R.id.user_head).setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        Intent intent = new Intent(getContext(), UserDetailActivity.class);
                        intent.putExtra("userId", commentActiveItem.getUserId());
                        startActivity(intent);
                    }
                });

                // Clicking a row reuses the one shared input dialog but installs a new listener
                // that captures this row, so a sent reply goes to the row clicked last. The hint
                // and listener are set even for one's own comment, but the dialog opens only for
                // comments by others.
                holder.itemView.setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        inputActivityCommentDialog.setmOnTextSendListener(new InputActivityCommentDialog.OnTextSendListener() {
                            @Override
                            public void onTextSend(String msg) {
                                // When checkCanMakeFriend refuses, nothing is sent and the dialog
                                // is not dismissed.
                                if (!CommonUtils.checkCanMakeFriend(getBaseActivity())) {
                                    return;
                                }

                                // A reply sends the row's author as replyerId and the row's id as
                                // replyerCommentId; top-level messages send null for both.
                                saveActiveComment(msg, commentActiveItem.getUserId(), commentActiveItem.getId());

                                inputActivityCommentDialog.dismiss();
                            }
                        });
                        inputActivityCommentDialog.setEditHint("回复" + commentActiveItem.getNickname());
                        if (!commentActiveItem.getUserId().equals(BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                            inputActivityCommentDialog.show();
                        }
                    }
                });

                // Delete is shown for the viewer's own comments and, on every comment, for the
                // event creator. For everyone else the view is set gone.
                if (TextUtils.equals(commentActiveItem.getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId())) {//自己的评论
                    holder.setVisible(R.id.tv_delete, true);
                } else {
                    if (TextUtils.equals(BoxUtil.getInstance().getUserInfoBean().getUserId(), outlineActiveInfo.getCreaterId())) {
                        holder.setVisible(R.id.tv_delete, true);
                    } else {
                        holder.setGone(R.id.tv_delete, true);
                    }
                }
                holder.getView(R.id.tv_delete).setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        // A new confirmation dialog is made on each delete click. It is stored in
                        // the field so that its confirm listener can dismiss it.
                        authenticationDialog = new AuthenticationDialog(getContext(), new OnClickViewListener() {
                            @Override
                            public void presentClick(View view) {
                                // This local request shadows the detail-request field. It carries
                                // the comment author's id, not the viewer's, together with the
                                // comment id and the event id.
                                DelOutlineActiveCommentRequest request = new DelOutlineActiveCommentRequest();
                                request.setUserToken(ZYApp.getInstance().getToken());
                                request.setCommentId(commentActiveItem.getId());
                                request.setUserId(commentActiveItem.getUserId());
                                request.setOutlineActiveId(outlineActiveInfo.getOutlineActiveId());
                                // The dialog closes right after the request is sent; the row
                                // disappears only when the server answers.
                                delOutlineActiveComment(request, commentActiveItem);
                                authenticationDialog.dismiss();
                            }
                        }, "删除本条留言？,确定");
                        authenticationDialog.show();
                    }
                });
            }
        });
        //查询活动留言-----------------------------------------
        mDataBinding.textView5.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Navigation needs loaded details with a non-empty address. Activity pages with no
                // address also hide this view in requestOutlineActiveInfo.
                if (outlineActiveInfo == null || TextUtils.isEmpty(outlineActiveInfo.getAddress())) {
                    return;
                }
                // The map chooser is built once. Both of its listeners read outlineActiveInfo when
                // clicked, so they use the coordinates of the latest reload. Each listener
                // dismisses the chooser whether or not the launch worked.
                if (selectMapDialog == null) {
                    selectMapDialog = new SelectMapDialog(getActivity(), new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {
                            try {
                                // The stored coordinates are parsed and converted by baidu2AMap
                                // before going into the amapuri route URI. A null or non-numeric
                                // coordinate and a missing handler app all end in the same catch,
                                // which shows a toast.
                                double[] doubles = baidu2AMap(Double.parseDouble(outlineActiveInfo.getLatitude()), Double.parseDouble(outlineActiveInfo.getLongitude()));
                                Uri mUri = Uri.parse("amapuri://route/plan/?dlat=" + doubles[0] + "&dlon=" + doubles[1] + "&dname=" + outlineActiveInfo.getAddress() + "&dev=0&t=0");
                                Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showToast("您尚未安装高德地图或地图版本过低");
                                e.printStackTrace();
                            }
                            selectMapDialog.dismiss();
                        }
                    }, new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {
                            try {
                                // This URI takes the stored latitude and longitude unconverted,
                                // with the address as the destination name and driving as the
                                // mode.
                                Uri mUri = Uri.parse("baidumap://map/direction?destination=latlng:" + outlineActiveInfo.getLatitude() + "," + outlineActiveInfo.getLongitude() + "|name:" + outlineActiveInfo.getAddress() + "&mode=driving");
                                Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showToast("您尚未安装百度地图或地图版本过低");
                                e.printStackTrace();
                            }
                            selectMapDialog.dismiss();
                        }
                    });
                }
                selectMapDialog.show();
            }
        });

        mDataBinding.textView8.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Created on the first click. Sending posts a top-level message with no replyer
                // and then closes the dialog, unless checkCanMakeFriend refuses.
                if (inputDynamicMsgDialog == null) {
                    inputDynamicMsgDialog = new InputActivityMsgDialog(getActivity(), R.style.DialogStyle);
                    inputDynamicMsgDialog.setmOnTextSendListener(new InputActivityMsgDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg) {
                            if (!CommonUtils.checkCanMakeFriend(getBaseActivity())) {
                                return;
                            }
                            saveActiveComment(msg, null, null);
                            inputDynamicMsgDialog.dismiss();
                        }
                    });
                }
                // Shown only after details have loaded, since saveActiveComment reads the event id
                // from outlineActiveInfo.
                if (outlineActiveInfo != null) {
                    inputDynamicMsgDialog.show();
                }
            }
        });
        mDataBinding.tvLookAll.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Passes the id taken from the loaded details to ReportPeopleActivity.
                if (outlineActiveInfo == null) return;
                Intent intent = new Intent(getContext(), ReportPeopleActivity.class);
                intent.putExtra("outlineActiveId", outlineActiveInfo.getOutlineActiveId());
                startActivity(intent);
            }
        });
        // Builds the popup menu on the first click after loading; later clicks only toggle it.
        // Because it is built once, the go-to-group item's visibility reflects identityType and
        // reportStatus at that moment and is not updated by later reloads.
        getTitleBar().setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                if (outlineActiveInfo == null) return;
                if (popupWindow == null) {
                    popupWindow = new PopupWindow(getContext());
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_activity_bubble, null);
                    TextView tv_go_group = inflate.findViewById(R.id.tv_go_group);

                    popupWindow.setContentView(inflate);
                    // An empty BitmapDrawable background together with outside-touchable lets a
                    // touch outside the popup dismiss it.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setOutsideTouchable(true);
                    TextView tv_share = inflate.findViewById(R.id.tv_share_activity);
                    TextView tv_tip = inflate.findViewById(R.id.tv_tip);

                    // Hidden for identity type 1 pages and when the report status is "0".
                    // Otherwise the item sends the join request, opens the group chat and closes
                    // the popup.
                    tv_go_group.setVisibility(outlineActiveInfo.getIdentityType() == 1 || "0".equals(reportStatus) ? View.GONE : View.VISIBLE);

                    tv_go_group.setOnClickListener(new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {
                            jionGroup();
                            popupWindow.dismiss();
                        }
                    });


                    int loginIdentify = ZYApp.getInstance().getLoginIdentify();

                    tv_share.setOnClickListener(new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {
                            // Sharing is gated by checkCanMakeFriend, and the popup closes either
                            // way. The two-button dialog is built once: its first button calls
                            // shareActivity(0) and its second calls shareActivity(1).
                            if (CommonUtils.checkCanMakeFriend(getBaseActivity())) {
                                if (shareDialog == null) {
                                    shareDialog = new TwoButtonDialog(getBaseActivity(), new OnClickViewListener()
                                    {
                                        @Override
                                        public void presentClick(View view) {
                                            shareDialog.dismiss();
                                            shareActivity(0);
                                        }
                                    }, "分享到动态", new OnClickViewListener() {
                                        @Override
                                        public void presentClick(View view) {
                                            shareDialog.dismiss();
                                            shareActivity(1);
                                        }
                                    }, "发送给好友");
                                }
                                shareDialog.show();
                            }
                            popupWindow.dismiss();
                        }
                    });

                    // Opens ReportActivity with entityType "2" and this event's id as entityId.
                    tv_tip.setOnClickListener(new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {
                            Intent intent = new Intent(getContext(), ReportActivity.class);
                            intent.putExtra("entityType", "2");
                            intent.putExtra("entityId", outlineActiveInfo.getOutlineActiveId());
                            startActivity(intent);
                        }
                    });
                }
                // Clicking while the popup is showing closes it, so the title button acts as a
                // toggle.
                popupWindow.setFocusable(true);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Anchored under the title bar's right icon and moved 20 pixels up.
                    popupWindow.showAsDropDown(getTitleBar().getmIvRight(), 0, -20); //显示在控件下面
                }
            }
        });

        // The left bottom area and the right button share onBtnClick, which decides by the label
        // currently shown; 1 selects the left control and 2 the right one.
        mDataBinding.rlGoGroup.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                onBtnClick(1);
            }
        });

        mDataBinding.btnRight.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                onBtnClick(2);
            }
        });

        // Opens a chat with the support account from Constant.ChatAccount, passing a locally built
        // UserInfoBean as "ex_info" and its chat id as "huanxinId".
        mDataBinding.tvTouchZy.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                UserInfoBean service = new UserInfoBean();
                service.setNickname("掌缘客服");
                service.setHuanxinId(Constant.ChatAccount.mg_zy_service);
                Intent intent = new Intent(getBaseActivity(), ChatActivity.class);
                intent.putExtra("huanxinId", service.getHuanxinId());

                intent.putExtra("ex_info", service);
                startActivity(intent);
            }
        });

        // Opens the review editor in edit mode. A result of 1 under REQUEST_CODE_REVIEW_BACK
        // reloads the page.
        mDataBinding.tvEdit.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(getContext(), ActivityReViewActivity.class);
                intent.putExtra("outlineActiveId", outlineActiveInfo.getOutlineActiveId());
                intent.putExtra("isEdit", true);
                startActivityForResult(intent, REQUEST_CODE_REVIEW_BACK);
            }
        });

        initWebView();
    }

    /**
     * Prepares richReview, the WebView that shows the review HTML. JavaScript and file access are
     * off, pages scale to the view width with pinch zoom but without on-screen controls, and
     * images load automatically.
     */
    private void initWebView() {
        mDataBinding.richReview.setVerticalScrollBarEnabled(false);
        mDataBinding.richReview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = mDataBinding.richReview.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        settings.setAllowFileAccess(false);//禁止访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(false);//不允许通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //设置支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        //我们在WebSettings中设置模式为MIXED_CONTENT_ALWAYS_ALLOW之后就可以显示HTTP和HTTPS混合的内容了
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setBlockNetworkImage(false);
        settings.setAppCacheEnabled(true);
        // Loads bypass the HTTP cache, so each review render fetches its images again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultFontSize(70);
        mDataBinding.richReview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels that load, so the page is not shown.
                sslErrorHandler.cancel();
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(webView, request, errorResponse);
            }

            // Returning true after loadUrl keeps every link tap inside this WebView instead of
            // passing the URL to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        mDataBinding.richReview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Dispatches the two bottom controls by the text they show. The strings compared here must
     * stay in step with the labels set by changeBtn, changeBtnActivity and cancelReportRequest.
     * Nothing happens before the first load.
     */
    private void onBtnClick(int position) {
        if (outlineActiveInfo == null) return;
        switch (position) {
            case 1:
                // Left control: "取消活动" (cancel activity) asks to delete the event, "取消报名" (cancel
                // sign-up) starts cancelReport, and any other label sends the join-group request.
                if ("取消活动".equals(mDataBinding.tvLeft.getText().toString())) {
                    if (deleteActivityDialog == null) {
                        deleteActivityDialog = new AuthenticationDialog(getContext(), new OnClickViewListener() {
                            @Override
                            public void presentClick(View view) {
                                cancelActivity();
                                deleteActivityDialog.dismiss();
                            }
                        }, "是否删除活动？,确定");
                    }
                    deleteActivityDialog.show();
                } else if ("取消报名".equals(mDataBinding.tvLeft.getText().toString())) {
                    cancelReport();
                } else {
                    jionGroup();
                }

                break;
            case 2:
                // Right button: member review, cancel sign-up, refund detail, QR scan and add
                // review are matched in that order. Any other label, such as the sign-up label,
                // falls through to the sign-up branch below.
                if ("审核成员".equals(mDataBinding.btnRight.getText().toString())) {
                    Intent intent = new Intent(getContext(), AuditingMumberActivity.class);
                    intent.putExtra("outLineActiveId", outLineActiveId);
                    startActivity(intent);

                } else if ("取消报名".equals(mDataBinding.btnRight.getText().toString())) {
                    cancelReport();
                } else if ("退款中".equals(mDataBinding.btnRight.getText().toString())) {
                    Intent intent = new Intent(getContext(), ApplyRefundDetailActivity.class);
                    intent.putExtra("reason", reason);
                    intent.putExtra("outlineActiveInfo", outlineActiveInfo);
                    startActivity(intent);

                } else if ("扫码签到".equals(mDataBinding.btnRight.getText().toString())) {
                    startActivityForResult(new Intent(getContext(), CaptureActivity.class), REQUEST_CODE_SCAN_QR);
                } else if ("添加回顾".equals(mDataBinding.btnRight.getText().toString())) {
                    Intent intent = new Intent(getContext(), ActivityReViewActivity.class);
                    intent.putExtra("outlineActiveId", outlineActiveInfo.getOutlineActiveId());
                    startActivityForResult(intent, REQUEST_CODE_REVIEW_BACK);
                } else {
                    // Sign-up checks the sex limit: 0 admits everyone, and otherwise the user's
                    // sex must equal the limit. Example: sexLimit 2 with user sex 1 shows the tips
                    // dialog, while sexLimit 1 with sex 1 reaches the confirmation.
                    int sex = BoxUtil.getInstance().getUserInfoBean().getSex();
                    int ActiveSex = outlineActiveInfo.getSexLimit();
                    if (ActiveSex == 0) {
                        // The confirmation dialog is made once and shared by both branches.
                        // Confirming runs reportOutlineActive, which chooses between payment and
                        // direct sign-up.
                        if (reportActivityDialog == null) {
                            reportActivityDialog = new AuthenticationDialog(getContext(), new OnClickViewListener() {
                                @Override
                                public void presentClick(View view) {
                                    reportOutlineActive();
                                    reportActivityDialog.dismiss();
                                }
                            }, "是否参与此次活动？,确定参加");
                        }
                        reportActivityDialog.show();
                    } else {
                        if (sex != ActiveSex) {
                            // The tip names "女" when the user's sex is 1 and "男" otherwise. The
                            // dialog is created once with that text.
                            String msg = sex == 1 ? "女" : "男";
                            if (tipsDialog == null) {
                                tipsDialog = new TipsDialog(getContext(), "啊哦，无法报名呢", "很抱歉，此活动仅限" + msg + "性参加哦~看看别的吧!");
                            }
                            tipsDialog.show();
                        } else {
                            if (reportActivityDialog == null) {
                                reportActivityDialog = new AuthenticationDialog(getContext(), new OnClickViewListener() {
                                    @Override
                                    public void presentClick(View view) {
                                        reportOutlineActive();
                                        reportActivityDialog.dismiss();
                                    }
                                }, "是否参与此次活动？,确定参加");
                            }
                            reportActivityDialog.show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void chatGroup() {
        Intent intent = new Intent(getBaseActivity(), ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", groupInfo.getHuanxinGroupId());
        intent.putExtra("group_name", groupInfo.getGroupName());
        intent.putExtra("group_id", groupInfo.getId());
        intent.putExtra("group_logo", groupInfo.getPicPath());
        startActivity(intent);
    }

    /**
     * Asks the server to add the viewer to the event's group. On success it opens the group chat
     * for a result with DISMISS_GROUP_OK, using groupInfo from the last load. Errors are left to
     * BaseSubscriber's own handling.
     */
    private void jionGroup() {
        AddOutlineActiveUserGroupRequest request = new AddOutlineActiveUserGroupRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setOutlineActiveId(outLineActiveId);
        // Each request method here wraps its request object with BaseRequest(...).getData() and
        // composes apply() before subscribing.
        getHttpService().addOutlineActiveUserGroup(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse t) {
                        Intent intent = new Intent(getBaseActivity(), ChatActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("huanxinId", groupInfo.getHuanxinGroupId());
                        intent.putExtra("group_name", groupInfo.getGroupName());
                        intent.putExtra("group_id", groupInfo.getId());
                        intent.putExtra("group_logo", groupInfo.getPicPath());
                        startActivityForResult(intent, DISMISS_GROUP_OK);
                    }
                });
    }

    /**
     * Deletes the event as the current user. Success shows a toast and closes the host activity;
     * any error only shows a retry toast, since onError is overridden here.
     */
    private void cancelActivity() {
        DeleteOutLineActiveRequest request = new DeleteOutLineActiveRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setOutlineActiveId(outLineActiveId);
        request.setUserId(BoxUtil.getInstance().getUserInfoBean().getUserId());
        getHttpService().deleteOutlineActive(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse t) {
                        ToastUtils.showToast("活动已被取消");
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("网络异常，请重试");
                    }
                });
    }

    /**
     * The confirmation is built once and reads outlineActiveInfo when confirmed. Only an empty fee
     * or exactly "0" cancels directly. Any other text, "0.00" included, opens ApplyRefundActivity,
     * whose result code 2 later calls cancelReportRequest.
     */
    private void cancelReport() {
        if (cancelActivityDialog == null) {
            cancelActivityDialog = new AuthenticationDialog(getContext(), new OnClickViewListener() {
                @Override
                public void presentClick(View view) {

                    if (TextUtils.isEmpty(outlineActiveInfo.getActiveFee()) || "0".equals(outlineActiveInfo.getActiveFee())) {
                        cancelReportRequest();
                    } else {
                        cancelActivityDialog.dismiss();
                        Intent intent = new Intent(getContext(), ApplyRefundActivity.class);
                        intent.putExtra("outLineActiveId", outLineActiveId);
                        intent.putExtra("outlineActiveInfo", outlineActiveInfo);
                        startActivityForResult(intent, REQUEST_CODE_PAY_BACK);
                    }
                    cancelActivityDialog.dismiss();
                }
            }, "已经通过审核了哦~不参加了吗？,不参加");
        }
        cancelActivityDialog.show();
    }

    /**
     * Removes the viewer's sign-up and puts the sign-up button back at once. It then reloads,
     * after which changeBtn or changeBtnActivity set the final state from the server's answer.
     */
    private void cancelReportRequest() {
        DeleteOutlineActiveReportUserRequest deleteOutlineActiveReportUserRequest = new DeleteOutlineActiveReportUserRequest();
        deleteOutlineActiveReportUserRequest.setUserToken(ZYApp.getInstance().getToken());
        deleteOutlineActiveReportUserRequest.setOutlineActiveId(outLineActiveId);
        deleteOutlineActiveReportUserRequest.setReportUserId(BoxUtil.getInstance().getUserInfoBean().getUserId());
        getHttpService().deleteOutlineActiveReportUser(new BaseRequest<DeleteOutlineActiveReportUserRequest>(deleteOutlineActiveReportUserRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse cancelReportReponse) {
                        // Activity pages also bring back linear2 and the contact entry and clear
                        // any scan icon from the button. Outing pages only restyle the button with
                        // the literal "立即参加" (join now).
                        if (isActivity()) {
                            mDataBinding.rlGoGroup.setVisibility(View.GONE);

                            mDataBinding.linear2.setVisibility(View.VISIBLE);
                            mDataBinding.tvTouchZy.setVisibility(View.VISIBLE);
                            mDataBinding.btnRight.setText(R.string.activity_report);
                            mDataBinding.btnRight.setBackground(getResources().getDrawable(R.drawable.selector_red_grey_25_1));
                            mDataBinding.btnRight.setTextColor(getResources().getColor(R.color.white));
                            mDataBinding.btnRight.setCompoundDrawables(null, null, null, null);
                            mDataBinding.btnRight.setEnabled(true);
                        } else {
                            mDataBinding.btnRight.setText("立即参加");
                            mDataBinding.btnRight.setBackground(getResources().getDrawable(R.drawable.selector_red_grey_25_1));
                            mDataBinding.btnRight.setEnabled(true);
                            mDataBinding.btnRight.setTextColor(getResources().getColor(R.color.white));
                        }
                        // The reload replaces the provisional button state set just above.
                        requestOutlineActiveInfo();
                    }
                });
    }

    /**
     * Payment applies only to activity pages (identity type 2) whose fee is neither empty nor "0";
     * outing pages always sign up directly. Example: fee "50" on type 2 goes to gotoPay, while the
     * same fee on type 1 goes to signUp(false).
     */
    private void reportOutlineActive() {
        if (!CommonUtils.checkCanMakeFriend(getBaseActivity())) {
            return;
        }
        if (!TextUtils.isEmpty(outlineActiveInfo.getActiveFee()) && isActivity() && !"0".equals(outlineActiveInfo.getActiveFee())) {
            gotoPay();
        } else {
            signUp(false);
        }
    }

    /**
     * isPay only changes the toast text. Besides reportOutlineActive, this method is reached after
     * payment from gotoPay and onActivityResult, and it stops early when checkIsAdmin returns true
     * or checkCanMakeFriend refuses.
     */
    private void signUp(boolean isPay) {
        if (CommonUtils.checkIsAdmin(getBaseActivity())) {
            return;
        }
        if (!CommonUtils.checkCanMakeFriend(getBaseActivity())) {
            return;
        }
        ReportOutlineActiveRequest reportOutlineActiveRequest = new ReportOutlineActiveRequest();
        reportOutlineActiveRequest.setUserToken(ZYApp.getInstance().getToken());
        reportOutlineActiveRequest.setOutlineActiveId(outLineActiveId);
        getHttpService().reportOutlineActive(new BaseRequest<ReportOutlineActiveRequest>(reportOutlineActiveRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<ReportOutlineActiveResponse>() {
                    @Override
                    protected void onDoNext(ReportOutlineActiveResponse reportOutlineActiveResponse) {
                        // A true reportStatus() moves straight to button state "2"; false shows
                        // the waiting toast and moves to state "3". Each goes through the button
                        // method that matches the page type.
                        if (reportOutlineActiveResponse.reportStatus()) {
                            if (isActivity()) {
                                changeBtnActivity("2");
                            } else {
                                changeBtn("2");
                            }
                        } else {
                            ToastUtils.toastSuccess(isPay ? "支付成功，等待审核" : "已报名，等待审核");
                            if (isActivity()) {
                                changeBtnActivity("3");

                            } else {
                                changeBtn("3");

                            }
                        }


                    }
                });
    }

    /**
     * Creates an order for the current fee. An orderStatus of "1" skips payment and signs up as
     * paid. Otherwise Pay opens with the order id, and its result code 1 under REQUEST_CODE_PAY
     * calls signUp(true).
     */
    private void gotoPay() {
        AddOutlineActiveOrderRequest addOutlineActiveOrderRequest = new AddOutlineActiveOrderRequest();
        addOutlineActiveOrderRequest.setUserToken(ZYApp.getInstance().getToken());
        addOutlineActiveOrderRequest.setUserId(BoxUtil.getInstance().getUserInfoBean().getUserId());
        addOutlineActiveOrderRequest.setOutlineactiveId(outLineActiveId);
        addOutlineActiveOrderRequest.setOrder_amount(outlineActiveInfo.getActiveFee());
        getHttpService().addOutlineActiveOrder(new BaseRequest<AddOutlineActiveOrderRequest>(addOutlineActiveOrderRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<AddOutlineActiveOrderResponse>() {
                    @Override
                    protected void onDoNext(AddOutlineActiveOrderResponse addOutlineActiveOrderResponse) {
                        if (TextUtils.equals("1", addOutlineActiveOrderResponse.getOrderStatus())) {
                            signUp(true);
                        } else {
                            Intent intent = new Intent(getContext(), Pay.class);
                            intent.putExtra("price", outlineActiveInfo.getActiveFee());
                            intent.putExtra("orderId", addOutlineActiveOrderResponse.getOrderId());
                            intent.putExtra("orderType", "1");
                            intent.putExtra("outlineId", outLineActiveId);
                            intent.putExtra("title", outlineActiveInfo.getActiveName());
                            intent.putExtra("outlineActiveInfo", outlineActiveInfo);
                            startActivityForResult(intent, REQUEST_CODE_PAY);
                        }
                    }
                });
    }

    /**
     * Does nothing before the first load. Type 1 sends a card built from ZYShareParams to a chat
     * picked in ChooseChatActivity; any other type hands the whole event to ShareActiveActivity.
     */
    private void shareActivity(int type) {
        if (outlineActiveInfo != null) {
            if (type == 1) {
                ZYShareParams shareParams = new ZYShareParams();

                shareParams.setShareType(10);

                shareParams.setImageUrl(WebAddressAdapter.toPicUrl(outlineActiveInfo.getActiveCover()));

                shareParams.setTitle(outlineActiveInfo.getActiveName());

                // Only the text before the first space of the start time is kept, so a start time
                // written as "date time" shares just the date. Activity pages with no address
                // share a fixed notice instead of the address.
                if (TextUtils.isEmpty(outlineActiveInfo.getAddress()) && isActivity()) {
                    shareParams.setText("活动时间：" + outlineActiveInfo.getStartTime().split(" ")[0] + " " + "\n活动地点：" + "活动地址官方会短信通知");
                } else {
                    shareParams.setText("活动时间：" + outlineActiveInfo.getStartTime().split(" ")[0] + " \n活动地点：" + outlineActiveInfo.getAddress());
                }

                shareParams.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_1/shareOutlineActive.do?id=" + outLineActiveId);
                // Identity type 2 is kept, and any other value is sent as 1.
                shareParams.setIdentityType(outlineActiveInfo.getIdentityType() == 2 ? 2 : 1);
                Intent intent = new Intent(getBaseActivity(), ChooseChatActivity.class);
                intent.putExtra("forward_activity", shareParams);
                startActivity(intent);

            } else {
                Intent intent = new Intent(getBaseActivity(), ShareActiveActivity.class);
                intent.putExtra("forward_activity", outlineActiveInfo);
                startActivity(intent);
            }

        }
    }

    /**
     * Loads the detail with the shared request and redraws the page from it. Callers are init,
     * pull-to-refresh, both timers, cancelReportRequest, a successful scan and the review editor's
     * result. A server result error closes the host activity, while a transport error keeps the
     * page with a toast. Success ends by reloading the comments.
     */
    private void requestOutlineActiveInfo() {

        getHttpService().getOutlineActiveInfo(new BaseRequest<GetOutlineActiveInfoRequest>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<GetOutlineActiveInfoResponse>() {
            @Override
            protected void onDoNext(GetOutlineActiveInfoResponse getOutlineActiveInfoResponse) {
                mDataBinding.clActivity.setEnabled(true);
                // These fields are stored first because changeBtn, changeBtnActivity and the timer
                // code below read status, currentTime and isOutlineActiveAdmin from the fields,
                // not from the response.
                status = getOutlineActiveInfoResponse.getStatus();
                groupInfo = getOutlineActiveInfoResponse.getUserGroupVo();
                mDataBinding.srl.finishRefresh();
                currentTime = getOutlineActiveInfoResponse.getSystemTime();
                outlineActiveInfo = getOutlineActiveInfoResponse.getOutlineActiveInfo();
                reportStatus = getOutlineActiveInfoResponse.getReportStatus();
                isOutlineActiveAdmin = getOutlineActiveInfoResponse.getIsOutlineActiveAdmin(); //活动管理员 为1
                // The viewer counts as the creator when the ids match, and then gets the "yes"
                // button state instead of a report status.
                String userId = BoxUtil.getInstance().getUserInfoBean().getUserId();
                String createId = outlineActiveInfo.getCreaterId();
                if (!TextUtils.isEmpty(getOutlineActiveInfoResponse.getReason())) {
                    reason = getOutlineActiveInfoResponse.getReason();
                }
                // Identity type 1 pages use changeBtn and the "约伴详情" title; every other type uses
                // changeBtnActivity and "活动详情".
                if (outlineActiveInfo.getIdentityType() == 1) {
                    getTitleBar().setTitle("约伴详情");
                    mDataBinding.textView1.setText("此价格为预估费用，实际以当天消费为准");
                    if (userId.equals(createId)) {
                        changeBtn("yes");
                    } else {
                        changeBtn(getOutlineActiveInfoResponse.getReportStatus());
                    }

                } else {
                    getTitleBar().setTitle("活动详情");
                    mDataBinding.textView1.setText("如活动取消或者报名未通过，费用将全部退还");
                    if (userId.equals(createId)) {
                        changeBtnActivity("yes");
                    } else {
                        // This local reportStatus shadows the field of the same name; both hold
                        // the same response value.
                        String reportStatus = getOutlineActiveInfoResponse.getReportStatus();
                        changeBtnActivity(reportStatus);
                    }
                }

                // The fee explanation link is hidden for identity type 1. Otherwise it opens
                // MoneyContentActivity with the fee description.
                mDataBinding.tvMoneyContent.setVisibility(outlineActiveInfo.getIdentityType() == 1 ? View.GONE : View.VISIBLE);
                mDataBinding.tvMoneyContent.setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        Intent intent = new Intent(getContext(), MoneyContentActivity.class);
                        intent.putExtra("moneyContent", outlineActiveInfo.getActiveFeeDescription());
                        startActivity(intent);
                    }
                });

                mDataBinding.tvActivityName.setText(outlineActiveInfo.getActiveName());
                GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(outlineActiveInfo.getActiveCover()), mDataBinding.userHead);
                Date startTime = DateUtils.timeDate(outlineActiveInfo.getStartTime());
                Date endTime = DateUtils.timeDate(outlineActiveInfo.getEndTime());
                Date expiryDate = DateUtils.timeDate(outlineActiveInfo.getExpiryDate());
                mDataBinding.tvTimeContent.setText(DateUtils.timeMonthDayTime(startTime) + " - " + DateUtils.timeMonthDayTime(endTime));
                // When server time is past the sign-up deadline, the remaining time reads zero in
                // grey. Otherwise it shows the gap from server time to the deadline, which
                // countDownTimer1 then refreshes each second whenever that timer is started below.
                if (new Date(getOutlineActiveInfoResponse.getSystemTime()).getTime() > expiryDate.getTime()) {
                    mDataBinding.tvSpareTime.setText("0天0小时0分");
                    mDataBinding.tvSpareTime.setTextColor(Color.parseColor("#C0C0C0"));
                } else {
                    String dayHoursMinutes = DateUtils.dayHoursMinutes(new Date(getOutlineActiveInfoResponse.getSystemTime()), new Date(expiryDate.getTime()));
                    mDataBinding.tvSpareTime.setText(dayHoursMinutes);
                }
                // While both the end time and the sign-up deadline lie ahead, two timers run: a
                // per-second countdown to the deadline and a reload at the end. After the deadline
                // only the end-time reload is started while the end still lies ahead, and none at
                // all when the report status is "0".
                if (currentTime < endTime.getTime() && currentTime < expiryDate.getTime()) {
                    countdown(expiryDate, endTime);
                } else if (currentTime < endTime.getTime() && !"0".equals(getOutlineActiveInfoResponse.getReportStatus())) {
                    countdown(null, endTime);
                }
                // A null or empty fee is shown as 0, replacing the two texts set just above.
                mDataBinding.tvNumMoney.setText("¥ " + outlineActiveInfo.getActiveFee() + "/人");
                mDataBinding.tvMoney.setText("¥" + outlineActiveInfo.getActiveFee());
                if (outlineActiveInfo.getActiveFee() == null || "".equals(outlineActiveInfo.getActiveFee())) {
                    mDataBinding.tvNumMoney.setText("¥ 0/人");
                    mDataBinding.tvMoney.setText("¥0");
                }
                // Activity pages with no address show a notice that the address comes by text
                // message, and they hide the navigation trigger.
                if (TextUtils.isEmpty(outlineActiveInfo.getAddress()) && isActivity()) {
                    mDataBinding.tvAddress.setText("活动地址官方会短信通知");
                    mDataBinding.textView5.setVisibility(View.INVISIBLE);
                } else {
                    mDataBinding.tvAddress.setText(outlineActiveInfo.getAddress());
                }
                mDataBinding.tvReportCount.setText(outlineActiveInfo.getReportCount() + "人\n已报名");

                mDataBinding.tvActivityCode.setText("活动编号：" + getOutlineActiveInfoResponse.getCoding());
                // The code is stored on outlineActiveInfo, so screens that receive the whole
                // object (payment, refund and sharing) also get it.
                outlineActiveInfo.setCoding(getOutlineActiveInfoResponse.getCoding());
                mDataBinding.headLayout.setInfo(outlineActiveInfo.getCityCode(), outlineActiveInfo.getAge(), outlineActiveInfo.getEdu(), outlineActiveInfo.getSecondJobType());
                mDataBinding.headLayout.setCompanyType(outlineActiveInfo.getCompanyType());
                mDataBinding.headLayout.getViewBinding().tvHeadName.setText(outlineActiveInfo.getCreateName());

                // The follow button is hidden on one's own event; activity pages hide it again
                // further down.
                mDataBinding.tvAttention.setVisibility(getOutlineActiveInfoResponse.getOutlineActiveInfo().getCreaterId().equals(BoxUtil.getInstance().getUserInfoBean().getUserId()) ? View.GONE : View.VISIBLE);

                mDataBinding.headLayout.setHeadAvatar(getContext(), WebAddressAdapter.toPicUrl(outlineActiveInfo.getCreateHeadUrl()), R.mipmap.ic_circle_logo, outlineActiveInfo.getPortraitShowStatus());

                mDataBinding.headLayout.setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        Intent intent = new Intent(getContext(), UserDetailActivity.class);
                        intent.putExtra("userId", outlineActiveInfo.getCreaterId());
                        startActivity(intent);
                    }
                });

                // Selected means not yet followed. Clicking a selected button follows at once;
                // clicking an unselected one asks through AttentionDialog before unfollowing.
                mDataBinding.tvAttention.setSelected(!outlineActiveInfo.isFocus());
                mDataBinding.tvAttention.setText(outlineActiveInfo.isFocus() ? "已关注" : "关注ta");
                mDataBinding.tvAttention.setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        if (mDataBinding.tvAttention.isSelected()) {
                            focus(outlineActiveInfo.getCreaterId());
                        } else {
                            if (attentionDialog == null) {
                                attentionDialog = new AttentionDialog(getContext());
                            }
                            attentionDialog.show(() -> cancelFocus(outlineActiveInfo.getCreaterId()));
                        }
                    }
                });
                // Both the count label and the "see all" link follow the report count, and at 0
                // the link is gone.
                mDataBinding.tvNumber.setText("已报名成功(" + outlineActiveInfo.getReportCount() + ")");
                mDataBinding.tvLookAll.setVisibility(outlineActiveInfo.getReportCount() == 0 ? View.GONE : View.VISIBLE);
                // The enrolled list is replaced, not appended, on each reload.
                if (enrollAdapter != null) {
                    enrollAdapter.setNewInstance(getOutlineActiveInfoResponse.getAgreedReportUserList());
                }

                // isBlack picks between two palettes. In the HTML, "#000000" is replaced by the
                // chosen text colour so that inline black text matches the page.
                mDataBinding.textView6.setBackgroundColor(getResources().getColor(isBlack ? R.color.color15 : R.color.white));
                mDataBinding.textView6.setTextColor(Color.parseColor(isBlack ? "#E4E4E4" : "#414B4F"));

                mDataBinding.textView6.setFontSize(15);
                if (!TextUtils.isEmpty(outlineActiveInfo.getDescription())) {
                    mDataBinding.textView6.loadDataWithBaseURL(null, outlineActiveInfo.getDescription().replace("#000000", isBlack ? "#E4E4E4" : "#414B4F"), "text/html", "UTF-8", null);
                } else {
                    mDataBinding.textView6.setHtml("该活动暂无简介");
                }
                mDataBinding.textView6.setEditorFontColor(Color.parseColor(isBlack ? "#E4E4E4" : "#414B4F"));
                // With no description, the heading, divider and text view are all set gone.
                if ((outlineActiveInfo.getDescription() != null)&&(!"".equals(outlineActiveInfo.getDescription()))){
                    mDataBinding.view6.setVisibility(View.VISIBLE);
                    mDataBinding.textView4.setVisibility(View.VISIBLE);
                    mDataBinding.textView6.setVisibility(View.VISIBLE);
                }else {
                    mDataBinding.view6.setVisibility(View.GONE);
                    mDataBinding.textView4.setVisibility(View.GONE);
                    mDataBinding.textView6.setVisibility(View.GONE);
                }
                mDataBinding.textView6.setInputEnabled(false);
                // A sexLimit of 0 hides the restriction row; 2 shows textView9 and 1 shows
                // textView10, so for a limit of 1 or 2 exactly one note appears.
                int ActiveSex = outlineActiveInfo.getSexLimit();
                mDataBinding.linear1.setVisibility(ActiveSex == 0 ? View.GONE : View.VISIBLE);
                mDataBinding.textView9.setVisibility(ActiveSex == 2 ? View.VISIBLE : View.GONE);
                mDataBinding.textView10.setVisibility(ActiveSex == 1 ? View.VISIBLE : View.GONE);
                // Activity pages show the creator as a name-only header, with no follow button or
                // profile link, and build the avatar URL with toPicsUrl instead of toPicUrl.
                if (isActivity()) {
                    mDataBinding.tvAttention.setVisibility(View.GONE);
                    mDataBinding.headLayout.setOnClickListener(null);
                    mDataBinding.headLayout.getViewBinding().llName.setVisibility(View.GONE);
                    mDataBinding.headLayout.getViewBinding().tvHeadInfo.setText(outlineActiveInfo.getCreateName());
                    mDataBinding.headLayout.getViewBinding().tvHeadInfo.setTextColor(getResources().getColor(R.color.text_black));
                    mDataBinding.headLayout.getViewBinding().tvHeadInfo.setTextSize(16);
                    mDataBinding.headLayout.setHeadAvatar(getContext(), WebAddressAdapter.toPicsUrl(outlineActiveInfo.getCreateHeadUrl()), R.mipmap.ic_circle_logo, outlineActiveInfo.getPortraitShowStatus());
                }

                mDataBinding.richReview.setBackgroundColor(getResources().getColor(isBlack ? R.color.color15 : R.color.white));

                // The review section appears only with a non-empty review. Its edit button is
                // offered to the creator on identity type 1 pages and to a login identity 1 admin
                // on other pages, and an empty review hides it.
                String content = outlineActiveInfo.getWonderfulReview();
                if (!TextUtils.isEmpty(content)) {
                    mDataBinding.textView11.setVisibility(View.VISIBLE);
                    mDataBinding.richReview.setVisibility(View.VISIBLE);
                    mDataBinding.view8.setVisibility(View.VISIBLE);
                    mDataBinding.richReview.loadDataWithBaseURL(null, content.replace("#000000", isBlack ? "#E4E4E4" : "#414B4F"), "text/html", "UTF-8", null);

                    if (outlineActiveInfo.getIdentityType() == 1) {
                        if (userId.equals(createId)) {
                            mDataBinding.tvEdit.setVisibility(View.VISIBLE);
                        }
                    } else {
                        int loginIdentify = ZYApp.getInstance().getLoginIdentify();
                        if (loginIdentify == 1 && isOutlineActiveAdmin == 1) {
                            mDataBinding.tvEdit.setVisibility(View.VISIBLE);
                        }

                    }

                } else {
                    mDataBinding.textView11.setVisibility(View.GONE);
                    mDataBinding.richReview.setVisibility(View.GONE);
                    mDataBinding.view8.setVisibility(View.GONE);
                    mDataBinding.tvEdit.setVisibility(View.GONE);
                }
                // Comments load only after details, since comment rows read outlineActiveInfo.
                queryOutlineActiveCommentList();
            }

            // On a transport failure the stored details stay as they were; only the refresh
            // spinner and the loading dialog are stopped.
            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("请求失败，请重试");
                mDataBinding.srl.finishRefresh();
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }

            }

            // A server-side failure code closes the host activity after showing its message.
            @Override
            protected void onResultError(String code, String msg) {
                ToastUtils.toastFail(msg);
                getActivity().finish();
            }

            // Completion also stops the refresh spinner and dismisses the loading dialog.
            @Override
            public void onComplete() {
                mDataBinding.srl.finishRefresh();
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

        });
    }

    /**
     * False before the first load; after it, true only for identity type 2.
     */
    private boolean isActivity() {
        return outlineActiveInfo != null && outlineActiveInfo.getIdentityType() == 2;
    }

    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * With end set, schedules one reload at the end time; its 100 s tick does nothing. With
     * expiryDate set, updates the remaining sign-up time every second and reloads at the deadline.
     * Both durations count from currentTime, the server time of the last load. Timers already
     * running are cancelled first.
     */
    private void countdown(final Date expiryDate, final Date end) {
        cancelCountdowns();
        if (end != null) {
            // Example: an end two hours after currentTime gives 7,200,000 ms, so the reload fires
            // two hours after this call.
            countDownTimer = new CountDownTimer(end.getTime() - currentTime, 100000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    requestOutlineActiveInfo();
                }
            }.start();
        }
        if (expiryDate != null) {
            // Example: a deadline 90 s ahead gives about 90 one-second ticks rewriting
            // tvSpareTime, followed by a reload and grey text.
            countDownTimer1 = new CountDownTimer(expiryDate.getTime() - currentTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = DateUtils.dayHoursMinutes(millisUntilFinished);
                    mDataBinding.tvSpareTime.setText(time);
                }

                @Override
                public void onFinish() {
                    requestOutlineActiveInfo();
                    mDataBinding.tvSpareTime.setTextColor(Color.parseColor("#C0C0C0"));
                }
            }.start();
        }
    }

    /**
     * The parameter holds the id of the user to follow, which here is the creator. The request is
     * skipped when checkIsAdmin returns true or checkCanMakeFriend refuses. The button flips only
     * when isResultOk, but AttentionChangeEvent is posted on every successful response.
     */
    private void focus(String type) {
        if (CommonUtils.checkIsAdmin(getBaseActivity())) {
            return;
        }
        if (!CommonUtils.checkCanMakeFriend(getBaseActivity())) {
            return;
        }
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(type);
        getHttpService().concernSomeone(new BaseRequest<>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
            @Override
            protected void onDoNext(ConcernSomeoneResponse concernSomeoneResponse) {
                if (concernSomeoneResponse.isResultOk()) {
                    mDataBinding.tvAttention.setSelected(false);
                    mDataBinding.tvAttention.setText("已关注");
                    ToastUtils.toastSuccess("关注成功");
                }
                EventBus.getDefault().post(new AttentionChangeEvent(type, true));

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Unlike focus, this method runs no checkIsAdmin or checkCanMakeFriend check. The button and
     * the AttentionChangeEvent change only when isResultOk.
     */
    private void cancelFocus(String type) {
        ConcernSomeoneRequest request = new ConcernSomeoneRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setToUserId(type);
        getHttpService().cancelConcernSomeone(new BaseRequest<>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<ConcernSomeoneResponse>() {
            @Override
            protected void onDoNext(ConcernSomeoneResponse concernSomeoneResponse) {
                if (concernSomeoneResponse.isResultOk()) {
                    mDataBinding.tvAttention.setSelected(true);
                    mDataBinding.tvAttention.setText("关注ta");
                    EventBus.getDefault().post(new AttentionChangeEvent(type, false));
                }
            }
        });

    }


    /**
     * Applies follow changes for this event's creator on the main thread, whoever posted them;
     * sticky also lets it receive the last event sent with postSticky. Events are ignored before
     * the first load and for other users.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void attentionChangeEvent(AttentionChangeEvent event) {
        if (outlineActiveInfo != null && TextUtils.equals(outlineActiveInfo.getCreaterId(), event.toUserId)) {
            mDataBinding.tvAttention.setSelected(!event.icFocus);
            mDataBinding.tvAttention.setText(event.icFocus ? "已关注" : "关注ta");
        }
    }

    /**
     * Top-level messages pass null for both replyer values, while replies pass the target author
     * and comment. On success the whole list is fetched again instead of the new comment being
     * inserted.
     */
    private void saveActiveComment(String commentContent, String replyerId, String replyerCommentId) {
        SaveOutlineActiveCommentRequest request = new SaveOutlineActiveCommentRequest();
        request.setOutlineActiveId(outlineActiveInfo.getOutlineActiveId());
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setCommentContent(commentContent);
        request.setReplyerId(replyerId);
        request.setReplyerCommentId(replyerCommentId);
        getHttpService().saveOutlineActiveComment(new BaseRequest<>(request).getData()).compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        queryOutlineActiveCommentList();
                        ToastUtils.toastSuccess("留言成功");
                    }
                });
    }

    /**
     * The row is removed from the adapter only after the server confirms, and the list is not
     * refetched.
     */
    private void delOutlineActiveComment(DelOutlineActiveCommentRequest request, CommentActiveItem commentActiveItem) {
        getHttpService().delOutlineActiveComment(new BaseRequest<>(request).getData()).compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        commentAdapter.remove(commentActiveItem);
                    }
                });
    }

    /**
     * Always asks for page 1 with searchAll 1, and the result replaces the whole list.
     * outlineActiveInfo must already be loaded.
     */
    private void queryOutlineActiveCommentList() {
        QueryOutlineActiveCommentListRequest request = new QueryOutlineActiveCommentListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setOutlineActiveId(outlineActiveInfo.getOutlineActiveId());
        request.setPageNum(1);
        request.setSearchAll(1);
        getHttpService().queryOutlineActiveCommentList(new BaseRequest<>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<QueryOutlineActiveCommentListResponse>() {
            @Override
            protected void onDoNext(QueryOutlineActiveCommentListResponse queryOutlineActiveCommentListResponse) {
                ArrayList<CommentActiveItem> commentActiveList = queryOutlineActiveCommentListResponse.getOutlineActiveCommentList();
                commentAdapter.setNewInstance(commentActiveList);
            }
        });
    }


    /**
     * Bottom-bar states for identity type 1 pages, keyed by report status or by "yes" for the
     * creator. linear2 and the contact entry are always hidden, an unknown key changes nothing
     * else, and a null key throws NullPointerException from the string switch.
     */
    private void changeBtn(String btnRight) {
        mDataBinding.linear2.setVisibility(View.GONE);
        mDataBinding.tvTouchZy.setVisibility(View.GONE);
        switch (btnRight) {
            // Creator states by server time. Before the deadline, cancel-event shows on the left
            // and member review on the right. After the deadline but before the end, only member
            // review shows. After the end, "添加回顾" appears while no review exists, and otherwise a
            // disabled finished button.
            case "yes": {
                Date expiryDate = DateUtils.timeDate(outlineActiveInfo.getExpiryDate());
                Date end = DateUtils.timeDate(outlineActiveInfo.getEndTime());
                // Example: deadline at hour 18, end at hour 21, server time at hour 19. The event
                // has not ended but the deadline has passed, so the group entry is hidden and only
                // member review stays.
                if (new Date(currentTime).getTime() < end.getTime()) {
                    if (new Date(currentTime).getTime() > expiryDate.getTime()) {
                        mDataBinding.rlGoGroup.setVisibility(View.GONE);
                    } else {
                        mDataBinding.rlGoGroup.setVisibility(View.VISIBLE);
                        mDataBinding.tvLeft.setText(R.string.activity_cancel_content);
                        mDataBinding.ivIcon.setVisibility(View.GONE);
                    }
                    mDataBinding.btnRight.setText(R.string.activity_shenhe_member);
                    mDataBinding.btnRight.setEnabled(true);
                } else {
                    mDataBinding.rlGoGroup.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(outlineActiveInfo.getWonderfulReview())) {
                        mDataBinding.btnRight.setBackgroundResource(R.drawable.selector_red_grey_25_1);
                        mDataBinding.btnRight.setText("添加回顾");
                        mDataBinding.btnRight.setEnabled(true);
                    } else {
                        mDataBinding.btnRight.setText(R.string.activity_finish);
                        mDataBinding.btnRight.setBackgroundResource(R.drawable.shape_grey_25_adate);
                        mDataBinding.btnRight.setEnabled(false);
                    }
                }
            }
            break;
            // The "-1" state keeps the group entry. Status 1 shows "报名成功" (signed up) and any
            // other value shows "报名已结束" (sign-up closed), both disabled.
            case "-1":
                mDataBinding.rlGoGroup.setVisibility(View.VISIBLE);
                mDataBinding.tvLeft.setText(R.string.activity_go_group);
                mDataBinding.ivIcon.setVisibility(View.VISIBLE);
                if (status == 1) {
                    mDataBinding.btnRight.setText("报名成功");
                } else {
                    mDataBinding.btnRight.setText("报名已结束");

                }
                mDataBinding.btnRight.setEnabled(false);
                break;
            // Ended: no group entry and a disabled grey button.
            case "0":
                mDataBinding.rlGoGroup.setVisibility(View.GONE);
                mDataBinding.btnRight.setText("已结束");
                mDataBinding.btnRight.setBackgroundResource(R.drawable.shape_grey_25_adate);
                mDataBinding.btnRight.setEnabled(false);

                break;
            // The sign-up label, which onBtnClick's fallback branch treats as sign-up; the group
            // entry stays offered.
            case "1":
                mDataBinding.rlGoGroup.setVisibility(View.VISIBLE);
                mDataBinding.tvLeft.setText(R.string.activity_go_group);
                mDataBinding.ivIcon.setVisibility(View.VISIBLE);
                mDataBinding.btnRight.setText(R.string.activity_report);
                mDataBinding.btnRight.setEnabled(true);
                break;
            // Before the deadline, the right button offers cancelling the sign-up in red text on
            // white. After the deadline it becomes a disabled grey "报名成功".
            case "2": {
                Date expiryDate = DateUtils.timeDate(outlineActiveInfo.getExpiryDate());
                mDataBinding.rlGoGroup.setVisibility(View.VISIBLE);
                mDataBinding.tvLeft.setText(R.string.activity_go_group);
                mDataBinding.ivIcon.setVisibility(View.VISIBLE);
                if (new Date(currentTime).getTime() > expiryDate.getTime()) {
                    mDataBinding.btnRight.setText("报名成功");
                    mDataBinding.btnRight.setBackgroundResource(R.drawable.shape_grey_25_adate);
                    mDataBinding.btnRight.setEnabled(false);
                } else {
                    mDataBinding.btnRight.setText(R.string.activity_cancel_report);
                    mDataBinding.btnRight.setEnabled(true);
                    mDataBinding.btnRight.setBackgroundColor(getResources().getColor(R.color.white));
                    mDataBinding.btnRight.setTextColor(getResources().getColor(R.color.red_text));
                }
            }
            break;
            // Waiting for review: a disabled grey button, with the group entry kept.
            case "3":
                mDataBinding.rlGoGroup.setVisibility(View.VISIBLE);
                mDataBinding.tvLeft.setText(R.string.activity_go_group);
                mDataBinding.ivIcon.setVisibility(View.VISIBLE);
                mDataBinding.btnRight.setText(R.string.activity_shenhe_ing);
                mDataBinding.btnRight.setBackgroundResource(R.drawable.shape_grey_25_adate);
                mDataBinding.btnRight.setEnabled(false);
                break;
        }
    }



    /**
     * Bottom-bar states for activity pages; a null key throws from the string switch. The group
     * entry is hidden first, and only the creator and "2" branches bring it back. This runs before
     * the timer code in requestOutlineActiveInfo, so timers cancelled here may be started again by
     * countdown in the same load.
     */
    private void changeBtnActivity(String btnRight) {
        mDataBinding.rlGoGroup.setVisibility(View.GONE);

        switch (btnRight) {
            // Works like changeBtn's creator branch, except that after the end "添加回顾" is offered
            // only to a login identity 1 admin, and only while no review exists.
            case "yes": {
                mDataBinding.linear2.setVisibility(View.GONE);
                mDataBinding.tvTouchZy.setVisibility(View.GONE);
                Date expiryDate1 = DateUtils.timeDate(outlineActiveInfo.getExpiryDate());
                Date endTime = DateUtils.timeDate(outlineActiveInfo.getEndTime());
                if (new Date(currentTime).getTime() < endTime.getTime()) {
                    if (new Date(currentTime).getTime() > expiryDate1.getTime()) {
                        mDataBinding.rlGoGroup.setVisibility(View.GONE);
                    } else {
                        mDataBinding.rlGoGroup.setVisibility(View.VISIBLE);
                        mDataBinding.tvLeft.setText(R.string.activity_cancel_content);
                        mDataBinding.ivIcon.setVisibility(View.GONE);
                    }
                    mDataBinding.btnRight.setText(R.string.activity_shenhe_member);
                    mDataBinding.btnRight.setEnabled(true);
                } else {
                    mDataBinding.rlGoGroup.setVisibility(View.GONE);
                    mDataBinding.btnRight.setText(R.string.activity_finish);
                    mDataBinding.btnRight.setEnabled(false);
                    if (TextUtils.isEmpty(outlineActiveInfo.getWonderfulReview()) && ZYApp.getInstance().getLoginIdentify() == 1 && isOutlineActiveAdmin == 1) {
                        mDataBinding.btnRight.setText("添加回顾");
                        mDataBinding.btnRight.setEnabled(true);
                    }
                }
            }
            break;
            case "0":
                mDataBinding.linear2.setVisibility(View.GONE);
                mDataBinding.tvTouchZy.setVisibility(View.GONE);
                mDataBinding.rlGoGroup.setVisibility(View.GONE);
                mDataBinding.btnRight.setText("已结束");
                mDataBinding.btnRight.setCompoundDrawables(null, null, null, null);
                mDataBinding.btnRight.setEnabled(false);
                // Stops the end-time reload left over from an earlier load.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // The same add-review rule as in the creator branch.
                if (TextUtils.isEmpty(outlineActiveInfo.getWonderfulReview()) && ZYApp.getInstance().getLoginIdentify() == 1 && isOutlineActiveAdmin == 1) {
                    mDataBinding.btnRight.setText("添加回顾");
                    mDataBinding.btnRight.setEnabled(true);
                }
                break;
            case "1":
                mDataBinding.linear2.setVisibility(View.VISIBLE);
                mDataBinding.tvTouchZy.setVisibility(View.VISIBLE);
                mDataBinding.btnRight.setText(R.string.activity_report);
                mDataBinding.btnRight.setCompoundDrawables(null, null, null, null);
                mDataBinding.btnRight.setBackground(getResources().getDrawable(R.drawable.selector_red_grey_25_1));
                mDataBinding.btnRight.setEnabled(true);
                break;
            // Approved: the right button becomes "扫码签到" (scan to check in) with its icon. Before
            // the deadline the left control offers cancelling the sign-up; after it, the contact
            // entry shows instead.
            case "2": {
                Date expiryDate1 = DateUtils.timeDate(outlineActiveInfo.getExpiryDate());
                mDataBinding.linear2.setVisibility(View.GONE);
                if (new Date(currentTime).getTime() > expiryDate1.getTime()) {
                    mDataBinding.rlGoGroup.setVisibility(View.GONE);
                    mDataBinding.tvTouchZy.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.tvTouchZy.setVisibility(View.GONE);
                    mDataBinding.rlGoGroup.setVisibility(View.VISIBLE);
                    mDataBinding.ivIcon.setVisibility(View.GONE);
                    mDataBinding.tvLeft.setText(R.string.activity_cancel_report);
                }

                mDataBinding.btnRight.setText("扫码签到");
                mDataBinding.btnRight.setBackground(getResources().getDrawable(R.drawable.selector_red_grey_25_1));
                mDataBinding.btnRight.setTextColor(getResources().getColor(R.color.white));
                mDataBinding.btnRight.setEnabled(true);
                // setCompoundDrawables draws nothing without bounds, so the icon's bounds are
                // first set to its minimum size.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_sweep_sao);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mDataBinding.btnRight.setCompoundDrawables(drawable, null, null, null);
            }
            break;
            // Waiting for review: the button is disabled and the contact entry is shown.
            case "3":
                mDataBinding.linear2.setVisibility(View.GONE);
                mDataBinding.tvTouchZy.setVisibility(View.VISIBLE);
                mDataBinding.btnRight.setText(R.string.activity_shenhe_ing);
                mDataBinding.btnRight.setEnabled(false);
                break;
            // Status 1 keeps check-in scanning enabled; any other value shows "已截止报名" (sign-up
            // closed), disabled. The per-second sign-up countdown is stopped.
            case "-1":
                mDataBinding.rlGoGroup.setVisibility(View.GONE);
                mDataBinding.linear2.setVisibility(View.GONE);
                mDataBinding.tvTouchZy.setVisibility(View.VISIBLE);
                if (status == 1) {
                    mDataBinding.btnRight.setText("扫码签到");
                    mDataBinding.btnRight.setEnabled(true);
                } else {
                    mDataBinding.btnRight.setText("已截止报名");
                    mDataBinding.btnRight.setEnabled(false);
                }
                if (countDownTimer1 != null) {
                    countDownTimer1.cancel();
                    countDownTimer1 = null;
                }
                break;
            // Refund in progress. The button stays enabled so that onBtnClick can open the refund
            // detail when the label reads "退款中".
            case "4":
                mDataBinding.linear2.setVisibility(View.GONE);
                mDataBinding.tvTouchZy.setVisibility(View.VISIBLE);
                mDataBinding.rlGoGroup.setVisibility(View.GONE);
                mDataBinding.btnRight.setText(R.string.activity_tuikuan_ing);
                mDataBinding.btnRight.setCompoundDrawables(null, null, null, null);
                mDataBinding.btnRight.setEnabled(true);
                break;
            // Checked in: the button is disabled and the contact entry is shown.
            case "6":
                mDataBinding.linear2.setVisibility(View.GONE);
                mDataBinding.tvTouchZy.setVisibility(View.VISIBLE);
                mDataBinding.rlGoGroup.setVisibility(View.GONE);
                mDataBinding.btnRight.setText("已签到");
                mDataBinding.btnRight.setCompoundDrawables(null, null, null, null);
                mDataBinding.btnRight.setEnabled(false);
                break;
        }

    }

    /**
     * Scan results are handled only with data, extras and RESULT_OK. The other screens report
     * through their own result codes, which are checked in the branches further down.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SCAN_QR && data != null) {
            if (data.getExtras() != null && resultCode == Activity.RESULT_OK) {
                // The page reloads as soon as any scan returns, before the scanned text is routed
                // by prefix.
                requestOutlineActiveInfo();
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    result = bundle.getString("result");
                    if (result.startsWith("http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=")) {//扫描用户二维码，名片跳转逻辑
                        // 80 is the length of the user-card prefix tested above, so the remainder
                        // is the user id. An empty remainder opens nothing.
                        String id = result.substring(80);
                        if (!TextUtils.isEmpty(id)) {
                            Intent intent = new Intent(getContext(), UserDetailActivity.class);
                            intent.putExtra("userId", id);
                            startActivity(intent);
                        }

                    } else if (result.startsWith("http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&shopID=")) { //扫描商家二维码
                        String shopId = result.substring(71);
                        if (!TextUtils.isEmpty(shopId)) {

                        }
                    } else if (result.startsWith(Constant.ACTIVE_PROFILE_QR_PREFIX)) {//扫描活动二维码，名片跳转逻辑
                        // Activity check-in codes get the viewer's user id and isAppInternal=1
                        // appended, then open in AdWebContentActivity titled "签到" (check in).
                        result += "&userId=" + BoxUtil.getInstance().getUserInfoBean().getUserId();

                        Intent intent = new Intent(getContext(), AdWebContentActivity.class);
                        intent.putExtra("URL", result+"&isAppInternal=1");
                        intent.putExtra("title", "签到");
                        startActivity(intent);
                    } else if (result.startsWith("http://")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(result);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        // The copy dialog is built once and its message replaced on each scan. A
                        // scan that arrives while the dialog is showing leaves it unchanged.
                        if (mCopyDialog == null) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setMessage(result)
                                    .setCancelable(true)
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNeutralButton(R.string.copy, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(
                                                    Context.CLIPBOARD_SERVICE);
                                            ClipData mClipData = ClipData
                                                    .newPlainText("text", result);
                                            cm.setPrimaryClip(mClipData);
                                            ToastUtils.toastSuccess("已复制");
                                        }
                                    });

                            mCopyDialog = builder.create();
                        }
                        if (!mCopyDialog.isShowing()) {
                            mCopyDialog.setMessage(result);
                            mCopyDialog.show();
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_PAY) {
            // A result code of 1 from Pay signs up with the "支付成功" toast; other codes do nothing.
            if (resultCode == 1) signUp(true);
        } else if (requestCode == REQUEST_CODE_PAY_BACK) {
            // Code 2 from ApplyRefundActivity removes the sign-up through cancelReportRequest;
            // other codes do nothing.
            if (resultCode == 2) cancelReportRequest();
        } else if (requestCode == REQUEST_CODE_REVIEW_BACK) {
            // Code 1 from the review editor reloads the page, so the review section is redrawn.
            if (resultCode == 1) {
                requestOutlineActiveInfo();
            }
        }
    }

    /**
     * The timers' callbacks write to mDataBinding and start requests, so both are cancelled when
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        cancelCountdowns();
    }

    /**
     * Cancels and clears both timers. A second call finds both null and does nothing.
     */
    private void cancelCountdowns() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
            countDownTimer1 = null;
        }
    }

    /**
     * @param latitude  百度
     * @param longitude 百度
     * @return 高德
     */
    public double[] baidu2AMap(double latitude, double longitude) {
        // A zero latitude or longitude returns the input unchanged, as does any Throwable inside
        // the loop.
        if (latitude == 0 || longitude == 0) {
            return new double[]{latitude, longitude};
        }
        double[] result = null;
        double lonOffset = 0.006401062;
        double latOffset = 0.0060424805;
        // 两次迭代逼近反向偏移
        for (int i = 0; i < 2; i++) {
            try {
                // Each pass shifts the input by the current offset to get a guess, then maps the
                // guess forward with the terms below. It corrects the guess by the gap between
                // that image and the input: result = input + guess − forward(guess), rounded to 8
                // decimals.
                result = new double[2];
                double x = longitude - lonOffset;
                double y = latitude - latOffset;
                double[] offset = new double[2];
                // The forward map of the guess: the angle is atan2 plus cosTerm, the radius is the
                // hypotenuse plus sinTerm, and then the two constant shifts are added.
                double theta = cosTerm(x) + Math.atan2(y, x);
                double z = sinTerm(y) + Math.sqrt(x * x + y * y);
                offset[1] = round8(Math.cos(theta) * z + 0.0065d);
                offset[0] = round8(Math.sin(theta) * z + 0.006d);
                result[1] = round8(longitude + x - offset[1]);
                result[0] = round8(latitude + y - offset[0]);
                // The new offset is how far the corrected point lies from the input, and the
                // second pass starts from it.
                lonOffset = longitude - result[1];
                latOffset = latitude - result[0];
            } catch (Throwable throwable) {
                return new double[]{latitude, longitude};
            }
        }
        return result;
    }

    private static double PI = Math.PI;

    /**
     * A scaled sine of var, read as degrees and multiplied by 3000, then converted to radians
     * through PI / 180; cosTerm below does the same with cosine and its own scale.
     */
    private static double sinTerm(double var) {
        return 0.00002d * Math.sin(var * 3000.0d * (PI / 180.0d));
    }

    private static double cosTerm(double var) {
        return 0.000003d * Math.cos(var * 3000 * (PI / 180.0d));
    }

    /**
     * Rounds half-up to 8 decimal places through a BigDecimal of the exact double value; for
     * example, 1.123456789 becomes 1.12345679.
     */
    private static double round8(double data) {
        return new BigDecimal(data).setScale(8, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


}
