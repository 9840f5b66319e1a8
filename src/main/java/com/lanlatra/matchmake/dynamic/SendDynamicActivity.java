/*
 * Composes and publishes a post made of text plus optional photos, one GIF or one video, with an
 * identity type chosen from a dialog. Pressing send runs clickSure on a worker thread. It checks
 * GIF size and video length, and may compress the video first. Media is then uploaded one item at
 * a time, with each success callback starting the next upload. Once all items are up, sendDynamic
 * posts a SaveTimeLineRequest through HttpProxy and routes the outcome to the UI through mHandler.
 * The picked list is saved as JSON to the "senddynamic" preferences in onStop, restored in
 * onActivityResult and cleared in onDestroy.
 */
package com.lanlatra.matchmake.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cjt2325.cameralibrary.util.FileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.videocompress.CompressListener;
import com.photoselector.videocompress.Compressor;
import com.photoselector.videocompress.InitListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineRequest;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineResponse;
import com.lanlatra.matchmake.common.bean.dynamic.Topic;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.map.Location;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.ProgressDialog;
import com.lanlatra.matchmake.utils.Logs;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态界面
 */
public class SendDynamicActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = SendDynamicActivity.class.getSimpleName();
    /**
     * Message codes handled by mHandler. Worker threads and network callbacks send these so that
     * toasts, dialog dismissal and finish() happen on the handler's thread.
     */
    private static final int HANDLER_UPDATE_PHOTOS = 0;
    private static final int HANDLER_PLEASE_ENTER_CONTENT = 11;
    private static final int HANDLER_SEND_SUCCESS = 12;
    private static final int HANDLER_SEND_FAIL = 13;
    private static final int HANDLER_NO_NET = 14;
    private static final int HANDLER_HN_PROMPT = 15;
    /**
     * Intent extra key under which initView reads a Serializable Topic.
     */
    public static final String TOPIC_TYPE = "topic";

    /**
     * Null when the post is not tied to a topic. It decides the title and the coloured "#name#"
     * prefix, how clickSure tests for empty text, and whether sendDynamic attaches a location.
     */
    Topic topic;
    EditText dynamic_content;
    TextView dynamic_text;
    View selectIdentityTypeView;
    Dialog dialog;
    GridViewAdapter gridViewAdapter;
    private GridView gridview;
    /**
     * Photos read back from preferences in onActivityResult. When not empty, they replace the
     * adapter's contents before newly picked items are appended.
     */
    private List<PhotoModel> historyPhotoModels;
    /**
     * Taken from the "TOPIC_ID" extra and copied onto the request only when present.
     */
    private String mTopicId;
    InputMethodViewControll inputMethodViewControll;

    /** 键盘输入模式 */
    private boolean mInputKeyMode;
    /** 照片计数 */
    private int mIndex = 0;
    /** 照片资源地址 */
    private StringBuilder mStrings = new StringBuilder();

    /**
     * Created in initView with identity type and user token. The identity dialog changes its type,
     * and sendDynamic fills in content, location, media URLs and topic id just before posting.
     */
    SaveTimeLineRequest saveTimeLineRequest;
    ProgressDialog progressDialog;
    UserInfoItem mUser;
    TextView photos_select;
    TextView photos_noselect;
    /**
     * Upload kind passed to uploadImageList. checkGifSizeIfBiger sets it to "gif" and
     * checkVideoLength sets it to "video". With "video", clickSure leaves starting the upload to
     * the video path.
     */
    private String imgType = "img";// 上传类型：img、gif、video

    /**
     * Server name of the uploaded cover frame. When non-empty, sendDynamic sends it as the source
     * URL and the uploaded list as the video URL.
     */
    private String videoCover = "";
    /**
     * Longest video allowed, in seconds, compared with CommonUtils.getTimeToSecond of the item's
     * duration.
     */
    private int maxVideoTime = 15;

    /**
     * Frame grabbed from the video in checkVideoLength. It is used both for the compression size
     * and as the cover image; null means no frame could be read.
     */
    Bitmap bitmap = null;

    // 底下为视频处理
    private Compressor mCompressor;
    /**
     * Set false when compression starts, and true when compression succeeds or is skipped because
     * the file is under 5 MB.
     */
    private boolean isCompressSuccess;
    /**
     * Set true before compression is launched, so a later send goes straight to
     * uploaderVideoShoot. onExecFail sets it back to false so the next send compresses again.
     */
    private boolean isCompressed;
    /**
     * Target of compression. execCommand deletes any old file here first, and on success the first
     * grid item is pointed at this path.
     */
    private String currentOutputVideoPath = Constant.APP_DIR + "images/out.mp4";
    private String currentInputVideoPath = "";

    /**
     * Default command text. checkVideoLength rebuilds it with the real input path and a scale
     * filter before every compression run.
     */
    String cmd = "-y -i " + currentInputVideoPath
            + "-s 320*680 -strict -2 -vcodec libx264 -preset ultrafast -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s 640x800 -aspect 16:9 "
            + currentOutputVideoPath;
    /**
     * Created lazily in checkVideoLength. It is released and set to null in uploaderVideoShoot's
     * finally block, so the next check creates a fresh one.
     */
    private MediaMetadataRetriever retriever;
    private RelativeLayout layout_root;
    private RelativeLayout layout_extend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setContentView(R.layout.dynamicsend);
        progressDialog = new ProgressDialog(this);
        TextView title = (TextView) findViewById(R.id.dynamic_title);
        topic = (Topic) getIntent().getSerializableExtra(TOPIC_TYPE);
        gridview = (GridView) findViewById(R.id.dynamic_grid);
        dynamic_content = (EditText) findViewById(R.id.dynamic_content);
        //返回的话题id
        mTopicId = getIntent().getStringExtra("TOPIC_ID");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // With a topic, the content starts with "#name#" coloured across both hashes. For the name
        // "旅行" (length 2) the span covers 0..4 and the cursor lands at 4, just after the prefix.
        if (topic != null) {
            int length = topic.getName().length();
            title.setText("发布话题");
            spannableStringBuilder.append("#");
            spannableStringBuilder.append(topic.getName());
            spannableStringBuilder.append("#");
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.dynamic_color)), 0, length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dynamic_content.setText(spannableStringBuilder);
            dynamic_content.setSelection(length + 2);
        }

        findViewById(R.id.dynamic_cancel).setOnClickListener(this);
        findViewById(R.id.dynamic_sure).setOnClickListener(this);
        selectIdentityTypeView = findViewById(R.id.identity_type);
        selectIdentityTypeView.setOnClickListener(this);
        layout_root = (RelativeLayout) findViewById(R.id.layout_root);
        layout_extend = (RelativeLayout) findViewById(R.id.layout_extend);
        dynamic_text = (TextView) findViewById(R.id.dynamic_text);
        photos_select = (TextView) findViewById(R.id.photos_select);
        photos_noselect = (TextView) findViewById(R.id.photos_noselect);
        mUser = BaseInfo.getInstance().getmUserInfo();
        saveTimeLineRequest = new SaveTimeLineRequest();

        // Users who are not matchmakers default to identity type "1" and can open the selector.
        // Matchmakers get type "5" and the selector is hidden.
        if (!mUser.isHnOrPublicHn()) {
            saveTimeLineRequest.setIdentityType("1");
            selectIdentityTypeView.setVisibility(View.VISIBLE);
        } else {
            selectIdentityTypeView.setVisibility(View.GONE);
            saveTimeLineRequest.setIdentityType("5");

        }
        saveTimeLineRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        gridViewAdapter = new GridViewAdapter(this);
        // Removing a photo in the grid only needs the counter text refreshed, since the adapter
        // manages its own list.
        gridViewAdapter.setGridViewAdapterDeletePhotoListenser(new GridViewAdapter.GridViewAdapterDeletePhotoListenser() {
            @Override
            public void deletephoto(int position) {
                updatePhots();
            }
        });
        gridview.setAdapter(gridViewAdapter);

        // Tracks the soft keyboard over the content view. Its callbacks hide the identity selector
        // while typing and show it again afterwards.
        inputMethodViewControll = new InputMethodViewControll(this, getWindow().getDecorView().findViewById(android.R.id.content), dynamic_content);
        inputMethodViewControll.initView();
        inputMethodViewControll.setDynamcDisplayKeboardHeight(300);
        inputMethodViewControll.setInVisablePersonLisener(new InputMethodViewControll.VisablePersonListener() {
            @Override
            public void Visable() {
                selectIdentityTypeView.setVisibility(View.VISIBLE);
            }

            @Override
            public void InVisable() {
                selectIdentityTypeView.setVisibility(View.GONE);

            }
        });
        // 关于视频
        mCompressor = new Compressor(this);
        // The compressor's native binary is loaded up front so execCommand can run later. A load
        // failure is only logged.
        mCompressor.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {
                Log.v(TAG, "load library succeed");
            }

            @Override
            public void onLoadFail(String reason) {
                Log.i(TAG, "load library fail:" + reason);
            }
        });
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logs.v(TAG, "--- onActivityResult ");
        historyPhotoModels = getHistoryPhoto();
        if (historyPhotoModels != null && !historyPhotoModels.isEmpty()) {
            gridViewAdapter.getArrays().clear();
            gridViewAdapter.getArrays().addAll(historyPhotoModels);
        }
        if (requestCode == 0 && data != null && data.getExtras() != null) {
            // New photos are read off the UI thread, then added on the UI thread. The grid refresh
            // is posted through mHandler so notifyDataSetChanged runs on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The picker returns its selection as a serialized ArrayList under the
                    // "photos" key.
                    final ArrayList<PhotoModel> photos = (ArrayList<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (photos != null && !photos.isEmpty()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gridViewAdapter.getArrays().addAll(photos);
                                mHandler.sendEmptyMessage(HANDLER_UPDATE_PHOTOS);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * 底部有图片有几张的文字描述更新
     */
    private void updatePhots() {
        // Refreshes the counter from the adapter size and getMax. For example, if getMax returns 9
        // and 3 are picked, the text reads "已选3张，还可以选" and "6张". With none picked, only "添加图片" is
        // shown.
        if (gridViewAdapter.getArrays().size() > 0) {
            photos_noselect.setVisibility(View.VISIBLE);
            photos_select.setText("已选" + gridViewAdapter.getArrays().size() + "张，还可以选");
            photos_noselect.setText(gridViewAdapter.getMax() - gridViewAdapter.getArrays().size() + "张");
        } else {
            photos_noselect.setVisibility(View.GONE);
            photos_select.setText("添加图片");

        }

    }

    /**
     * Runs on the worker thread started in onClick. It validates the post and either starts the
     * media chain or posts text only.
     */
    private void clickSure() {
        int length = gridViewAdapter.getArrays().size();
        String content = dynamic_content.getText().toString().trim();
        boolean isok = false;
        // With a topic, the "#name#" prefix alone does not count as content. For example, "#旅行#"
        // with topic 旅行 reduces to "", so isok is true.
        if (topic != null && topic.getName() != null) {
            isok = content.replace("#" + topic.getName() + "#", "").equals("");
        } else {
            isok = content.equals("");
        }
        // No media and no real text: the send button is re-enabled and the handler dismisses the
        // progress dialog and asks for content.
        if (length <= 0 && (isok)) {
            findViewById(R.id.dynamic_sure).setClickable(true);
            mHandler.sendEmptyMessage(HANDLER_PLEASE_ENTER_CONTENT);
        } else {
            if (length > 0) {
                // The GIF check runs first and the || short-circuits, so videos are not checked
                // when a GIF is too large. Either check that fails has already posted its toast
                // and re-enabled the button before returning true.
                if (checkGifSizeIfBiger() || checkVideoLength()) {
                    return;
                }
                // mIndex and mStrings drive the upload chain in uploaderPhoto. They are reset so a
                // retry after a failed upload starts from the first item with no stale names.
                mIndex = 0;
                mStrings.delete(0, mStrings.length());
                // For video, the upload was already started by checkVideoLength, either directly
                // or from the compression callback. Calling uploaderPhoto here would upload a
                // second time.
                if (!imgType.equals("video")) {
                    uploaderPhoto();
                }
            } else {
                // Text-only post: there is no media URL to attach.
                sendDynamic(null);
            }
        }

    }

    //检测视频时长和大小
    private boolean checkVideoLength() {
        // Items count as video by the extension after the last dot. For example, "/sd/clip.MP4"
        // gives "mp4", which CommonUtils.checkAddress tests.
        final List<PhotoModel> photoModels = gridViewAdapter.getArrays();
        for (PhotoModel photoModel : photoModels) {
            String s[] = photoModel.getOriginalPath().split("[.]");
            if (CommonUtils.checkAddress(s[s.length - 1].toLowerCase())) {
                if (retriever == null) {
                    retriever = new MediaMetadataRetriever();
                }
                try {
                    // The frame is taken from the first grid item. Read errors are swallowed,
                    // which leaves bitmap null.
                    retriever.setDataSource(gridViewAdapter.getArrays().get(0).getOriginalPath());
                    bitmap = retriever.getFrameAtTime();
                } catch (Exception e) {

                }
                imgType = "video";
                // A missing duration passes, as does one at or under 15 seconds. Anything longer
                // is rejected with a toast.
                if (TextUtils.isEmpty(photoModel.getDuration())
                        || CommonUtils.getTimeToSecond(Integer.parseInt(photoModel.getDuration())) <= maxVideoTime) {
                    if (!isCompressed) {// 未压缩过
                        File file = new File(photoModel.getOriginalPath());
                        // 5242880 is 5 × 1024 × 1024 bytes. Files at or above it are compressed;
                        // smaller ones are uploaded as they are.
                        if (file.length() >= 5242880) {// 大于5M则压缩
                            // Without a frame there is no size for the scale filter and no cover,
                            // so the send is abandoned.
                            if (bitmap == null) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        CustomToast.showToast(ZYApp.getInstance().getApplicationContext(), "该视频无法发送");
                                        findViewById(R.id.dynamic_sure).setClickable(true);
                                        progressDialog.dismiss();
                                    }
                                });
                                return true;
                            }
                            // The flags are set before the asynchronous compression starts. The
                            // method then returns false, and clickSure skips uploading because
                            // imgType is "video"; the compression callback continues the chain.
                            isCompressSuccess = false;
                            isCompressed = true;

                            // Output is scaled to half the frame size. For example, a 1080×1920
                            // frame gives "scale=540:960".
                            int width = bitmap.getWidth() / 2;
                            int height = bitmap.getHeight() / 2;
                            currentInputVideoPath = photoModel.getOriginalPath();
                            cmd = "-y -i " + currentInputVideoPath
                                    + " -strict -2 -vcodec libx264 -preset ultrafast -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -vf scale=" + width + ":" + height + " "
                                    + currentOutputVideoPath;
                            execCommand(cmd);
                        } else {
                            isCompressSuccess = true;

                            uploaderVideoShoot();
                        }
                    } else {
                        // The video was already compressed on an earlier attempt, so only the
                        // upload is needed.
                        uploaderVideoShoot();
                    }


                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            CustomToast.showToast(ZYApp.getInstance().getApplicationContext(), "该视频过长，无法发送");
                            findViewById(R.id.dynamic_sure).setClickable(true);
                            progressDialog.dismiss();
                        }
                    });
                    return true;
                }
            }

        }
        // Returns false when nothing was rejected. For a video, the upload or compression may
        // already be running at this point.
        return false;
    }

    /**
     * Saves the grabbed frame to a temporary file and uploads it as one image to serve as the
     * cover. When that succeeds, it stores the cover name, starts the main upload chain at mIndex
     * and deletes the temporary file.
     */
    private void uploaderVideoShoot() {
        // 先获取上面的Bitmap,把它截图保存一下，放到图片中去处理
        try {
            List<PhotoModel> photoModels = new ArrayList<>();
            try {
                final String filePath = FileUtil.saveBitmap("com.zhangyuan", bitmap);
                if (!TextUtils.isEmpty(filePath)) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setOriginalPath(filePath);
                    photoModels.add(photoModel);
                }

                ImageUploader imageUploader = new ImageUploader();
                imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                    @Override
                    public void onRecordUploading(int index) {

                    }

                    @Override
                    public void onOneItemOfRecordUploadSuccess(int index, PhotoModel photoModel, String onServerName) {
                        videoCover = onServerName;
                        uploaderPhoto();
                        FileUtil.deleteFile(filePath);
                    }

                    @Override
                    public void onRecordUploadSuccess() {

                    }

                    @Override
                    public void onRecordUploadFail() {
                        runOnUiThread(() -> {
                            progressDialog.dismiss();
                            findViewById(R.id.dynamic_sure).setClickable(true);
                        });
                    }
                });
                imageUploader.uploadImageList(photoModels);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                // 释放资源; release() declares IOException from API 29 on.
                try {
                    // The retriever is released once the cover upload has been handed off. It is
                    // set to null so the next checkVideoLength builds a new one.
                    retriever.release();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
                retriever = null;
            }
        } finally {
        }
    }

    /**
     * 检验gif文件的大小限制
     *
     * @return true 超过限制的大小
     * false 小于限制的大小
     */
    public boolean checkGifSizeIfBiger() {
        // Scans every item. Any ".gif" item (case ignored) switches imgType to "gif", and one of 5
        // MB or more stops the send.
        List<PhotoModel> photoModels = gridViewAdapter.getArrays();
        for (PhotoModel photoModel : photoModels) {
            String[] s = photoModel.getOriginalPath().split("[.]");
            if (s != null && s.length > 0 && s[s.length - 1].toLowerCase().equals("gif")) {
                imgType = "gif";
                //先检验大小
                File file = new File(photoModel.getOriginalPath());
                if (file.length() >= 5242880) {// 大于5M无法发送
                    runOnUiThread(new Runnable() {
                        public void run() {
                            CustomToast.showToast(ZYApp.getInstance().getApplicationContext(), "该GIF图过大，无法发送");
                            findViewById(R.id.dynamic_sure).setClickable(true);
                            progressDialog.dismiss();
                        }
                    });
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uploads only the item at mIndex. Its success callback appends the server name and either
     * posts the dynamic after the last item or advances mIndex and calls itself again. For
     * example, 3 items named a, b and c give "a,b,c," as the resource string. An mIndex past the
     * end returns without uploading.
     */
    public void uploaderPhoto() {
        List<PhotoModel> photoModels = new ArrayList<PhotoModel>();
        if (gridViewAdapter != null && gridViewAdapter.getArrays() != null && gridViewAdapter.getArrays().size() > 0) {
            if (mIndex > gridViewAdapter.getArrays().size() - 1) {
                return;
            }
            photoModels.add(gridViewAdapter.getArrays().get(mIndex));
        }
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {

            @Override
            public void onRecordUploading(int index) {
            }

            @Override
            public void onOneItemOfRecordUploadSuccess(int index, PhotoModel photoModel, String onServerName) {
                String.format("--- onRecordUploading %d %s %s ", index, photoModel.getOriginalPath(), onServerName);
                mStrings.append(onServerName).append(",");
                // When the item just uploaded is the last one, all names are collected and the
                // post is sent.
                if (mIndex == gridViewAdapter.getArrays().size() - 1) {
                    sendDynamic(mStrings.toString());
                } else {
                    mIndex++;
                    uploaderPhoto();
                }
            }

            @Override
            public void onRecordUploadSuccess() {
            }

            @Override
            public void onRecordUploadFail() {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    findViewById(R.id.dynamic_sure).setClickable(true);
                });
            }
        });
        imageUploader.uploadImageList(photoModels, imgType);

    }

    @Override
    public void onClick(View v) {
        Logs.v(TAG, "--- onClick ");
        switch (v.getId()) {
            // 取消发布
            case R.id.dynamic_cancel:
                ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
                builder.setMessage("确定取消发布吗？").setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
                if (!builder.create().isShowing())
                    builder.create().show();
                break;
            // 完成发布
            case R.id.dynamic_sure:
                // Sending proceeds only when CheckStatusCommonUtil.isCompanyAuth returns true. The
                // button is made unclickable to block repeat sends until a result, rejection or
                // failure makes it clickable again. clickSure runs off the UI thread because it
                // reads files and decodes video frames.
                if (CheckStatusCommonUtil.isCompanyAuth(this)) {
                    progressDialog.show();
                    findViewById(R.id.dynamic_sure).setClickable(false);
                    Logs.v(TAG, "--- progressDialog.show() ");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            clickSure();
                        }
                    }).start();
                }
                break;
            case R.id.identity_type:
                CommonUtils.analytics(this, "SendDynamicIdentityType");
                // The identity dialog is built once and then reused. Its options and labels
                // reflect the user info read on the first click.
                if (dialog == null) {
                    dialog = new Dialog(this, R.style.Dialog_Fullscreen);
                    View dialogview = LayoutInflater.from(this).inflate(R.layout.synamic_dialog, null);
                    dialog.setContentView(dialogview);
                    dialogview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    //个人点击事件
                    dialog.findViewById(R.id.synamic_person).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {// 1个人
                            // The personal option sets type "1", or "5" for matchmakers, and shows
                            // "个人" as the label.
                            if (!mUser.isHnOrPublicHn()) {
                                if (saveTimeLineRequest != null) {
                                    saveTimeLineRequest.setIdentityType("1");
                                }
                            } else {
                                saveTimeLineRequest
                                        .setIdentityType("5");
                            }
                            dynamic_text.setText("个人");
                            CommonUtils.analytics(SendDynamicActivity.this, "SendDynamicIdentityTypePerson");
                            dialog.dismiss();
                        }
                    });
                    // 是公司高管，显示公司名称
                    if (BaseInfo.getInstance().getmUserInfo().isCompanyAdmin()) {
                        TextView text = (TextView) dialog.findViewById(R.id.synamic_company);
                        text.setVisibility(View.VISIBLE);
                        text.setText(BaseInfo.getInstance().getmUserInfo().getCompanyName());
                        dialog.findViewById(R.id.synamic_company)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {// 2
                                        // Company identity is "2". For matchmakers the label
                                        // changes but the type stays as it was.
                                        if (!mUser.isHnOrPublicHn()) {
                                            if (saveTimeLineRequest != null) {
                                                saveTimeLineRequest.setIdentityType("2");
                                            }
                                        }
                                        dynamic_text.setText(BaseInfo.getInstance()
                                                .getmUserInfo().getCompanyName());
                                        CommonUtils.analytics(SendDynamicActivity.this,
                                                "SendDynamicIdentityTypeCompany");
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        dialog.findViewById(R.id.synamic_company).setVisibility(
                                View.GONE);
                    }
                    // 是干部，则显示
                    if (BaseInfo.getInstance().getmUserInfo().isCadre()) {
                        TextView text = (TextView) dialog
                                .findViewById(R.id.synamic_ipcc);
                        text.setVisibility(View.VISIBLE);
                        text.setText(BaseInfo.getInstance().getmUserInfo()
                                .getReportPosition());
                        dialog.findViewById(R.id.synamic_ipcc)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {// 3
                                        // The option showing the report position sets identity "3"
                                        // for users who are not matchmakers.
                                        if (!mUser.isHnOrPublicHn()) {
                                            if (saveTimeLineRequest != null) {
                                                saveTimeLineRequest.setIdentityType("3");
                                            }
                                        }
                                        dynamic_text.setText(BaseInfo.getInstance()
                                                .getmUserInfo().getReportPosition());
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        dialog.findViewById(R.id.synamic_ipcc).setVisibility(
                                View.GONE);
                    }
                    dialog.findViewById(R.id.synamic_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // 相应显示
                    if (dialog.findViewById(R.id.synamic_ipcc).getVisibility() == View.GONE
                            && dialog.findViewById(R.id.synamic_company)
                            .getVisibility() == View.VISIBLE) {
                        dialog.findViewById(R.id.synamic_company).setBackgroundResource(
                                R.drawable.solidwhitedown);
                    } else if (dialog.findViewById(R.id.synamic_ipcc).getVisibility() == View.GONE
                            && dialog.findViewById(R.id.synamic_company)
                            .getVisibility() == View.GONE) {
                        dialog.findViewById(R.id.synamic_person).setBackgroundResource(
                                R.drawable.solidwhitedown);
                    } else {
                        dialog.findViewById(R.id.synamic_ipcc).setBackgroundResource(
                                R.drawable.solidwhitedown);
                    }

                }
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Fills in the rest of the request and posts it. resourceurl is the comma-joined list of
     * uploaded names, or null for text only.
     */
    private void sendDynamic(String resourceurl) {
        saveTimeLineRequest.setContent(dynamic_content.getText().toString().trim());
        // Plain posts carry the current location from BLocationUtil; topic posts send null
        // coordinates.
        if (topic == null) {
            CommonUtils.analytics(this, "SendDynamicActivityOK");
            Location location = BLocationUtil.getInstance(SendDynamicActivity.this).getLocation();
            saveTimeLineRequest.setLatitude(location.getLat() + "");
            saveTimeLineRequest.setLongitude(location.getLng() + "");
        } else {
            CommonUtils.analytics(this, "SendTopicActivityOK");
            saveTimeLineRequest.setLatitude(null);
            saveTimeLineRequest.setLongitude(null);
        }

        // After a video upload, the cover goes in the source URL and the uploaded video names go
        // in the video URL. Otherwise the uploaded images go in the source URL.
        if (!TextUtils.isEmpty(videoCover)) {
            saveTimeLineRequest.setSourceUrl(videoCover);
            saveTimeLineRequest.setVideoUrl(resourceurl);
        } else {
            saveTimeLineRequest.setSourceUrl(resourceurl);
        }

        if (mTopicId != null) {
            saveTimeLineRequest.setTopicId(mTopicId);
        }

        HttpProxy httpProxy = new HttpProxy(this);
        httpProxy.post(saveTimeLineRequest, new HttpProxy.OnResponse<SaveTimeLineResponse>() {
            @Override
            public void onResponse(SaveTimeLineResponse result) {
                findViewById(R.id.dynamic_sure).setClickable(true);
                if (result.isResultOk()) {
                    //DynamicFragment更新
                    DynamicFragment.isShouldRefresh = true;

                    // Matchmakers see the server's matchmaker message in a dialog when one is
                    // returned, and otherwise a plain success toast. Other users get the earned
                    // points added to the stored total. For example, "120" plus 5 gives "125", and
                    // an empty total becomes just the earned points.
                    if (BaseInfo.getInstance().getmUserInfo().isHnOrPublicHn()) {
                        if (!TextUtils.isEmpty(result.getMatchmakerMsg())) {
                            Message msg = mHandler.obtainMessage(HANDLER_HN_PROMPT, result.getMatchmakerMsg());
                            mHandler.sendMessage(msg);
                        } else {
                            mHandler.sendEmptyMessage(HANDLER_SEND_SUCCESS);
                        }
                    } else {
                        Message msg = mHandler.obtainMessage(HANDLER_SEND_SUCCESS);
                        if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {
                            int point = Integer.parseInt(BaseInfo.getInstance().getmUserInfo().getPoints());
                            point += result.getAccumpoints();
                            BaseInfo.getInstance().getmUserInfo().setPoints(point + "");
                        } else {
                            BaseInfo.getInstance().getmUserInfo().setPoints(result.getAccumpoints() + "");
                        }
                        // The earned points go in arg1 so the success toast can mention them.
                        msg.arg1 = result.getAccumpoints();

                        mHandler.sendMessage(msg);
                    }
                } else {
                    Message msg = mHandler.obtainMessage(HANDLER_SEND_FAIL, result.getMessageToPrompt());
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                mHandler.sendEmptyMessage(HANDLER_NO_NET);
            }
        });

    }

    /**
     * A Handler made with no arguments is bound to the looper of the thread creating the activity.
     * This is the main thread, so every case below runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_UPDATE_PHOTOS:
                    gridViewAdapter.notifyDataSetChanged();
                    updatePhots();
                    break;
                case HANDLER_PLEASE_ENTER_CONTENT:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    Toast.makeText(SendDynamicActivity.this, "请添加发布内容！", Toast.LENGTH_SHORT).show();

                    break;
                case HANDLER_SEND_SUCCESS:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    String prompt = "";
                    // The points wording appears only when arg1 is positive. Matchmaker successes
                    // send no arg1, so they get the plain message.
                    if (msg.arg1 > 0) {
                        prompt = "发布成功, 恭喜您获得" + msg.arg1 + "个积分!";
                    } else {
                        prompt = "发布成功";
                    }
                    CustomToast.showToast(SendDynamicActivity.this, prompt, 0);
                    finish();
                    break;
                case HANDLER_SEND_FAIL:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // onResponse already re-enabled the button before this message, so this case
                    // only shows the server's prompt.
                    String prompt2 = (String) msg.obj;
                    CustomToast.showToast(SendDynamicActivity.this, prompt2, 3000);
                    break;
                case HANDLER_NO_NET:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    findViewById(R.id.dynamic_sure).setClickable(true);
                    CustomToast.showToast(getApplicationContext(), "当前无网络，请检查您的网络设置", Toast.LENGTH_SHORT);
                    break;
                case HANDLER_HN_PROMPT:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    String prompt3 = (String) msg.obj;
                    // OK closes the screen, as the post has been accepted.
                    ConfirmDialogHelper helper = new ConfirmDialogHelper(SendDynamicActivity.this);
                    helper.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    helper.setMessage(prompt3);
                    Dialog promptDialog = helper.create();
                    promptDialog.show();
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Saved on every stop, including when the photo picker opens. This lets onActivityResult
        // rebuild the grid if the adapter's contents were lost meanwhile.
        String dynamicPhoto = new Gson().toJson(gridViewAdapter.getArrays());
        SharedPreferences sharedPreferences = ZYApp.getInstance().getSharedPreferences("senddynamic", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("photos", dynamicPhoto);
        editor.commit();
    }

    /**
     * 得到之前选择的图片
     */
    private ArrayList<PhotoModel> getHistoryPhoto() {
        ArrayList<PhotoModel> list = null;
        SharedPreferences sharedPreferences = ZYApp.getInstance().getSharedPreferences("senddynamic", Context.MODE_PRIVATE);
        String history = sharedPreferences.getString("photos", "");
        Logs.v(TAG, "history : " + history);
        if (!TextUtils.isEmpty(history)) {
            Gson gson = new Gson();
            Type typeOfObjectsList = new TypeToken<ArrayList<PhotoModel>>() {
            }.getType();
            list = gson.fromJson(history, typeOfObjectsList);
        }
        return list;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The keyboard controller is updated before the base class handles the change.
        inputMethodViewControll.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Back first goes to the keyboard controller and then
        // asks for confirmation, and only OK finishes the activity.
        inputMethodViewControll.onBackPressed();
        ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
        builder.setMessage("确定取消发布吗？").setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        if (!builder.create().isShowing())
            builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The saved list is wiped so the next time this screen opens it does not restore this
        // session's photos.
        SharedPreferences sp = ZYApp.getInstance().getSharedPreferences("senddynamic", Context.MODE_PRIVATE);
        sp.edit().putString("photos", "").commit();
    }

    // 视频
    private void execCommand(String cmd) {
        File mFile = new File(currentOutputVideoPath);
        // An old output file is deleted first so the compressor writes a fresh file.
        if (mFile.exists()) {
            mFile.delete();
        }
        mCompressor.execCommand(cmd, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                Log.i(TAG, "success " + message);
                isCompressSuccess = true;
                gridViewAdapter.getArrays().get(0).setOriginalPath(currentOutputVideoPath);
                uploaderVideoShoot();
            }

            @Override
            public void onExecFail(String reason) {
                Log.i(TAG, "fail " + reason);
                isCompressed = false;
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        findViewById(R.id.dynamic_sure).setClickable(true);
                    }
                });
            }

            @Override
            public void onExecProgress(String message) {
                Log.i(TAG, "progress " + message);
            }
        });
    }
}
