/*
 * Lets a consumer rate and review an order meet with a star rating, a good/normal/bad level, free
 * text and optional photos, then posts the review to the server. initVar parses the service record
 * JSON passed in the intent and prepares the request with the user token; bindView shows the
 * package title and cover only when that parse gave an object. initView binds the views and wires
 * the listeners. Picked photos arrive in onActivityResult and are merged into the grid adapter's
 * list, which is the same list that submit uploads. submit validates the input, uploads any
 * photos, then sendDynamic posts the request, and every outcome is routed through mHandler on the
 * main thread.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.customer.comment.AddOrderMeetCommentRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.comment.ServiceRecordSimpleInfo;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.ProgressDialog;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.lanlatra.matchmake.dynamic.GridViewAdapter;
import com.lanlatra.matchmake.utils.Logs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderCommentActivity extends ToolBarActivity {

    private static final String TAG = OrderCommentActivity.class.getSimpleName();

    /**
     * Of these keys, this activity itself reads only INTENT_DATA_ORDER_JSON_INFO, in initVar.
     */
    public static final String INTENT_DATA_ORDER_ID = "intent_data_order_id";
    public static final String INTENT_DATA_ORDER_INFO = "intent_data_order_info";
    public static final String INTENT_DATA_ORDER_JSON_INFO = "intent_data_order_json_info";

    /**
     * Message codes dispatched by mHandler.handleMessage; the background upload and HTTP callbacks
     * post these instead of touching views directly.
     */
    private final static int HANDLER_UPDATE_PHOTOS = 0;
    private final static int HANDLER_PLEASE_ENTER_CONTENT = 11;
    private static final int HANDLER_SEND_SUCCESS = 12;
    private static final int HANDLER_SEND_FAIL = 13;
    private static final int HANDLER_NO_NET = 14;
    private static final int HANDLER_HN_PROMPT = 15;

    /**
     * Last value from the rating bar listener. It starts at 0, so submit refuses to send until the
     * user rates at least 1, and sendDynamic truncates it to an int.
     */
    private float mRatingCount;

    @BindView(R.id.ratingbar)
    RatingBar ratingBar;
    /**
     * Bound as optional, so the field is null when the layout has no view with this id.
     */
    @Nullable
    @BindView(R.id.img_avatar)
    ImageView logoImg;

    @Nullable
    @BindView(R.id.txtView_title)
    TextView txtView_title;

    @BindView(R.id.dynamic_grid)
    GridView gridview;
    @BindView(R.id.dynamic_content)
    EditText dynamic_content;

    @BindView(R.id.txtView_txt_count)
    TextView mIntroCountTextView;

    @BindView(R.id.btn_good)
    RadioButton mGoodButton;

    @BindView(R.id.btn_normal)
    RadioButton mNormalButton;

    @BindView(R.id.btn_bad)
    RadioButton mBadButton;

    @BindView(R.id.btn_submit)
    Button mSubmitButton;

    ProgressDialog progressDialog;
    private String orderId;
    /**
     * Photo list restored from SharedPreferences in onActivityResult.
     */
    private List<PhotoModel> historyPhotoModels;
    /**
     * Its getArrays() list is the single store of photos, read both to draw the grid and to upload
     * on submit.
     */
    GridViewAdapter gridViewAdapter;// 自定义的适配器

    private ServiceRecordSimpleInfo mServiceRecordSimpleInfo;

    private String mOrderMeetId;

    /**
     * One request object is reused across submit attempts: the token is set once in initVar, and
     * sendDynamic overwrites every other field on each send.
     */
    AddOrderMeetCommentRequest mAddOrderMeetCommentRequest;

    HttpProxy mHttpProxy;

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window's decor view.
        setContentView(R.layout.activity_order_comment);
        ButterKnife.bind(this);

        setStringTitle("发表评价");

        gridViewAdapter = new GridViewAdapter(this);
        gridViewAdapter.setGridViewAdapterDeletePhotoListenser(new GridViewAdapter.GridViewAdapterDeletePhotoListenser() {
            @Override
            public void deletephoto(int position) {
            }
        });

        gridview.setAdapter(gridViewAdapter);

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                mRatingCount = RatingCount;
            }
        });

        dynamic_content.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 500; for example, 12 typed characters
                // display "12/500".
                mIntroCountTextView.setText(s.length() + "/500");
            }
        });

        // While a finger is down, the view two levels up is told not to intercept touches, so the
        // text box can scroll its own content inside the scrolling parent. ACTION_UP falls through
        // into ACTION_CANCEL, so both release the hold.
        dynamic_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logs.d(TAG, "--- onTouch " + event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                    case MotionEvent.ACTION_CANCEL:
                        v.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle editText's touch events.
                return false;
            }
        });
    }

    @Override
    public void bindView() {
        // Gson returns null when the intent extra is missing, and in that case the title and cover
        // keep their layout defaults.
        if (null != mServiceRecordSimpleInfo) {
            txtView_title.setText(mServiceRecordSimpleInfo.getPackageName());
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(mServiceRecordSimpleInfo.getPackageCover()), logoImg, R.mipmap.defeat);
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        String serviceRecordInfo = getIntent().getStringExtra(INTENT_DATA_ORDER_JSON_INFO);
        Gson gson = new Gson();
        // sendDynamic later reads getOrderMeetId() from this object, so submitting requires a
        // non-null parse here.
        mServiceRecordSimpleInfo = gson.fromJson(serviceRecordInfo, ServiceRecordSimpleInfo.class);
        mAddOrderMeetCommentRequest = new AddOrderMeetCommentRequest();
        mAddOrderMeetCommentRequest.setUserToken(BaseInfo.getUserToken());
        // The proxy is created only once, so an existing instance is kept if initVar runs again.
        if (null == mHttpProxy) {
            mHttpProxy = new HttpProxy(this);
        }
    }

    /**
     * The base method is not called, so back does not close the screen directly; the screen closes
     * only through the dialog's OK button.
     */
    public void onBackPressed() {
        ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
        builder.setMessage("确定取消发布吗？")
                .setCancelable(true)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        OrderCommentActivity.this.finish();
                    }
                });
        if (!builder.create().isShowing()) {
            builder.create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Logs.v(TAG, "--- onActivityResult ");

        // Runs for every result, whatever its code. The stored history replaces the grid's list
        // only when it is non-empty; otherwise the current list is kept.
        historyPhotoModels = getHistoryPhoto();
        if (historyPhotoModels != null && !historyPhotoModels.isEmpty()) {
            gridViewAdapter.getArrays().clear();
            gridViewAdapter.getArrays().addAll(historyPhotoModels);
        }


        // Only request code 0 with extras is treated as a photo pick.
        if (requestCode == 0 && data != null && data.getExtras() != null) {

            // The picks are read off the main thread, then added and the grid refreshed
            // through HANDLER_UPDATE_PHOTOS on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Reads the "photos" extra as a serialized ArrayList. An empty or missing pick
                    // posts nothing, so the grid is not refreshed in that case.
                    ArrayList<PhotoModel> photos = (ArrayList<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (photos != null && !photos.isEmpty()) {
                        mHandler.obtainMessage(HANDLER_UPDATE_PHOTOS, photos).sendToTarget();
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes an empty string under "photos" so that a later getHistoryPhoto on this
        // preferences file returns null. commit() writes synchronously.
        SharedPreferences sp = ZYApp.getInstance().getSharedPreferences(TAG, Activity.MODE_PRIVATE);
        sp.edit().putString("photos", "").commit();
    }

    /**
     * Returns null when nothing is stored or the stored string is empty; otherwise Gson rebuilds
     * the list, using the anonymous TypeToken subclass to carry the generic element type.
     */
    private ArrayList<PhotoModel> getHistoryPhoto() {
        SharedPreferences sp = ZYApp.getInstance().getSharedPreferences(TAG, Activity.MODE_PRIVATE);
        String history = sp.getString("photos", "");
        Logs.v(TAG, "history : " + history);
        ArrayList<PhotoModel> list;
        if (!TextUtils.isEmpty(history)) {
            Gson gson = new Gson();
            final Type typeOfObjectsList = new TypeToken<ArrayList<PhotoModel>>() {
            }.getType();
            list = gson.fromJson(history, typeOfObjectsList);
        } else {
            list = null;
        }
        return list;
    }

    /**
     * Created in a field initializer while the activity is constructed on the main thread, so it
     * binds to the main looper and every case below runs there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_UPDATE_PHOTOS:
                    if (msg.obj != null) {
                        // New picks are appended after the photos already in the grid, and the
                        // grid is refreshed even when obj is null.
                        gridViewAdapter.getArrays().addAll((ArrayList<PhotoModel>) msg.obj);
                    }
                    gridViewAdapter.notifyDataSetChanged();
                    break;

                // Each result case first closes the progress dialog, if it is open, before giving
                // feedback.
                case HANDLER_PLEASE_ENTER_CONTENT:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(OrderCommentActivity.this, "请添加发布内容！", Toast.LENGTH_SHORT).show();
                    break;
                case HANDLER_SEND_SUCCESS:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    CustomToast.showToast(OrderCommentActivity.this, "发布成功");
                    // Reports RESULT_OK to the caller before closing.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case HANDLER_SEND_FAIL:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // obj carries the server's prompt text, which stays on screen for 3000 ms.
                    String messageToPrompt = (String) msg.obj;
                    CustomToast.showToast(OrderCommentActivity.this, messageToPrompt, 3000);
                    break;
                case HANDLER_NO_NET:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    mSubmitButton.setClickable(true);

                    CustomToast.showToast(getApplicationContext(), "当前无网络，请检查您的网络设置", Toast.LENGTH_SHORT);
                    break;

                case HANDLER_HN_PROMPT:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The message comes from msg.obj; the dialog's OK button closes the activity.
                    String messageToPromptHn = (String) msg.obj;

                    ConfirmDialogHelper helper = new ConfirmDialogHelper(OrderCommentActivity.this);
                    helper.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OrderCommentActivity.this.finish();
                        }
                    });
                    helper.setMessage(messageToPromptHn);
                    Dialog promptDialog = helper.create();
                    promptDialog.show();
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.btn_submit)
    void submit() {
        // The progress dialog is created lazily and then reused across submit attempts.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        // The button is disabled at once to block repeat taps, and each early exit and failure
        // path below turns it back on.
        mSubmitButton.setClickable(false);

        int picNumCount = gridViewAdapter.getArrays().size();

        final String content = dynamic_content.getText().toString().trim();
        // The review needs at least one photo or non-blank text. For example, only spaces with no
        // photos is rejected, because the text is trimmed first.
        if (picNumCount <= 0 && TextUtils.isEmpty(content)) {
            mSubmitButton.setClickable(true);

            mHandler.sendEmptyMessage(HANDLER_PLEASE_ENTER_CONTENT);
        } else if (mRatingCount < 1) {
            mSubmitButton.setClickable(true);
            CustomToast.showToast(this, "请评分！");
        } else {
            if (picNumCount > 0) {
                progressDialog.show();

                // Collects the uploaded names, each followed by a comma. For example, two uploads
                // give "a.jpg,b.jpg,", trailing comma included, in the order the callbacks arrive.
                final StringBuilder strings = new StringBuilder();
                ImageUploader imageUploader = new ImageUploader();
                imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                    @Override
                    public void onRecordUploading(int progress) {
                    }


                    @Override
                    public void onOneItemOfRecordUploadSuccess(int pos, PhotoModel photoModel, String name) {
                        String t = String.format("--- onRecordUploading %d %s %s ", pos, photoModel.getOriginalPath(), name);
                        Logs.d(TAG, t);
                        strings.append(name).append(",");
                    }

                    @Override
                    public void onRecordUploadSuccess() {
                        // Runs once the whole list has uploaded, and sends the collected names as
                        // the picture field.
                        sendDynamic(strings.toString());
                    }

                    @Override
                    public void onRecordUploadFail() {
                        // Posted to the UI thread because it touches the dialog and the button.
                        runOnUiThread(() -> {
                            progressDialog.dismiss();
                            mSubmitButton.setClickable(true);
                        });
                    }
                });
                imageUploader.uploadImageList(gridViewAdapter.getArrays());
            } else {
                progressDialog.show();
                // With no photos the picture field is sent as null.
                sendDynamic(null);
            }
        }
    }

    /**
     * Fills the shared request with pictures, trimmed text, level, stars and the order meet id,
     * then posts it. Level is "1" when good is checked, "2" for normal, and "3" otherwise,
     * including when no button is checked. Stars are truncated, so 4.5 is sent as "4".
     */
    private void sendDynamic(String resourceUrl) {
        mAddOrderMeetCommentRequest.setCommentPics(resourceUrl);
        mAddOrderMeetCommentRequest.setCommentContent(dynamic_content.getText().toString().trim());

        if (mGoodButton.isChecked()) {
            mAddOrderMeetCommentRequest.setCommentLevel("1");
        } else if (mNormalButton.isChecked()) {
            mAddOrderMeetCommentRequest.setCommentLevel("2");
        } else {
            mAddOrderMeetCommentRequest.setCommentLevel("3");
        }

        mAddOrderMeetCommentRequest.setCommentStar("" + (int) mRatingCount);


        mAddOrderMeetCommentRequest.setOrderMeetId(mServiceRecordSimpleInfo.getOrderMeetId());

        mHttpProxy.post(mAddOrderMeetCommentRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {

                // Re-enabled on every server reply. A non-OK result forwards the server's prompt
                // text to HANDLER_SEND_FAIL.
                mSubmitButton.setClickable(true);
                if (result.isResultOk()) {
                    mHandler.sendEmptyMessage(HANDLER_SEND_SUCCESS);
                } else {
                    Message msg = mHandler.obtainMessage(HANDLER_SEND_FAIL, result.getMessageToPrompt());
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Any transport error is reported to the user as no network.
                mHandler.sendEmptyMessage(HANDLER_NO_NET);

                mSubmitButton.setClickable(true);
            }
        });
    }
}
