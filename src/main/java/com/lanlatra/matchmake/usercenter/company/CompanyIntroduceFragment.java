/*
 * Shows one company's introduction, package status and a gallery of at most nine photos, all read
 * from the fragment arguments in onActivityCreated after initView has bound the views through
 * findViews. Taps on the rows open the company chat room, the company VIP page, or a web page
 * about the company's structure; when no package name is known, the VIP row and the no-package
 * icon show a purchase prompt instead. Each photo tile opens ImagePagerActivity, whose result
 * replaces the local list through onActivityResult. Photos returned under the upload request code
 * are uploaded, the returned paths are posted with addCompanyPic, and the server's list redraws
 * the gallery through downloadImg. The gallery views, mPicList and mHttpProxy are shared by these
 * paths.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.photoselector.model.PhotoModel;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.bean.company.EditCompanyPicRequest;
import com.lanlatra.matchmake.common.bean.company.EditCompanyPicResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.message.company.ChatRoomOfCompanyActivity;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.usercenter.photo.ImagePagerActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives its own row and toggle clicks through the single onClick switch, which dispatches on
 * view id.
 */
public class CompanyIntroduceFragment extends BaseFragment implements View.OnClickListener{

    public static final String TAG = CompanyIntroduceFragment.class.getSimpleName();

    /**
     * Argument keys read in onActivityCreated; the creator of the fragment fills a Bundle with
     * these keys.
     */
    public static final String COMPANY_INTRODUCE = "COMPANY_INTRODUCE";
    public static final String MGROUP_PACKAGE_NAME = "MGROUP_PACKAGE_NAME";
    public static final String EXPIRE_DATE = "EXPIRE_DATE";

    public static final String PHOTO_LIST = "PHOTO_LIST";
    public static final String CAN_DELETE = "CAN_DELETE";

    public static final String COMPANY_ADMIN_STATUS = "COMPANY_ADMIN_STATUS";
    public static final String COMPANY_ID = "COMPANY_ID";
    public static final String IS_OPEN_COMPANY_PACKAGE = "IS_OPEN_COMPANY_PACKAGE";

    private HttpProxy mHttpProxy;

    private TextView mDescriptionTV;
    private LinearLayout companyDescription;
    private LinearLayout photoLl;
    private CheckBox acdallCb;

    private RelativeLayout companyGroupRl;
    private RelativeLayout companyVipRl;
    private RelativeLayout companySystemRl;
    private RelativeLayout packageLay;

    private ImageView companyNoPackageIv;

    private TextView expireDateTxt;
    private TextView packageNameTxt;

    private TextView companyPackageTxt;

    private ArrayList<UserPicListItem> mPicList;

    /**
     * True while the description is expanded; each tap on the toggle flips it, and
     * updateLinesByTag reads it.
     */
    private boolean mIsFullShow;
    /**
     * Copied from the CAN_DELETE argument; it is passed to the photo pager and, in downloadImg,
     * decides whether addPic is called after the tiles.
     */
    private boolean mIsCanDelete;

    private String mGroupPackageName;

    /**
     * Request codes that onActivityResult switches on; DELETE_PHOTO is used when a photo tile
     * starts the pager.
     */
    private static final int DELETE_PHOTO = 0x122;
    private static final int UPLODE_PHOTOS = 0x123;

    /**
     * Only the value 1 lets the VIP row open CompanyVIPActivity; any other value makes that tap do
     * nothing once a package exists.
     */
    private int mCompanyAdaminStatus;

    private String mCompanyId;

    private String isOpenCompanyPackage;

