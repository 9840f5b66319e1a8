/*
 * Shows a swipeable full-screen gallery of pictures, one ImageDetailFragment per page, built from
 * either a serialized UserPicListItem list or a comma-separated url string in the launching
 * Intent. onCreate reads the extras, wires an optional like and comment bar for a timeline entry,
 * then sets up the pager, the page indicator and one action button that either deletes the current
 * picture or saves it locally. The adapter records each fragment it creates in hashmaps by
 * position, and the save action reads that map to check loading state. pagerPosition is shared by
 * the page listener and both delete requests, which remove that entry from urls and return the
 * shortened list as the result.
 */
package com.lanlatra.matchmake.usercenter.photo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.company.EditCompanyPicRequest;
import com.lanlatra.matchmake.common.bean.dynamic.PraiseTimelineRequest;
import com.lanlatra.matchmake.common.bean.dynamic.PraiseTimelineResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.user.DeleteUserPicRequest;
import com.lanlatra.matchmake.common.bean.user.GetUserPicListResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.SaveImageTask;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.DynamicDetailActivity;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.utils.Logs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ImagePagerActivity extends FragmentActivity {
    static final String TAG = ImagePagerActivity.class.getSimpleName();

    /**
     * Bundle key under which onSaveInstanceState keeps the current page, read back in onCreate to
     * override the Intent's start index.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_VIDEO = "extra_video";

    /**
     * Extras for the timeline bar: the id turns the bar on (only in the url-string form), the
     * praise and comment counts seed its labels, USERCLICK picks the liked icon on entry and is
     * returned as the new like state, POSTION is echoed back unchanged, and ISDETAIL stops the
     * comment button from opening a new detail screen.
     */
    public static final String EXTRA_IMAGE_ID = "EXTRA_IMAGE_ID";
    public static final String EXTRA_IMAGE_PRAISENUM = "EXTRA_IMAGE_PRAISENUM";
    public static final String EXTRA_IMAGE_COMMENTNUM = "EXTRA_IMAGE_COMMENTNUM";
    public static final String EXTRA_IMAGE_POSTION = "EXTRA_IMAGE_POSTION";
    public static final String EXTRA_IMAGE_USERCLICK = "EXTRA_IMAGE_USERCLICK";
    public static final String EXTRA_IMAGE_ISDETAIL = "EXTRA_IMAGE_ISDETAIL";
    private HackyViewPager mPager;
    /**
     * Starts as the Intent index, is replaced by saved state, then follows onPageSelected; both
     * delete methods use it as the index into urls.
     */
    private int pagerPosition;
    /**
     * canDelete picks delete versus save for the action button; isSelf picks the user or company
     * delete request and, with isCompany, how getItem builds each picture url.
     */
    private boolean canDelete;
    private boolean isSelf;
    private boolean isCompany;
    TextView indicator;
    TextView deleteTV;
    /**
     * Holds the most recent confirmation dialog built by either action button.
     */
    private Dialog mClearCacheDialog;
    /**
     * The same list instance is handed to the adapter, so removing an entry here also changes what
     * the adapter holds.
     */
    private ArrayList<UserPicListItem> urls;
    private HttpProxy mHttpProxy;
    /**
     * Local like count, moved up or down by one on each successful like response and compared with
     * the launch count to build the result.
     */
    int praisenum = 0;
    /**
     * Filled by getItem with the fragment made for each page; a later getItem for the same
     * position replaces the entry.
     */
    HashMap<Integer,ImageDetailFragment> hashmaps = new HashMap<>();
    TextView num_comment;
    TextView num_parsie;
    TextView image_parsie_click;
    /**
     * Created on the first like tap and reused afterwards, with only the timeline id refreshed per
     * tap.
     */
    PraiseTimelineRequest praiseTimelineRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        mHttpProxy = new HttpProxy(this);
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        // Without the "urls" string the pictures arrive as a serialized list and the timeline bar
        // is hidden.
        if(getIntent().getStringExtra("urls")== null){
            urls = (ArrayList<UserPicListItem>) getIntent().getSerializableExtra(
                    EXTRA_IMAGE_URLS);
            findViewById(R.id.timelineimage).setVisibility(View.GONE);
        }else{
            // Each comma-separated piece becomes one item with the same value in picUrl and
            // picFilePath, so "a.jpg,b.jpg" yields two pages whichever field getItem reads.
            String urls1[] = getIntent().getStringExtra("urls").split(",");
            urls = new ArrayList<>();
            for (String s : urls1) {
                UserPicListItem userPicListItem = new UserPicListItem();
                userPicListItem.setPicUrl(s);
                userPicListItem.setPicFilePath(s);
                urls.add(userPicListItem);
            }


            // The like and comment bar is shown only when a timeline id was passed with the url
            // string.
            if(getIntent().getStringExtra(EXTRA_IMAGE_ID)!=null){
                findViewById(R.id.timelineimage).setVisibility(View.VISIBLE);
                praisenum = getIntent().getIntExtra(EXTRA_IMAGE_PRAISENUM,0);
                num_comment = (TextView) findViewById(R.id.num_comment);
                num_parsie = (TextView) findViewById(R.id.num_parsie);
                // Prefixing an empty string turns the count into text; passing the bare int to
                // setText would make TextView treat it as a string resource id.
                num_parsie.setText(""+ praisenum);
                image_parsie_click = (TextView) findViewById(R.id.image_parsie_click);
                setImageIcon(getIntent().getBooleanExtra(EXTRA_IMAGE_USERCLICK,false));
                num_comment.setText(""+ getIntent().getIntExtra(EXTRA_IMAGE_COMMENTNUM,0));
                image_parsie_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (praiseTimelineRequest ==null){
                            praiseTimelineRequest
                                    = new PraiseTimelineRequest();
                            praiseTimelineRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                        }
                        praiseTimelineRequest.setTimelineId(getIntent().getStringExtra(EXTRA_IMAGE_ID));

                        mHttpProxy.post(
                                praiseTimelineRequest,
                                new HttpProxy.OnResponse<PraiseTimelineResponse>() {
                                    @Override
                                    public void onResponse(
                                            PraiseTimelineResponse result) {
                                        // The server toggles the like, so the first message
                                        // decides the direction: with praisenum 5, a match gives 6
                                        // and the liked icon, otherwise 4 and the plain icon.
                                        if (result.isResultOk()) {


                                            if (result.getMessage().get(0).equals("点赞成功")) {
                                                praisenum++;
                                                num_parsie.setText("" + praisenum );

                                                setImageIcon(true);
                                            } else {
                                                praisenum--;
                                                num_parsie.setText("" + praisenum);

                                                setImageIcon(false);

                                            }

                                            // An extra message from the server is shown in a
                                            // dialog with a single OK button.
                                            if (!TextUtils.isEmpty(result.getMatchmakerMsg())) {
                                                ConfirmDialogHelper dialogBuilder = new ConfirmDialogHelper(
                                                        ImagePagerActivity.this);
                                                dialogBuilder
                                                        .setPositiveButton(
                                                                R.string.ok,
                                                                null);
                                                dialogBuilder
                                                        .setMessage(result
                                                                .getMatchmakerMsg());
                                                Dialog promptDialog = dialogBuilder
                                                        .create();
                                                promptDialog.show();
                                            }

                                            // Awarded points are toasted and added to the cached
                                            // user points, e.g. stored "120" plus 5 becomes "125";
                                            // an empty stored value is replaced by the award
                                            // itself.
                                            if (result.getAccumpoints()>0){
                                                String pointMsg = String.format(getResources().getString(R.string.get_score_prompt),result.getAccumpoints() );
                                                CustomToast.showToast(ImagePagerActivity.this, pointMsg);
                                               if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {

                                                    int originPoint = Integer.parseInt(BaseInfo.getInstance().getmUserInfo().getPoints());
                                                    originPoint = originPoint + result.getAccumpoints();
                                                    BaseInfo.getInstance().getmUserInfo().setPoints(originPoint+"");
                                                } else {
                                                    BaseInfo.getInstance().getmUserInfo().setPoints(result.getAccumpoints()+"");
                                                }

                                            }

                                        } else {

                                            // A non-ok result shows the server's prompt text and
                                            // leaves the count unchanged.
                                            Toast.makeText(ImagePagerActivity.this, result.getMessageToPrompt(), Toast.LENGTH_SHORT).show();
                                        }

                                        // Runs after every response: if the count now differs from
                                        // the launch count, the result carries the new like state
                                        // (true when 5 became 6) and the echoed position;
                                        // otherwise a bare result. Both use RESULT_CANCELED, so
                                        // callers tell them apart by the extras.
                                        if(praisenum != getIntent().getIntExtra(EXTRA_IMAGE_PRAISENUM,0)){

                                            setResult(RESULT_CANCELED, new Intent()
                                            .putExtra(EXTRA_IMAGE_USERCLICK,praisenum>getIntent().getIntExtra(EXTRA_IMAGE_PRAISENUM,0))
                                            .putExtra(EXTRA_IMAGE_POSTION, getIntent().getIntExtra(EXTRA_IMAGE_POSTION,-1)));
                                        }else{
                                            setResult(RESULT_CANCELED);
                                        }


                                    }

                                    @Override
                                    public void onErrorResponse(
                                            HttpResponse errorMsg) {
                                        // Network failures only show a toast; count and result
                                        // stay as they were.
                                        CustomToast.showNetworkExceptionToast(ImagePagerActivity.this, null);

                                    }
                                });
                    }
                });


                findViewById(R.id.image_comment_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the timeline detail with its input shown unless this pager was
                        // launched from that detail screen; either way it returns result code 2
                        // and closes.
                        if (!getIntent().getBooleanExtra(EXTRA_IMAGE_ISDETAIL,false)){
                            Intent intent = new Intent(ImagePagerActivity.this,
                                    DynamicDetailActivity.class);
                            intent.putExtra("timeline_id", getIntent().getStringExtra(EXTRA_IMAGE_ID));
                            intent.putExtra("ISSHOWINPUT", true);
                            startActivity(intent);
                        }
                        setResult(2);
                        finish();
                    }
                });
            }else{
                findViewById(R.id.timelineimage).setVisibility(View.GONE);

            }
        }


        // These flags are read before the adapter is attached, because getItem uses isSelf and
        // isCompany to build each url.
        canDelete = getIntent().getBooleanExtra("canDelete", false);
        isSelf = getIntent().getBooleanExtra("isSelf", false);
        isCompany = getIntent().getBooleanExtra("isCompany", false);

        mPager = (HackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(
                getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);
        deleteTV = (TextView) findViewById(R.id.delete);
        // With canDelete the button confirms and deletes the current picture; without it the same
        // button is relabelled and saves the picture instead.
        if (canDelete) {
            deleteTV.setVisibility(View.VISIBLE);
            deleteTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(
                            ImagePagerActivity.this);
                    builder.setMessage("确定要删除吗")
                            .setCancelable(true)
                            .setNegativeButton(
                                    R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    })
                            .setPositiveButton(
                                    R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            // The user-picture request is used when isSelf is set,
                                            // the company-picture request otherwise.
                                            if (isSelf) {
                                                deleteImage();
                                            } else {
                                                deleteCompanyImage();
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                    mClearCacheDialog = builder.create();
                    if (!mClearCacheDialog.isShowing()) {
                        mClearCacheDialog.show();
                    }
                }
            });
        } else {
            // Save mode reuses the delete button, making it visible with new text.
            deleteTV.setVisibility(View.VISIBLE);
            deleteTV.setText("保存");
            deleteTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.analytics(ImagePagerActivity.this,"SaveImageBtn");
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(
                            ImagePagerActivity.this);
                    builder.setMessage("是否保存这张图片到本地?")
                            .setCancelable(true)
                            .setNegativeButton(
                                    R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    })
                            .setPositiveButton(
                                    R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            // Looks up the fragment for the visible page; a null
                                            // entry or an image still loading only shows a toast
                                            // and leaves the dialog open.
                                            ImageDetailFragment imagefrgment = hashmaps.get(mPager.getCurrentItem());
                                            if(imagefrgment==null||!imagefrgment.getIsLoadSuccessed()){
                                                CustomToast.showToast(ImagePagerActivity.this,"请等待图片加载完成后下载！");
                                            }else{
                                                // The file name comes from picUrl: "user/abc" splits
                                                // into two pieces and gives "abc", while "abc" with
                                                // no slash is used whole.
                                                String url[] = urls.get(mPager.getCurrentItem()).getPicUrl().split("/");
                                                String imgName = "";
                                                if(url.length>1){
                                                    imgName = url[1];
                                                }
                                                else{
                                                    imgName = urls.get(mPager.getCurrentItem()).getPicUrl();
                                                }
                                                String filePath = "";
                                                // The fragment's gif flag picks the extension, so
                                                // "abc" is saved as APP_IMAGE_DIR + "abc.gif" or
                                                // "abc.jpg".
                                                if (imagefrgment.getIsGif()){
                                                    filePath = Constant.APP_IMAGE_DIR
                                                            + imgName + ".gif";
                                                }else {
                                                    filePath = Constant.APP_IMAGE_DIR
                                                            + imgName + ".jpg";
                                                }
                                                SaveImageTask task = new SaveImageTask(ImagePagerActivity.this, filePath);
                                                // The download runs on the shared thread pool with
                                                // the fragment's own image url, not the picUrl used
                                                // for the name.
                                                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,imagefrgment.getImageUrl());
                                                // Asks the media scanner to index the target path so
                                                // the saved picture can appear in the device
                                                // gallery.
                                                Intent intent = new Intent(
                                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                Uri uri = Uri.fromFile(new File(filePath));
                                                intent.setData(uri);
                                                sendBroadcast(intent);

                                                dialog.dismiss();
                                            }


                                        }
                                    });
                    mClearCacheDialog = builder.create();
                    if (!mClearCacheDialog.isShowing()) {
                        mClearCacheDialog.show();
                    }
                }
            });
        }

        // Update the page number text view
        CharSequence text = getString(R.string.viewpager_indicator, 1,
                mPager.getAdapter().getCount());
        indicator.setText(text);
        // Update the page number text view when scrolling
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageSelected(int arg0) {
                // Keeps pagerPosition in step with the visible page so delete acts on the picture
                // being shown.
                pagerPosition = arg0;
                CharSequence text = getString(R.string.viewpager_indicator,
                        arg0 + 1, mPager.getAdapter().getCount());
                indicator.setText(text);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });

        // A saved position wins over the Intent's start index when the activity is recreated.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        // Called after the listener is registered so moving away from page 0 also updates the
        // indicator text.
        mPager.setCurrentItem(pagerPosition);
    }

    /**
     * Sends a company-picture delete for the current page's id and company id; on an "ok" result
     * it removes that entry, returns the remaining list as "picList" with RESULT_OK and closes,
     * otherwise it toasts the second server message.
     */
    private void deleteCompanyImage() {
        EditCompanyPicRequest mEditCompanyPicRequest = new EditCompanyPicRequest();
        mEditCompanyPicRequest.setUserToken(BaseInfo.getInstance()
                .getUserToken());
        mEditCompanyPicRequest.setDelIds(urls.get(pagerPosition).getId());
        mEditCompanyPicRequest.setCompanyId(urls.get(pagerPosition).getCompanyId());

        mHttpProxy
                .post(mEditCompanyPicRequest,
                        new HttpProxy.OnResponse<GetUserPicListResponse>() {

                            @Override
                            public void onResponse(
                                    GetUserPicListResponse result) {
                                Logs.v(TAG,
                                        "---- onResponse " + result);
                                // Putting the constant first keeps the check false, rather than
                                // throwing, when the result field is null.
                                if ("ok".equals(result.getResult())) {
                                    urls.remove(pagerPosition);

                                    Intent intent = new Intent();
                                    intent.putExtra("picList", urls);
                                    setResult(RESULT_OK,
                                            intent);
                                    finish();
                                } else {
                                    CustomToast
                                            .showToast(
                                                    ImagePagerActivity.this,
                                                    result.getMessage().get(
                                                            1));
                                }
                            }

                            @Override
                            public void onErrorResponse(
                                    HttpResponse errorResponse) {
                                // Transport errors show a fixed retry toast and log the status
                                // code and message.
                                CustomToast
                                        .showToast(ImagePagerActivity.this,
                                                "网络异常，请稍后重试");
                                Logs.v(
                                        TAG,
                                        "---- onErrorResponse "
                                                + errorResponse.statusCode
                                                + " "
                                                + errorResponse.getMessage());
                            }
                        });
    }

    /**
     * The parameter shadows the isSelf field and means "liked": true selects the liked icon, false
     * the plain praise icon, set on both bar labels.
     */
    private void setImageIcon(boolean isSelf) {
        Drawable drawable;
        if (isSelf){
             drawable = getResources()
                    .getDrawable(R.mipmap.dynamic_like);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic
            // minimum size is set first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }else {
             drawable = getResources()
                    .getDrawable(R.mipmap.praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        image_parsie_click.setCompoundDrawables(drawable, null, null, null);
        num_parsie.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Same flow as deleteCompanyImage but sends only the picture id in a user-picture delete
     * request.
     */
    private void deleteImage() {
        DeleteUserPicRequest mDeleteUserPicRequest = new DeleteUserPicRequest();
        mDeleteUserPicRequest.setUserToken(BaseInfo.getInstance()
                .getUserToken());
        mDeleteUserPicRequest.setUserPicId(urls.get(pagerPosition).getId());

        mHttpProxy
                .post(mDeleteUserPicRequest,
                        new HttpProxy.OnResponse<GetUserPicListResponse>() {

                            @Override
                            public void onResponse(
                                    GetUserPicListResponse result) {
                                Logs.v(TAG,
                                        "---- onResponse " + result);
                                // On success the current entry is dropped and the shortened list
                                // returned, so the caller can refresh without reloading.
                                if ("ok".equals(result.getResult())) {
                                    urls.remove(pagerPosition);

                                    Intent intent = new Intent();
                                    intent.putExtra("picList", urls);
                                    setResult(RESULT_OK,
                                            intent);
                                    finish();
                                } else {
                                    CustomToast
                                            .showToast(
                                                    ImagePagerActivity.this,
                                                    result.getMessage().get(
                                                            1));
                                }
                            }

                            @Override
                            public void onErrorResponse(
                                    HttpResponse errorResponse) {
                                CustomToast
                                        .showToast(ImagePagerActivity.this,
                                                "网络异常，请稍后重试");
                                Logs.v(
                                        TAG,
                                        "---- onErrorResponse "
                                                + errorResponse.statusCode
                                                + " "
                                                + errorResponse.getMessage());
                            }
                        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the visible page index is stored; onCreate reads it back under STATE_POSITION.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * Supplies one ImageDetailFragment per list entry, creating them on demand as the pager needs
     * them.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<UserPicListItem> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<UserPicListItem> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A missing list yields an empty pager instead of an exception.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url;
            // Own pictures join the file base url with picUrl; company pictures use picFilePath as
            // a complete address; all others join the base url with picFilePath.
            if (isSelf) {
                url = WebUrl.WEB_FileUrl
                        + fileList.get(position).getPicUrl();
            } else if (isCompany) {
                url = fileList.get(position).getPicFilePath();
            } else {
                url = WebUrl.WEB_FileUrl
                        + fileList.get(position).getPicFilePath();
            }

            // The video flag from the Intent applies to every page alike.
            ImageDetailFragment imagefrgment = ImageDetailFragment.newInstance(url, getIntent().getBooleanExtra(EXTRA_VIDEO,false));
            // Recording the fragment here is what lets the save action check the visible page's
            // load state.
            hashmaps.put(position,imagefrgment);
            return imagefrgment;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics session and page timer; onPause ends both, so the two must stay
        // paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("查看大图");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("查看大图");
    }
}
