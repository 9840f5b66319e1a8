/*
 * Hosts the message tab: a two-page, non-swipeable pager holding a conversation list and a contact
 * list, switched by two radio buttons in a title bar whose look depends on a stored theme flag. A
 * plus button opens a full-screen menu dialog for adding friends, creating group chats, scanning a
 * QR code or showing the user's own code. Those menu clicks and the search bar all route through
 * one onClick switch keyed by view id. Scan results come back through onActivityResult, which
 * routes the scanned text by prefix to a profile, a store page, the browser or a copy dialog. The
 * fragment registers on the event bus in initView and unregisters in onDestroy, and a matching
 * string event refreshes the conversation list.
 */
package com.lanlatra.matchmake.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.ThemeUtil;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.CompanyAuthHelper;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.consumer.HnStoreQualificationsByCActivity;
import com.lanlatra.matchmake.message.company.SetCompanyChatRoomNameActivity;
import com.lanlatra.matchmake.message.group.GroupInviteActivity;
import com.lanlatra.matchmake.message.search.SearchActivity;
import com.lanlatra.matchmake.usercenter.MyQRActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.zxing.activity.CaptureActivity;
import com.renneza.util.UIUtil;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own click and checked-change listener, so every view it wires up, including
 * views inside its dialogs, is dispatched by id in onClick or onCheckedChanged.
 */
