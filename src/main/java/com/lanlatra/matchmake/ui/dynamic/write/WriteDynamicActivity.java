/*
 * Composes and publishes a post made of text, an optional topic label, and either images or a
 * single video. selectedListPath backs the picture grid, and an empty string in it stands for the
 * add tile. selectedList holds the matching LocalMedia objects, and the two lists are kept in step
 * by every add and remove. On send, images go through uplodeHead and then writeDynamic. A video
 * goes through uplodeHeadVideo, which uploads a cover frame and the file in parallel;
 * postVideoWhenReady joins the two results under this object's lock. Unsent input can be saved as
 * a draft in the "dynamic_" preferences, keyed by the user id, and is restored in initModel and
 * requestTopic.
 */
package com.lanlatra.matchmake.ui.dynamic.write;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.HotTopicBean;
import com.lanlatra.matchmake.common.adapter.SingleSelectAdapter;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityWriteDynamicBinding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.dialog.TwoButtonDialog;
import com.lanlatra.matchmake.events.SendDynamicEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.HotTopicListResponse;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineRequest;
import com.lanlatra.matchmake.model.SaveTimeLineResponse;
import com.lanlatra.matchmake.model.TopicHotListRequest;
import com.lanlatra.matchmake.ui.viewholder.PersonDataIconViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideEngine;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ImageUploader;
import com.lanlatra.matchmake.utils.PermissionCheckUtils;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.SnackBarUtil;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：发表动态
 */
public class WriteDynamicActivity extends BaseActivity<ActivityWriteDynamicBinding> {