    private Dialog mClearCacheDialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_company_introduce, container, false);
        findViews();
        return mRootView;
    }

    @Override
    public void initVar() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() must be non-null here, because every value below is read from it without
        // a check.
        String companyIntroduce = getArguments().getString(COMPANY_INTRODUCE);
        mGroupPackageName = getArguments().getString(MGROUP_PACKAGE_NAME);
        String expireDate = getArguments().getString(EXPIRE_DATE);

        mIsCanDelete = getArguments().getBoolean(CAN_DELETE);

        mPicList = (ArrayList<UserPicListItem>) getArguments().getSerializable(PHOTO_LIST);

        mCompanyId = getArguments().getString(COMPANY_ID);

        mCompanyAdaminStatus = getArguments().getInt(COMPANY_ADMIN_STATUS);

        isOpenCompanyPackage = getArguments().getString(IS_OPEN_COMPANY_PACKAGE);

        // A null introduction leaves the description block in its default state, while an empty
        // string still makes it visible.
        if (companyIntroduce != null) {
            companyDescription.setVisibility(View.VISIBLE);
            mDescriptionTV.setText(companyIntroduce);
            // Applies the collapsed four-line limit and sets the toggle label, then posts the
            // check for whether the toggle is needed at all.
            updateLinesByTag();
        }

        // Both the package name and the expiry date must be non-empty to show the package; if
        // either is missing, the no-package icon appears instead.
        if (!TextUtils.isEmpty(mGroupPackageName) && !TextUtils.isEmpty(expireDate)) {
            packageLay.setVisibility(View.VISIBLE);
            packageNameTxt.setText(mGroupPackageName);
            expireDateTxt.setText(expireDate);
        } else {
            companyNoPackageIv.setVisibility(View.VISIBLE);
        }

        if (mPicList != null && mPicList.size() > 0) {
            downloadImg(mPicList);
        }

    }

    private void findViews() {
        // The proxy is created here, so findViews must run before addCompanyPic can post a
        // request.
        mHttpProxy = new HttpProxy(getActivity());
        mDescriptionTV = (TextView) mRootView.findViewById(R.id.acd_tv_description);
        packageLay = (RelativeLayout) mRootView.findViewById(R.id.package_lay);
        expireDateTxt = (TextView) mRootView.findViewById(R.id.expire_date_txt);
        companyPackageTxt = (TextView) mRootView.findViewById(R.id.company_package_txt);
        packageNameTxt = (TextView) mRootView.findViewById(R.id.package_name_txt);
        companyDescription = (LinearLayout) mRootView.findViewById(R.id.acd_ll_company_description);
        photoLl = (LinearLayout) mRootView.findViewById(R.id.photos_gallary);
        companyGroupRl = (RelativeLayout) mRootView.findViewById(R.id.company_group_rl);
        companyVipRl = (RelativeLayout) mRootView.findViewById(R.id.company_vip_rl);
        companySystemRl = (RelativeLayout) mRootView.findViewById(R.id.company_system_rl);

        companyNoPackageIv = (ImageView) mRootView.findViewById(R.id.company_no_package_iv);

        companyGroupRl.setOnClickListener(this);
        companyVipRl.setOnClickListener(this);
        companySystemRl.setOnClickListener(this);
        companyNoPackageIv.setOnClickListener(this);

        acdallCb = (CheckBox) mRootView.findViewById(R.id.acd_btn_all);
        acdallCb.setOnClickListener(this);

    }

    @Override
    public void bindView() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.acd_btn_all:
            {
                // Flips the expanded state; updateLinesByTag then applies the new line limit and
                // label.
                if(mIsFullShow)
                    mIsFullShow = false;
                else
                    mIsFullShow = true;
                updateLinesByTag();
                break;
            }
            case R.id.company_no_package_iv: {
                alertVipDialog();
                break;
            }
            case R.id.company_group_rl: {
                CommonUtils.analytics(this, "CompanyDetailGroup");
                Intent intent = new Intent(getActivity(), ChatRoomOfCompanyActivity.class);
                if (mCompanyId != null) {
                    intent.putExtra("company_id", mCompanyId);
                }
                startActivity(intent);
                break;
            }
            case R.id.company_vip_rl: {
                // A null or blank package name means there is nothing to manage, so the purchase
                // prompt is shown and the switch is left early.
                if (mGroupPackageName == null || mGroupPackageName.trim().equals("")) {
                    alertVipDialog();
                    return;
                }
                if (1 == mCompanyAdaminStatus) {
                    Intent intent1 = new Intent(getActivity(), CompanyVIPActivity.class);
                    intent1.putExtra("companyId",mCompanyId);
                    startActivity(intent1);
                }
                break;
            }
            case R.id.company_system_rl: {
                // The web page opens only when CheckStatusCommonUtil.isCompanyAuth passes;
                // otherwise the tap does nothing here.
                if(CheckStatusCommonUtil.isCompanyAuth(getActivity())){
                    CommonUtils.analytics(this, "CompanyDetailMananger");
                    Intent intent = new Intent(getActivity(), AdWebContentActivity.class);
                    // The company id goes into the query string of a path under
                    // WebUrl.WEB_ROOT_ADDRESS.
                    intent.putExtra("URL",WebUrl.WEB_ROOT_ADDRESS+"/organization/toEditOrganizationPage.do?companyId="+mCompanyId);
                    intent.putExtra("title","单位体系管理");
                    intent.putExtra("isshowrightbutton",true);
                    startActivity(intent);
                }
                break;
            }
            default:
                break;

        }

    }

    /**
     * Builds a fresh purchase prompt on each call; the cancel button only dismisses it, while the
     * buy button opens VipNewActivity with the company flag set.
     */
    private void alertVipDialog(){
        ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
        // With setCancelable(false) the dialog can only be closed through one of its two buttons.
        builder.setMessage("您的单位还未购买单位套餐服务").setCancelable(false).setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), VipNewActivity.class);
                intent.putExtra(VipNewActivity.isShowCompany,true);
                startActivity(intent);
            }
        });
        mClearCacheDialog = builder.create();
        if (!mClearCacheDialog.isShowing())
            mClearCacheDialog.show();
    }

    /**
     * Expanded allows up to 100 lines and collapsed allows 4; the label follows the same flag.
     */
    private void updateLinesByTag() {

        if (mIsFullShow) {
            mDescriptionTV.setMaxLines(100);
            acdallCb.setText("收起详情");
        } else {
            mDescriptionTV.setMaxLines(4);
            acdallCb.setText("展开详情");
        }
        // Posting the runnable defers the line-count check until after the view is laid out with
        // its new text and limit.
        mDescriptionTV.post(visibleRun);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // The pager sends back the edited list under "picList"; the local list is replaced
            // with it, and the gallery is rebuilt from scratch so no old tiles remain.
            case DELETE_PHOTO: {
                if (data != null && data.getExtras() != null) {
                    mPicList.clear();
                    ArrayList<UserPicListItem> urls = (ArrayList<UserPicListItem>) data.getSerializableExtra("picList");
                    if (urls.size() > 0)
                        mPicList.addAll(urls);
                    photoLl.removeAllViews();
                    downloadImg(mPicList);
                }
                break;
            }

            case UPLODE_PHOTOS: {
                if (data != null && data.getExtras() != null) {

                    // The picked photos arrive as a serializable list under "photos"; a null or
                    // empty list leads to no upload.
                    List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if( photos == null || photos.isEmpty()){
                    }else {
                        StringBuffer sb = new StringBuffer();
                        for (PhotoModel photo:photos) {
                            sb.append(photo.getOriginalPath()+"\r\n");
                        }
                        String url = photos.get(0).getOriginalPath();
                        Logs.v(TAG, url);
                        // Collects one returned value per uploaded photo, each followed by a
                        // comma, so two photos give "a,b," as the string passed to addCompanyPic.
                        final StringBuilder builder = new StringBuilder();
                        if( photos == null || photos.isEmpty()){

                        }else{
                            ImageUploader imageUploader = new ImageUploader();
                            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                                @Override
                                public void onRecordUploading(int progress) {

                                }

                                @Override
                                public void onOneItemOfRecordUploadSuccess(int position, PhotoModel itemUrl, String additionalParam) {
                                    builder.append(additionalParam).append(",");
                                }

                                @Override
                                public void onRecordUploadSuccess() {
                                    // Runs once the whole list has uploaded, and sends every
                                    // collected path in a single request.
                                    addCompanyPic(builder.toString());
                                }

                                @Override
                                public void onRecordUploadFail() {
                                    // The toast is pushed to the UI thread, and it is skipped when
                                    // the fragment is no longer attached to an activity.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(() -> CustomToast.showToast(getActivity(), "图片上传失败，请稍后重试"));
                                    }
                                }
                            });
                            imageUploader.uploadImageList(photos);
                        }
                    }

                }
                break;
            }
        }
    }

    /**
     * Shows the expand/collapse toggle only when the laid-out description has more than 4 lines;
     * otherwise it is hidden.
     */
    private Runnable visibleRun = new Runnable() {
        public void run() {

            if (mDescriptionTV.getLineCount() > 4) {
                acdallCb.setVisibility(View.VISIBLE);
            } else {
                acdallCb.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Adds one square tile per item, in list order, and stops at the first null item or once nine
     * tiles (positions 0 to 8) are placed. For example, with 12 items, tiles 0 to 8 are added; at
     * the tenth item, position is 9, so the method returns. In that case addPic is not reached.
     */
    private void downloadImg(final ArrayList<UserPicListItem> picList){
        if (picList == null || picList.size() == 0) {
            // An empty or null list adds no tiles and only calls addPic.
            addPic();
            return;

        }
        int position = 0;
        for (final UserPicListItem item : picList) {

            if (position <=8 && (item != null)) {
                // Keeps the index of this tile so the pager opens on the matching photo.
                final int listPosition = position;
                position++;
                ImageView image = new ImageView(getActivity());
                // The tile is 98dp square, converted to pixels; the same width is used for the
                // image URL size and for the layout params.
                int width = Math.round(CommonUtils.dip2px(getActivity(), 98));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                CommonUtils.displayImage(WebAddressAdapter.toRoundCornerSquarePicUrl(item.getPicFilePath(), width, width), image, R.mipmap.defeat);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                        // The pager receives the whole list plus the tapped index, and its result
                        // comes back to onActivityResult as DELETE_PHOTO.
                        intent.putExtra("image_urls", picList);
                        intent.putExtra("image_index", listPosition);
                        intent.putExtra("canDelete", mIsCanDelete);
                        intent.putExtra("isCompany",true);
                        startActivityForResult(intent, DELETE_PHOTO);

                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
                // The 10 is in raw pixels, not dp, and it spaces each tile from the one before it.
                lp.setMargins(10, 0, 0, 0);
                photoLl.addView(image, lp);

            } else {
                return;
            }
        }

        // After a full run, position equals the number of tiles, so addPic follows only when fewer
        // than nine tiles were drawn and deletion is allowed.
        if (position <=8 && mIsCanDelete) {
            addPic();
        }


    }

    private void addPic(){
    }

    /**
     * Sends the comma-joined paths for this company with the current user token. An "ok" reply
     * replaces the gallery with the server's photo list; any other result shows the server's
     * message.
     */
    private void addCompanyPic(String picFilePathArr){
        EditCompanyPicRequest mEditCompanyPicRequest = new EditCompanyPicRequest();
        mEditCompanyPicRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mEditCompanyPicRequest.setCompanyId(mCompanyId);
        mEditCompanyPicRequest.setPicFilePathArr(picFilePathArr);
        mHttpProxy.post(mEditCompanyPicRequest, new HttpProxy.OnResponse<EditCompanyPicResponse>() {
            @Override
            public void onResponse(EditCompanyPicResponse result) {
                Logs.v(TAG,
                        "---- onResponse "
                                + result);
                if ("ok".equals(result.getResult())) {

                    mPicList.clear();
                    // The server list is cut to its first nine entries to match the nine-tile
                    // limit, so a reply with 12 photos keeps indexes 0 to 8.
                    if (result.getCompanyPicList().size() > 9) {
                        for (int i = 0; i < 9; i++) {
                            mPicList.add(result.getCompanyPicList().get(i));
                        }
                    } else {
                        mPicList.addAll(result.getCompanyPicList());
                    }

                    // Old tiles are removed first, because downloadImg only appends views.
                    photoLl.removeAllViews();
                    downloadImg(mPicList);

                } else {
                    // Shows the element at index 1 of the reply's message list.
                    CustomToast.showToast(getActivity(), result
                            .getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
                Logs.v(TAG,
                        "---- onErrorResponse "
                                + errorResponse.statusCode
                                + " "
                                + errorResponse.getMessage());
            }

        });
    }


}
