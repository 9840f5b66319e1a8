/*
 * Manages the user's photo album as a three-column grid of up to nine photos. When started with
 * "select_photo", it instead acts as a picker that returns the tapped photo's URL. Two lists run
 * side by side: list holds the URLs the adapter shows, ending with an empty-string add-photo cell,
 * and userPicList holds the server items so a URL can be mapped back to its id. Adding goes from
 * camera or gallery through ImageUploader to addUserPic, while deleting collects ids in deleteList
 * during edit mode and sends them to deleteUserPic. Each server reply updates both lists, restores
 * the add cell and refreshes the adapter.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityPhotoAlbumBinding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.dialog.TwoButtonDialog;
import com.lanlatra.matchmake.model.AddUserPicRequest;
import com.lanlatra.matchmake.model.AddUserPicResponse;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.DeleteUserPicRequest;
import com.lanlatra.matchmake.ui.viewholder.PhotoAlbumViewHolder;
import com.lanlatra.matchmake.utils.GlideEngine;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ImageUploader;
import com.lanlatra.matchmake.utils.PermissionCheckUtils;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.SnackBarUtil;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumActivity extends BaseActivity<ActivityPhotoAlbumBinding> {
    /**
     * URLs shown by the adapter. The adapter wraps this same instance, so every change to it is
     * followed by notifyDataSetChanged.
     */
    private List<String> list;
    BaseQuickAdapter<String, PhotoAlbumViewHolder> adapter;
    /**
     * Toggled by the title bar button. It controls checkbox visibility, hides the add cell and
     * swaps item clicks from viewing to selecting.
     */
    private boolean isEditing = false;
    /**
     * Server photo items, taken from the "userPicList" extra or started empty. They are kept in
     * step with list so that idOf can find ids for deletion.
     */
    private ArrayList<UserPicListItem> userPicList;
    /**
     * Ids picked for deletion in edit mode. The list is cleared when editing is cancelled or a
     * delete succeeds.
     */
    private List<String> deleteList;
    private LoadingDialog mDialog;
    private TwoButtonDialog twoButtonDialog;
    /**
     * Read from the "select_photo" extra. In this mode there is no add cell and no edit button,
     * and a tap returns the photo instead of opening the viewer.
     */
    private boolean isSelectPhoto;

    @Override
    protected int layoutResId() {
        return R.layout.activity_photo_album;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        deleteList = new ArrayList<>();

        // list is filled before the adapter is created, because the adapter takes this list as its
        // data.
        userPicList = getIntent().getParcelableArrayListExtra("userPicList");
        if (userPicList != null){
            for (int i = 0; i < userPicList.size(); i++) {
                list.add(userPicList.get(i).getPicUrl());
            }
        }else {
            userPicList = new ArrayList<>();
        }

        isSelectPhoto = getIntent().getBooleanExtra("select_photo", false);
        if (!isSelectPhoto) {
            // an empty entry at the end is shown as the add-photo cell
            if (list.size() < 9) {
                // Nine photos is the limit, so a full album of nine gets no add cell, while seven
                // photos give eight entries.
                list.add("");
            }
            dataBinding.titleBar3.setRightText("编辑");
            dataBinding.titleBar3.setRightClickListener(new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    // Leaving edit mode drops any pending selection so those photos cannot be
                    // deleted later.
                    if (isEditing) {
                        dataBinding.titleBar3.setRightText("编辑");
                        isEditing = false;
                        deleteList.clear();
                        dataBinding.tvDelete.setVisibility(View.GONE);
                    } else {
                        dataBinding.titleBar3.setRightText("取消");
                        isEditing = true;
                        dataBinding.tvDelete.setVisibility(View.VISIBLE);
                    }
                    // A full rebind is needed because each cell's checkbox, click handler and
                    // add-cell visibility depend on isEditing.
                    adapter.notifyDataSetChanged();
                }
            });
        }
        dataBinding.rv.setAdapter(adapter = new BaseQuickAdapter<String, PhotoAlbumViewHolder>(R.layout.list_item_photo_album, list) {
            @Override
            protected void convert(final PhotoAlbumViewHolder baseViewHolder, final String s) {
                baseViewHolder.setVisible(R.id.cb_select, isEditing);
                // The add cell is recognised by both conditions: it must sit at the last position
                // and hold "".
                if (baseViewHolder.getAdapterPosition() == list.size() - 1 && TextUtils.equals("", s)) {
                    baseViewHolder.itemView.setOnClickListener(new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {
                            showDialog();
                        }
                    });
                    // INVISIBLE rather than GONE keeps the grid slot, so the other cells do not
                    // shift while editing.
                    baseViewHolder.itemView.setVisibility(isEditing ? View.INVISIBLE : View.VISIBLE);
                    baseViewHolder.dataBinding.ivAlbum.setImageResource(R.mipmap.ic_add_photo);
                } else {
                    // This viewer/picker listener is set first and, in edit mode, replaced by the
                    // toggle listener below.
                    baseViewHolder.itemView.setOnClickListener(new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {
                            if (isSelectPhoto) {
                                Intent intent = new Intent();
                                intent.putExtra("avatar_pic", s);
                                // Hands the chosen URL back under "avatar_pic" and closes the
                                // screen.
                                setResult(RESULT_CANCELED, intent);
                                finish();
                            } else {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // The cast holds because list is created as an ArrayList. The
                                // index is the adapter position of the tapped cell.
                                bundle.putStringArrayList("list_image", (ArrayList<String>) list);
                                bundle.putInt("index", baseViewHolder.getAdapterPosition());
                                intent.putExtras(bundle);
                                intent.setClass(PhotoAlbumActivity.this, ShowWebImageActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    if (isEditing) {
                        // Selection is rebuilt from deleteList on each bind, so recycled views do
                        // not keep a checked state from another photo.
                        baseViewHolder.itemView.setSelected(deleteList.contains(idOf(s)));

                        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                view.setSelected(!view.isSelected());
                                String id = idOf(s);

                                if (view.isSelected()) {
                                    // Ids rather than URLs are stored, since the delete request
                                    // takes ids.
                                    deleteList.add(id);
                                } else {
                                    deleteList.remove(id);
                                }

                                // The delete button is enabled only while at least one photo is
                                // picked.
                                dataBinding.tvDelete.setEnabled((deleteList.size() > 0));
                            }
                        });
                    } else {
                        baseViewHolder.itemView.setSelected(false);
                    }
                    baseViewHolder.itemView.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageNormal(PhotoAlbumActivity.this, WebAddressAdapter.toPicUrl(s),
                            baseViewHolder.dataBinding.ivAlbum, R.mipmap.defeat);
                }
            }
        });

        // Three columns, so the nine-photo limit fills three rows.
        dataBinding.rv.setLayoutManager(new GridLayoutManager(this, 3));

        twoButtonDialog = new TwoButtonDialog(this, new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                //拍照
                String[] perms = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
                // If any permission is missing, the dialog stays open, an explanation is shown and
                // the permissions are requested with request code 1.
                if (PermissionCheckUtils.getInstance().checkPermissionsGranted(PhotoAlbumActivity.this,
                        perms)) {
                    PictureSelectUtil.selectPictureByCamera(PhotoAlbumActivity.this, new PictureSelectUtil.OnSelectPicture() {
                        @Override
                        public void onResult(List<LocalMedia> localMedia) {
                            uploadImg(localMedia);
                        }
                    });

                    // The camera path leaves the add cell in list. updatePic removes it before
                    // appending the new URLs.
                    twoButtonDialog.dismiss();
                } else {//访问图片权限说明：用于图片选择后上传到掌缘相册操作   拍照时权限说明：用于图片拍摄/选择后上传到掌缘相册操作
                    SnackBarUtil.show(PhotoAlbumActivity.this, dataBinding.titleBar3, "相机/访问图片权限说明：", "用于图片拍摄/选择后上传到掌缘相册操作");
                    PermissionCheckUtils.getInstance().requestPermissions(PhotoAlbumActivity.this, perms, 1);
                }
            }
        }, new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                //从相册中选择照片
                String[] perms = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };
                if (PermissionCheckUtils.getInstance().checkPermissionsGranted(PhotoAlbumActivity.this, perms)) {
                    twoButtonDialog.dismiss();
                    // The add cell is removed first so that list.size() counts only photos. For
                    // example, four photos plus the add cell become four, which allows 9 - 4 = 5
                    // more picks.
                    list.remove("");
                    PictureSelector.create(PhotoAlbumActivity.this)
                            .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .isWeChatStyle(true)
                            .isEnableCrop(true)
                            .freeStyleCropEnabled(true)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(9 - list.size())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    uploadImg(result);
                                }

                                @Override
                                public void onCancel() {
                                    // Cancelling puts back the add cell removed above, so the grid
                                    // keeps its add button.
                                    restoreAddCell();
                                }
                            });
                } else {//访问图片权限说明：用于图片选择后上传到掌缘相册操作   拍照时权限说明：用于图片拍摄/选择后上传到掌缘相册操作
                    SnackBarUtil.show(PhotoAlbumActivity.this, dataBinding.titleBar3, "访问图片权限说明：", "用于图片选择后上传到掌缘相册操作");
                    PermissionCheckUtils.getInstance().requestPermissions(PhotoAlbumActivity.this, perms, 1);
                }
            }
        });
    }

    @Override
    protected void initModel() {
        mDialog = new LoadingDialog(this);
    }

    @Override
    protected void initListener() {
        dataBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteList.size() > 0) {
                    StringBuilder urls = new StringBuilder("");
                    for (int i = 0; i < deleteList.size(); i++) {
                        urls.append(deleteList.get(i)).append(",");
                    }
                    // Strips the trailing separator, so ids "12" and "7" become "12,7".
                    urls.deleteCharAt(urls.lastIndexOf(","));
                    deletePic(urls.toString());
                }
            }
        });

        adapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });

    }

    private void showDialog() {
        twoButtonDialog.show();
    }

    /**
     * Puts the add cell ("") back at the end while there is room for another photo.
     */
    private void restoreAddCell() {
        // Both checks keep the list to at most one add cell, and to none when the album holds nine
        // photos.
        if (list.size() < 9 && !list.contains("")) {
            list.add("");
        }
    }

    /**
     * The id of the photo at url. If no URL matches, "" is returned; with duplicate URLs the last
     * match wins.
     */
    private String idOf(String url) {
        String id = "";
        for (int i = 0; i < userPicList.size(); i++) {
            if (userPicList.get(i).getPicUrl().equals(url)) {
                id = userPicList.get(i).getId();
            }
        }
        return id;
    }

    private void uploadImg(List<LocalMedia> selectList) {
        // The dialog stays up across both the upload and the addUserPic call. It is closed in
        // updatePic's onComplete or on upload failure.
        mDialog.show();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            // ImageUploader receives the local file path of each picked item, in selection order.
            paths.add(PictureSelectUtil.getPath(selectList.get(i)));
        }

        final ImageUploader imageUploader = new ImageUploader();
        final StringBuilder builder = new StringBuilder();
        imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
            @Override
            public void onOneItemOfRecordUploadSuccess(int position, String path, String url) {
                // Each uploaded URL is followed by a comma, so two uploads give "u1,u2," for
                // addUserPic.
                builder.append(url).append(",");
            }

            @Override
            public void onRecordUploadSuccess() {
                // Runs after the uploads report success and sends all the joined URLs in a single
                // request.
                updatePic(builder.toString());
            }

            @Override
            public void onRecordUploadFail() {
                // On failure the loading dialog closes, nothing is added and the add cell returns.
                runOnUiThread(() -> {
                    // Run through runOnUiThread because the dialog and adapter may only be touched
                    // on the main thread.
                    mDialog.dismiss();
                    restoreAddCell();
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onRecordUploading(int i) {

            }
        });
        imageUploader.uploadImageList(paths);
    }

    private void updatePic(String url) {
        AddUserPicRequest request = new AddUserPicRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        // The request carries the session token and the comma-joined URLs built in uploadImg.
        request.setPicUrl(url);
        getHttpService().addUserPic(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<AddUserPicResponse>() {
                    @Override
                    protected void onDoNext(AddUserPicResponse addUserPicResponse) {
                        // The returned items are also added to userPicList, so idOf can find their
                        // ids for a later delete.
                        userPicList.addAll(addUserPicResponse.getUserPicList());
                        list.remove("");
                        for (int i = 0; i < addUserPicResponse.getUserPicList().size(); i++) {
                            list.add(addUserPicResponse.getUserPicList().get(i).getPicUrl());
                        }
                        // For example, seven photos plus two new ones reach nine, so no add cell
                        // is appended.
                        if (list.size() < 9) {
                            list.add("");
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loading dialog opened in uploadImg is closed once the request
                        // completes.
                        mDialog.dismiss();
                    }
                });
    }

    private void deletePic(String id) {
        DeleteUserPicRequest request = new DeleteUserPicRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        // id may hold several ids joined by commas, as built by the delete button handler.
        request.setUserPicId(id);
        getHttpService().deleteUserPic(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>(this, true) {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        // The loop walks userPicList by index and steps back after each removal,
                        // so the element that shifts into slot i is still checked. For example,
                        // removing index 2 of five moves the old index 3 into slot 2.
                        for (int i = 0; i < userPicList.size(); i++) {
                            if (deleteList.contains(userPicList.get(i).getId())) {
                                // The URL is removed from list by value, which drops only its
                                // first occurrence.
                                list.remove(userPicList.get(i).getPicUrl());
                                userPicList.remove(i);
                                i--;
                            }
                        }
                        // Deleting from a full album frees room, so the add cell comes back.
                        restoreAddCell();
                        deleteList.clear();
                        // Leaves edit mode the same way the title bar cancel does.
                        dataBinding.titleBar3.setRightText("编辑");
                        isEditing = false;
                        dataBinding.tvDelete.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