public class MessageContactFragment extends BaseFragment implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Event-bus payload that refreshRequestState compares against; it is public so other code can
     * post exactly this string to trigger a conversation refresh.
     */
    public static final String IS_USER_RECOMEND_REFRESH = "IS_USER_RECOMEND_REFRESH";
    /**
     * Request code for the scanner activity; onActivityResult uses it to pick the scan-handling
     * branch.
     */
    private static final int REQUEST_CODE_SCAN_QR = 1;
    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult to
     * start the scanner once access is granted.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 11;
    /**
     * Request code for group creation; both the direct path and the company chooser's personal
     * option use it so the result lands in the same branch.
     */
    private static final int REQUEST_CODE_CREATE_PERSON_GROUP = 21;
    private PagerAdapter mSectionsPagerAdapter;
    private IndexViewPager mViewPager;
    private ImageView mAddView;
    /**
     * Full-screen menu dialog, built on the first plus-button tap and reused afterwards. The menu
     * item handlers dismiss it without a null check, which holds only because those items exist
     * inside this dialog.
     */
    private Dialog mAddDialog;
    /**
     * Only checked and dismissed in the background-tap branch, with a null check, so it may stay
     * unset.
     */
    private PopupWindow mAddDialogPopupWindow;
    /**
     * The order of this list fixes the pager indices: 0 is conversations and 1 is contacts, and
     * onCheckedChanged depends on that order.
     */
    private List<Fragment> mBaseFragmentList = new ArrayList<>();
    private ConversationListFragment conversationListFragment;
    private ContactListFragment contactListFragment;
    private View mTitleLayout;
    /**
     * Dialog for scanned text that is not a link. It is built once and then reused, with its
     * message replaced on each scan.
     */
    private AlertDialog mCopyDialog;
    /**
     * Chooser between a personal and a company group, built the first time a company admin asks to
     * create a group.
     */
    private Dialog mCreateGroupDialog;
    /**
     * Last scanned text. It is a field rather than a local so the copy button of the reused dialog
     * copies the newest scan, not the text from when the dialog was built.
     */
    private String result;
    private RelativeLayout message_top_rl;

    @SuppressLint("InflateParams")
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_message, container, false);
        // Registration happens when the view is created and is undone in onDestroy; the two must
        // stay paired or the bus keeps a reference to a dead fragment.
        EventBus.getDefault().register(this);
        mAddView = (ImageView) mRootView.findViewById(R.id.img_add);
        mAddView.setOnClickListener(this);

        // These are kept final so the theme-loading callback below can restyle them after the
        // image arrives.
        final RadioButton messageListRBT = ((RadioButton) mRootView.findViewById(R.id.btn_message_list));
        final RadioButton contactListRBT = ((RadioButton) mRootView.findViewById(R.id.btn_contacts_list));

        ((RadioButton) mRootView.findViewById(R.id.btn_message_list)).setOnCheckedChangeListener(this);
        ((RadioButton) mRootView.findViewById(R.id.btn_contacts_list)).setOnCheckedChangeListener(this);
        // Both pages are created here and added in the order that matches the radio buttons.
        conversationListFragment = new ConversationListFragment();
        contactListFragment = new ContactListFragment();
        mBaseFragmentList.add(conversationListFragment);
        mBaseFragmentList.add(contactListFragment);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        mSectionsPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), mBaseFragmentList);
        mViewPager = (IndexViewPager) mRootView.findViewById(R.id.viewPager_msg);
        // Swiping is disabled, so pages change only through the radio buttons.
        mViewPager.setScrollable(false);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        ((TextView) mRootView.findViewById(R.id.search_text)).setText(R.string.search);
        mRootView.findViewById(R.id.layout_search_people).setOnClickListener(this);
        mTitleLayout = mRootView.findViewById(R.id.layout_title);
        message_top_rl = (RelativeLayout) mRootView.findViewById(R.id.message_top_rl);
        CommonUtils.changeViewHeight(getActivity(), message_top_rl);
        CommonUtils.changeToolViewHeight(getActivity(), mTitleLayout);
        // The theme flag is read from the login preferences. Only the value "1" selects the
        // image-background theme; a missing key reads as the default and falls to the plain
        // branch.
        SharedPreferences loginSp = getActivity().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        String is_change_theme = loginSp.getString(Constant.Login.IS_CHANGE_THEME, "");
        if ("1".equals(is_change_theme)) {
            // The image-theme styling runs only inside the success callback, so if the background
            // image never loads, the title keeps the defaults from the layout.
            ThemeUtil.getInstance().loadCommonThemeBg(message_top_rl, "selected301.png", new CommonUtils.LoaderImageBmpListener() {
                @Override
                public void loadSuccess(Bitmap bmp) {
                    mTitleLayout.setBackgroundResource(R.color.transparent);
                    mAddView.setImageResource(R.mipmap.c_add);
                    messageListRBT.setTextColor(getResources().getColorStateList(R.color.message_rb_color));
                    contactListRBT.setTextColor(getResources().getColorStateList(R.color.message_rb_color));

                    // Each button gets its own drawable instance. Bounds must be set by hand
                    // because setCompoundDrawables draws with the drawable's current bounds, which
                    // start empty.
                    Drawable drawable = getResources().getDrawable(R.drawable.selector_contacts_line_year);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    messageListRBT.setCompoundDrawables(null, null, null, drawable);
                    messageListRBT.setCompoundDrawablePadding(UIUtil.dip2px(getActivity(), 10));

                    Drawable drawableNew = getResources().getDrawable(R.drawable.selector_contacts_line_year);
                    drawableNew.setBounds(0, 0, drawableNew.getMinimumWidth(), drawableNew.getMinimumHeight());
                    contactListRBT.setCompoundDrawables(null, null, null, drawableNew);
                    contactListRBT.setCompoundDrawablePadding(UIUtil.dip2px(getActivity(), 10));
                }
            });
        } else {
            // Plain theme: transparent top area, white title bar, dark-to-green text selector and
            // the standard underline drawable, all applied at once.
            message_top_rl.setBackgroundResource(R.color.transparent);
            mTitleLayout.setBackgroundResource(R.color.bg_color_white_new);
            mAddView.setImageResource(R.mipmap.plus);
            messageListRBT.setTextColor(getResources().getColorStateList(R.color.selector_black_green));
            contactListRBT.setTextColor(getResources().getColorStateList(R.color.selector_black_green));
            mRootView.findViewById(R.id.view_tlt_divider).setBackgroundResource(R.color.divider);

            Drawable drawable = getResources().getDrawable(R.drawable.selector_contacts_line);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            messageListRBT.setCompoundDrawables(null, null, null, drawable);
            messageListRBT.setCompoundDrawablePadding(UIUtil.dip2px(getActivity(), 10));

            Drawable drawableNew = getResources().getDrawable(R.drawable.selector_contacts_line);
            drawableNew.setBounds(0, 0, drawableNew.getMinimumWidth(), drawableNew.getMinimumHeight());
            contactListRBT.setCompoundDrawables(null, null, null, drawableNew);
            contactListRBT.setCompoundDrawablePadding(UIUtil.dip2px(getActivity(), 10));
        }
        return mRootView;
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button acts. The unchecking callback of the other button is
        // ignored, so each switch moves the pager exactly once.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.btn_message_list:
                    mViewPager.setCurrentItem(0);
                    CommonUtils.analytics(getActivity(), "MsgBtnMsg");
                    break;
                case R.id.btn_contacts_list:
                    CommonUtils.analytics(getActivity(), "MsgBtnContact");
                    mViewPager.setCurrentItem(1);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_search_people: {
                CommonUtils.analytics(getActivity(), "MsgToSearch");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            }
            // Tapping the dimmed background of the menu closes it. Both checks tolerate a window
            // that was never built or is already hidden.
            case R.id.layout_bg:
                if (mAddDialogPopupWindow != null && mAddDialogPopupWindow.isShowing()) {
                    mAddDialogPopupWindow.dismiss();
                }
                if (mAddDialog != null && mAddDialog.isShowing()) {
                    mAddDialog.dismiss();
                }
                break;
            // The chooser is closed first, then group creation starts with a request code so a
            // member-limit result can reach onActivityResult.
            case R.id.txtView_create_personal_group_chat:
                // 创建个人群聊
                CommonUtils.analytics(getActivity(), "MsgPopToCreatePersonGroupChat");
                mCreateGroupDialog.dismiss();
                startActivityForResult(new Intent(getActivity(), GroupInviteActivity.class), REQUEST_CODE_CREATE_PERSON_GROUP);
                break;
            case R.id.txtView_create_company_group_chat:
                //创建企业群聊
                CommonUtils.analytics(getActivity(), "MsgPopToCreateCompanyGroupChat");
                mCreateGroupDialog.dismiss();
                startActivity(new Intent(getActivity(), SetCompanyChatRoomNameActivity.class));
                break;
            case R.id.txtView_add_friend:
                CommonUtils.analytics(getActivity(), "MsgPopToSearch");
                startActivity(new Intent(getActivity(), SearchActivity.class));
                mAddDialog.dismiss();
                break;
            case R.id.txtView_create_group_chat:
                //创建群聊
                CommonUtils.analytics(getActivity(), "MsgPopToCreateGroupChat");
                mAddDialog.dismiss();
                // The company-auth helper gates creation, and nothing else happens when it returns
                // false. Company admins get the personal/company chooser; other users go straight
                // to personal group creation.
                if (CompanyAuthHelper.isAuthOrPrompt(getActivity())) {
                    // 企业用户创建群聊
                    if (BaseInfo.getInstance().getmUserInfo().isCompanyAdmin()) {
                        if (mCreateGroupDialog == null) {
                            // The chooser is built once, centered, with wrap-content size and a
                            // transparent window background so only the layout's own shape shows.
                            View dialogContent = getActivity().getLayoutInflater().inflate(R.layout.dialog_create_group, null);
                            dialogContent.findViewById(R.id.txtView_create_personal_group_chat).setOnClickListener(this);
                            dialogContent.findViewById(R.id.txtView_create_company_group_chat).setOnClickListener(this);
                            mCreateGroupDialog = new Dialog(getActivity(), R.style.MessageCreateGroup);
                            mCreateGroupDialog.setContentView(dialogContent);
                            Window win = mCreateGroupDialog.getWindow();
                            win.setBackgroundDrawableResource(android.R.color.transparent);
                            WindowManager.LayoutParams params = win.getAttributes();
                            if (params == null) {
                                params = new WindowManager.LayoutParams();
                            }
                            params.gravity = Gravity.CENTER;
                            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            win.setAttributes(params);
                        }
                        mCreateGroupDialog.show();
                    } else {
                        // 个人创建群聊
                        Intent intent = new Intent(getActivity(), GroupInviteActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_CREATE_PERSON_GROUP);
                    }
                }
                break;
            case R.id.txtView_scan:
                CommonUtils.analytics(getActivity(), "MsgPopToScanQR");
                // Below API 23 the camera permission is granted at install time, so the scanner
                // starts at once and the menu closes.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent intent_wx = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent_wx, REQUEST_CODE_SCAN_QR);
                    mAddDialog.dismiss();
                } else {
                    PackageManager pkgManager = getActivity().getPackageManager();
                    // 判断是否已有拍照权限
                    int hasWriteContactsPermission = ContextCompat.checkSelfPermission(ZYApp.getInstance(), Manifest.permission.CAMERA);
                    if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
                        Intent intent_wx = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent_wx, REQUEST_CODE_SCAN_QR);
                        mAddDialog.dismiss();
                    } else {
                        // When the system says a rationale should be shown, the request goes
                        // through the hosting activity.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
                        } else {
                            // Otherwise the fragment asks for the permission itself, so the answer
                            // arrives in this fragment's onRequestPermissionsResult, and a toast
                            // asks the user to grant camera access. In both request paths the menu
                            // stays open.
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
                            CustomToast.showToast(getActivity(), "请赋予拍照权限!");
                        }
                    }
                }
                break;
            case R.id.txtView_my_qr:
                CommonUtils.analytics(getActivity(), "MineWorkPlatForm");
                Intent intentQR = new Intent(getActivity(), MyQRActivity.class);
                startActivity(intentQR);
                mAddDialog.dismiss();
                break;
            case R.id.img_add:
                CommonUtils.analytics(getActivity(), "MsgBtnAdd");
                DisplayMetrics metric = new DisplayMetrics();
                // The menu is built lazily. Its window is anchored top-left at MATCH_PARENT size
                // with no animation, so the content covers the screen and layout_bg catches taps
                // outside the items; setCanceledOnTouchOutside also closes it.
                if (mAddDialog == null) {
                    View dialogContent = getActivity().getLayoutInflater().inflate(R.layout.dialog_message_add, null);
                    dialogContent.findViewById(R.id.layout_bg).setOnClickListener(this);
                    dialogContent.findViewById(R.id.txtView_add_friend).setOnClickListener(this);
                    dialogContent.findViewById(R.id.txtView_create_group_chat).setOnClickListener(this);
                    dialogContent.findViewById(R.id.txtView_scan).setOnClickListener(this);
                    dialogContent.findViewById(R.id.txtView_my_qr).setOnClickListener(this);
                    dialogContent.findViewById(R.id.txtView_permission_set).setOnClickListener(this);
                    // The screen metrics are read only while the dialog is first being built.
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
                    mAddDialog = new Dialog(getActivity(), R.style.MessageTopMenuAdd);
                    mAddDialog.setContentView(dialogContent);
                    mAddDialog.getWindow().setWindowAnimations(0);
                    mAddDialog.setCanceledOnTouchOutside(true);
                    Window win = mAddDialog.getWindow();
                    win.setBackgroundDrawableResource(android.R.color.transparent);
                    WindowManager.LayoutParams params = win.getAttributes();
                    if (params == null) {
                        params = new WindowManager.LayoutParams();
                    }
                    params.gravity = Gravity.TOP | Gravity.LEFT;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    win.setAttributes(params);
                }
                mAddDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * The guard covers calls made before initView has created the page.
     */
    public void refreshConversation() {
        if (conversationListFragment != null) {
            conversationListFragment.refresh();
        }
    }

    /**
     * Delivered on the main thread. Any String posted to the bus arrives here, and only the
     * IS_USER_RECOMEND_REFRESH constant triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRequestState(String isNeedRequest) {
        if (isNeedRequest.equals(IS_USER_RECOMEND_REFRESH)) {
            refreshConversation();
        }
    }

    public void refreshContacts() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SCAN_QR:
                // Only a successful scan carrying extras is handled, and the decoded text is read
                // from the "result" extra.
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    result = data.getExtras().getString("result");
                    // Two fixed prefixes mark the app's own codes, and whatever follows the prefix
                    // is a user id or a shop id. For example, the user prefix followed by 42 gives
                    // targetUserId "42" and opens that profile; the bare prefix gives an empty id,
                    // and nothing opens.
                    String qr_user_info = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=";
                    String qr_user_shop_info = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&shopID=";
                    if (result.startsWith(qr_user_info)) {
                        int len = qr_user_info.length();
                        String targetUserId = result.substring(len);
                        if (!TextUtils.isEmpty(targetUserId)) {
                            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                            intent.putExtra("toUserId", targetUserId);
                            startActivity(intent);
                        }
                    } else if (result.startsWith(qr_user_shop_info)) {
                        int len = qr_user_shop_info.length();
                        String targetUserId = result.substring(len);
                        if (!TextUtils.isEmpty(targetUserId)) {
                            Intent intent = new Intent(getActivity(), HnStoreQualificationsByCActivity.class);
                            intent.putExtra("intent_data_shop_id", targetUserId);
                            startActivity(intent);
                        }
                    } else if (result.startsWith("http://") || result.startsWith("https://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(result);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        // Plain text gets a dialog with cancel and copy buttons. The copy button
                        // puts the current value of result on the clipboard as plain text and
                        // shows a confirmation toast.
                        if (mCopyDialog == null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(result).setCancelable(true).setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    }).setNeutralButton(R.string.copy, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ClipboardManager myClipboard = (ClipboardManager) getActivity()
                                            .getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData myClip = ClipData.newPlainText("text", result);
                                    myClipboard.setPrimaryClip(myClip);
                                    CustomToast.showToast(getActivity(), "已复制");
                                }
                            });
                            mCopyDialog = builder.create();
                        }
                        // If the dialog is already visible it is left untouched; otherwise its
                        // message is set to the new text before showing.
                        if (!mCopyDialog.isShowing()) {
                            mCopyDialog.setMessage(result);
                            mCopyDialog.show();
                        }
                    }
                }
                break;
            case REQUEST_CODE_CREATE_PERSON_GROUP:
                if (resultCode == GroupInviteActivity.RESULT_VIP_LIMIT && !CheckStatusCommonUtil.isVipUser(getActivity(), "升级会员即可创建更多群组！")) {
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics agent records time spent on this page
        // under the same label.
        MobclickAgent.onPageStart("消息");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("消息");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // An empty results array, as after a cancelled prompt, counts as a denial and
                // shows the refusal toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent_wx = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent_wx, REQUEST_CODE_SCAN_QR);
                } else {
                    // Permission Denied
                    CustomToast.showToast(getActivity(), "拍照权限被拒绝");
                }
                break;
            default:
                // Other request codes are passed to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Unregisters the conversation page's network receiver through the host activity. It does
     * nothing when the fragment is detached or when the page or its receiver is absent.
     */
    public void unRegisterNetWorkReceiver() {
        if (getActivity() != null) {
            if (conversationListFragment != null && conversationListFragment.mNetWorkReceiver != null)
                getActivity().unregisterReceiver(conversationListFragment.mNetWorkReceiver);
        }
    }

    @Override
    public void onDestroy() {
        // The pager is cleared and nulled before leaving the event bus, so no code may use
        // mViewPager after onDestroy.
        mViewPager.removeAllViews();
        mViewPager.clearOnPageChangeListeners();
        mViewPager = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
