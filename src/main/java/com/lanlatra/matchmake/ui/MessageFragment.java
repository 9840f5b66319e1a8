/*
 * Hosts the message screen: a conversation list child fragment sits under a header with an
 * attention entry, a new-fans badge and a "more" button that opens a popup menu. The menu can
 * start a group chat, scan a QR code or show the user's own code. The fans badge is recomputed
 * from two counters in per-user preferences on resume, when the fragment becomes visible, and on
 * an attention-number event. Scan results return through onActivityResult with request code 1 and
 * are routed by prefix to a user detail screen, a browser or a copy dialog. A "forward" argument
 * of true hides the header and passes the arguments to the child list for choosing a target.
 */
package com.lanlatra.matchmake.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.databinding.FragmentMessageBinding;
import com.lanlatra.matchmake.events.AttentionNumberChangeEvent;
import com.lanlatra.matchmake.events.RefreshMsgEvent;
import com.lanlatra.matchmake.ui.msg.AttentionListActivity;
import com.lanlatra.matchmake.ui.msg.ConversationListFragment;
import com.lanlatra.matchmake.ui.persondata.MyQRCodeActivity;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.Constant;
import com.lanlatra.matchmake.utils.PermissionCheckUtils;
import com.lanlatra.matchmake.utils.SharedPreferencesUtil;
import com.lanlatra.matchmake.utils.SnackBarUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment<FragmentMessageBinding> implements View.OnClickListener {

    /**
     * Set in onAttach and read in init to decide whether the first-use guide is shown.
     */
    private boolean isMain = false;

    /**
     * Built on the first scan result that matches no prefix, then reused for later ones.
     */
    private AlertDialog mCopyDialog;

    /**
     * Holds the text the copy button puts on the clipboard. The button listener is fixed when the
     * dialog is built, so it reads this field instead of the original result.
     */
    private String mCopyText;

    //是否转发时选择对象
    private boolean isChoose;

    /**
     * Keyed by the current user's getHuanxinId, so the fan counters belong to each account. It is
     * created in init, so checkFans must not run before init.
     */
    SharedPreferencesUtil spByHuanxin;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host other than MainActivity leaves isMain false, so the guide only appears on the
        // main screen.
        if (activity instanceof MainActivity) {
            isMain = true;
        } else {
            isMain = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    ConversationListFragment conversationListFragment;

    @Override
    protected void init() {
        spByHuanxin = new SharedPreferencesUtil(getBaseActivity(), BoxUtil.getInstance().getUserInfoBean().getHuanxinId());
        // commit only schedules the transaction, so arguments set on the child just below still
        // reach it before it is created.
        getChildFragmentManager().beginTransaction().add(R.id.fragment_msg, conversationListFragment = new ConversationListFragment()).commit();
        if (getArguments() != null) {
            isChoose = getArguments().getBoolean("forward", false);
            if (isChoose) {
                // Forward mode hides the header row. The same view also anchors the
                // camera-permission snackbar in onClick.
                mDataBinding.ll.setVisibility(View.GONE);
                conversationListFragment.setArguments(getArguments());
            }
        }
        mDataBinding.clAttention.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                launch(AttentionListActivity.class);
            }
        });
        mDataBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBubble();
            }
        });


        if (isMain) {
            showGuide();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Counters may change while the screen is away, so the badge is refreshed on every resume.
        checkFans();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so a hidden-to-visible switch needs
        // its own check.
        if (!hidden) {
            checkFans();
        }
    }

    private void checkFans() {
        // Missing keys default to 0. The badge shows only when fans_number is below
        // fans_number_new: 5 and 7 shows it, while 7 and 7 or 0 and 0 hides it.
        int fansNumber = spByHuanxin.getInt("fans_number", 0);
        int fansNumberNew = spByHuanxin.getInt("fans_number_new", 0);
        mDataBinding.textView63.setVisibility(fansNumber >= fansNumberNew ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attentionNumberChangeEvent(AttentionNumberChangeEvent event) {
        checkFans();
    }

    private PopupWindow popupWindow;

    private void showBubble() {
        // The popup is built lazily once and kept. All three menu items route to this fragment's
        // onClick.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());

            @SuppressLint("InflateParams") View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_msg_bubble, null);
            popupWindow.setContentView(contentView);
            // A non-null background together with outside-touchable lets a touch outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            TextView tvGroupChat = contentView.findViewById(R.id.tv_group_chat);
            TextView tvScan = contentView.findViewById(R.id.tv_scan);
            TextView tvQrcode = contentView.findViewById(R.id.tv_qrcode);
            tvGroupChat.setOnClickListener(this);
            tvScan.setOnClickListener(this);
            tvQrcode.setOnClickListener(this);
        }
        // Tapping the more button again while the popup is open closes it instead of reopening it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The vertical offset of -20 pixels pulls the popup up so it overlaps the bottom of
            // the button.
            popupWindow.showAsDropDown(mDataBinding.ivMore, 0, -20);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies fixed light colours and icons after any configuration change, so the header
        // looks the same whatever the new configuration is.
        mDataBinding.clMsg.setBackgroundColor(getResources().getColor(R.color.white));
        mDataBinding.tvAttention.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvMsg.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.ivMore.setImageResource(R.mipmap.ic_msg_add);
        mDataBinding.ivAttention.setImageResource(R.mipmap.ic_msg_attention);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMsg(RefreshMsgEvent event) {
        // Delegates to the child list. The event only arrives while this fragment is registered
        // with the event bus.
        conversationListFragment.refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_group_chat:
                // The attention list opens only when checkCanMakeFriend passes, with is_choose set
                // to 0. The popup is dismissed either way.
                if (CommonUtils.checkCanMakeFriend(getContext())) {
                    Intent intent = new Intent(getContext(), AttentionListActivity.class);
                    intent.putExtra("is_choose", 0);
                    startActivity(intent);
                }
                popupWindow.dismiss();
                break;
            case R.id.tv_scan:
                String[] permissions = new String[1];
                permissions[0] = "android.permission.CAMERA";
                // With camera permission, the scanner starts with request code 1, which
                // onActivityResult checks for. Otherwise a snackbar explains the use, permission
                // is requested with code 101, and the popup stays open.
                if (PermissionCheckUtils.getInstance().checkPermissionsGranted(getContext(), permissions)) {
                    //权限获取
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, 1);
                    popupWindow.dismiss();
                } else {
                    SnackBarUtil.show(getActivity(), mDataBinding.ll, "相机权限说明：", "用于扫描识别二维码操作");
                    PermissionCheckUtils.getInstance().requestPermissions(getActivity(), permissions, 101);
                }
                break;
            case R.id.tv_qrcode:
                launch(MyQRCodeActivity.class);
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    private void showGuide() {
        // Draws a white hairline rounded outline with corner radius 10 around the highlighted
        // area. A stroke width of 0 means a one-pixel line.
        HighlightOptions options = new HighlightOptions.Builder().setOnHighlightDrewListener(new OnHighlightDrewListener() {
            @Override
            public void onHighlightDrew(Canvas canvas, RectF rectF) {
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(0);
                canvas.drawRoundRect(rectF, 10, 10, paint);
            }
        }).build();

        // Highlights the attention entry as a round rectangle, with 10 for padding and corner
        // radius, and overlays view_guide_msg1 as the explanation layer.
        NewbieGuide.with(getActivity())
                .setLabel("zy20_guide_message")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mDataBinding.clAttention, HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                        .setLayoutRes(R.layout.view_guide_msg1))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner launched with code 1 is handled here. Other results just pass to the
        // superclass.
        if (requestCode != 1) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            String scanResult = CameraScan.parseScanResult(data);
            // Only RESULT_OK with a non-empty result is handled. A cancelled scan or empty text
            // does nothing.
            if (!TextUtils.isEmpty(scanResult)) {
                if (scanResult.startsWith("http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=")) {
                    // 80 is the length of the user-code prefix checked above, so the rest of the
                    // string is the user id. Both must change together. A bare prefix leaves an
                    // empty id and opens nothing.
                    String userId = scanResult.substring(80);
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                } else if (scanResult.startsWith("http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&shopID=")) {
                    // shop QR codes are recognised but not handled
                    TextUtils.isEmpty(scanResult.substring(71));
                } else if (scanResult.startsWith(Constant.ACTIVE_PROFILE_QR_PREFIX)) {
                    // profile QR codes are ignored here
                } else if (scanResult.startsWith("http://")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(scanResult);
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    // Text matching no prefix is shown in a dialog offering cancel or copy to the
                    // clipboard.
                    if (mCopyDialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(scanResult)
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
                                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                        // Copies mCopyText rather than the text the dialog was
                                        // built with, so it always matches the latest result
                                        // shown.
                                        ClipData clip = ClipData.newPlainText("text", mCopyText);
                                        clipboard.setPrimaryClip(clip);
                                        toast("已复制");
                                    }
                                });
                        mCopyDialog = builder.create();
                    }
                    // If the dialog is still open, the new result is dropped and mCopyText keeps
                    // the earlier text.
                    if (!mCopyDialog.isShowing()) {
                        mCopyText = scanResult;
                        mCopyDialog.setMessage(scanResult);
                        mCopyDialog.show();
                    }
                }
            }
        }
    }
}
