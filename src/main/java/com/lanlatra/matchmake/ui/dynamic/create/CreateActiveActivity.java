/*
 * Collects the fields for a new listing in one of two modes chosen by the "isActive" intent extra,
 * keeps a per-mode draft in SharedPreferences, uploads the chosen cover and any local images in
 * the HTML description, and then submits one CreateOutlineAcitveRequest. initView sets the mode
 * and input limits, initModel restores a draft for the current user, and initListener wires the
 * pickers, the publish button and the text watchers. Every watched edit reruns btnChange, which
 * enables publishing only when all counted fields and the three time fields are filled. The upload
 * callbacks share the coverUploaded and descriptionUploaded flags, so createActivty runs once
 * after every needed upload has succeeded.
 */
package com.lanlatra.matchmake.ui.dynamic.create;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityCreateActiveBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.dialog.NormalDialog;
import com.lanlatra.matchmake.dialog.SelectOneWheelDialog;
import com.lanlatra.matchmake.dialog.TimeSelectDialog;
import com.lanlatra.matchmake.dialog.TwoButtonDialog;
import com.lanlatra.matchmake.events.SendDynamicEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.CreateOutlineAcitveRequest;
import com.lanlatra.matchmake.ui.dynamic.write.ChooseLocationActivity;
import com.lanlatra.matchmake.ui.listener.OnDialogSelectListener;
import com.lanlatra.matchmake.ui.mine.setup.AgreementActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DecimalDigitsInputFilter;
import com.lanlatra.matchmake.utils.ImageUploader;
import com.lanlatra.matchmake.utils.PermissionCheckUtils;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.SnackBarUtil;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

/**
 * Also serves as its own TextWatcher; initListener registers it on the name, price, three time
 * fields and address, so every edit to any of them reruns btnChange.
 */
public class CreateActiveActivity extends BaseActivity<ActivityCreateActiveBinding> implements TextWatcher {
    /**
     * Gives the anonymous listeners below a reference to the activity, where "this" would be the
     * listener itself.
     */
    private CreateActiveActivity activity = this;
    /*
     *选择的图片集合
     */
    private List<LocalMedia> selectedList = new ArrayList<>();

    /**
     * The start dialog is built once and reused. Picking a start time nulls the end and deadline
     * dialogs so they are rebuilt from the new start calendar.
     */
    private TimeSelectDialog startTimeSelectDialog;
    private TimeSelectDialog endTimeSelectDialog;
    private TimeSelectDialog timeSelectDialog;

    /**
     * The order matches the sex_limit codes set in sureClick: the first entry gives 0, the second
     * gives 1, and any other choice gives 2.
     */
    private String[] sex = {"不限", "仅限男", "仅限女"};
    private SelectOneWheelDialog<String> oneWheelDialog;
    private NormalDialog normalDialog;
    private LoadingDialog mDialog;
    private Gson gson = new Gson();
    /**
     * Draft keys. The code also writes the keys "userId", "city", "province", "description",
     * "latitude" and "longitude" to the same file.
     */
    private final String ACTIVITY_NAME = "a_name";
    private final String ACTIVITY_ICON = "a_icon";
    private final String ACTIVITY_PRICE = "a_price";
    private final String ACTIVITY_ADDRESS = "a_address";
    private final String ACTIVITY_SEX = "a_sex";
    private final String ACTIVITY_IMGS = "a_imgs";
    private final String ACTIVITY_CONTENT = "a_content";
    private final String ACTIVITY_CHECKBOX = "a_checkbox";
    /**
     * Each mode has its own preference file. The one shared editor is used by the back-press save,
     * by the picker results and by the clear after a successful publish.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;
    /**
     * Holds the description HTML returned from DescriptionActivity. It starts empty, so btnChange
     * can read its length before any edit, and the flag 2 upload rewrites it so local image paths
     * become remote URLs.
     */
    private String description = "";
    private AttentionDialog dialog;
    private TwoButtonDialog saveDialog;

    /**
     * Filled in step by step while the user picks values, then completed and sent by
     * createActivty.
     */
    private CreateOutlineAcitveRequest createAcitveRequest = new CreateOutlineAcitveRequest();
    /**
     * 区分活动发布和约伴发布
     */
    private boolean isActive = false;

    @Override
    protected int layoutResId() {
        return R.layout.activity_create_active;
    }


