/*
 * Lets a user file a report against another user or an entity by picking one of four reasons,
 * adding up to 9 evidence images and typing a description. initModel fills an AddReportRequest
 * from intent extras and the login token, and a tap on the reason list changes its type. The title
 * bar's right button sends the report: any chosen images are uploaded with ImageUploader first,
 * their file URLs are joined, and then the request is posted. The loading dialog shown at the
 * start is dismissed when the upload fails or when the request completes. The image grid is backed
 * by a path list that mirrors selectedList and ends with an empty placeholder for the add tile
 * while fewer than 9 images are chosen.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.adapter.SingleSelectAdapter;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityReportBinding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.model.AddReportRequest;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.ui.viewholder.PersonDataIconViewHolder;
import com.lanlatra.matchmake.utils.ImageUploader;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {

    public static final String INTENT_B_TYPE = "intent_b_type";

    /**
     * Intent extra keys, read in initModel to say who and what is being reported.
     */
    public static final String ReportedUserId = "reportedUserId";
    /**
     * Created in initModel, changed by the reason list and completed in report() just before
     * sending.
     */
    private AddReportRequest addReportRequest;
    public static final String EntityId = "entityId";
    public static final String EntityType = "entityType";


    BaseQuickAdapter<String, PersonDataIconViewHolder> adapter;

    private LoadingDialog mDialog;
    /**
     * Media returned by the picker; its order matches the non-placeholder entries of
     * selectedListPath.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    /**
     * Paths shown in the grid, plus a trailing "" entry that stands for the add tile.
     */
    private List<String> selectedListPath = new ArrayList<>();
    private SingleSelectAdapter<String, BaseViewHolder> selectAdapter;

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(this);
        // The grid starts with only the add tile.
        selectedListPath.add("");

        dataBinding.rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        dataBinding.rvPics.setNestedScrollingEnabled(false);
        // The adapter holds selectedListPath itself, so changing that list and calling
        // notifyDataSetChanged redraws the grid.
        dataBinding.rvPics.setAdapter(adapter = new BaseQuickAdapter<String, PersonDataIconViewHolder>(R.layout.list_item_person_data_icon, selectedListPath) {
            @Override
            protected void convert(PersonDataIconViewHolder personDataIconViewHolder, String path) {
                // The "" placeholder shows the add icon with no delete button.
                if (TextUtils.equals("", path)) {
                    personDataIconViewHolder.dataBinding.iv.setImageResource(R.mipmap.ic_add_pic);
                    personDataIconViewHolder.dataBinding.ivDelete.setVisibility(View.GONE);
                } else {
                    Glide.with(ReportActivity.this).load(path).into(personDataIconViewHolder.dataBinding.iv);
                    personDataIconViewHolder.dataBinding.ivDelete.setVisibility(View.VISIBLE);
                    personDataIconViewHolder.dataBinding.ivDelete.setOnClickListener(new OnClickViewListener() {
                        @Override
                        public void presentClick(View v) {
                            // The path is removed by value but the media by adapter position,
                            // which works only while both lists keep the same order.
                            selectedListPath.remove(path);
                            selectedList.remove(personDataIconViewHolder.getAdapterPosition());
                            // With 9 images there is no placeholder, so deleting one adds the add
                            // tile back.
                            if (!selectedListPath.contains("")) {
                                selectedListPath.add("");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        dataBinding.reportList.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.reportList.setNestedScrollingEnabled(false);
        // Four reasons; the tapped position plus one becomes bType, so the last entry at position
        // 3 sends "4".
        dataBinding.reportList.setAdapter(selectAdapter = new SingleSelectAdapter<String, BaseViewHolder>(R.layout.list_item_report, Arrays.asList("垃圾信息骚扰", "传播色情/暴力/反动等不良信息", "涉嫌信息虚假/欺诈骗钱", "其他")) {
            @Override
            public void convertData(BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.setText(R.id.item_title, s);
            }

            @Override
            public void doItemClick(BaseQuickAdapter adapter, View view, int position) {
                // addReportRequest must already exist from initModel before any tap on a reason.
                addReportRequest.setbType(position + 1 + "");
            }
        });

        // Preselecting the first row matches the default bType "1" set in initModel.
        selectAdapter.setCurSelectPosition(0);
    }

    @Override
    protected void initModel() {
        addReportRequest = new AddReportRequest();
        addReportRequest.setUserToken(ZYApp.getInstance().getToken());
        //举报类型
        addReportRequest.setbType("1");

        //被举报人id
        addReportRequest.setReportedUserId(getIntent().getStringExtra(ReportedUserId));
        //被举报实体id
        addReportRequest.setEntityId(getIntent().getStringExtra(EntityId));
        //被举报的实体类型
        addReportRequest.setEntityType(getIntent().getStringExtra(EntityType));
    }

    @Override
    protected void initListener() {
        dataBinding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.show();
                // The dialog is shown before the upload starts; the copy keeps the grid's
                // placeholder in place.
                uplodeHead(new ArrayList<>(selectedListPath));
            }
        });

        adapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The last tile opens the picker only while fewer than 9 images are chosen. For
                // example, 3 images plus the placeholder gives size 4, and position 3 picks. Any
                // other tile opens the preview at that index.
                if (selectedList.size() < 9 && position == selectedListPath.size() - 1) {
                    choosePic();
                } else {
                    Intent intent = new Intent(ReportActivity.this, PictureExternalPreviewActivity.class);
                    intent.putParcelableArrayListExtra("previewSelectList",
                            (ArrayList<LocalMedia>) selectedList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    overridePendingTransition(R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
                }
            }
        });
    }

    private void choosePic() {
        PictureSelectUtil.select(this, selectedList, new PictureSelectUtil.OnSelectPicture() {
            @Override
            public void onResult(List result) {
                // The picker result replaces the whole selection, and the path list is rebuilt
                // from it in the same order.
                selectedList = result;
                selectedListPath.clear();
                for (int i = 0; i < selectedList.size(); i++) {
                    selectedListPath.add(PictureSelectUtil.getPath(selectedList.get(i)));
                }
                // Only a selection of 9 leaves out the add tile, so every tile then opens the
                // preview.
                if (selectedList.size() < 9) {
                    selectedListPath.add("");
                }
                adapter.setNewInstance(selectedListPath);
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void uplodeHead(final List<String> head) {
        // head is a copy of the adapter's list, so removing the placeholder leaves the add tile in
        // the grid.
        head.remove("");
        final StringBuilder builder = new StringBuilder();
        // The counter is held in a one-element array so the anonymous listener can change it.
        final int[] count = new int[]{0};
        if (!head.isEmpty()) {
            ImageUploader uploadImageUtil = new ImageUploader();
            uploadImageUtil.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                @Override
                public void onRecordUploading(int index) {

                }

                @Override
                public void onOneItemOfRecordUploadSuccess(int index, String url, String fileUrl) {

                    // Each URL is followed by a comma, so two uploads "a" and "b" give "a,b,".
                    builder.append(fileUrl).append(",");
                    count[0]++;
                }

                @Override
                public void onRecordUploadSuccess() {
                    // The report is sent only once every image has succeeded, e.g. 3 of 3.
                    if (count[0] == head.size()) {
                        report(builder.toString());
                    }
                }

                @Override
                public void onRecordUploadFail() {
                    // The toast is posted to the UI thread; the dialog is dismissed so the user
                    // can try again.
                    runOnUiThread(() -> toast("图片上传失败"));
                    mDialog.dismiss();
                }
            });
            uploadImageUtil.uploadImageList(head);
        } else {
            // With no images, an empty string is passed and report() leaves evidencePic unset.
            report("");
        }


    }


    private void report(String picUrls) {
        if (!TextUtils.isEmpty(picUrls)) {
            addReportRequest.setEvidencePic(picUrls);
        }
        // The description is read at send time, after any upload has finished.
        addReportRequest.setReportDes(dataBinding.reportEdit.getText().toString());
        getHttpService().addReport(new BaseRequest<>(addReportRequest).getData()).compose(apply()).subscribe(new BaseSubscriber<RequestReponse>() {
            @Override
            protected void onDoNext(RequestReponse reponse) {
                toast("感谢您的举报，我们会尽快处理！");
                // Result code 3 tells the calling screen that a report was sent before this screen
                // closes.
                setResult(3);
                finish();
            }

            @Override
            public void onComplete() {
                // The dialog is dismissed here when the request completes.
                mDialog.dismiss();
            }
        });

    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_report;
    }

}
