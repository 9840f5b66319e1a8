/*
 * Hosts a two-page pager that switches between a conversation list and a contact list, and an
 * "add" menu dialog whose entries open search, group creation, the user's own QR code or a camera
 * QR scanner. This fragment is the single click and checked-change listener for the tab buttons,
 * the add icon and the menu entries, and it dispatches on the view id. On Android 6.0 and later
 * the scan entry first needs the camera permission, so the capture screen is started either
 * directly or from onRequestPermissionsResult once permission is granted. Scan results return
 * through onActivityResult. There the text is sorted into an in-app user link, a web address, or
 * plain text that the user can copy.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.ConversationListFragment;
import com.lanlatra.matchmake.message.company.SetCompanyChatRoomNameActivity;
import com.lanlatra.matchmake.message.group.GroupInviteActivity;
import com.lanlatra.matchmake.message.search.SearchActivity;
import com.lanlatra.matchmake.usercenter.MyQRActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.zxing.activity.CaptureActivity;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

public class HnMsgContactFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Used by both group-creation screens, so onActivityResult handles the VIP-limit result from
     * either one in a single case.
     */
    private static final int REQUEST_CODE_CREATE_PERSON_GROUP = 21;
    /**
     * Request code for the capture screen; onActivityResult reads the scanned text under this
     * code.
     */
    private static final int REQUEST_CODE_SCAN_QR = 1;
    /**
     * Camera permission request code, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 11;
    private PagerAdapter mSectionsPagerAdapter;
    /**
     * Order is significant: index 0 is the conversation list and index 1 is the contact list,
     * matching the setCurrentItem indexes used in onCheckedChanged.
     */
    private List<Fragment> mBaseFragmentList = new ArrayList<>();
    private ConversationListFragment conversationListFragment;
    private HnContactListFragment contactListFragment;

    private IndexViewPager mViewPager;
    private View mTitleLayout;
    /**
     * Built lazily on the first tap of the add icon and then reused; its menu entries can only be
     * clicked while it is shown, so it exists when their branches dismiss it.
     */
    private Dialog mAddDialog;
    private PopupWindow mAddDialogPopupWindow;
    private ImageView mAddView;
    private Dialog mCreateGroupDialog;
    /**
     * Kept in a field so the copy button's listener reads it when clicked, which is the latest
     * scan even though the dialog is created only once.
     */
    private String result;//扫描二维码得到的结果
    /**
     * Created on the first plain-text scan; later scans only replace its message.
     */
    private AlertDialog mCopyDialog;//选择扫描得到的结果是否复制的对话框

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.hn_fragment_msg_contact, container, false);
        mAddView = (ImageView) mRootView.findViewById(R.id.img_add);
        mAddView.setOnClickListener(this);
        ((RadioButton) mRootView.findViewById(R.id.btn_message_list)).setOnCheckedChangeListener(this);
        ((RadioButton) mRootView.findViewById(R.id.btn_contacts_list)).setOnCheckedChangeListener(this);
        // Both child fragments are created once per view and handed to the adapter through
        // getChildFragmentManager, so they are nested inside this fragment.
        conversationListFragment = new ConversationListFragment();
        contactListFragment = new HnContactListFragment();
        mBaseFragmentList.add(conversationListFragment);
        mBaseFragmentList.add(contactListFragment);
        mSectionsPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), mBaseFragmentList);
        //设置ViewPager
        mViewPager = (IndexViewPager) mRootView.findViewById(R.id.viewPager_msg);
        // Swiping is turned off, so the page changes only through the two tab buttons.
        mViewPager.setScrollable(false);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mTitleLayout = mRootView.findViewById(R.id.layout_title);
        getActivity().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);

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
        // Only the button that becomes checked acts; a button losing its check is ignored, so each
        // tab switch is counted once.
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
            case R.id.txtView_create_personal_group_chat:
                CommonUtils.analytics(getActivity(), "MsgPopToCreatePersonGroupChat");
                mCreateGroupDialog.dismiss();
                Intent intentPersonalGroup = new Intent(getActivity(), GroupInviteActivity.class);
                startActivityForResult(intentPersonalGroup, REQUEST_CODE_CREATE_PERSON_GROUP);
                break;
            case R.id.txtView_create_company_group_chat:
                CommonUtils.analytics(getActivity(), "MsgPopToCreateCompanyGroupChat");
                mCreateGroupDialog.dismiss();
                startActivity(new Intent(getActivity(), SetCompanyChatRoomNameActivity.class));
                break;
            case R.id.layout_search_people:
                CommonUtils.analytics(getActivity(), "MsgToSearch");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            // The menu layout's background; tapping it closes whichever menu is open, and the null
            // checks cover a menu that was never created.
            case R.id.layout_bg:
                if (mAddDialogPopupWindow != null && mAddDialogPopupWindow.isShowing())
                    mAddDialogPopupWindow.dismiss();
                if (mAddDialog != null && mAddDialog.isShowing())
                    mAddDialog.dismiss();
                break;
            case R.id.txtView_add_friend:
                CommonUtils.analytics(getActivity(), "MsgPopToSearch");
                startActivity(new Intent(getActivity(), SearchActivity.class));
                mAddDialog.dismiss();
                break;
            case R.id.txtView_create_group_chat:
                CommonUtils.analytics(getActivity(), "MsgPopToCreateGroupChat");
                mAddDialog.dismiss();
                Intent intentXY = new Intent(getActivity(), HnGroupInviteActivity.class);
                startActivityForResult(intentXY, REQUEST_CODE_CREATE_PERSON_GROUP);
                break;
            case R.id.txtView_scan:
                CommonUtils.analytics(getActivity(), "MsgPopToScanQR");
                // Runtime permissions exist only from API 23, so older devices launch the scanner
                // straight away.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){//6.0以前
                    Intent intentQC = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intentQC, REQUEST_CODE_SCAN_QR);
                    mAddDialog.dismiss();
                }else {//6.0以后
                    getActivity().getPackageManager();
                    int permission_cam = ContextCompat.checkSelfPermission(ZYApp.getInstance(), Manifest.permission.CAMERA);
                    if (permission_cam!= PackageManager.PERMISSION_GRANTED){
                        // The rationale check is false both on the first request and after the
                        // user has chosen not to be asked again, so the toast appears in those
                        // cases; the request below is still made either way.
                        if(!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)){
                            CustomToast.showToast(getActivity(),"请赋予拍照权限!");
                        }
                        // Uses the fragment's requestPermissions so the answer comes back to this
                        // fragment's onRequestPermissionsResult rather than to the activity.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
                    }else{
                        Intent intentQC = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intentQC, REQUEST_CODE_SCAN_QR);
                        mAddDialog.dismiss();
                    }
                }
              break;
            case R.id.txtView_my_qr://查看自己的二维码
                CommonUtils.analytics(getActivity(), "MineWorkPlatForm");

                Intent intent1 = new Intent(getActivity(), MyQRActivity.class);
                startActivity(intent1);
                mAddDialog.dismiss();
                break;

            // Clicks on the add icon build the menu dialog only once; later taps just show the
            // stored dialog.
            case R.id.img_add:
                CommonUtils.analytics(getActivity(), "MsgBtnAdd");
                DisplayMetrics metrics = new DisplayMetrics();
                if (mAddDialog == null) {
                    View inflate = getActivity().getLayoutInflater().inflate(R.layout.dialog_message_add, null);
                    inflate.findViewById(R.id.layout_bg).setOnClickListener(this);
                    // Add-friend, create-group and my-QR entries are hidden, so of the
                    // hidden-capable entries only scan remains reachable in this menu.
                    inflate.findViewById(R.id.txtView_add_friend).setVisibility(View.GONE);
                    inflate.findViewById(R.id.txtView_add_friend).setOnClickListener(this);
                    inflate.findViewById(R.id.txtView_create_group_chat).setVisibility(View.GONE);
                    inflate.findViewById(R.id.txtView_scan).setOnClickListener(this);
                    inflate.findViewById(R.id.txtView_my_qr).setVisibility(View.GONE);
                    inflate.findViewById(R.id.txtView_permission_set).setOnClickListener(this);

                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    mAddDialog = new Dialog(getActivity(), R.style.MessageTopMenuAdd);
                    mAddDialog.setContentView(inflate);
                    // Zero turns off the window animation, so the menu appears and disappears at
                    // once.
                    mAddDialog.getWindow().setWindowAnimations(0);
                    mAddDialog.setCanceledOnTouchOutside(true);
                    Window win = mAddDialog.getWindow();
                    // The transparent background and the full-screen, top-left layout let the menu
                    // layout's own background cover the whole screen and catch outside taps.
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
     * @description 会话列表刷新
     */
    public void refreshConversation() {
        // Null until initView has run, so calls that arrive earlier do nothing.
        if (conversationListFragment != null) {
            conversationListFragment.refresh();
        }
    }

    public void refreshContacts() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CODE_SCAN_QR:
                if (resultCode == Activity.RESULT_OK) {
                    // The capture screen returns the decoded text under the "result" extra.
                    if (intent.getExtras() != null) {
                        result = intent.getExtras().getString("result");
                        // The user id is the text after this prefix: prefix plus "123" gives
                        // targetUserId "123", and a bare prefix gives an empty id that opens
                        // nothing.
                        if (result.startsWith("http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=")) {
                            int len = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=".length();
                            String targetUserId = result.substring(len);
                            if (!TextUtils.isEmpty(targetUserId)) {
                                Intent intentUserInfo = new Intent(getActivity(), UserInfoActivity.class);
                                intentUserInfo.putExtra("toUserId",targetUserId);
                                startActivity(intentUserInfo);
                            }
                        } else if (result.startsWith("http://") || result.startsWith("https://")) {
                            Intent intent2 = new Intent();
                            intent2.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(result);
                            intent2.setData(content_url);
                            startActivity(intent2);
                        } else {
                            // Text that is not a web address is shown in a dialog that offers to
                            // copy it.
                            if (mCopyDialog == null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(result)
                                        .setCancelable(true)
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNeutralButton(R.string.copy, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                ClipboardManager myClipboard;
                                                myClipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData myClip;
                                                myClip = ClipData.newPlainText("text", result);
                                                myClipboard.setPrimaryClip(myClip);
                                                CustomToast.showToast(getActivity(), "已复制");
                                            }
                                        });
                                mCopyDialog = builder.create();
                            }
                            // A dialog that is already visible is left as it is, so a second
                            // result does not change it mid-display.
                            if (!mCopyDialog.isShowing()) {
                                mCopyDialog.setMessage(result);
                                mCopyDialog.show();
                            }
                        }
                    }
                }
                break;
            case REQUEST_CODE_CREATE_PERSON_GROUP://创建群聊
                // Both group-creation screens return through this request code, so a
                // RESULT_VIP_LIMIT from either one leads to the same VIP prompt.
                if (resultCode == GroupInviteActivity.RESULT_VIP_LIMIT){
                    CheckStatusCommonUtil.isVipUser(getActivity(),"升级会员即可创建更多群组！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so analytics measures the time this page is visible.
        MobclickAgent.onPageStart("消息");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("消息");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intentQC = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intentQC, REQUEST_CODE_SCAN_QR);
                } else {
                    CustomToast.showToast(getActivity(), "拍照权限被拒绝");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the pager reference when the fragment is destroyed.
        mViewPager = null;
        super.onDestroy();
    }
}
