/*
 * Shows one company's detail screen. initView reads the company id from the launching intent,
 * binds the views, then posts a detail request. Its reply fills the header (logo, name, type,
 * size, industry, address, tags, follow button) and sets permission flags derived from the admin
 * status. Once those fields are set, checking the introduce tab starts the tab flow: the radio
 * group lazily creates one of four fragments and swaps it in with hide/show transactions. The
 * follow button alternates follow and unfollow requests by hasConcern, the scroll view forwards
 * bottom-of-page events to the dynamic or activity fragment, and results from other screens update
 * tags, logo, company info or membership flags.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.ui.msg.EaseBaiduMapActivity;
import com.photoselector.model.PhotoModel;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.company.CancelConcernCompanyRequest;
import com.lanlatra.matchmake.common.bean.company.ConcernCompanyRequest;
import com.lanlatra.matchmake.common.bean.company.GetCompanyDetailRequest;
import com.lanlatra.matchmake.common.bean.company.GetCompanyDetailResponse;
import com.lanlatra.matchmake.common.bean.company.UpdateCompanyLogoRequest;
import com.lanlatra.matchmake.common.bean.company.UpdateCompanyTagRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CommonScrollView;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as click listener for the follow button, tab listener for the radio group, and focus-bar
 * callback for the dynamic fragment, so all three paths share the flags and fragment fields below.
 */
public class CompanyDetailActivity extends ToolBarActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompanyDynamicFragment.CallVisableFocus {
    public static final String IS_COMPANY_MEMBER = "isCompanyMember";
    /**
     * Holds the same string value as INTENT_DATA_COMPANY_ID, so either constant reads the same
     * intent extra and bundle key.
     */
    public static final String COMPANY_ID = "companyId";
    public static final String COMPANY_ACTIVITY = "COMPANY_ACTIVITY";
    public static final String COMPANY_DYNAMIC = "COMPANY_DYNAMIC";
    public static final String COMPANY_ADMIN_STATUS = "company_admin_status";
    static final String TAG = CompanyDetailActivity.class.getSimpleName();
    public static final String COMPANY_MEMBER = "COMPANY_MEMBER";
    public static final String COMPANY_INTRODUCE = "COMPANY_INTRODUCE";
    public static final String INTENT_DATA_COMPANY_ID = "companyId";
    /**
     * Request codes matched in onActivityResult; each one decides how the returned intent is read.
     */
    private static final int EDIT_TAGS_OK = 0x121;
    private static final int UPLODE_PHOTOS = 0x123;
    /**
     * Static, so every instance of this screen shares one list; findViews clears it on creation,
     * and bindValus and updateTags refill it from a space-separated tag string.
     */
    private static List<String> tagsList = new ArrayList<String>();
    private static final int EDIT_INFO = 0x124;
    private static final int EXIT_COMPANY = 0x125;
    /**
     * Null until the detail reply succeeds; onClick ignores every click while it is null.
     */
    private CompanyContent.CompanyItem companyItem;
    private TextView mIndustryTV;
    private TextView mLocationTV;
    private TextView mCompanyInfoTV;
    private LinearLayout mCompanyLabelLL;
    /**
     * Pixel width one tag row may fill; addTagsView starts each new row with this full budget.
     */
    private int mAvailableWidth;
    private CommonScrollView scrollView;
    private HttpProxy mHttpProxy;
    private String mCompanyId;
    private String isOpenCompanyPackage;
    private String mExpiryDate;
    private String mGroupPackageName;
    private Fragment mFramentContent;
    private FragmentTransaction transaction;
    private TextView McompanyNameTV;
    private RadioGroup companyTabRg;
    private GetCompanyDetailRequest mGetCompanyDetailRequest = new GetCompanyDetailRequest();

    private ImageView mCompanyLogo;

    private Button mFocuButton;

    private RadioButton companyIntroduceRb;

    private RadioButton companyDynamicRb;

    private RadioButton companyActivityRb;

