/*
 * Lets the user edit their profile on one screen: personal tags, hobby labels grouped in a six-tab
 * pager, a basic-info and mate-criteria pager, avatar, signature, album count and a completion
 * percentage. Each edit is sent to the server first, and the local lists and views change only in
 * the success callback. The tag list keeps a trailing placeholder entry while there are fewer than
 * 10 tags. The hobby bean list, the hobby name list and the interest label view are kept in step
 * through InterestLabelChangeEvent. One UpdateUserInfoRequest is shared by every profile update.
 * The hobby pager is built only after the user's hobbies and the hobby catalog are loaded.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.HobbyListBean;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityEditPersonDataBinding;
import com.lanlatra.matchmake.dialog.ChooseImage2Dialog;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.dialog.Mdialog;
import com.lanlatra.matchmake.events.InterestLabelChangeEvent;
import com.lanlatra.matchmake.events.UpdatePercentEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.DeleteUserHobbyListRequest;
import com.lanlatra.matchmake.model.GetHobbyListRequest;
import com.lanlatra.matchmake.model.GetHobbyListResponse;
import com.lanlatra.matchmake.model.GetUserExpandInfoRequest;
import com.lanlatra.matchmake.model.GetUserExpandInfoResponse;
import com.lanlatra.matchmake.model.GetUserHobbyListRequest;
import com.lanlatra.matchmake.model.GetUserHobbyListResponse;
import com.lanlatra.matchmake.model.SaveUserHobbyListRequest;
import com.lanlatra.matchmake.model.UpdateTagsRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserInfoRequest;
import com.lanlatra.matchmake.model.UpdateUserInfoResponse;
import com.lanlatra.matchmake.ui.listener.OnHobbyChangeListener;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;
import com.lanlatra.matchmake.ui.persondata.fragment.BaseInformationFragment;
import com.lanlatra.matchmake.ui.persondata.fragment.CriteriaFragment;
import com.lanlatra.matchmake.ui.persondata.fragment.InterestFragment;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ImageUploader;
import com.lanlatra.matchmake.utils.PermissionCheckUtils;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.RexUtils;
import com.lanlatra.matchmake.utils.SnackBarUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditPersonDataActivity extends BaseActivity<ActivityEditPersonDataBinding> implements
        OnHobbyChangeListener {
    private Mdialog mTagDialog;
    /**
     * Current tag texts in display order. When there are fewer than 10 real tags, the placeholder
     * is the last element, so click positions from lblMyLabel index straight into this list.
     */
    private List<String> labels;
    /**
     * Parallel to interestLabelsStr: element i is the bean whose name is element i of the string
     * list. deleteInterestLabel relies on this, because it maps a label click position to a bean.
     */
    private List<HobbyListBean> interestLabels = new ArrayList<>();
    private List<String> interestLabelsStr = new ArrayList<>();
    /**
     * Six tab titles for the hobby pager; the length sets the page count and must match the six
     * cases in initHobby.
     */
    private String[] interestTitles = {"在热爱", "在玩", "在听", "在看", "在读", "在吃"};
    private String[] infoTitles = {"基本信息", "择偶条件"};
    private List<TextView> interestTitleList = new ArrayList<>();
    private List<TextView> infoTitleList = new ArrayList<>();
    private ArrayList<Fragment> infoFragments = new ArrayList<>();
    /**
     * Placeholder label text. updateTagsData skips it when building the tag string, so it is
     * never sent as a tag.
     */
    private final String zidingyi = "自定义";
    private BaseInformationFragment baseInformationFragment;
    private CriteriaFragment criteriaFragment;
    private LoadingDialog mDialog;
    /**
     * Shared by initModel, update and the avatar paths. Fields set earlier, such as the portrait
     * URL, stay set and are sent again with every later update.
     */
    private UpdateUserInfoRequest request = new UpdateUserInfoRequest();
    private ChooseImage2Dialog chooseImageDialog;
    /**
     * Null until requestExpandData succeeds; PhotoAlbumActivity receives it only when it is
     * non-null.
     */
    private ArrayList<UserPicListItem> userPicList;

    @Override
    protected int layoutResId() {
        return R.layout.activity_edit_person_data;
    }

    @Override
    protected void initView() {
        mTagDialog = new Mdialog(this, R.style.DialogStyle, 3);
        mDialog = new LoadingDialog(EditPersonDataActivity.this);
        labels = new ArrayList<>();

        // The cached tags are one semicolon-joined string, e.g. "a;b" becomes [a, b]. An empty or
        // null string leaves the list empty.
        String tags = BoxUtil.getInstance().getUserInfoBean().getTags();
        if (!TextUtils.isEmpty(tags)) {
            labels.addAll(Arrays.asList(tags.split(";")));
        }


        dataBinding.lblMyLabel.init(R.layout.item_my_label, labels);
        // With 10 or more tags no placeholder is added, so the add dialog can't be reached. The
        // list and the view both get the placeholder so click positions stay aligned.
        if (labels.size() < 10) {
            labels.add(zidingyi);
            dataBinding.lblMyLabel.addLabel(zidingyi, R.layout.item_my_lable);
        }
        // Starts empty; requestData fills it and refreshes the view when the user's hobbies
        // arrive.
        dataBinding.lblInterest.init(R.layout.item_my_label, interestLabelsStr);
        request.setUserToken(ZYApp.getInstance().getToken());

        criteriaFragment = new CriteriaFragment();
        baseInformationFragment = new BaseInformationFragment();
        infoFragments.add(baseInformationFragment);
        infoFragments.add(criteriaFragment);
        // The pager holds two instances. criteriaFragment tracks the one the pager actually shows,
        // so that requestExpandData can push selection data into it.
        dataBinding.vpInfo.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return infoFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The fragment manager can hand back a restored fragment instead of the one from
                // infoFragments, so the instance returned here is the one to keep.
                Object item = super.instantiateItem(container, position);
                if (item instanceof CriteriaFragment) {
                    criteriaFragment = (CriteriaFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return infoFragments.size();
            }
        });
        // Title views exist only after setViewPager, so they are collected afterwards for
        // selectInfoTab to restyle.
        dataBinding.stabInfo.setViewPager(dataBinding.vpInfo, infoTitles);
        for (int i = 0; i < dataBinding.stabInfo.getTabCount(); i++) {
            infoTitleList.add(dataBinding.stabInfo.getTitleView(i));
        }
        selectInfoTab(0);
        // Starts the chain requestData, then getHobbyList if needed, then initHobby, which builds
        // the hobby pager.
        requestData();
    }

    @Override
    protected void initModel() {
        // num must be a plain integer string, because parseInt below throws otherwise.
        String num = RexUtils.getInstance().getNum(BoxUtil.getInstance().getUserInfoBean().getPerfectionTip());
        // For num "80" this shows "资料完成度 80%" with "80%" in red.
        dataBinding.tvCompletePercent.setText(Html.fromHtml("资料完成度 <font color=\"#F30034\">" + num + "%</font>"));
        // Only the exact string "100" selects the congratulation text; any other value shows the
        // encouragement text.
        if (TextUtils.equals(num, "100")) {
            dataBinding.tvPercentSecond.setText("恭喜你，资料已全部完善！缘分马上就来喽！");
        } else {
            dataBinding.tvPercentSecond.setText("资料完善越多，获得曝光机率会大大增加哦！");
        }
        dataBinding.pbPersent.setProgress(Integer.parseInt(num));
        GlideUtils.loadImageNormal(this, BoxUtil.getInstance().getUserInfoBean().getPortraitUrl(), dataBinding.rivHead);
        dataBinding.tvSign.setText(BoxUtil.getInstance().getUserInfoBean().getSignature());
        // Sends the shared request with whatever fields are set so far; the reply is used only to
        // refresh the completion percentage.
        getHttpService().updateUserInfo(new BaseRequest<>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<UpdateUserInfoResponse>() {
            @Override
            protected void onDoNext(UpdateUserInfoResponse response) {
                updatePercent(response.getPerfectionTip());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
        requestExpandData();
    }

    @Override
    protected void initListener() {
        mTagDialog.setOnClearClickListener(new Mdialog.OnClearClickListener() {
            @Override
            public void onClear() {
                // Empty input or the placeholder text just closes the dialog. Otherwise a
                // duplicate gets a toast, a new tag is submitted, and the input is cleared while
                // the dialog stays open.
                if (TextUtils.isEmpty(mTagDialog.getEtTag().getText().toString()) ||
                        TextUtils.equals(zidingyi, mTagDialog.getEtTag().getText().toString())) {
                    mTagDialog.dismiss();
                } else {
                    if (labels.contains(mTagDialog.getEtTag().getText().toString())) {
                        toast("该标签已存在");
                    } else {
                        // updateTagsData reads the input text synchronously while it builds the
                        // tag string, so the text must be cleared only after this call returns.
                        updateTagsData(mTagDialog.getEtTag().getText().toString().trim(), true);
                    }
                    mTagDialog.getEtTag().setText("");
                }
            }
        });

        // chooseImageDialog is assigned below but read only when clicked, which is after
        // initListener has finished.
        dataBinding.rlChoosePic.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                chooseImageDialog.show();
            }
        });

        chooseImageDialog = new ChooseImage2Dialog(this, new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Camera option: needs storage and camera permissions. Without them it shows a
                // rationale and requests them, and the camera is not opened on this tap.
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission
                        .CAMERA};
                if (PermissionCheckUtils.getInstance().checkPermissionsGranted(EditPersonDataActivity.this,
                        permissions)) {
                    PictureSelectUtil.selectPictureByCameraCrop(EditPersonDataActivity.this, new PictureSelectUtil.OnSelectPicture() {
                        @Override
                        public void onResult(List<LocalMedia> list) {
                            // A cancelled or empty pick is ignored; only the first item's path is
                            // uploaded.
                            if (list.size() > 0) {
                                updateAvatarPic(PictureSelectUtil.getPath(list.get(0)));
                            }
                        }
                    });
                    // The dialog is dismissed only when the picker opened, so it stays up while
                    // permissions are being asked for.
                    chooseImageDialog.dismiss();
                } else {
                    SnackBarUtil.show(EditPersonDataActivity.this, dataBinding.titleBar2, "相机/访问图片权限说明：", "用于图片拍摄/选择上传头像操作");
                    PermissionCheckUtils.getInstance().requestPermissions(EditPersonDataActivity.this, permissions, 1);
                }
            }
        }, new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Gallery option: needs only the storage permissions.
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE};
                if (PermissionCheckUtils.getInstance().checkPermissionsGranted(EditPersonDataActivity.this, permissions)) {
                    PictureSelectUtil.selectHeadPicture(EditPersonDataActivity.this, new PictureSelectUtil.OnSelectPicture() {
                        @Override
                        public void onResult(List<LocalMedia> list) {
                            if (list.size() > 0) {
                                updateAvatarPic(PictureSelectUtil.getPath(list.get(0)));
                            }
                        }
                    });
                    chooseImageDialog.dismiss();
                } else {
                    SnackBarUtil.show(EditPersonDataActivity.this, dataBinding.titleBar2, "访问图片权限说明：", "用于图片拍摄/选择上传头像操作");
                    PermissionCheckUtils.getInstance().requestPermissions(EditPersonDataActivity.this, permissions, 1);
                }
            }
        }, new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Album option: opens the album in selection mode with request code 1.
                // onActivityResult takes the chosen picture from result code 0 and the
                // "avatar_pic" extra.
                chooseImageDialog.dismiss();
                Intent intent = new Intent(EditPersonDataActivity.this, PhotoAlbumActivity.class);
                intent.putExtra("select_photo", true);
                if (userPicList != null) {
                    intent.putParcelableArrayListExtra("userPicList", userPicList);
                }
                startActivityForResult(intent, 1);
            }
        });

        // Plain album browsing with no selection flag and no result expected; onResume refreshes
        // the count on return.
        dataBinding.llPhotoAlbum.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(EditPersonDataActivity.this, PhotoAlbumActivity.class);
                if (userPicList != null) {
                    intent.putParcelableArrayListExtra("userPicList", userPicList);
                }
                startActivity(intent);
            }
        });


        // Tapping the placeholder opens the add dialog. Tapping any other tag removes it at once,
        // with no confirmation.
        dataBinding.lblMyLabel.setOnClickListener((view, position, text) -> {
            if (TextUtils.equals(zidingyi, labels.get(position))) {
                mTagDialog.show();
            } else {
                updateTagsData(labels.get(position), false);
            }
        });
        // Tapping a hobby label deletes that hobby on the server.
        dataBinding.lblInterest.setOnClickListener((view, position, text) -> deleteInterestLabel(position));

        dataBinding.tvSign.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(EditPersonDataActivity.this, EditSignatureActivity.class);
                intent.putExtra("signature", dataBinding.tvSign.getText().toString());
                // Uses the same request code 1 as the album; the signature editor answers with
                // result code 2.
                startActivityForResult(intent, 1);
            }
        });

        dataBinding.vpInterest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping restyles the tabs; taps on the tab strip are handled separately in
                // initHobby.
                selectInterestTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        dataBinding.vpInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectInfoTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initHobby() {
        // Each page is built with the current selected hobby names and one catalog category.
        // Positions 0 to 5 map to love, play, listen, look, read, eat.
        dataBinding.vpInterest.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // The cast holds because the field is created as an ArrayList.
                bundle.putStringArrayList("selectedInterest", (ArrayList<String>) interestLabelsStr);
                switch (position) {
                    case 0:
                        bundle.putString("title", "热爱");
                        bundle.putParcelableArrayList("interest", (ArrayList<? extends Parcelable>) BoxUtil.getInstance().getHobbyFromType("love"));
                        break;
                    case 1:
                        bundle.putString("title", "在玩");
                        bundle.putParcelableArrayList("interest", (ArrayList<? extends Parcelable>) BoxUtil.getInstance().getHobbyFromType("play"));
                        break;
                    case 2:
                        bundle.putString("title", "在听");
                        bundle.putParcelableArrayList("interest", (ArrayList<? extends Parcelable>) BoxUtil.getInstance().getHobbyFromType("listen"));
                        break;
                    case 3:
                        bundle.putString("title", "在看");
                        bundle.putParcelableArrayList("interest", (ArrayList<? extends Parcelable>) BoxUtil.getInstance().getHobbyFromType("look"));
                        break;
                    case 4:
                        bundle.putString("title", "在读");
                        bundle.putParcelableArrayList("interest", (ArrayList<? extends Parcelable>) BoxUtil.getInstance().getHobbyFromType("read"));
                        break;
                    case 5:
                        bundle.putString("title", "在吃");
                        bundle.putParcelableArrayList("interest", (ArrayList<? extends Parcelable>) BoxUtil.getInstance().getHobbyFromType("eat"));
                        break;
                }
                return Fragment.instantiate(EditPersonDataActivity.this, InterestFragment.class.getName(), bundle);
            }

            @Override
            public int getCount() {
                return interestTitles.length;
            }
        });
        dataBinding.stabInterest.setViewPager(dataBinding.vpInterest, interestTitles);
        // Must run after setViewPager so the title views exist. initHobby runs once per
        // requestData, so titles are not collected twice.
        for (int i = 0; i < dataBinding.stabInterest.getTabCount(); i++) {
            interestTitleList.add(dataBinding.stabInterest.getTitleView(i));
        }
        dataBinding.stabInterest.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                selectInterestTab(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        selectInterestTab(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child activities use request code 1, so the result code tells them apart. Results
        // without data are ignored.
        if (requestCode == 1 && data != null) {
            switch (resultCode) {
                case 0:
                    String avatarPic = data.getStringExtra("avatar_pic");
                    // The new portrait URL goes into the shared request and is persisted through
                    // update; the avatar reloads only on success.
                    request.setPortraitUrl(avatarPic);
                    update(new OnUpdateListener() {
                        @Override
                        public void onSuccess() {
                            GlideUtils.loadImageNormal(EditPersonDataActivity.this, avatarPic, dataBinding.rivHead);
                        }
                    });
                    break;
                case 2:
                    String signature = data.getStringExtra("signature");
                    // The new signature is only shown here; no request is sent from this screen.
                    dataBinding.tvSign.setText(signature);
                    break;
            }
        }

    }


    private void deleteInterestLabel(final int position) {
        // The bean at position is read again when the delete succeeds and posted with select
        // false. labelChangeEvent then removes it from both lists and from the view.
        onDelete(interestLabels.get(position), new OnUpdateListener() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new InterestLabelChangeEvent(interestLabels.get(position), false));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void labelChangeEvent(InterestLabelChangeEvent event) {
        // Keeps three things in step: the label view, the bean list and the name list. select
        // false removes the hobby and select true appends it. The bean removal uses
        // List.remove(Object), so it matches by the bean's equals.
        if (!event.select) {
            dataBinding.lblInterest.removeLabel(event.label.getHobbyName());
            interestLabels.remove(event.label);
            interestLabelsStr.remove(event.label.getHobbyName());
        } else {
            dataBinding.lblInterest.addLabel(event.label.getHobbyName());
            interestLabels.add(event.label);
            interestLabelsStr.add(event.label.getHobbyName());
        }
    }


    private void requestExpandData() {
        GetUserExpandInfoRequest request = new GetUserExpandInfoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().getUserExpandInfo(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserExpandInfoResponse>() {
                    @Override
                    protected void onDoNext(GetUserExpandInfoResponse response) {
                        // Goes to whichever criteria fragment the pager last instantiated.
                        criteriaFragment.setData(response.getMateSelection());
                        // The count shows only when there is at least one picture: 3 pictures
                        // shows "3", none shows empty text.
                        dataBinding.tvAlbumCount.setText(response.getUserPicList().size() >= 1 ? response.getUserPicList
                                ().size() + "" : "");
                        userPicList = response.getUserPicList();
                    }
                });
    }

    private void requestData() {
        GetUserHobbyListRequest request = new GetUserHobbyListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().getUserHobbyList(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserHobbyListResponse>() {
                    @Override
                    protected void onDoNext(GetUserHobbyListResponse response) {
                        // Appends, which relies on requestData running only once, from initView.
                        interestLabels.addAll(response.getUserHobbyList());
                        for (HobbyListBean bean : interestLabels) {
                            interestLabelsStr.add(bean.getHobbyName());
                        }
                        dataBinding.lblInterest.setLabels(interestLabelsStr);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // onComplete is not reached after an error, so the hobby pager is built
                        // only once this request succeeds. If the catalog is already cached the
                        // pager is built at once; otherwise it is fetched first.
                        if (BoxUtil.getInstance().getHobbyListResponse() == null || BoxUtil.getInstance()
                                .getHobbyListResponse().size() < 1) {
                            getHobbyList();
                        } else {
                            initHobby();
                        }
                    }
                });
    }

    private void getHobbyList() {
        GetHobbyListRequest request = new GetHobbyListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        // The value is passed unchanged to the server as the hobby version.
        request.setHobbyVersion("-1");
        getHttpService().getHobbyList(new BaseRequest<>(request).getData())
                .compose(applyNoLifeCycle())
                .subscribe(new BaseSubscriber<GetHobbyListResponse>() {
                    @Override
                    protected void onDoNext(GetHobbyListResponse response) {
                        // The returned catalog version is saved under "hobby_version". The cached
                        // catalog is replaced only when the returned list is non-empty.
                        ZYApp.getInstance().getSp().edit().putString("hobby_version",
                                response.getVersion()).apply();
                        if (response.getHobbyList() != null && response.getHobbyList().size() > 0) {
                            BoxUtil.getInstance().setHobbyList(response.getHobbyList());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Builds the pager even if no catalog arrived, so the pages may then be
                        // empty.
                        initHobby();
                    }
                });
    }

    private void updateTagsData(String tag, boolean isAdd) {
        // Builds the complete new tag set as one semicolon-joined string, always without the
        // placeholder.
        StringBuilder builder = new StringBuilder();
        if (isAdd) {
            // Adding: every existing real tag followed by the dialog text. For [a, b, 自定义] plus c
            // this gives "a;b;c;", and the trim below makes it "a;b;c".
            for (int i = 0; i < labels.size(); i++) {
                if (TextUtils.equals(zidingyi, labels.get(i))) {
                    continue;
                }
                builder.append(labels.get(i));
                builder.append(";");
            }
            builder.append(mTagDialog.getEtTag().getText().toString());
            builder.append(";");
        } else {
            // Removing: every real tag except those equal to tag. Removing b from [a, b, 自定义]
            // gives "a;", then "a".
            for (int i = 0; i < labels.size(); i++) {
                if (!TextUtils.equals(tag, labels.get(i)) && !TextUtils.equals(zidingyi, labels.get(i))) {
                    builder.append(labels.get(i));
                    builder.append(";");
                }
            }
        }
        // Strips only the trailing separator. Removing the last remaining tag leaves the builder
        // empty, and "" is sent.
        if (builder.lastIndexOf(";") >= 0) {
            builder.deleteCharAt(builder.lastIndexOf(";"));
        }
        UpdateTagsRequest updateTagsRequest = new UpdateTagsRequest();
        updateTagsRequest.setUserToken(ZYApp.getInstance().getToken());
        updateTagsRequest.setTags(builder.toString());
        getHttpService().updateTags(new BaseRequest<>(updateTagsRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>(this) {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        // The local list changes only after the server accepts the change. The
                        // placeholder is taken off, the tag is appended or removed, and the
                        // placeholder goes back on only if there are fewer than 10 tags. Adding a
                        // tenth tag therefore leaves no placeholder.
                        labels.remove(zidingyi);
                        if (isAdd) {
                            labels.add(labels.size(), tag);
                        } else {
                            labels.remove(tag);
                        }
                        dataBinding.lblMyLabel.setLabels(labels);
                        if (labels.size() < 10) {
                            labels.add(labels.size(), zidingyi);
                            dataBinding.lblMyLabel.addLabel(zidingyi, R.layout.item_my_lable);
                        }
                        toast("操作成功");
                    }
                });
    }

    private void updateAvatarPic(String path) {
        // The loading dialog is closed by update on completion or error, or by onRecordUploadFail.
        mDialog.show();
        StringBuilder builder = new StringBuilder();

        ImageUploader uploader = new ImageUploader();
        uploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
            @Override
            public void onOneItemOfRecordUploadSuccess(int position, String id, String picture) {
                // Collects each uploaded picture URL; with the single path given here, the builder
                // holds exactly one URL.
                builder.append(picture);
            }

            @Override
            public void onRecordUploading(int current) {

            }

            @Override
            public void onRecordUploadSuccess() {
                // The uploaded URL goes into the shared request before update sends it.
                request.setPortraitUrl(builder.toString());
                update(new OnUpdateListener() {
                    @Override
                    public void onSuccess() {
                        GlideUtils.loadImageNormal(EditPersonDataActivity.this, builder.toString(), dataBinding.rivHead);
                    }
                });
            }

            @Override
            public void onRecordUploadFail() {
                mDialog.dismiss();
            }
        });
        uploader.uploadImage(path);
    }

    private void update(OnUpdateListener listener) {
        // Sends the shared request. On success it toasts, runs the caller's callback and refreshes
        // the percentage. The loading dialog is dismissed on both completion and error.
        getHttpService().updateUserInfo(new BaseRequest<>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<UpdateUserInfoResponse>() {
            @Override
            protected void onDoNext(UpdateUserInfoResponse response) {
                toast("操作成功");
                listener.onSuccess();
                updatePercent(response.getPerfectionTip());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mDialog.dismiss();
            }
        });

    }

    private void updatePercent(String percent) {
        String num = RexUtils.getInstance().getNum(percent);
        // Stores the raw tip in the cached user info, so later reads of the cached profile see the
        // new value. The display follows the same rules as initModel.
        BoxUtil.getInstance().getUserInfoBean().setPerfectionTip(percent);
        dataBinding.tvCompletePercent.setText(Html.fromHtml("资料完成度 <font color=\"#F30034\">" + num + "%</font>"));
        if (TextUtils.equals(num, "100")) {
            dataBinding.tvPercentSecond.setText("恭喜你，资料已全部完善！缘分马上就来喽！");
        } else {
            dataBinding.tvPercentSecond.setText("资料完善越多，获得曝光机率会大大增加哦！");
        }
        dataBinding.pbPersent.setProgress(Integer.parseInt(num));
    }

    private void selectInterestTab(int pos) {
        // The selected title is drawn at 17 and bold, and the others at 15 and regular. For pos 2
        // only the third title is enlarged.
        for (int i = 0; i < interestTitleList.size(); i++) {
            interestTitleList.get(i).setTextSize(pos == i ? 17 : 15);
            interestTitleList.get(i).getPaint().setFakeBoldText(pos == i);
        }
    }

    private void selectInfoTab(int pos) {
        for (int i = 0; i < infoTitleList.size(); i++) {
            infoTitleList.get(i).setTextSize(pos == i ? 17 : 15);
            infoTitleList.get(i).getPaint().setFakeBoldText(pos == i);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePercentEvent(UpdatePercentEvent updatePercentEvent) {
        updatePercent(updatePercentEvent.percentTip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again every time the screen returns, so the album count and criteria data stay
        // current after editing the album.
        requestExpandData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the picker dialog so its window is not left attached after the activity ends.
        if (chooseImageDialog != null) {
            chooseImageDialog.dismiss();
        }
    }

    @Override
    public void onSave(HobbyListBean label, OnUpdateListener listener) {
        // Saving is refused at 30 or more selected hobbies; the callback is then not called.
        if (interestLabelsStr.size() < 30) {
            SaveUserHobbyListRequest request = new SaveUserHobbyListRequest();
            request.setUserToken(ZYApp.getInstance().getToken());
            request.setHobbyId(label.getId());
            getHttpService().saveUserHobby(new BaseRequest<>(request).getData())
                    .compose(apply())
                    .subscribe(new BaseSubscriber<GetUserHobbyListResponse>() {
                        @Override
                        protected void onDoNext(GetUserHobbyListResponse response) {
                            // This method does not change the local lists; the caller's callback
                            // is told only once the server accepts the save.
                            listener.onSuccess();
                        }
                    });
        } else {
            toast("最多只可以选择30个兴趣爱好哦～");
        }
    }

    @Override
    public void onDelete(HobbyListBean label, OnUpdateListener listener) {
        DeleteUserHobbyListRequest request = new DeleteUserHobbyListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setHobbyId(label.getId());
        // Unlike saving, deletion also sends the cached user id along with the hobby id.
        request.setUserId(BoxUtil.getInstance().getUserInfoBean().getUserId());
        getHttpService().delUserHobby(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserHobbyListResponse>() {
                    @Override
                    protected void onDoNext(GetUserHobbyListResponse response) {
                        listener.onSuccess();
                    }
                });
    }
}
