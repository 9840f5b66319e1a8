/*
 * Collects a feedback report and submits it with optional screenshots. The request object gets the
 * token and device details once when the model is set up. Two lists then fill it in: a
 * three-column picture grid that ends in an add tile until nine images are chosen, and a
 * single-choice list that sets the problem module. Tapping the title bar's right button checks
 * that text was entered and shows a loading dialog. It then uploads the chosen images one list at
 * a time and joins the returned URLs into the request's picture field before posting it, closing
 * the screen on success.
 */
package com.lanlatra.matchmake.ui.mine.setup;

import android.content.Intent;
import android.os.Build;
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
import com.lanlatra.matchmake.databinding.ActivityHelpAndAdviceBinding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.FeedbackRequest;
import com.lanlatra.matchmake.ui.viewholder.PersonDataIconViewHolder;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.ImageUploader;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.NetworkHelper;
import com.lanlatra.matchmake.utils.PermissionCheckUtils;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.SnackBarUtil;
import com.lanlatra.matchmake.utils.TelephoneUtil;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpAndAdviceActivity extends BaseActivity<ActivityHelpAndAdviceBinding> {

    public static final int REQUEST_PHONE_STATE_PERMISSIONS = 10;

    private LoadingDialog mDialog;
    /**
     * Created once and then mutated. Device fields are fixed up front, the problem module changes
     * with each list tap, and picture and content are set just before sending.
     */
    private FeedbackRequest mFeedBackRequest;
    BaseQuickAdapter<String, PersonDataIconViewHolder> adapter;//图片相关
    /**
     * Media from the picker, index-aligned with the non-placeholder entries of selectedListPath,
     * because each path at index i is derived from the media at index i.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    /**
     * Backing list of the grid adapter: image paths plus a trailing "" placeholder for the add
     * tile while fewer than nine images are chosen.
     */
    private List<String> selectedListPath = new ArrayList<>();
    private SingleSelectAdapter<String, BaseViewHolder> selectAdapter;

    @Override
    protected int layoutResId() {
        return R.layout.activity_help_and_advice;
    }

    @Override
    protected void initModel() {
        mFeedBackRequest = new FeedbackRequest();
        mFeedBackRequest.setUserToken(ZYApp.getInstance().getToken());
        mFeedBackRequest.setMobileModel(Build.MODEL);//设备型号
        mFeedBackRequest.setMobileUuid(TelephoneUtil.getUUID());
        Logs.v("设备标识", mFeedBackRequest.getMobileUuid());
        String networkType = NetworkHelper.getNetworkType(getApplicationContext());
        mFeedBackRequest.setMobileNetwork(networkType);
        mFeedBackRequest.setAppVersion(CommonUtils.getVersion(this));//app版本号
        // Default of "1" matches the first row, which initView preselects.
        mFeedBackRequest.setProblemModule("1");//问题模块标识
    }

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(this);
        // Seeds the placeholder so an empty grid still shows the add tile.
        selectedListPath.add("");
        dataBinding.rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        dataBinding.rvPics.setNestedScrollingEnabled(false);
        dataBinding.rvPics.setAdapter(adapter = new BaseQuickAdapter<String, PersonDataIconViewHolder>(R.layout.list_item_person_data_icon, selectedListPath) {
            @Override
            protected void convert(PersonDataIconViewHolder personDataIconViewHolder, String path) {
                // The empty string marks the add tile; it gets the add icon and no delete button.
                if (TextUtils.equals("", path)) {
                    personDataIconViewHolder.dataBinding.iv.setImageResource(R.mipmap.ic_add_pic);
                    personDataIconViewHolder.dataBinding.ivDelete.setVisibility(View.GONE);
                } else {
                    Glide.with(HelpAndAdviceActivity.this).load(path).into(personDataIconViewHolder.dataBinding.iv);
                    personDataIconViewHolder.dataBinding.ivDelete.setVisibility(View.VISIBLE);
                    personDataIconViewHolder.dataBinding.ivDelete.setOnClickListener(new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {//删除
                            // Path is removed by value and media by adapter position; both point
                            // at the same image since the lists are aligned. For example, with
                            // three images plus the add tile, deleting position 1 removes index 1
                            // from both lists and leaves two images plus the add tile.
                            selectedListPath.remove(path);
                            selectedList.remove(personDataIconViewHolder.getAdapterPosition());
                            // After a full set of nine there is no placeholder, so a deletion
                            // restores the add tile here; otherwise it is already present and not
                            // duplicated.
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
        dataBinding.reportList.setAdapter(selectAdapter = new SingleSelectAdapter<String, BaseViewHolder>(R.layout.list_item_report, Arrays.asList("缘分首页", "动态", "发布动态", "消息", "我的", "活动/约伴", "闪退/卡顿或者界面错位")) {
            @Override
            public void convertData(BaseViewHolder holder, String s) {
                holder.setText(R.id.item_title, s);
            }

            @Override
            public void doItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Row index is zero-based but the module id is one-based. Tapping "消息" at index 3
                // sends "4".
                mFeedBackRequest.setProblemModule((i + 1) + "");
            }
        });
        // Keeps the visible selection consistent with the default module "1".
        selectAdapter.setCurSelectPosition(0);
    }

    @Override
    protected void initListener() {
        dataBinding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the description is required; pictures are optional.
                if (TextUtils.isEmpty(dataBinding.reportEdit.getText().toString())) {
                    toast("请填问题说明");
                    return;
                }
                mDialog.show();
                // Passes a copy because uplodeHead strips the placeholder from the list it
                // receives.
                uplodeHead(new ArrayList<>(selectedListPath));
            }
        });
        adapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap opens the picker only on the add tile, which is always last when
                // present. Any other tap previews selectedList starting at the tapped
                // position.
                if (position == selectedListPath.size() - 1 && TextUtils.equals("", selectedListPath.get(position))) {
                    String[] need = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                    if (PermissionCheckUtils.getInstance().checkPermissionsGranted(HelpAndAdviceActivity.this, need)) {
                        choosePic();
                    } else {
                        SnackBarUtil.show(HelpAndAdviceActivity.this, dataBinding.titleBar, "访问图片权限说明：", "用于图片拍摄选择上传反馈意见图片操作");
                        PermissionCheckUtils.getInstance().requestPermissions(HelpAndAdviceActivity.this, need, 1);
                    }
                } else {
                    Intent intent = new Intent(HelpAndAdviceActivity.this, PictureExternalPreviewActivity.class);
                    // Picture tiles come before the add tile, so the tapped grid position is also
                    // the image's index in selectedList.
                    intent.putParcelableArrayListExtra("previewSelectList", (ArrayList) selectedList);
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
            public void onResult(List imagePathList) {
                // The picker's result replaces the whole selection, and the path list is rebuilt
                // from it rather than appended to.
                selectedList = imagePathList;
                selectedListPath.clear();
                for (int i = 0; i < selectedList.size(); i++) {
                    selectedListPath.add(PictureSelectUtil.getPath(selectedList.get(i)));
                }
                // Caps the grid at nine: with nine images there is no add tile, so no more can be
                // picked until one is deleted.
                if (selectedList.size() < 9) {
                    selectedListPath.add("");
                }
                // Rebinds the adapter to the same list instance that the delete handler and click
                // handler read.
                adapter.setNewInstance(selectedListPath);
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void uplodeHead(List<String> head) {
        // This drops the add-tile placeholder before upload. It removes it from the passed copy,
        // so selectedListPath keeps its placeholder.
        head.remove("");
        // Collects scaled URLs, each followed by a comma, so two uploads give "urlA,urlB," with a
        // trailing comma.
        final StringBuilder builder = new StringBuilder();
        // A one-element array lets the anonymous listener increment a counter, since captured
        // locals must be effectively final.
        final int[] i = {0};
        if (!head.isEmpty()) {
            ImageUploader imageUploader = new ImageUploader();
            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                @Override
                public void onRecordUploading(int currentPosition) {

                }

                @Override
                public void onOneItemOfRecordUploadSuccess(int currentPosition, final String inputURL, String afterScaleURL) {
                    builder.append(afterScaleURL).append(",");
                    i[0]++;
                }

                @Override
                public void onRecordUploadSuccess() {
                    // Submits only when the success count equals the number of images sent; the
                    // count is checked once the uploader reports the list done.
                    if (i[0] == head.size()) {
                        report(builder.toString());
                    }
                }

                @Override
                public void onRecordUploadFail() {
                    // Toast is posted to the UI thread, as the callback may arrive on another
                    // thread.
                    runOnUiThread(() -> toast("图片上传失败"));
                    mDialog.dismiss();
                }
            });
            imageUploader.uploadImageList(head);
        } else {
            // With no images it submits immediately; the empty string leaves the picture field
            // unset.
            report("");
        }
    }

    private void report(String picUrls) {
        if (!TextUtils.isEmpty(picUrls)) {
            mFeedBackRequest.setPic(picUrls);
        }
        mFeedBackRequest.setContent(dataBinding.reportEdit.getText().toString());
        // BaseRequest wraps the feedback model and getData supplies the payload the service call
        // expects.
        getHttpService().saveUserAdvice(new BaseRequest<>(mFeedBackRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        toast("提交成功，感谢您的宝贵意见！");
                        // Success shows a thanks toast and closes the screen; the loading dialog
                        // is dismissed in onComplete.
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });

    }
}