    private RadioButton companyMemberRb;
    private ArrayList<UserPicListItem> picList = new ArrayList<>();
    private CompanyIntroduceFragment cif;
    private CompanyDynamicFragment cdf;
    private CompanyActivityFragment caf;
    /**
     * Set by resertTabColor to one of the tab constants and read by the scroll listener; while
     * null, reaching the bottom loads nothing.
     */
    private String mCurrentTab;
    private RelativeLayout companyContentRl;
    private CompanyMemberFragment cmf;
    /**
     * True only for admin status 1 or 2; passed to the introduce fragment as CAN_DELETE and to the
     * member fragment as "editable".
     */
    private boolean canDelete = false;
    /**
     * Chooses, in the upload callbacks, whether server names are joined with no separator and sent
     * as the new logo, or joined with trailing commas and not sent.
     */
    private boolean isEditLogo = false;
    /**
     * Raw status from the detail reply: -1 means not in the company, 0 means plain member, and 1
     * or 2 set canDelete.
     */
    private int companyAdminStatus;
    private boolean isInCompany;
    private GetCompanyDetailResponse mGetCompanyDetailResponse;
    private LinearLayout focusLl;
    /**
     * Decides whether the follow button sends a follow or an unfollow request; only a successful
     * reply flips it.
     */
    private boolean hasConcern;
    /**
     * Both request objects are reused for every click, with token and id overwritten before each
     * post.
     */
    ConcernCompanyRequest concernCompanyRequest = new ConcernCompanyRequest();
    CancelConcernCompanyRequest cancelConcernCompanyRequest = new CancelConcernCompanyRequest();