    @Override
    protected void initView() {
        //区分活动类型
        isActive = getIntent().getBooleanExtra("isActive", false);
        if (isActive) {
            dataBinding.titleBar.setTitle("活动发布");
            dataBinding.clTariffDescription.setVisibility(View.VISIBLE);
            // setNestedScrollingEnabled exists only from API 21, hence the version guard.
            if (Build.VERSION.SDK_INT >= 21) {
                dataBinding.etTariffDescription.setNestedScrollingEnabled(false);
            }
            dataBinding.etTariffDescription.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Updates the visible counter after each edit, shown against 500.
                    dataBinding.tvDescriptionLength.setText(s.length() + "/500");
                }
            });
            dataBinding.checkBox.setVisibility(View.GONE);
            dataBinding.tvXieyi.setVisibility(View.GONE);
            // Starts the address, coordinates and region codes as empty strings in this mode.
            initAddressParam();
            dataBinding.textView70.setVisibility(View.VISIBLE);
        } else {
            // In the other mode a notice dialog appears each time the screen opens. It can only be
            // closed with its button because it is not cancelable.
            dialog = new AttentionDialog(this, getString(R.string.can_text), "", null, "我知道了", new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.dataBinding.imageView2.setImageResource(R.mipmap.ic_heart_smile);
            dialog.setCancelable(false);
            dialog.show();
        }
        // A separate file per mode keeps the two kinds of draft apart.
        sp = getSharedPreferences(isActive ? "createActivity" : "createActivity_", MODE_PRIVATE);
        edit = sp.edit();
        mDialog = new LoadingDialog(this);
        oneWheelDialog = new SelectOneWheelDialog<>(activity);
        // The default sex limit of 0 matches the first wheel entry in case the user never opens
        // the wheel.
        createAcitveRequest.setSex_limit(0);
        createAcitveRequest.setIdentityType(isActive ? 2 : 1);
        //限制小数点后两位
        dataBinding.etPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        //限制名称字数
        InputFilter[] filters = {SoftKeyBoardUtil.getInputFilterProhibitEmoji(), new InputFilter.LengthFilter(15)};
        dataBinding.etActivityName.setFilters(filters);
        //默认勾选协议
        dataBinding.checkBox.setSelected(true);
        //活动描述不可直接输入
        dataBinding.tvActivityContent.setInputEnabled(false);
    }

    @Override
    protected void initModel() {
        /*
         * 用户草稿内容初始化
         * 这里判断有无数据传入，没传入没必要执行下面代码
         *  判断是否为当前用户的草稿信息
         */
        if (sp.getAll().size() > 1) {
            // A draft saved by another user is ignored completely. An empty owner, as when only
            // the picker results were committed, is accepted.
            if (!"".equals(sp.getString("userId", "")) && !sp.getString("userId", "").equals(BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                return;
            }

            //活动草稿参数初始化
            String icon = sp.getString(ACTIVITY_ICON, "");
            if (!"".equals(icon)) {
                // Rebuilds the LocalMedia list from the JSON that the back-press save wrote with
                // Gson.
                Type type = new TypeToken<List<LocalMedia>>() {
                }.getType();
                selectedList = gson.fromJson(icon, type);
                if (selectedList.size() > 0) {
                    dataBinding.ivActivityIcon.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(PictureSelectUtil.getPath(selectedList.get(0))).into(dataBinding.ivActivityIcon);
                }
            }
            dataBinding.etActivityName.setText(sp.getString(ACTIVITY_NAME, ""));
            dataBinding.etPrice.setText(sp.getString(ACTIVITY_PRICE, ""));
            dataBinding.tvAddress.setText(sp.getString(ACTIVITY_ADDRESS, ""));
            //给地址赋值
            createAcitveRequest.setAddress(sp.getString(ACTIVITY_ADDRESS, ""));
            dataBinding.tvSex.setText(sp.getString(ACTIVITY_SEX, ""));
            dataBinding.tvActivityContent.setHtml(sp.getString(ACTIVITY_CONTENT, ""));
            dataBinding.checkBox.setSelected(sp.getBoolean(ACTIVITY_CHECKBOX, true));
            createAcitveRequest.setCityCode(sp.getString("city", ""));
            createAcitveRequest.setProvinceCode(sp.getString("province", ""));
            // The description is read from "description", which request 10 commits each time it
            // changes, rather than from ACTIVITY_CONTENT.
            description = sp.getString("description", "");
            createAcitveRequest.setDescription(description);
            createAcitveRequest.setLatitude(sp.getString("latitude", ""));
            createAcitveRequest.setLongitude(sp.getString("longitude", ""));
        }
        //给发布按钮初始状态赋值
        btnChange();

        // An empty description shows a placeholder in the lighter of two colours chosen by
        // isBlack. Otherwise the HTML is shown with its tag-stripped length out of 2000.
        if (TextUtils.isEmpty(description)) {
            dataBinding.tvActivityContent.setEditorFontColor(Color.parseColor(isBlack ? "#9f9f9f" : "#CACFD3"));
            dataBinding.tvActivityContent.setHtml("活动详情描述\n\n\n");
        } else {
            dataBinding.tvActivityContent.setHtml(description);
            dataBinding.tvActivityContent.setEditorFontColor(Color.parseColor(isBlack ? "#E4E4E4" : "#414B4F"));
            dataBinding.tvLength.setText(getChineseCount(description) + "/2000");
        }
    }

    @Override
    protected void initListener() {

        // Opens the picker only when both storage permissions are granted. Otherwise it explains
        // why in a snack bar and requests them with code 1.
        dataBinding.ivAdd.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (PermissionCheckUtils.getInstance().checkPermissionsGranted(CreateActiveActivity.this, perms)) {
                    choosePic();
                } else {
                    SnackBarUtil.show(activity, dataBinding.titleBar, "访问图片权限说明：", "用于图片拍摄选择活动封面操作");
                    PermissionCheckUtils.getInstance().requestPermissions(CreateActiveActivity.this, perms, 1);
                }
            }
        });


        // Tapping the cover preview repeats the same permission check so the user can replace the
        // cover.
        dataBinding.ivActivityIcon.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (PermissionCheckUtils.getInstance().checkPermissionsGranted(CreateActiveActivity.this, perms)) {
                    choosePic();
                } else {
                    SnackBarUtil.show(activity, dataBinding.titleBar, "访问图片权限说明：", "用于图片拍摄选择活动封面操作");
                    PermissionCheckUtils.getInstance().requestPermissions(CreateActiveActivity.this, perms, 1);
                }
            }
        });

        dataBinding.tvStartTime.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                if (startTimeSelectDialog == null) {
                    // The current time is passed in the second constructor slot. The end dialog
                    // later passes the start calendar in that slot, and the deadline dialog passes
                    // it in the third.
                    startTimeSelectDialog = new TimeSelectDialog(activity, Calendar.getInstance(), null, new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {
                            /**
                             * 设置完开始时间还需要把结束时间置空
                             * 将选择结束时间的dialog置空
                             * 将选择报名截止时间的dialog置空
                             * 将报名截止时间置空
                             */
                            dataBinding.tvStartTime.setText(startTimeSelectDialog.getTime(1));
                            // Clearing the end text fires the TextWatcher, so btnChange disables
                            // publishing until a new end time is chosen.
                            dataBinding.tvEndTime.setText("");
                            endTimeSelectDialog = null;
                            timeSelectDialog = null;
                            // Spaces are used instead of an empty string. btnChange strips spaces,
                            // so this still counts as no deadline.
                            dataBinding.tvReport.setText("      ");
                            startTimeSelectDialog.dismiss();
                            // The field shows getTime with a format argument, while the request
                            // stores getTime() with no argument.
                            createAcitveRequest.setStartTime(startTimeSelectDialog.getTime());
                        }
                    });
                }
                startTimeSelectDialog.show();
            }
        });

        dataBinding.tvEndTime.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                /**
                 * 首先需要判断是否选择了开始时间，若没有则会有弹窗提示
                 * 有的话把通过开始选择时间的dialog 获取 Calender 传给结束时间选择的dialog
                 * 设置之后，选择完毕
                 */
                if (dataBinding.tvStartTime.getText().length() == 0) {
                    ToastUtils.showToast("你还未选择开始时间");
                    return;
                }
                // Rebuilt on every click so it always starts from the current start calendar.
                endTimeSelectDialog = new TimeSelectDialog(activity, startTimeSelectDialog.getsCalendar(), null, new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        // Compares the displayed texts. When the end text equals the start text, a
                        // failure toast appears and the dialog stays open.
                        if (endTimeSelectDialog.getTime(2).equals(dataBinding.tvStartTime.getText().toString())) {
                            ToastUtils.toastFail("结束时间不能与开始时间一致");
                            return;
                        }

                        dataBinding.tvEndTime.setText(endTimeSelectDialog.getTime(2));
                        endTimeSelectDialog.dismiss();
                        createAcitveRequest.setEndTime(endTimeSelectDialog.getTime());
                    }
                });
                endTimeSelectDialog.show();
            }
        });

        dataBinding.tvReport.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                /**
                 * 同样先判断开始时间是否选择
                 * 将开始时间的 Calender 传给报名截止时间选择的dialog
                 */
                if (dataBinding.tvStartTime.getText().length() == 0) {
                    ToastUtils.showToast("你还未选择开始时间");
                    return;
                }
                // Cached until a new start time nulls it.
                if (timeSelectDialog == null) {
                    timeSelectDialog = new TimeSelectDialog(activity, null, startTimeSelectDialog.getsCalendar(), new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {
                            dataBinding.tvReport.setText(timeSelectDialog.getTime(0));
                            timeSelectDialog.dismiss();
                            createAcitveRequest.setExpiryDate(timeSelectDialog.getTime());
                        }
                    });
                }
                timeSelectDialog.show();
            }
        });
        dataBinding.tvActivityContent.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(activity, DescriptionActivity.class);
                intent.putExtra("description", description);
                // The edited HTML comes back in onActivityResult under request code 10.
                startActivityForResult(intent, 10);
            }
        });
        dataBinding.tvAddress.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                startActivityForResult(new Intent(activity, ChooseLocationActivity.class), 101);
            }
        });

        dataBinding.tvSex.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                oneWheelDialog.show("", Arrays.asList(sex), new OnDialogSelectListener<String>() {
                    @Override
                    public void sureClick(String s) {
                        // Maps the wheel choice back to a code by comparing strings, so the labels
                        // in sex must match these literals.
                        if ("不限".equals(s)) {
                            createAcitveRequest.setSex_limit(0);
                        } else if ("仅限男".equals(s)) {
                            createAcitveRequest.setSex_limit(1);
                        } else {
                            createAcitveRequest.setSex_limit(2);
                        }
                        dataBinding.tvSex.setText(s);

                    }
                });
            }
        });
        dataBinding.textView13.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                //需要判断是否选定协议
                if (!isActive && !dataBinding.checkBox.isSelected()) {
                    normalDialog = new NormalDialog(activity, "需要勾选同意用户协议后才可以发起约伴哦~", null, null, "我知道了", new OnClickViewListener() {
                        @Override
                        public void presentClick(View view) {
                            normalDialog.dismiss();
                        }
                    });
                    normalDialog.show();
                    return;
                }
                //约伴的地点不能为空
                if (!isActive && TextUtils.isEmpty(dataBinding.tvAddress.getText().toString())) {
                    ToastUtils.showToast("请输入举办地点");
                    return;
                }
                //需要在这里上传图片
                mDialog.show();
                // Example: a description with two local images and one http image gives a
                // mediaList of two, so two uploads run. With only http images, only the cover
                // upload runs and its flag 1 callback submits at once.
                mediaList = getPicsFromDescription(true);
                coverUploaded = false;
                descriptionUploaded = false;
                List<String> imgList = new ArrayList<>();
                // Publishing is enabled only when btnChange counted a cover, so selectedList has a
                // first entry here.
                imgList.add(PictureSelectUtil.getPath(selectedList.get(0)));
                uplodeHead(imgList, 1);
                if (mediaList.size() >= 1) {
                    uplodeHead(mediaList, 2);
                }
            }
        });

        dataBinding.tvXieyi.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(CreateActiveActivity.this, AgreementActivity.class);
                intent.putExtra("tag", "create_active");
                startActivity(intent);
            }
        });
        //监听输入变化以更新发布按钮状态
        dataBinding.etActivityName.addTextChangedListener(this);
        dataBinding.etPrice.addTextChangedListener(this);
        dataBinding.tvStartTime.addTextChangedListener(this);
        dataBinding.tvEndTime.addTextChangedListener(this);
        dataBinding.tvReport.addTextChangedListener(this);
        dataBinding.tvAddress.addTextChangedListener(this);
        // The agreement state is kept in the view's selected flag, toggled by hand here, not in a
        // checked state.
        dataBinding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBinding.checkBox.setSelected(!v.isSelected());
            }
        });

    }

    private List<String> mediaList = new ArrayList<>();
    private boolean coverUploaded = false;
    private boolean descriptionUploaded = false;

    /**
     * 获取描述中的图片列表
     *
     * @param isContain true 时只取本地图片，不含网络链接
     * @return
     */
    private ArrayList<String> getPicsFromDescription(boolean isContain) {

        ArrayList<String> remote_picsList = new ArrayList<>();
        if (!TextUtils.isEmpty(description) && description.contains("src=")) {
            String[] arr = description.split("src=\"");

            for (int i = 1; i < arr.length; i++) {
                String uri = arr[i].split("\" alt=")[0];
                if (!uri.startsWith("http")) {
                    remote_picsList.add(uri);
                } else {
                    if (!isContain) {
                        remote_picsList.add(uri);
                    }
                }
            }
        }
        return remote_picsList;
    }


    /**
     * btnChange returns how many counted fields are filled. Example in the other mode with only a
     * name: 5 minus cover, price, address and description leaves 1, so the save prompt appears.
     * The time fields do not change this count.
     */
    @Override
    public void onBackPressed() {
        if (btnChange() > 0) {
            saveDialog = new TwoButtonDialog(activity, new OnClickViewListener() {
                @Override
                public void presentClick(View view) { //存入草稿
                    edit.putString("userId", BoxUtil.getInstance().getUserInfoBean().getUserId());
                    edit.putString(ACTIVITY_ICON, new Gson().toJson(selectedList));
                    edit.putString(ACTIVITY_NAME, dataBinding.etActivityName.getText().toString());
                    edit.putString(ACTIVITY_PRICE, dataBinding.etPrice.getText().toString());
                    edit.putString(ACTIVITY_ADDRESS, dataBinding.tvAddress.getText().toString());
                    edit.putString(ACTIVITY_SEX, dataBinding.tvSex.getText().toString());
                    if (description != null) {
                        edit.putString(ACTIVITY_CONTENT, description);
                    }
                    edit.putBoolean(ACTIVITY_CHECKBOX, dataBinding.checkBox.isSelected());

                    edit.putString("city", createAcitveRequest.getCityCode());
                    edit.putString("province", createAcitveRequest.getProvinceCode());
                    // commit writes synchronously, and the screen closes only if the write
                    // succeeded. Otherwise it stays open with a toast.
                    boolean commit = edit.commit();
                    saveDialog.dismiss();
                    if (commit) {
                        finish();
                    } else {
                        ToastUtils.toast("系统异常");
                    }

                }
            }, "存入草稿", new OnClickViewListener() {
                @Override
                public void presentClick(View view) { //不保存草稿，并删除原先保存的草稿数据
                    saveDialog.dismiss();
                    // Clears the whole file, including the coordinates and description already
                    // committed by the picker results.
                    edit.clear().commit();
                    finish();
                }
            }, "不保存");
            saveDialog.show();
        } else {
            // Nothing counted was entered, so the screen closes without a prompt, passing result
            // code 1.
            setResult(1);
            finish();
        }


    }

    /**
     * 选择图片并裁剪
     */
    private void choosePic() {
        // The picker result replaces the whole list and reruns btnChange, and the first item
        // becomes the preview. The numbers 375 and 220 are passed to the crop helper.
        PictureSelectUtil.selectPictureByPhotoCrop(activity, new PictureSelectUtil.OnSelectPicture() {
            @Override
            public void onResult(List<LocalMedia> selectedList) {
                CreateActiveActivity.this.selectedList = selectedList;
                btnChange();
                dataBinding.ivActivityIcon.setVisibility(View.VISIBLE);
                Glide.with(activity).load(PictureSelectUtil.getPath(CreateActiveActivity.this.selectedList.get(0))).into(dataBinding.ivActivityIcon);
            }
        }, 375, 220);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes are 1 for the permission request, 101 for the location picker and 10
        // for the description editor.
        switch (requestCode) {
            case 1: {//处理权限返回
                break;
            }
            case 101: {
                //获取经纬度
                if (resultCode == 0 && data != null) {
                    String address = data.getStringExtra("address");
                    String longitude = data.getStringExtra("longitude");
                    String latitude = data.getStringExtra("latitude");
                    dataBinding.tvAddress.setText(address);
                    btnChange();
                    createAcitveRequest.setLongitude(longitude);
                    createAcitveRequest.setLatitude(latitude);
                    createAcitveRequest.setAddress(address);
                    edit.putString("longitude", longitude);
                    edit.putString("latitude", latitude);
                    edit.commit();

                }
                break;
            }
            case 10: {
                if (data != null) {
                    description = data.getStringExtra("description");
                    if (description != null) {
                        dataBinding.tvLength.setText(getChineseCount(description) + "/2000");
                        // An empty returned description brings back the placeholder text and the
                        // lighter colour.
                        if ("".equals(description)) {
                            dataBinding.tvActivityContent.setHtml("活动详情描述\n\n\n");
                            dataBinding.tvActivityContent.setEditorFontColor(Color.parseColor(isBlack ? "#9f9f9f" : "#CACFD3"));
                        } else {
                            dataBinding.tvActivityContent.setHtml(description);
                            dataBinding.tvActivityContent.setEditorFontColor(Color.parseColor(isBlack ? "#E4E4E4" : "#414B4F"));
                        }
                        edit.putString("description", description);
                        edit.commit();
                    }
                    btnChange();
                }
                break;
            }
        }
    }


    /**
     * Example in the other mode: everything filled except the price gives 4 against a maximum of
     * 5, so publishing stays off. In active mode the maximum is 4 and the address is never
     * counted.
     */
    private int btnChange() {
        int boxLength = 5;
        if (isActive) {
            boxLength = 4;
        }
        int max = boxLength;
        if (selectedList.size() == 0) {
            boxLength--;
        }
        if (dataBinding.etActivityName.getText().length() == 0) {
            boxLength--;
        }
        if (dataBinding.etPrice.getText().length() == 0) {
            boxLength--;
        }
        if (!isActive && dataBinding.tvAddress.getText().length() == 0) {
            boxLength--;
        }
        if (description.length() == 0) {
            boxLength--;
        }
        String starTime = dataBinding.tvStartTime.getText().toString();
        String endTime = dataBinding.tvEndTime.getText().toString();
        // Spaces are stripped so the spaces-only placeholder set after a new start time reads as
        // empty.
        String report = dataBinding.tvReport.getText().toString().replaceAll(" ", "");

        // The publish button is enabled only when every counted field is filled. If any of the
        // three time fields is empty, the button is disabled.
        if (starTime.length() > 0 && endTime.length() > 0 && report.length() > 0) {
            dataBinding.textView13.setEnabled(boxLength == max);
        } else {
            dataBinding.textView13.setEnabled(false);
        }


        return boxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        btnChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs for every watched field but only checks the name. When it holds 15 characters,
        // the LengthFilter maximum, a toast appears and the keyboard hides after any watched edit.
        if (dataBinding.etActivityName.length() >= 15) {
            ToastUtils.toast("标题不可以超过15个字哦～");
            SoftKeyBoardUtil.hideKeyBoard(dataBinding.etActivityName);
        }
    }

    private void initAddressParam() {
        createAcitveRequest.setProvinceCode("");
        createAcitveRequest.setCityCode("");
        createAcitveRequest.setAddress("");
        createAcitveRequest.setLatitude("");
        createAcitveRequest.setLongitude("");

    }

    /**
     * The builder collects the remote keys for this call only. It is read by the flag 1 success
     * callback to set the cover. An empty list starts no upload and calls no callback.
     */
    private void uplodeHead(List<String> list, int flag) {
        // Removes only the first empty-string entry, if there is one.
        list.remove("");
        StringBuilder builder = new StringBuilder();
        if (!list.isEmpty()) {
            ImageUploader imageUploader = new ImageUploader();
            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                @Override
                public void onRecordUploadSuccess() {

                    // The submit happens once, after the cover upload and, when the description
                    // has local images, the flag 2 upload have both succeeded. mediaList
                    // must therefore be assigned before either upload starts.
                    synchronized (CreateActiveActivity.this) {
                        // The cover result is the single key in the builder. A flag 2 success only
                        // raises its own flag and submits if the cover is already done.
                        if (flag == 1) {
                            createAcitveRequest.setActiveCover(builder.toString());
                            coverUploaded = true;
                            if (mediaList.size() < 1 || descriptionUploaded) {
                                createActivty();
                            }
                        } else {
                            descriptionUploaded = true;
                            if (coverUploaded) {
                                createActivty();
                            }
                        }
                    }

                }

                @Override
                public void onRecordUploading(int progress) {

                }

                @Override
                public void onRecordUploadFail() {
                    // Shows the toast on the UI thread and closes the loading dialog. The flags
                    // stay unset, so no submit follows.
                    runOnUiThread(() -> toast("图片上传失败"));
                    mDialog.dismiss();
                }

                @Override
                public void onOneItemOfRecordUploadSuccess(int localRecordNum, String localPath, String
                        remoteObjectKey) {
                    //一个记录上传成功的回调，flag 用来标记该图片属于哪个list
                    if (flag == 2) {
                        // Swaps each uploaded local path for its remote URL inside description, so
                        // createActivty later finds only http links there.
                        description = description.replace(localPath, WebAddressAdapter.toPicUrl(remoteObjectKey));
                        builder.append(remoteObjectKey).append(",");
                    } else {
                        builder.append(remoteObjectKey);
                    }


                }
            });
            imageUploader.uploadImageList(list);
        }

    }

    private void createActivty() {
        // Runs after the uploads, so every src in description now holds a remote URL and all of
        // them are joined into activePics.
        createAcitveRequest.setActivePics(StringUtil.join(getPicsFromDescription(false), ","));
        createAcitveRequest.setDescription(description);
        createAcitveRequest.setUserToken(ZYApp.getInstance().getToken());
        createAcitveRequest.setActiveName(dataBinding.etActivityName.getText().toString());
        createAcitveRequest.setAddress(dataBinding.tvAddress.getText().toString());
        String activePrice = dataBinding.etPrice.getText().toString();
        // Zero spellings that the decimal filter allows become "0". For example "0.00" gives "0",
        // while "0.5" is sent as typed.
        if ("0.0".equals(activePrice) || "0.00".equals(activePrice) || "0.".equals(activePrice)) {
            activePrice = "0";
        }
        createAcitveRequest.setActiveFee(activePrice);
        // This field holds the current user's own sex from the profile, separate from the
        // sex_limit chosen in the wheel.
        createAcitveRequest.setSex(new StringBuilder().append(BoxUtil.getInstance().getUserInfoBean().getSex()).toString());
        createAcitveRequest.setDescription(description);
        createAcitveRequest.setSynchronizationFlag(1);
        // A fee description is sent only in active mode and only when it is not blank.
        if (isActive && dataBinding.etTariffDescription.getText().toString().trim().length() > 0) {
            createAcitveRequest.setActiveFeeDescription(dataBinding.etTariffDescription.getText().toString());
        }
        BaseRequest<CreateOutlineAcitveRequest> request = new BaseRequest<>(createAcitveRequest);
        getHttpService().createOutlineAcitve(request.getData()).compose(apply()).subscribe(new BaseSubscriber<RequestReponse>() {
            @Override
            protected void onDoNext(RequestReponse requestReponse) {
                mDialog.dismiss();
                // On success the draft file is cleared, other screens are told through EventBus,
                // and the screen closes with result 1. Otherwise only the loading dialog closes
                // and the form stays.
                if (requestReponse.isResultOk()) {
                    ToastUtils.toastSuccess(isActive ? "活动创建成功" : "已提交，等待审核");
                    edit.clear().commit();
                    EventBus.getDefault().post(new SendDynamicEvent());
                    setResult(1);
                    finish();

                }
            }

            @Override
            public void onComplete() {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Removes script and style blocks, then all remaining tags, trims, and counts every remaining
     * character, not only Chinese ones. Example: "<p>你好</p>" gives 2. Entities such as &nbsp;
     * count as their full spelling.
     */
    public int getChineseCount(String string) {
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
        String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式

        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(string);
        string = m_script.replaceAll(""); //过滤script标签
        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(string);
        string = m_style.replaceAll(""); //过滤style标签
        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(string);
        string = m_html.replaceAll(""); //过滤html标签
        string = string.trim();
        return string.length();
    }

    /**
     * Dismisses the agreement dialog if it was ever created, before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (normalDialog != null) {
            normalDialog.dismiss();
        }
        super.onDestroy();
    }

}