    /**
     * Picked media as LocalMedia objects, without the add tile. Preview uses it by grid position,
     * and checkCanClickNext treats any entry as content.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    /**
     * Grid data: local paths, with "" as the add tile in last place. The adapter is handed this
     * same list object, so changing it changes what the grid shows once notified.
     */
    private List<String> selectedListPath = new ArrayList<>();
    BaseQuickAdapter<String, PersonDataIconViewHolder> adapter;
    /**
     * Hot topic currently flagged in the horizontal list, or null when none is chosen.
     */
    private HotTopicBean curTopic;
    private SingleSelectAdapter<HotTopicBean, BaseViewHolder> topicAdapter;
    private HotTopicListResponse response;
    private TwoButtonDialog dynamicSaveDialog,dynamicImageDialog;
    /**
     * Draft store. The editor is created once and reused for every clear and save, each followed
     * by commit().
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;
    /**
     * URL reported by the first upload of the video file in uplodeHeadVideo.
     */
    private String videoCover = "";
    private MediaMetadataRetriever retriever;
    /**
     * True while a cover upload has been started but has not yet reported its URL. It is read and
     * written only under this object's monitor.
     */
    private boolean coverPending;
    /**
     * Video URL that arrived while the cover was still pending. postVideoWhenReady consumes it and
     * sets it back to null so the post is sent only once.
     */
    private String pendingVideoUrl;
    /**
     * Shared request that several steps fill in turn: location is cleared in onActivityResult, the
     * cover is set in postVideoWhenReady, and content, type and media are set in writeDynamic just
     * before sending.
     */
    SaveTimeLineRequest request = new SaveTimeLineRequest();
    private LoadingDialog mDialog;
    private String iconPath = "";
    private Gson gson =new Gson();
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setStatus();
        dataBinding.cl.setBackgroundColor(getResources().getColor(R.color.white));
        dataBinding.titleBar4.setTitleTextColor(getResources().getColor(R.color.text_black));
        dataBinding.titleBar4.setBackgroundColor(getResources().getColor(R.color.white));
        dataBinding.titleBar4.setLeftIcon(R.mipmap.ic_fanhui);
        dataBinding.textView13.setBackground(getResources().getDrawable(R.drawable.enabled_red_grey_25_cc));
        dataBinding.view.setBackgroundColor(getResources().getColor(R.color.view_bg));
        dataBinding.view1.setBackgroundColor(getResources().getColor(R.color.view_bg));
        dataBinding.view2.setBackgroundColor(getResources().getColor(R.color.view_bg));
        dataBinding.etContent.setTextColor(getResources().getColor(R.color.text_black));
        dataBinding.etContent.setHintTextColor(getResources().getColor(R.color.text_black_1));
        dataBinding.include4.linearLabel.setBackground(getResources().getDrawable(R.drawable.shape_grey_15));
        dataBinding.include4.tvLabel.setTextColor(getResources().getColor(R.color.text_black));
        dataBinding.include4.ivCha.setImageResource(R.mipmap.ic_quite);
        dataBinding.tvLength.setTextColor(getResources().getColor(R.color.text_black_1));
        dataBinding.textView14.setTextColor(getResources().getColor(R.color.text_black));
        dataBinding.tvLocation.setTextColor(getResources().getColor(R.color.text_black));
        dataBinding.textView15.setTextColor(getResources().getColor(R.color.text_black));
        topicAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        checkCanClickNext();


    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_write_dynamic;
    }

    @Override
    protected void initView() {
        // Private preferences file that holds at most one draft. The saved userId decides whether
        // the draft is restored.
        sp = getSharedPreferences("dynamic_", MODE_PRIVATE);
        edit = sp.edit();

        mDialog = new LoadingDialog(this);
        // Seeds the add tile so an empty grid shows one "+" cell. The delete and back-press logic
        // relies on this tile being present.
        selectedListPath.add("");
        dataBinding.rvPics.setLayoutManager(new GridLayoutManager(WriteDynamicActivity.this, 3));
        dataBinding.rvPics.setNestedScrollingEnabled(false);
        dataBinding.rvPics.setAdapter(adapter = new BaseQuickAdapter<String, PersonDataIconViewHolder>(R.layout.list_item_person_data_icon, selectedListPath) {
            @Override
            protected void convert(PersonDataIconViewHolder helper, String item) {

                // An empty path is the add tile: the delete and play badges are hidden and the add
                // icon is chosen by isBlack.
                if (TextUtils.equals("", item) || TextUtils.isEmpty(item)) {
                    helper.dataBinding.ivDelete.setVisibility(View.GONE);
                    helper.dataBinding.ivVideoStart.setVisibility(View.GONE);
                    helper.dataBinding.iv.setImageResource(isBlack ? R.mipmap.ic_add_pic_night : R.mipmap.ic_add_pic);

                } else {
                    GlideUtils.loadLocalImage(WriteDynamicActivity.this, item, (ImageView) helper.getView(R.id.iv));
                    helper.dataBinding.ivDelete.setVisibility(View.VISIBLE);
                    // The play badge depends only on the ".mp4" suffix. Any other video extension
                    // is drawn like a picture.
                    helper.dataBinding.ivVideoStart.setVisibility(item.endsWith(".mp4") ? View.VISIBLE : View.GONE);
                    helper.dataBinding.ivDelete.setOnClickListener(new OnClickViewListener() {
                        @Override
                        public void presentClick(View v) {
                            // The path is removed by value, which drops its first equal entry. The
                            // LocalMedia is removed by the cell's position, which matches only
                            // while both lists share one order with the tile last.
                            selectedListPath.remove(item);
                            selectedList.remove(helper.getAdapterPosition());
                            checkCanClickNext();
                            adapter.getData().remove(item);
                            // Eight media left after a delete means the list had reached nine and
                            // had no add tile, so the tile is appended again. For example, 9
                            // photos, delete one, gives 8 photos plus the tile.
                            if (selectedList.size() == 8) {
                                selectedListPath.add("");
                            }
                            // Deleting the single video, which has no add tile, would leave an
                            // empty grid, so the tile is restored.
                            if(selectedListPath.size()==0){
                                selectedListPath.add("");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });

                }

            }
        });

        // Starts with no data. requestTopic fills the list after the hot-topic call returns.
        dataBinding.rvHotTopic.setAdapter(topicAdapter = new SingleSelectAdapter<HotTopicBean, BaseViewHolder>(R.layout.item_label, null) {
            @Override
            public void convertData(BaseViewHolder helper, HotTopicBean item) {
                // The selector background and colour list let the selected state, set from isFlag,
                // drive the chip's look.
                helper.getView(R.id.tv_label).setBackground(getResources().getDrawable(R.drawable.selector_tv_label_bg));
                ((TextView) helper.getView(R.id.tv_label)).setTextColor(getResources().getColorStateList(R.color.selector_text_white_gray));
                helper.setText(R.id.tv_label, "#" + item.getName());
                helper.getView(R.id.tv_label).setSelected(item.isFlag());
            }

            @Override
            public void doItemClick(final BaseQuickAdapter adapter, View view, int pos) {
                HotTopicBean hotTopicBean = (HotTopicBean) adapter.getItem(pos);
                // Tapping the flagged topic clears it and hides the label. Tapping another topic
                // clears every flag first and then flags it, so at most one topic is flagged.
                if (hotTopicBean.isFlag()) {
                    dataBinding.include4.linearLabel.setVisibility(View.INVISIBLE);
                    curTopic = null;
                    hotTopicBean.setFlag(false);
                } else {
                    dataBinding.include4.linearLabel.setVisibility(View.VISIBLE);
                    curTopic = topicAdapter.getItem(pos);
                    dataBinding.include4.tvLabel.setText("#" + curTopic.getName());
                    List<HotTopicBean> list = adapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setFlag(false);

                    }
                    hotTopicBean.setFlag(true);
                }
            }
        });
        dataBinding.rvHotTopic.setNestedScrollingEnabled(false);
        // One row that scrolls sideways, sized per chip width.
        dataBinding.rvHotTopic.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        //最大输入长度
        InputFilter[] filters = {SoftKeyBoardUtil.getInputFilterProhibitEmoji(), new InputFilter.LengthFilter(1000)};
        // Emoji are filtered out and input is capped at 1000 characters, matching the "/1000"
        // counter.
        dataBinding.etContent.setFilters(filters);
        // With no media and no text, the send button starts disabled.
        checkCanClickNext();
    }

    @Override
    protected void initModel() {
        requestTopic();
        // A type of 1 or 2 posts into the topic named by the "topicName" extra; 2 also marks the
        // post anonymous in writeDynamic. In both cases the topic picker is hidden and the label
        // is fixed. Any other value, including the default of -1, is a free post.
        int type = getIntent().getIntExtra("type", -1);
        dataBinding.view1.setVisibility(type == 1 || type == 2 ? View.GONE : View.VISIBLE);
        dataBinding.textView14.setVisibility(type == 1 || type == 2 ? View.GONE : View.VISIBLE);
        dataBinding.rvHotTopic.setVisibility(type == 1 || type == 2 ? View.GONE : View.VISIBLE);
        dataBinding.include4.linearLabel.setVisibility(type == 1 || type == 2 ? View.VISIBLE : View.INVISIBLE);
        dataBinding.include4.tvLabel.setText(type == 1 || type == 2 ? "#" + getIntent().getStringExtra("topicName") : "");
        dataBinding.titleBar4.setTitle(type == 1 ? "立即参与" : type == 2 ? "匿名参与" : "写动态");
        // A set type hides the label's close icon. Its click handler also returns early for any
        // type other than -1.
        if (type != -1) {
            dataBinding.include4.ivCha.setVisibility(View.INVISIBLE);
        }
        // A draft is restored only when the store holds more than one key and its userId equals
        // the current user's id. A draft saved by another account is ignored.
        if (sp.getAll().size()>1&&sp.getString("userId","").equals(BoxUtil.getInstance().getUserInfoBean().getUserId())){
            dataBinding.etContent.setText(sp.getString("content",""));
            dataBinding.tvLength.setText(dataBinding.etContent.getText().toString().length()+"/1000");
            String selectedListJson = sp.getString("selectedList", "");
            if (!"".equals(selectedListJson)){
                Type typeSelectedList = new TypeToken<List<LocalMedia>>() {}.getType();
                // Replaces the picked media list wholesale with the saved one. The grid list saved
                // alongside it already contains the add tile, because it was taken from the
                // adapter data.
                selectedList =gson.fromJson(selectedListJson,typeSelectedList);
            }
            String selectedListPathJson = sp.getString("selectedListPath", "");
            if (!"".equals(selectedListPathJson)){
                Type typeSelectedListPath = new TypeToken<List<String>>() {}.getType();
                selectedListPath =gson.fromJson(selectedListPathJson,typeSelectedListPath);
                // The adapter now holds the restored list object, so later edits to
                // selectedListPath reach the grid.
                adapter.setNewInstance(selectedListPath);
                checkCanClickNext();

            }
            String label = sp.getString("label", "");
            // A saved label overrides the intent label set above. An empty saved label hides the
            // label chip.
            dataBinding.include4.linearLabel.setVisibility("".equals(label)?View.INVISIBLE:View.VISIBLE);
            dataBinding.include4.tvLabel.setText(label);
            String address = sp.getString("address", "");
            if (!"".equals(address)){
                dataBinding.tvLocation.setText(address);
            }

        }
    }

    @Override
    protected void initListener() {
        dataBinding.titleBar4.setLeftClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                onBackPressed();
            }
        });
        adapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the add tile opens a two-button dialog offering the camera or the album.
                if ("".equals(adapter.getData().get(position))) {
                    //点击选择图片
                    dynamicImageDialog = new TwoButtonDialog(WriteDynamicActivity.this, new OnClickViewListener() {
                        @Override
                        public void presentClick(View v) {
                            // The camera needs storage and camera permissions. Without them a
                            // snackbar explains why, and the request uses code 1, which
                            // onActivityResult ignores, so the user has to tap again.
                            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
                            boolean checkPermissionsGranted = PermissionCheckUtils.getInstance()
                                    .checkPermissionsGranted(WriteDynamicActivity.this, permissions);
                            if (checkPermissionsGranted) {
                                PictureSelector.create(WriteDynamicActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCompress(true)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> list) {
                                                if (list == null || list.size() == 0) {
                                                    ToastUtils.showToast("拍照失败");
                                                } else {
                                                    try {
                                                        // The photo is inserted just before the last entry,
                                                        // keeping the tile last. Once the list exceeds nine,
                                                        // the tile is dropped; for example, 8 photos plus
                                                        // the tile plus the new shot makes 10, and removing
                                                        // "" leaves 9 photos.
                                                        selectedListPath.add(selectedListPath.size() - 1, PictureSelectUtil.getPath(list.get(0)));
                                                        selectedList.add(list.get(0));
                                                        if (selectedListPath.size() > 9) {
                                                            selectedListPath.remove("");
                                                        }
                                                        adapter.setNewInstance(selectedListPath);
                                                        adapter.notifyDataSetChanged();
                                                        checkCanClickNext();
                                                    } catch (Exception e) {
                                                    }

                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                        // The dialog closes as soon as the camera is launched. The
                                        // result arrives later in onResult, and failures there are
                                        // swallowed without a message.
                                        dynamicImageDialog.dismiss();
                            } else {
                                //权限没有授予
                                //告知用户为什么需要这个权限
                                SnackBarUtil.show(WriteDynamicActivity.this, dataBinding.view, "相机/访问图片权限说明：", "用于图片拍摄发送动态操作");

                                PermissionCheckUtils.getInstance().requestPermissions(WriteDynamicActivity.this, permissions, 1);
                            }
                        }
                    }, "拍摄", new OnClickViewListener() {
                        @Override
                        public void presentClick(View v) {
                            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                            boolean checkPermissionsGranted = PermissionCheckUtils.getInstance()
                                    .checkPermissionsGranted(WriteDynamicActivity.this, permissions);
                            if (checkPermissionsGranted) {
                                // Album selection needs only the storage permissions. choosePic
                                // replaces the whole selection with what the picker returns.
                                choosePic();
                                dynamicImageDialog.dismiss();
                            } else {
                                //权限没有授予
                                //告知用户为什么需要这个权限
                                SnackBarUtil.show(WriteDynamicActivity.this, dataBinding.view, "访问图片权限说明：", "用于图片拍摄发送动态操作");

                                PermissionCheckUtils.getInstance().requestPermissions(WriteDynamicActivity.this, permissions, 1);
                            }
                        }
                    }, "从相册选择");
                    dynamicImageDialog.show();
                } else {
                    // A media cell opens a preview. For a video, the "videoTimeLimit" value from
                    // the app preferences is passed as the maximum length only when it parses to a
                    // positive number; a value that isn't numeric makes parseInt throw.
                    if (selectedListPath.get(position).endsWith(".mp4")) {
                        String videoTimeLimit = ZYApp.getInstance().getSp().getString("videoTimeLimit", "");
                        if (!TextUtils.isEmpty(videoTimeLimit)) {
                            int time = Integer.parseInt(videoTimeLimit);
                            if (time > 0) {
                                PictureSelector.create(WriteDynamicActivity.this)
                                        .openGallery(PictureMimeType.ofVideo())
                                        .videoMaxSecond(time)
                                        .externalPictureVideo(selectedListPath.get(position));
                            } else {
                                PictureSelector.create(WriteDynamicActivity.this)
                                        .openGallery(PictureMimeType.ofVideo())
                                        .externalPictureVideo(selectedListPath.get(position));
                            }
                        } else {
                            PictureSelector.create(WriteDynamicActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .externalPictureVideo(selectedListPath.get(position));
                        }
                    } else {
                        // An image preview opens at the tapped position inside selectedList. This
                        // lines up with the grid because the add tile, when present, comes last.
                        PictureSelector.create(WriteDynamicActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectedList);
                    }
                }
            }

        });
        dataBinding.textView13.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The loading dialog stays up until writeDynamic completes or an upload reports
                // failure.
                mDialog.show();
                // The first grid entry decides the flow. A ".mp4" there means a single video,
                // whose path is uploaded. Otherwise a copy of the grid list goes to the image
                // flow, so removing the tile from that copy leaves the grid unchanged.
                if (adapter.getData().get(0).endsWith(".mp4")){
                    uplodeHeadVideo(selectedListPath.get(0));
                }else {
                    uplodeHead(new ArrayList<>(selectedListPath));
                }


            }
        });
        dataBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against the 1000 cap, and the send button
                // is re-checked on every edit.
                dataBinding.tvLength.setText(s.length() + "/1000");
                checkCanClickNext();
            }
        });
        dataBinding.include4.ivCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A topic fixed by the intent can't be cleared.
                int type = getIntent().getIntExtra("type", -1);
                if (type != -1) {
                    return;
                }
                dataBinding.include4.linearLabel.setVisibility(View.INVISIBLE);
                // Every flag is cleared and curTopic is nulled before reset() so the list and the
                // label agree that nothing is chosen.
                List<HotTopicBean> list = topicAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setFlag(false);
                }
                curTopic = null;
                topicAdapter.reset();
            }
        });

        dataBinding.tvLocation.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
            }
        });
        dataBinding.textView15.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
            }
        });
        dataBinding.textView14.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The picked topic name comes back under request code 1010 in onActivityResult.
                startActivityForResult(new Intent(WriteDynamicActivity.this, HotSubjectActivity.class), 1010);
            }
        });

    }

    private void choosePic() {
        // The current selection is handed to the picker so it opens with those items already
        // checked.
        PictureSelectUtil.selectAll(this, selectedList, new PictureSelectUtil.OnSelectPicture() {
            @Override
            public void onResult(List list) {
                // The returned list replaces selectedList, and the grid paths are rebuilt from it
                // in the same order.
                selectedList = list;
                selectedListPath.clear();
                for (int i = 0; i < selectedList.size(); i++) {
                    selectedListPath.add(PictureSelectUtil.getPath(selectedList.get(i)));
                }
                // Below nine items the add tile is appended, so there is room to pick more.
                if (selectedList.size() < 9) {
                    //图片数量小于9，显示+号
                    selectedListPath.add("");
                }
                // If the first item is an ".mp4", the selection is treated as a single video and
                // the add tile is removed, so no more media can be added.
                if (PictureSelectUtil.getPath(selectedList.get(0)).endsWith(".mp4")) {
                    //	代表是视频，移除“+”号
                    selectedListPath.remove("");
                }
                adapter.setNewInstance(selectedListPath);
                adapter.notifyDataSetChanged();
                checkCanClickNext();
            }
        });
    }

    private void checkCanClickNext() {
        // Enabled when any media is picked or the text has a non-blank character. Text made only
        // of spaces doesn't count.
        dataBinding.textView13.setEnabled(selectedList.size() > 0 || dataBinding.etContent.getText().toString().trim().length() > 0);
    }

    private void uplodeHead(final List<String> imgs) {
        // This removes the add-tile placeholder from the list passed in, which is a copy of
        // selectedListPath. An empty result posts text only, with a null source and type "", so
        // neither sourceUrl nor videoUrl is set.
        imgs.remove("");
        final StringBuilder builder = new StringBuilder();
        // Held in a one-element array so the anonymous listener can increment it.
        final int[] count = {0};
        if (imgs.isEmpty()) {
            writeDynamic(null, "");
            return;
        }
        // Preloaded with the local paths so each returned URL can be written at index
        // numberFinished, replacing its path in place.
        final ArrayList<String> indexArray = new ArrayList<>();
        indexArray.addAll(imgs);
        ImageUploader uploader = new ImageUploader();
        uploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
            @Override
            public void onOneItemOfRecordUploadSuccess(int numberFinished, String tileFilePath, String httpUrl) {
                indexArray.set(numberFinished, httpUrl);
                count[0]++;
            }

            @Override
            public void onRecordUploading(int numberFinished) {

            }

            @Override
            public void onRecordUploadSuccess() {
                // Posts only when every item has reported success. The URLs are joined with a
                // trailing comma; for example, two images give "u1,u2," and are sent with type "1"
                // as sourceUrl.
                if (count[0] == imgs.size()) {
                    builder.delete(0
                            , builder.length());
                    for (String s : indexArray) {
                        builder.append(s).append(",");
                    }
                    writeDynamic(builder.toString(), "1");
                }
            }

            @Override
            public void onRecordUploadFail() {
                // The toast is posted through the activity handler. The dialog is closed at once,
                // and no post is sent.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        toast("图片上传失败");
                    }
                });

                mDialog.dismiss();
            }
        });
        uploader.uploadImageList(imgs);
    }

    private void uplodeHeadVideo(final String url) {
        //视频
        /**获取视频的一张图片 S
         *
         * */
        retriever = new MediaMetadataRetriever();
        // setDataSource reads the local file path of the chosen video.
        retriever.setDataSource(url);
        // Takes the sync frame closest to 1000 microseconds as the cover. The frame can be null,
        // and saveBitmap then returns false.
        Bitmap frame = retriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        // release() declares IOException from API 29 on.
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The cover is written under the app cache with a millisecond timestamp as its name, so
        // repeated sends don't overwrite each other's files.
        String path = getCacheDir() + "/cache/";
        File destDir = new File(path);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        String headPath = path + "/" + fileName;
        boolean saved = saveBitmap(frame, headPath);
        // Set under the same lock postVideoWhenReady uses, before either upload starts. A cover is
        // waited for only when a file was actually written, and any leftover video URL from an
        // earlier attempt is dropped.
        synchronized (this) {
            coverPending = saved;
            pendingVideoUrl = null;
        }
        // When the frame couldn't be saved, coverPending stays false and the video is posted
        // without a cover.
        if (saved) {
            List<String> list = new ArrayList<>();
            list.add(headPath);
            upLoadThumb(list);
        }

        /**获取视频的一张图片 E
         *
         * */


        List<String> video = new ArrayList<>();
        video.add(url);
        ImageUploader uploader = new ImageUploader();
        uploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
            @Override
            public void onOneItemOfRecordUploadSuccess(int numberFinished, String tileFilePath, String httpUrl) {
                // The first upload's URL is kept in videoCover. Only after it succeeds is the same
                // file uploaded again through chooseVideo.
                videoCover = httpUrl;
                chooseVideo(url);
            }

            @Override
            public void onRecordUploading(int numberFinished) {


            }

            @Override
            public void onRecordUploadSuccess() {

            }

            @Override
            public void onRecordUploadFail() {
                // A failed video upload shows a toast, closes the dialog and posts nothing.
                handler.post(() -> toast("视频上传失败"));
                mDialog.dismiss();
            }
        });
        uploader.uploadImageList(video);
    }

    private void chooseVideo(final String url) {
        final StringBuilder builder = new StringBuilder();
        ImageUploader uploader = new ImageUploader();
        List<String> list = new ArrayList<>();
        list.add(url);
        uploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
            @Override
            public void onOneItemOfRecordUploadSuccess(int numberFinished, String tileFilePath, String httpUrl) {
                // The URL gets a trailing comma, as in "url,", before being handed over as the
                // video URL.
                builder.append(httpUrl).append(",");
                postVideoWhenReady(null, builder.toString());

            }

            @Override
            public void onRecordUploading(int numberFinished) {

            }

            @Override
            public void onRecordUploadSuccess() {

            }

            @Override
            public void onRecordUploadFail() {
                mDialog.dismiss();
            }
        });
        // Uploads with the "video" kind. Its single success callback hands the URL to
        // postVideoWhenReady.
        uploader.uploadImageList(list, "video");
    }


    /**
     * Posts the video once its URL is known and no cover upload is still pending; the cover URL,
     * when there is one, is set as sourceUrl first. Each upload callback calls this with its URL.
     */
    private synchronized void postVideoWhenReady(String coverUrl, String videoUrl) {
        // Example of the two callbacks arriving in either order: if the video arrives first, it is
        // stored and waits because coverPending is true. When the cover then arrives, sourceUrl is
        // set, the flag clears, and the post is sent. The method is synchronized, so the two
        // callbacks can neither both post nor both miss the moment to post.
        if (coverUrl != null) {
            request.setSourceUrl(coverUrl);
            coverPending = false;
        }
        if (videoUrl != null) {
            pendingVideoUrl = videoUrl;
        }
        if (!coverPending && pendingVideoUrl != null) {
            String u = pendingVideoUrl;
            // The URL is cleared before posting so any later call finds nothing pending.
            pendingVideoUrl = null;
            writeDynamic(u, "2");
        }
    }

    //上传动态
    private void writeDynamic(String sourceUrl, String type) {
        // Builds the request from the current screen. The label text already starts with "#", so a
        // chosen topic gives content such as "#topic#text".
        request.setUserToken(ZYApp.getInstance().getToken());
        if (!"".equals(dataBinding.include4.tvLabel.getText().toString())){
            request.setContent(dataBinding.include4.tvLabel.getText().toString()+"#"+dataBinding.etContent.getText().toString());
        }else {
            request.setContent(dataBinding.etContent.getText().toString());
        }
        // The identity type is set to "1" for every post.
        request.setIdentityType("1");
        // "1"：sourceUrl 为图片地址；"2"：sourceUrl 为视频地址
        if ("1".equals(type)) {
            request.setSourceUrl(sourceUrl);
        } else if ("2".equals(type)) {
            request.setVideoUrl(sourceUrl);
        }
        // A type of 1 or 2 overwrites the content with the topic from the intent. The anonymity
        // flag is 1 only for type 2 and 0 for type 1; for any other type it is left as it was.
        int iden = getIntent().getIntExtra("type", -1);
        //匿名
        switch (iden) {
            //立即参与
            case 1:
            case 2:
                request.setIsAnonymity(iden == 2 ? 1 : 0);
                request.setContent("#"+getIntent().getStringExtra("topicName")+"#"+ dataBinding.etContent.getText().toString());
                break;
            default:
                break;
        }
        getHttpService().saveTimeline(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<SaveTimeLineResponse>() {
                    @Override
                    protected void onDoNext(SaveTimeLineResponse saveTimeLineResponse) {
                        ToastUtils.toastSuccess("发布成功");

                        // After success, other screens are notified through the event, and the
                        // draft is wiped so it isn't offered again.
                        EventBus.getDefault().post(new SendDynamicEvent());
                        edit.clear().commit();
                            // Waits 1500 ms without blocking, then returns result code 1
                            // and finishes.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(1);
                                    finish();
                                }
                            }, 1500);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loading dialog is closed when the stream completes.
                        mDialog.dismiss();
                    }
                });

    }

    //返回时有输入或者选择，需要保存、不保存弹窗提示
    @Override
    public void onBackPressed() {
        // Nothing entered means empty text, no media, only the add tile in the grid and no
        // address. In that case any stored draft is cleared and the screen closes. Otherwise the
        // user is asked whether to save a draft.
        String content = dataBinding.etContent.getText().toString();
        String address = dataBinding.tvLocation.getText().toString();
        if ("".equals(content)&&selectedList.size()==0&&selectedListPath.size()==1&&"".equals(address)){
            edit.clear().commit();
            finish();
        }else {
            dynamicSaveDialog = new TwoButtonDialog(this,new OnClickViewListener() {
                @Override
                public void presentClick(View v) {
                    // The store is cleared first so keys from an older draft don't survive next to
                    // the new ones.
                    edit.clear().commit();

                    edit.putString("content",content);
                    edit.putString("selectedList",gson.toJson(selectedList));
                    // The grid list is saved with its add tile, so a restored grid needs no
                    // rebuilding.
                    edit.putString("selectedListPath",gson.toJson(adapter.getData()));
                    //热门标题
                    edit.putString("topicList",gson.toJson(topicAdapter.getData()));
                    //后边标签
                    edit.putString("label", dataBinding.include4.tvLabel.getText().toString());
                    edit.putString("address",address);
                    // The user id is stored so initModel and requestTopic restore this draft only
                    // for the same account.
                    edit.putString("userId", BoxUtil.getInstance().getUserInfoBean().getUserId());
                    // commit() writes synchronously, so the draft is on disk before finish().
                    edit.commit();
                    finish();
                }
            }, "存入草稿",new OnClickViewListener() {
                @Override
                public void presentClick(View v) {
                    // Discarding also removes any earlier draft.
                    edit.clear().commit();
                    finish();
                }
            }, "不保存");
            dynamicSaveDialog.show();
        }

    }

    private void requestTopic() {
        // Loads hot topics with the user token. The result either fills the topic list or gives
        // way to a saved draft list.
        TopicHotListRequest topicHotListRequest = new TopicHotListRequest();
        topicHotListRequest.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().getHotTopicList(new BaseRequest<>(topicHotListRequest).getData())
                .compose(applyNoLifeCycle())
                .subscribe(new BaseSubscriber<HotTopicListResponse>() {
                    @Override
                    protected void onDoNext(HotTopicListResponse hotTopicListResponse) {
                        topicAdapter.setNewInstance(hotTopicListResponse.getTopicList());
                        response = hotTopicListResponse;
                        topicAdapter.setCanCancel(true);
                        topicAdapter.setNewInstance(hotTopicListResponse.getTopicList());
                        String  user_Id = sp.getString("userId", "");
                        // For a matching draft, the saved topic list, including its selection
                        // flags, replaces the server list, so the chip chosen before leaving shows
                        // as selected again.
                        if (sp.getAll().size() > 1 && user_Id.equals(BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                            String topicListJson = sp.getString("topicList", "");
                            if (!"".equals(topicListJson)){
                                Type typeTopicList = new TypeToken<List<HotTopicBean>>() {}.getType();
                                List<HotTopicBean> topicList =gson.fromJson(topicListJson,typeTopicList);
                                topicAdapter.setNewInstance(topicList);
                            }
                        }
                        topicAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Code 1 comes from the permission requests and the preview. It returns early and skips
        // the send-button check at the end.
        if (requestCode == 1) {
            //预览回来
            return;
        } else if (requestCode == 100 && data != null) {
            Bundle bundle = data.getExtras();
            List<String> photos = (ArrayList<String>) bundle.getSerializable("photos");
            // A returned ".mp4" replaces the whole selection with that one video and no add tile.
            // A picture is inserted before the tile instead.
            if (photos.get(0).endsWith(".mp4")) {
                selectedListPath.clear();
                selectedList.clear();
                LocalMedia media =  new LocalMedia();
                media.setAndroidQToPath(photos.get(0));
                selectedList.add(media);
                selectedListPath.add(photos.get(0));
                adapter.setNewInstance(selectedListPath);
                adapter.notifyDataSetChanged();

            }else {
                selectedListPath.add(selectedListPath.size() - 1, photos.get(0));
                LocalMedia media =  new LocalMedia();
                media.setAndroidQToPath(photos.get(0));
                try {
                    File imageFile = new File(photos.get(0));
                    // Looks up or creates a media content URI for the file. If this throws, the
                    // media keeps only its local path.
                    Uri imageContentUri = getImageContentUri(getApplicationContext(), imageFile);

                    media.setMimeType("image/jpg");
                    media.setParentFolderName("JCamera");
                    media.setPath(imageContentUri.toString());
                    media.setCompressed(true);
                    media.setCompressPath(photos.get(0));
                    media.setFileName(imageContentUri.getAuthority());
                    media.setPosition(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                selectedList.add(media);
                // The same nine-item cap as the camera flow: the add tile is dropped once the list
                // passes nine entries.
                if (selectedListPath.size() > 9) {
                    selectedListPath.remove("");
                }
                adapter.setNewInstance(selectedListPath);
                adapter.notifyDataSetChanged();

            }
        }else if (requestCode == 1010 && data != null) {
            //添加话题回来
            String topicName = data.getStringExtra("topicName");
            // A topic picked on the topic screen sets the label, and only chips whose name matches
            // exactly are flagged.
            dataBinding.include4.tvLabel.setText("#" + topicName);
            dataBinding.include4.linearLabel.setVisibility(View.VISIBLE);
            List<HotTopicBean> list = topicAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(topicName)) {
                    list.get(i).setFlag(true);
                } else {
                    list.get(i).setFlag(false);
                }
            }
            topicAdapter.notifyDataSetChanged();

        }else if (resultCode == 1 && data == null) {
            //清除地址
            request.setLongitude("");
            request.setLatitude("");
            request.setAddr("");
            dataBinding.tvLocation.setText("");
        }
        checkCanClickNext();
    }

    public static Uri getImageContentUri(Context context, File imageFile) {

        String filePath = imageFile.getAbsolutePath();

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,

                new String[]{MediaStore.Images.Media._ID},

                MediaStore.Images.Media.DATA + "=? ",

                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {

            // The cursor is closed before returning on both branches.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();

            Uri baseUri = Uri.parse("content://media/external/file");

            return Uri.withAppendedPath(baseUri, "" + id);

        } else {

            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private void upLoadThumb(List<String> paths) {
        // Same upload pattern as the image flow. An empty list returns at once without touching
        // coverPending.
        paths.remove("");
        final StringBuilder builder = new StringBuilder();
        final int[] count = {0};
        if (paths.isEmpty()) {
            return;
        }
        ImageUploader uploader = new ImageUploader();
        uploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
            @Override
            public void onOneItemOfRecordUploadSuccess(int numberFinished, String tileFilePath, String httpUrl) {
                builder.append(httpUrl).append(",");
                count[0]++;
            }

            @Override
            public void onRecordUploading(int numberFinished) {

            }

            @Override
            public void onRecordUploadSuccess() {
                // Only when every cover upload has succeeded is the joined URL, such as "c1,",
                // passed on as the cover.
                if (count[0] == paths.size()) {
                    postVideoWhenReady(builder.toString(), null);
                }
            }

            @Override
            public void onRecordUploadFail() {
                // On failure the cover is never reported, so coverPending stays true and the video
                // waits without being posted while the dialog closes.
                handler.post(() -> toast("图片上传失败"));
                mDialog.dismiss();
            }
        });
        uploader.uploadImageList(paths);
    }

    /**
     * 保存bitmap到制定的路径
     */
    public boolean saveBitmap(Bitmap b, String strFileName) {
        // Writes the bitmap as JPEG at quality 100. It returns true only when writing and closing
        // both succeed. Any exception, including a null bitmap, is caught; the stream is then
        // closed quietly and false is returned.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(strFileName);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (fos != null) {
                fos.flush();
                fos.close();
            }
        } catch (Exception e1) {
        }
        return false;
    }

}