    /**
     * True only when the admin status is 0; cleared again after a successful exit result.
     */
    private boolean isCompanyMember = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_company_detail);
        mHttpProxy = new HttpProxy(this);
        // getStringExtra returns null when the extra is absent, and that null is passed unchanged
        // into every request below.
        mCompanyId = getIntent().getStringExtra(COMPANY_ID);
        // Views and the tab listener must exist before getDatas, because its reply writes into the
        // views and checks a radio button.
        findViews();
        getDatas();
    }

    /**
     * 查询单位详情
     */
    private void getDatas() {

        mGetCompanyDetailRequest.setCompanyId(mCompanyId);
        // The token is read at call time, so a token changed before the request is sent is the one
        // used.
        mGetCompanyDetailRequest.setUserToken(BaseInfo.getInstance().getUserToken());

        // The post is asynchronous; fields filled in the callback stay at their defaults until the
        // reply arrives.
        mHttpProxy.post(mGetCompanyDetailRequest, new HttpProxy.OnResponse<GetCompanyDetailResponse>() {
            @Override
            public void onResponse(GetCompanyDetailResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                mGetCompanyDetailResponse = result;
                if ("ok".equals(result.getResult())) {
                    companyItem = result.getCompany();
                    mExpiryDate = result.getExpiryDate();
                    mGroupPackageName = result.getGroupPackageName();
                    isOpenCompanyPackage = result.getIsOpenCompanyPackage();
                    companyAdminStatus = result.getCompanyAdminStatus();
                    // The three checks only ever set flags to true, so a second successful reply
                    // cannot clear a flag set by the first.
                    if (1 == result.getCompanyAdminStatus() || 2 == result.getCompanyAdminStatus()) {
                        canDelete = true;
                    }
                    if (-1 != result.getCompanyAdminStatus()) {
                        isInCompany = true;
                    }
                    if (result.getCompanyAdminStatus() == 0) {
                        isCompanyMember = true;
                    }
                    hasConcern = result.hasConcern();
                    // Binds the header before the tab is checked, so tags and the follow label
                    // reflect hasConcern and the fresh company item.
                    bindValus();
                    // Keeps at most nine pictures: a list of 12 copies indices 0 to 8, while a
                    // list of 5 is copied whole.
                    if (result.getCompanyPicList().size() > 0) {
                        if (result.getCompanyPicList().size() > 9) {
                            for (int i = 0; i < 9; i++) {
                                picList.add(result.getCompanyPicList().get(i));
                            }
                        } else {
                            picList.addAll(result.getCompanyPicList());
                        }
                    }
                    // Fires onCheckedChanged, which builds the introduce fragment from the fields
                    // set above; the fragment takes them as arguments once, so this line has to
                    // come after they are assigned.
                    companyIntroduceRb.setChecked(true);
                } else {
                    // Shows the second entry of the reply's message list as the error text.
                    CustomToast.showToast(CompanyDetailActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(CompanyDetailActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /*
    *
    * 绑定值
    *
    * */
    private void bindValus() {
        // Falls back to the company icon resource while loading or when the logo URL gives no
        // image.
        CommonUtils.displayImage(companyItem.getLogoUrl(), mCompanyLogo, R.mipmap.icon_company);
        bindText();
        // When the tag string is empty, tagsList keeps whatever it held, which after findViews is
        // nothing, so the label area is hidden.
        if (!TextUtils.isEmpty(companyItem.getCompanyTag())) {
            tagsList.clear();
            // Splits on single spaces only; "a b c" gives three tags, and two spaces in a row give
            // an empty string that becomes an empty chip.
            String[] myTag = companyItem.getCompanyTag().split(" ");
            if (myTag != null && myTag.length > 0) {
                tagsList.addAll(Arrays.asList(myTag));
            }
            addTagsView(tagsList, mCompanyLabelLL, mAvailableWidth);
        }
        // Since addTagsView removes all rows before drawing a non-empty list, this second pass
        // replaces the rows rather than stacking a copy.
        addTagsView(tagsList, mCompanyLabelLL, mAvailableWidth);
        if (hasConcern) {
            mFocuButton.setText("取消关注");
        } else {
            mFocuButton.setText("关注单位");
        }
    }

    private void bindText() {
        McompanyNameTV.setText(CommonUtils.getStr(companyItem.getCompanyName()));
        mLocationTV.setText(CommonUtils.getStr(companyItem.getAddress()));
        // Type, member size and industry arrive as codes and are turned into display names through
        // the local base-info table, whereas name and address are shown as given.
        String companyType = getStr(companyItem.getCompanyType(), "companyType");
        String memberSize = getStr(companyItem.getMemberSize(), "memberSize");
        // With both codes unknown the line reads " | ", because getStr returns an empty string for
        // a missing entry.
        mCompanyInfoTV.setText(companyType + " | " + memberSize);
        String industry = getStr(companyItem.getIndustry(), "industry");
        mIndustryTV.setText(industry + " | ");
    }

    private String getStr(String type, String constantType) {
        String str;
        // Looks up the entry whose code and category match; a null result means the code is not in
        // the local table.
        BaseInfro baseInfro = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(type, constantType);
        if (baseInfro != null) {
            str = baseInfro.getName();
        } else {
            str = "";
        }
        return str;
    }

    private void findViews() {
        getMTitleTV().setText("单位详情");
        companyContentRl = (RelativeLayout) findViewById(R.id.company_content);
        McompanyNameTV = (TextView) findViewById(R.id.acd_tv_name);
        mCompanyLogo = (ImageView) findViewById(R.id.acd_iv_icon);
        mIndustryTV = (TextView) findViewById(R.id.acd_tv_it);
        mCompanyInfoTV = (TextView) findViewById(R.id.acd_tv_company);
        mLocationTV = (TextView) findViewById(R.id.acd_tv_location);
        mCompanyLabelLL = (LinearLayout) findViewById(R.id.acd_ll_product_tags);
        scrollView = (CommonScrollView) findViewById(R.id.scroll_view);
        // Clears the list shared by all instances, so tags from an earlier company screen do not
        // appear before this company's reply.
        tagsList.clear();
        // Subtracts 8 + 15 + 18 = 41 dp, converted to pixels, from the screen width to get the row
        // budget used by addTagsView.
        mAvailableWidth = CommonUtils.getScreenWidth(this) - (int) CommonUtils.dip2px(this, 8 + 15 + 18);
        mFocuButton = (Button) findViewById(R.id.btn_focus);
        mFocuButton.setOnClickListener(this);
        companyTabRg = (RadioGroup) findViewById(R.id.company_detail_tab_rg);
        companyIntroduceRb = (RadioButton) findViewById(R.id.company_introduce_rb);
        companyDynamicRb = (RadioButton) findViewById(R.id.company_dynamic_rb);
        companyActivityRb = (RadioButton) findViewById(R.id.company_activity_rb);
        companyMemberRb = (RadioButton) findViewById(R.id.company_member_rb);
        focusLl = (LinearLayout) findViewById(R.id.focus_ll);
        findViewById(R.id.acd_ll_up).setOnClickListener(this);
        companyTabRg.setOnCheckedChangeListener(this);
        // The custom scroll view reports every scroll change here; the listener uses it to page
        // the current list fragment.
        scrollView.setScrollViewListener(new CommonScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                int getScrollY = scrollView.getScrollY(); //滑动距离
                int height = scrollView.getHeight();//当前ScrollView 本身高度
                int scrollViewMeasuredHeight = CompanyDetailActivity.this.scrollView.getChildAt(0).getMeasuredHeight(); //获取真实高度
                // Bottom is reached when scroll offset plus viewport height equals the child's
                // measured height, e.g. 1400 + 600 = 2000; the match must be exact, so overscroll
                // past it does not count.
                if (getScrollY + height == scrollViewMeasuredHeight && mCurrentTab != null) {
                    //滑动到底部加载更多
                    if (mCurrentTab.equals(COMPANY_DYNAMIC)) {
                        cdf.loadMore();
                    } else if (mCurrentTab.equals(COMPANY_ACTIVITY)) {
                        caf.loadMore();
                    }
                }
            }
        });
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }


    /**
     * 点击事件的处理
     */
    @Override
    public void onClick(View v) {
        // All clicks wait for the detail reply, since both branches read the company item or its
        // follow state.
        if (companyItem != null) {
            switch (v.getId()) {
                // Opens the map screen only when a latitude is present; latitude and longitude
                // must be numeric strings, as parseDouble is applied to each, and longitude is
                // added only when present.
                case R.id.acd_tv_location:
                    if (companyItem != null && !TextUtils.isEmpty(companyItem.getLatitude())) {
                        Intent intent = new Intent(this, EaseBaiduMapActivity.class);
                        intent.putExtra("latitude", Double.parseDouble(companyItem.getLatitude()));
                        if(!TextUtils.isEmpty(companyItem.getLongitude())) {
                            intent.putExtra("longitude", Double.parseDouble(companyItem.getLongitude()));
                        }
                        intent.putExtra("address", companyItem.getAddress());
                        startActivity(intent);
                    }
                    break;
                // Logs an analytics event and then picks the request from the current follow
                // state; rapid double taps can send the same request twice, since hasConcern
                // changes only in the reply.
                case R.id.btn_focus:
                    CommonUtils.analytics(this,"CompanyDetailFocus");
                    if (hasConcern) {
                        cancleConcernCompany();
                    } else {
                        concernCompany();
                    }
                    break;
            }
        }
    }

    @Override
    public void visableFocus() {
        // Called by the dynamic fragment through the callback registered in onCheckedChanged to
        // show or hide the follow bar.
        focusLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void goneFocus() {
        focusLl.setVisibility(View.GONE);
    }

    /*
    * 关注
    * */
    private void concernCompany() {
        concernCompanyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        concernCompanyRequest.setCompanyId(mCompanyId);
        // On "ok" the button label and hasConcern change together, so the next tap sends the
        // opposite request; on failure both stay as they were.
        mHttpProxy.post(concernCompanyRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    mFocuButton.setText("取消关注");
                    hasConcern = true;
                } else {
                    CustomToast.showToast(CompanyDetailActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(CompanyDetailActivity.this, "网络异常，请稍后重试");

            }
        });
    }


    /*
    * 取消关注
    * */

    private void cancleConcernCompany() {
        cancelConcernCompanyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        // The unfollow request names the id field differently from the follow request but carries
        // the same company id.
        cancelConcernCompanyRequest.setConcernCompanyId(mCompanyId);
        mHttpProxy.post(cancelConcernCompanyRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    mFocuButton.setText("关注单位");
                    hasConcern = false;
                } else {
                    CustomToast.showToast(CompanyDetailActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(CompanyDetailActivity.this, "网络异常，请稍后重试");

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored for every request except EXIT_COMPANY; a null intent skips
        // the tag, upload and info branches.
        switch (requestCode) {
            case EDIT_TAGS_OK:
                if (data != null) {
                    // The edited tags arrive as one space-separated string under the "data" extra
                    // and are saved on the server before the screen changes.
                    String tags = data.getStringExtra("data");
                    updateTags(tags);
                }
                break;
            case UPLODE_PHOTOS:
                if (data != null && data.getExtras() != null) {
                    String path = "";
                    // The photo list arrives as a Serializable extra and is cast without a type
                    // check, so the sender has to store a list of PhotoModel under "photos".
                    List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (photos != null && !photos.isEmpty()) {
                        StringBuffer sb = new StringBuffer();
                        for (PhotoModel photo : photos
                                ) {
                            sb.append(photo.getOriginalPath() + "\r\n");
                        }
                        path = photos.get(0).getOriginalPath();
                        Logs.v(TAG, path);
                        // Final so the upload callbacks can append to it; it collects one
                        // server-side name per uploaded photo.
                        final StringBuilder builder = new StringBuilder();
                        if (photos != null && !photos.isEmpty()) {
                            ImageUploader imageUploader = new ImageUploader();
                            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {

                                @Override
                                public void onRecordUploading(int process) {
                                }

                                @Override
                                public void onOneItemOfRecordUploadSuccess(int process, PhotoModel photoModel, String onServerName) {
                                    String t = String.format("--- onRecordUploading %d %s %s ", process, photoModel.getOriginalPath(), onServerName);
                                    Logs.d(TAG, "--- onRecordUploading " + t);
                                    if (isEditLogo) {
                                        builder.append(onServerName);
                                    } else {
                                        builder.append(onServerName).append(",");
                                    }
                                }

                                @Override
                                public void onRecordUploadSuccess() {
                                    Logs.d(TAG, "--- onRecordUploadSuccess " + builder.toString());
                                    if (isEditLogo) {
                                        //上传logo
                                        addCompanyLogo(builder.toString());
                                    }
                                }

                                @Override
                                public void onRecordUploadFail() {
                                    Logs.d(TAG, "--- onRecordUploadFail ");
                                }

                            });
                            // Starts the upload of every selected photo; the listener above must
                            // be set before this call to receive its events.
                            imageUploader.uploadImageList(photos);
                        }
                    }
                }
                break;
            case EDIT_INFO:
                if (data != null && data.getExtras() != null) {
                    // Replaces the whole company item with the edited copy and rebinds the text
                    // fields only, leaving logo, tags and already-created fragments as they were.
                    companyItem = (CompanyContent.CompanyItem) data.getSerializableExtra("companyItem");
                    bindText();
                }
                break;
            case EXIT_COMPANY:
                // Only a confirmed exit clears the edit and member flags; fragments already
                // created keep the values they got as arguments.
                if (resultCode == RESULT_OK) {
                    canDelete = false;
                    isCompanyMember = false;
                }
                break;

        }
    }

    private void addCompanyLogo(final String s) {
        UpdateCompanyLogoRequest mUpdateCompanyLogoRequest = new UpdateCompanyLogoRequest();
        mUpdateCompanyLogoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateCompanyLogoRequest.setCompanyId(mCompanyId);
        // The logo value is the server-side name built from the upload callbacks, not a local file
        // path.
        mUpdateCompanyLogoRequest.setLogoUrl(s);
        mHttpProxy.post(mUpdateCompanyLogoRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    // Shows the new logo only after the server accepts it, using the same
                    // placeholder as the initial bind.
                    CommonUtils.displayImage(s, mCompanyLogo, R.mipmap.icon_company);
                } else {
                    CustomToast.showToast(CompanyDetailActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(CompanyDetailActivity.this, "网络异常，请稍后重试");
            }
        });

    }

    /**
     * 用户标签编辑OK，修改
     */
    private void updateTags(final String tags) {
        UpdateCompanyTagRequest mUpdateCompanyTagRequest = new UpdateCompanyTagRequest();
        mUpdateCompanyTagRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateCompanyTagRequest.setCompanyId(mCompanyId);
        mUpdateCompanyTagRequest.setCompanyTag(tags);
        mHttpProxy.post(mUpdateCompanyTagRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                // On success the shared list is rebuilt from the saved string; an empty string
                // leaves it empty, which hides the label area.
                if ("ok".equals(result.getResult())) {
                    tagsList.clear();
                    if (!TextUtils.isEmpty(tags)) {
                        String[] myTag = tags.split(" ");
                        if (myTag != null && myTag.length > 0) {
                            tagsList.addAll(Arrays.asList(myTag));
                        }
                    }
                    // Redraws from scratch, since addTagsView removes the existing rows of a
                    // non-empty list before laying out the new one.
                    addTagsView(tagsList, mCompanyLabelLL, mAvailableWidth);
                } else {
                    CustomToast.showToast(CompanyDetailActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(CompanyDetailActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * 添加标签
     */
    private void addTagsView(List<String> list, LinearLayout layout, int width) {
        // An empty list hides the container, and nothing else is drawn.
        if (list == null || list.size() == 0) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            // Removing old rows first lets callers redraw the same container repeatedly without
            // duplicating chips.
            layout.removeAllViews();
            if (list != null && list.size() != 0) {
                LinearLayout ll;
                // Only the top-level call wraps the first row in a new horizontal layout;
                // recursive calls already receive a row and fill it directly.
                if (layout == mCompanyLabelLL) {
                    // 第一行
                    ll = new LinearLayout(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    layout.addView(ll, lp);
                    layout = ll;
                }
                // Chips are placed left to right until one no longer fits; the rest of the list
                // then moves to a new row.
                for (int i = 0; i < list.size(); i++) {
                    TextView tv = new TextView(this);
                    tv.setText(list.get(i));
                    tv.setTextColor(getResources().getColor(R.color.dark_gray));
                    tv.setTextSize(16);
                    tv.setPadding(30, 2, 30, 2);
                    tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every chip but the first in a row gets a 12 px left gap, which the width
                    // update below also subtracts.
                    if (i != 0) {
                        params.setMargins(12, 0, 0, 0);
                    }
                    tv.setLayoutParams(params);
                    // Measures the chip before it is attached so its width can be checked against
                    // the space left in the row.
                    int[] size = CommonUtils.getWidgetWidthAndHeight(tv);
                    int itemWidth = size[0];
                    // The i == 0 case puts the first chip of a row in even if it is wider than the
                    // row; without it such a chip would send the same sublist into a new row
                    // without end.
                    if (width > itemWidth || i == 0) {
                        layout.addView(tv, params);
                        // Example with a 300 px budget and chips of 100, 120 and 90: after the
                        // first, 300 − 100 − 12 = 188; after the second, 188 − 120 − 12 = 56; the
                        // third (90) does not fit and starts a new row.
                        width = width - itemWidth - 12;
                    } else {
                        // 下一行
                        ll = new LinearLayout(this);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(0, 18, 0, 0);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        mCompanyLabelLL.addView(ll, lp);
                        addTagsView(list.subList(i, list.size()), ll, mAvailableWidth);
                        // Stops this loop, because the recursive call has already placed every
                        // remaining tag.
                        break;
                    }
                }
            } else {
                if (layout == mCompanyLabelLL && canDelete) {
                    TextView tv = new TextView(this);
                    tv.setText("请点击添加个性标签");
                    tv.setTextColor(getResources().getColor(R.color.light_gray));
                    tv.setTextSize(15);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    layout.addView(tv, lp);
                } else if (layout == mCompanyLabelLL && !canDelete) {
                    TextView tv = new TextView(this);
                    tv.setText("未添加标签");
                    tv.setTextColor(getResources().getColor(R.color.light_gray));
                    tv.setTextSize(15);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    layout.addView(tv, lp);
                }
            }
        }
    }

    /*
    * 切换fragment
    * */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Shows the content container and moves focus to the tab group before the selected
        // fragment is swapped in.
        companyContentRl.setVisibility(View.VISIBLE);
        companyTabRg.requestFocus();
        companyTabRg.setFocusable(true);
        companyTabRg.setFocusableInTouchMode(true);
        // A fresh bundle is built for each change, but it is only used when the selected fragment
        // is created for the first time.
        Bundle bundle = new Bundle();
        switch (checkedId) {
            case R.id.company_introduce_rb:
                resertTabColor(COMPANY_INTRODUCE);
                // Each fragment is created once and reused; its arguments reflect the fields at
                // first selection, so later changes to the flags or lists do not reach it.
                if (cif == null) {
                    cif = new CompanyIntroduceFragment();
                    if (companyItem != null) {
                        bundle.putString(COMPANY_INTRODUCE, CommonUtils.getStr(companyItem.getDescription()));
                    }
                    if (mGroupPackageName != null) {
                        bundle.putString("MGROUP_PACKAGE_NAME", mGroupPackageName);
                    }
                    if (mExpiryDate != null) {
                        bundle.putString("EXPIRE_DATE", mExpiryDate);
                    }
                    if (picList != null) {
                        bundle.putSerializable("PHOTO_LIST", picList);
                    }
                    if (mCompanyId != null){
                        bundle.putString("COMPANY_ID",mCompanyId);
                    }
                    // isOpenCompanyPackage, the admin status and canDelete are put in even when
                    // the detail reply has not arrived, in which case they hold their defaults.
                    bundle.putString("IS_OPEN_COMPANY_PACKAGE", isOpenCompanyPackage);
                    bundle.putInt("COMPANY_ADMIN_STATUS", companyAdminStatus);
                    bundle.putBoolean("CAN_DELETE", canDelete);
                    cif.setArguments(bundle);
                }
                switchFragmentContent(cif);
                break;
            case R.id.company_dynamic_rb:
                resertTabColor(COMPANY_DYNAMIC);
                if (cdf == null) {
                    cdf = new CompanyDynamicFragment();
                    bundle.putString(COMPANY_ID, mCompanyId);
                    cdf.setArguments(bundle);
                    // Registers this activity so the dynamic fragment can show or hide the follow
                    // bar.
                    cdf.setFocusCallListener(this);
                }
                switchFragmentContent(cdf);
                break;
            case R.id.company_activity_rb:
                resertTabColor(COMPANY_ACTIVITY);
                if (caf == null) {
                    caf = new CompanyActivityFragment();
                    bundle.putString(COMPANY_ID, mCompanyId);
                    caf.setArguments(bundle);
                }
                switchFragmentContent(caf);
                break;
            case R.id.company_member_rb:
                resertTabColor(COMPANY_MEMBER);
                if (cmf == null) {
                    cmf = new CompanyMemberFragment();
                    bundle.putString(COMPANY_ID, mCompanyId);
                    // The member fragment's edit rights follow canDelete, that is admin status 1
                    // or 2.
                    bundle.putBoolean("editable", canDelete);
                    bundle.putBoolean(IS_COMPANY_MEMBER,isCompanyMember);
                    bundle.putInt(COMPANY_ADMIN_STATUS, companyAdminStatus);
                    cmf.setArguments(bundle);
                }
                switchFragmentContent(cmf);
                break;
            default:
                break;
        }
    }

    /*重置各个tab的颜色*/
    private void resertTabColor(String type) {
        // Records the tab for the scroll listener before recoloring; an unknown type still sets
        // mCurrentTab but changes no colors.
        mCurrentTab = type;
        switch (type) {
            case COMPANY_INTRODUCE:
                // Colors the selected tab red and the other three gray, so exactly one tab stands
                // out per known type.
                companyIntroduceRb.setTextColor(getResources().getColor(R.color.tag_red));
                companyDynamicRb.setTextColor(getResources().getColor(R.color.active_gray));
                companyActivityRb.setTextColor(getResources().getColor(R.color.active_gray));
                companyMemberRb.setTextColor(getResources().getColor(R.color.active_gray));
                break;
            case COMPANY_DYNAMIC:
                companyIntroduceRb.setTextColor(getResources().getColor(R.color.active_gray));
                companyDynamicRb.setTextColor(getResources().getColor(R.color.tag_red));
                companyActivityRb.setTextColor(getResources().getColor(R.color.active_gray));
                companyMemberRb.setTextColor(getResources().getColor(R.color.active_gray));
                break;
            case COMPANY_ACTIVITY:
                companyIntroduceRb.setTextColor(getResources().getColor(R.color.active_gray));
                companyDynamicRb.setTextColor(getResources().getColor(R.color.active_gray));
                companyActivityRb.setTextColor(getResources().getColor(R.color.tag_red));
                companyMemberRb.setTextColor(getResources().getColor(R.color.active_gray));
                break;
            case COMPANY_MEMBER:
                companyIntroduceRb.setTextColor(getResources().getColor(R.color.active_gray));
                companyDynamicRb.setTextColor(getResources().getColor(R.color.active_gray));
                companyActivityRb.setTextColor(getResources().getColor(R.color.active_gray));
                companyMemberRb.setTextColor(getResources().getColor(R.color.tag_red));
                break;
        }
    }

    public void switchFragmentContent(Fragment to) {
        // The first fragment is just added to the content container, since there is nothing to
        // hide yet.
        if (mFramentContent == null) {
            transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(R.id.company_content, to).commitAllowingStateLoss();
        } else if (mFramentContent != to) {
            transaction = getSupportFragmentManager().beginTransaction();
            // A fragment added before is only shown again, keeping its view and state; a new one
            // is added beside the hidden ones.
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(mFramentContent).add(R.id.company_content, to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mFramentContent).show(to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            // Runs the committed transaction at once, so the fragment's added state is current for
            // the next switch.
            getSupportFragmentManager().executePendingTransactions();
        }
        // Always updated, so the next switch hides the fragment shown now.
        mFramentContent = to;
    }

}
