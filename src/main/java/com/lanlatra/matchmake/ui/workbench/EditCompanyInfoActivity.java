/*
 * Lets the user edit a company's profile, logo and picture gallery, and saves the profile fields
 * through one update request. initView reads the company item and picture list from the intent and
 * fills the views. initModel then copies the item into detailRequest, so it needs initView to have
 * run first. The pickers change that shared request as the user chooses, and the title bar's right
 * button sends it. Logo and gallery uploads share uplodeHead, and the isUpdateHead flag decides
 * which server call gets the uploaded URLs.
 */
package com.lanlatra.matchmake.ui.workbench;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityParseHelper;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityEditCompanyBinding;
import com.lanlatra.matchmake.databinding.ListItemPersonDataIconBinding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.dialog.SelectOneWheelDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.EditCompanyPicRequest;
import com.lanlatra.matchmake.model.EditCompanyPicResponse;
import com.lanlatra.matchmake.model.UpdateCompanyDetailRequest;
import com.lanlatra.matchmake.model.UpdateCompanyLogoRequest;
import com.lanlatra.matchmake.ui.listener.OnDialogSelectListener;
import com.lanlatra.matchmake.ui.persondata.ShowWebImageActivity;
import com.lanlatra.matchmake.ui.viewholder.PersonDataIconViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonImageUploader;
import com.lanlatra.matchmake.utils.GlideEngine;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditCompanyInfoActivity extends BaseActivity<ActivityEditCompanyBinding> {


    /**
     * Company item taken from the "companyDetail" extra. It gives the starting view values and
     * request fields, and its tag string is replaced when the tag screen returns.
     */
    private CompanyContent.CompanyItem companyDetail;

    /**
     * One wheel dialog is reused for size, industry and type; each show call passes its own list,
     * title and listener.
     */
    private SelectOneWheelDialog<BaseInfro> infroSelectOneWheelDialog;

    /**
     * Gathers every profile edit. initModel seeds it, the wheel and city listeners change single
     * fields, and updateCompanyDetail fills address and description just before sending.
     */
    private UpdateCompanyDetailRequest detailRequest;

    private CityPickerView mCityPickerView = new CityPickerView();
    private CityParseHelper cityParseHelper;
    /**
     * Province tree from the bundled city data. getLocal searches it to turn the stored codes into
     * display names.
     */
    private List<ProvinceBean> provinceBeanList;

    private BaseQuickAdapter<UserPicListItem, PersonDataIconViewHolder> adapter;
    /**
     * Replaced in initView by the intent's list and handed to the adapter. The item click reads
     * this list by adapter position, so it relies on the adapter's data staying this same list.
     */
    private ArrayList<UserPicListItem> selectedListPath = new ArrayList<>();//选中的附件
    /**
     * Shown when an upload starts and dismissed on upload failure or when the following server
     * call completes.
     */
    private LoadingDialog mDialog;
    /**
     * Set to true by the logo picker and false by the gallery picker before uplodeHead runs. The
     * upload listener reads it to pick the URL joining and the target call.
     */
    private boolean isUpdateHead = false;

    @Override
    protected int layoutResId() {
        return R.layout.activity_edit_company;
    }

    @Override
    protected void initView() {
        mCityPickerView.init(this);
        cityParseHelper = new CityParseHelper();
        cityParseHelper.initData(this);
        // The city data must be parsed here, before getLocal runs on the location text a few lines
        // down.
        provinceBeanList = cityParseHelper.getProvinceBeanArrayList();
        infroSelectOneWheelDialog = new SelectOneWheelDialog<>(this);
        detailRequest = new UpdateCompanyDetailRequest();
        mDialog = new LoadingDialog(this);
        // initView needs both extras present, because the list and the item are used without null
        // checks.
        selectedListPath = getIntent().getParcelableArrayListExtra("companyPicList");
        companyDetail = (CompanyContent.CompanyItem) getIntent()
                .getSerializableExtra("companyDetail");
        dataBinding.setData(companyDetail);
        // Splits the stored address for editing. If the location reads "A B" and the address is "A
        // BNo. 5", the detail box gets "No. 5", and updateCompanyDetail rebuilds the address by
        // joining the two again.
        dataBinding.arcTvLocation.setText(getLocal(companyDetail.getProvinceCode(), companyDetail.getCityCode()));
        dataBinding.arcEtAddressDetail.setText(companyDetail.getAddress().replace(dataBinding.arcTvLocation.getText().toString(), ""));
        // Stored codes become display names through BoxUtil dictionaries keyed "memberSize",
        // "industry" and "companyType".
        dataBinding.aecTvSize.setText(BoxUtil.getInstance().getNameByCode("memberSize", companyDetail.getMemberSize()));
        dataBinding.aecTvIndustry.setText(BoxUtil.getInstance().getNameByCode("industry", companyDetail.getIndustry()));
        dataBinding.aecTvType.setText(BoxUtil.getInstance().getNameByCode("companyType", companyDetail.getCompanyType()));
        // Tags are kept as one space-separated string, so "x y" shows as two tags. An empty string
        // leaves the tag view as laid out.
        if (!TextUtils.isEmpty(companyDetail.getCompanyTag())) {
            dataBinding.lblCompanyTags.init(Arrays.asList(companyDetail.getCompanyTag().split(" ")));
        }

        dataBinding.rv.setNestedScrollingEnabled(false);
        dataBinding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        // An item with no file path is drawn as the add tile with no delete button. Other items
        // load their image, and their delete button calls deleteCompanyPic.
        dataBinding.rv.setAdapter(adapter = new BaseQuickAdapter<UserPicListItem, PersonDataIconViewHolder>(R.layout.list_item_person_data_icon, selectedListPath) {
            @Override
            protected void convert(PersonDataIconViewHolder helper, UserPicListItem item) {
                ListItemPersonDataIconBinding itemBinding = helper.dataBinding;
                if (TextUtils.isEmpty(item.getPicFilePath())) {
                    itemBinding.ivDelete.setVisibility(View.GONE);
                    itemBinding.iv.setImageResource(R.mipmap.ic_add_pic);
                } else {
                    GlideUtils.loadImageNormal(EditCompanyInfoActivity.this, item.getPicFilePath(), itemBinding.iv);
                    itemBinding.ivDelete.setVisibility(View.VISIBLE);
                    itemBinding.ivDelete.setOnClickListener(new OnClickViewListener() {
                        @Override
                        public void presentClick(View v) {
                            deleteCompanyPic(item);
                        }
                    });
                }
            }
        });
        // Appends the blank add tile while there is room for more pictures. With 4 pictures the
        // grid shows 5 items; with 9 there is no tile, so no more can be added.
        if (selectedListPath.size() < 9) {
            adapter.addData(new UserPicListItem());
        }
    }

    @Override
    protected void initModel() {
        // Every field starts from the loaded company, so a save without edits sends the current
        // values unchanged.
        detailRequest.setUserToken(ZYApp.getInstance().getToken());
        detailRequest.setAddress(companyDetail.getAddress());
        detailRequest.setAreaCode(companyDetail.getAreaCode());
        detailRequest.setCityCode(companyDetail.getCityCode());
        detailRequest.setProvinceCode(companyDetail.getProvinceCode());
        detailRequest.setCompanyId(companyDetail.getId());
        detailRequest.setCompanyName(companyDetail.getCompanyName());
        detailRequest.setCompanyType(companyDetail.getCompanyType());
        detailRequest.setDescription(companyDetail.getDescription());
        detailRequest.setIndustry(companyDetail.getIndustry());
        detailRequest.setMemberSize(companyDetail.getMemberSize());
    }

    @Override
    protected void initListener() {
        dataBinding.llCompanyLogo.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The flag is set before the upload so its success callback sends the URL to
                // updateHead and not to the gallery call.
                PictureSelectUtil.selectHeadPicture(EditCompanyInfoActivity.this, new PictureSelectUtil.OnSelectPicture() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        List<String> headPaths = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            headPaths.add(PictureSelectUtil.getPath(result.get(i)));
                        }
                        isUpdateHead = true;
                        uplodeHead(headPaths);
                    }
                });
            }
        });

        dataBinding.titleBar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                updateCompanyDetail();
            }
        });
        dataBinding.arcLlLocation.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                selectCity();
            }
        });
        dataBinding.aecTvSize.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Each wheel listener writes the chosen name to the screen and the chosen code to
                // detailRequest. The other two pickers below follow the same pattern.
                infroSelectOneWheelDialog.show("单位规模", BoxUtil.getInstance().getCardsFromType("memberSize"), new OnDialogSelectListener<BaseInfro>() {
                    @Override
                    public void sureClick(BaseInfro item) {
                        dataBinding.aecTvSize.setText(item.getName());
                        detailRequest.setMemberSize(item.getCode());
                    }
                });
            }
        });
        dataBinding.aecTvIndustry.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                infroSelectOneWheelDialog.show("单位行业", BoxUtil.getInstance().getCardsFromType("industry"), new OnDialogSelectListener<BaseInfro>() {
                    @Override
                    public void sureClick(BaseInfro item) {
                        dataBinding.aecTvIndustry.setText(item.getName());
                        detailRequest.setIndustry(item.getCode());
                    }
                });
            }
        });
        dataBinding.aecTvType.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                infroSelectOneWheelDialog.show("单位类别", BoxUtil.getInstance().getCardsFromType("companyType"), new OnDialogSelectListener<BaseInfro>() {
                    @Override
                    public void sureClick(BaseInfro item) {
                        dataBinding.aecTvType.setText(item.getName());
                        detailRequest.setCompanyType(item.getCode());
                    }
                });
            }
        });
        // Both this row and a tap on any tag open the tag editor with request code 1. The result
        // arrives in onActivityResult.
        dataBinding.aecLlLabel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent(EditCompanyInfoActivity.this, EditTagsActivity.class);
                intent.putExtra("companyTag", companyDetail.getCompanyTag());
                intent.putExtra("companyId", companyDetail.getId());
                startActivityForResult(intent, 1);
            }
        });

        dataBinding.lblCompanyTags.setOnClickListener((flatTagsView, index, text) -> {
            Intent intent = new Intent(EditCompanyInfoActivity.this, EditTagsActivity.class);
            intent.putExtra("companyTag", companyDetail.getCompanyTag());
            intent.putExtra("companyId", companyDetail.getId());
            startActivityForResult(intent, 1);
        });

        dataBinding.aecEtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters in the description, so 12 typed characters show "12字".
                dataBinding.aecTvNum.setText(s.toString().length() + "字");
            }
        });
        // A tap on the blank tile opens the gallery picker. A tap on a real picture opens the
        // preview at that position with the whole list, which includes the add tile if present.
        adapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter adapter, View v, int itemPosition) {
                if (TextUtils.isEmpty(selectedListPath.get(itemPosition).getPicFilePath())) {
                    choosePic();
                } else {
                    Intent intent = new Intent(EditCompanyInfoActivity.this, ShowWebImageActivity.class);
                    intent.putExtra("index", itemPosition);
                    intent.putParcelableArrayListExtra("image_lists", selectedListPath);
                    startActivity(intent);
                    overridePendingTransition(R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
                }
            }
        });
    }

    /**
     * Opens the image-only gallery. The limit is 10 minus the list size, and the size includes the
     * add tile: with 4 pictures plus the tile the size is 5, so 5 more may be chosen, reaching 9.
     */
    private void choosePic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .maxSelectNum(10 - selectedListPath.size())// 最大选图数量
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        List<String> paths = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            paths.add(PictureSelectUtil.getPath(result.get(i)));
                        }

                        // With the flag false, uplodeHead joins the URLs with commas and sends
                        // them to updateCompanyPic.
                        isUpdateHead = false;
                        uplodeHead(paths);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Uploads each local path and collects the remote URLs. For the gallery each URL is followed
     * by a comma, so two images give "u1,u2,". For the logo no separator is added, so a single
     * image gives just its URL. The counter is a one-element array so the anonymous listener can
     * increment it.
     */
    private void uplodeHead(List<String> head) {
        mDialog.show();
        StringBuilder temp = new StringBuilder();
        final int[] totall = {0};
        if (!head.isEmpty()) {
            CommonImageUploader commonImageUploader = new CommonImageUploader();
            commonImageUploader.setRecordUploadListener(new CommonImageUploader.RecordUploadListener() {
                @Override
                public void onOneItemOfRecordUploadSuccess(int position, String imageUrl, String remoteUrl) {
                    temp.append(remoteUrl);
                    if (!isUpdateHead) {
                        temp.append(",");
                    }
                    totall[0]++;
                }

                @Override
                public void onRecordUploadSuccess() {
                    // Success only counts when every path reported a URL. For example, 2 URLs for
                    // 3 paths takes the failure path, which shows a toast and dismisses the dialog
                    // without any server call.
                    if (totall[0] != head.size()) {
                        onRecordUploadFail();
                        return;
                    }
                    if (isUpdateHead) {
                        updateHead(temp.toString());
                    } else {
                        updateCompanyPic(temp.toString());
                    }
                }

                @Override
                public void onRecordUploadFail() {
                    // The toast goes through runOnUiThread so it works whatever thread calls this
                    // callback; the count check above also calls it directly.
                    runOnUiThread(() -> toast("图片上传失败"));
                    mDialog.dismiss();
                }

                @Override
                public void onRecordUploading(int i) {

                }
            });
            commonImageUploader.uploadImageList(head);
        }
    }

    /**
     * Sends the joined URL string for the company. The picture list in the response becomes the
     * whole grid, which keeps the grid matched to the server and not to the local picks.
     */
    private void updateCompanyPic(String imgs) {
        EditCompanyPicRequest request = new EditCompanyPicRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setCompanyId(companyDetail.getId());
        request.setPicFilePathArr(imgs);
        getHttpService().editCompanyPic(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<EditCompanyPicResponse>() {
                    @Override
                    protected void onDoNext(EditCompanyPicResponse editCompanyPicResponse) {
                        adapter.setList(editCompanyPicResponse.getCompanyPicList());
                        // Counts the items after the response list is set. Fewer than 9 pictures
                        // gets the add tile back; for example, 9 returned pictures leave the grid
                        // without one.
                        if (adapter.getItemCount() < 9) {
                            UserPicListItem item = new UserPicListItem();
                            adapter.addData(item);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * Deletes one picture by its id through the same edit call and rebuilds the grid from the
     * response, as an upload does. No loading dialog is shown here.
     */
    private void deleteCompanyPic(UserPicListItem item) {
        EditCompanyPicRequest request = new EditCompanyPicRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setCompanyId(companyDetail.getId());
        request.setDelIds(item.getId());
        getHttpService().editCompanyPic(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<EditCompanyPicResponse>() {
                    @Override
                    protected void onDoNext(EditCompanyPicResponse editCompanyPicResponse) {
                        adapter.setList(editCompanyPicResponse.getCompanyPicList());
                        if (adapter.getItemCount() < 9) {
                            UserPicListItem item = new UserPicListItem();
                            adapter.addData(item);
                        }
                    }
                });
    }

    /**
     * Saves the uploaded URL as the logo. On success the header image reloads from the web address
     * built by WebAddressAdapter, with company_default as the fallback image.
     */
    private void updateHead(String head) {
        UpdateCompanyLogoRequest request = new UpdateCompanyLogoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setCompanyId(companyDetail.getId());
        request.setLogoUrl(head);
        getHttpService().updateCompanyLogo(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        GlideUtils.loadImageNormal(EditCompanyInfoActivity.this,
                                WebAddressAdapter.toPicsUrl(head), dataBinding.aecIvIcon, R.mipmap.company_default);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mDialog.dismiss();
                    }
                });
    }

    private void updateCompanyDetail() {
        // Rebuilds the address as location text plus detail text, the reverse of the split done in
        // initView.
        detailRequest.setAddress(dataBinding.arcTvLocation.getText().toString() + dataBinding.arcEtAddressDetail.getText().toString());
        // The description box is bound one way only, so the typed text is handed on here.
        detailRequest.setDescription(dataBinding.aecEtDescription.getText().toString());
        getHttpService().updateCompanyDetail(new BaseRequest<>(detailRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>(this) {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        // The screen closes only after a successful response; on any other outcome
                        // the user stays here with the edits.
                        ToastUtils.toastSuccess("修改成功");
                        finish();
                    }
                });
    }

    /**
     * Builds "province city" display text from the city code. The province argument is only
     * checked for "0", which returns an empty string, and so does a city code shorter than two
     * characters.
     */
    private String getLocal(String province, String city) {
        StringBuilder sb = new StringBuilder("");
        if ("0".equals(province)) {
            return sb.toString();
        } else if (city.length() < 2) {
            return sb.toString();
        }
        // Picks the first province whose id starts with the city code's first two characters, so
        // city "3201" matches a province id starting "32". That city's name is added only on an
        // exact id match. With no city match the result is the province name plus a trailing
        // space; with no province match it is empty.
        for (int i = 0; i < provinceBeanList.size(); i++) {
            if (provinceBeanList.get(i).getId().startsWith(city.substring(0, 2))) {
                sb.append(provinceBeanList.get(i).getName());
                sb.append(" ");
                List<CityBean> list = provinceBeanList.get(i).getCityList();
                for (int j = 0; j < list.size(); j++) {
                    if (TextUtils.equals(city, list.get(j).getId())) {
                        sb.append(list.get(j).getName());
                        break;
                    }
                }
                break;
            }
        }
        return sb.toString();
    }

    /**
     * Hides the keyboard, then shows a province-and-city wheel. The builder sets the title, the
     * first selection and the colors.
     */
    private void selectCity() {
        SoftKeyBoardUtil.hideKeyBoard(dataBinding.arcEtAddressDetail);
        //城市选择器的配置
        CityConfig cityConfig = new CityConfig.Builder()
                .cancelTextColor("#0C75DE")
                .confirTextColor("#0C75DE")
                .title("单位地址")
                .province("江苏省")
                .city("南京市")
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .cityCyclic(false)
                .provinceCyclic(false)
                .districtCyclic(false)
                .titleTextColor("#414B4F")
                .titleTextSize(15)
                .cancelTextColor("#73787C")
                .cancelTextSize(14)
                .confirTextColor("#FF3455")
                .confirmTextSize(14)
                .setShowGAT(true)
                .titleBackgroundColor("#FFFFFF")
                .setShowUnlimited(false)
                .build();

        //设置省市选择配置
        mCityPickerView.setConfig(cityConfig);
        // Writes the same "province city" form that getLocal builds, so updateCompanyDetail joins
        // the address the same way in both cases. Only the province and city codes change here;
        // areaCode keeps its loaded value.
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                dataBinding.arcTvLocation.setText(province.getName() + " " + city.getName());
                detailRequest.setProvinceCode(province.getId());
                detailRequest.setCityCode(city.getId());
            }
        });
        mCityPickerView.showCityPicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned tags replace the stored and shown tags. An empty result clears them, and a
        // missing result keeps the tags already shown.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                String tags = data.getStringExtra("companyTags");
                // Updating companyDetail means the next trip to the tag screen starts from the
                // returned tags. Note that the result comes back under "companyTags", while the
                // tags were sent under "companyTag".
                companyDetail.setCompanyTag(tags);
                if (!TextUtils.isEmpty(tags)) {
                    dataBinding.lblCompanyTags.init(Arrays.asList(tags.split(" ")));
                } else {
                    dataBinding.lblCompanyTags.init(new ArrayList<String>());
                }
            }
        }
    }
}
