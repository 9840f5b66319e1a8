/*
 * Collects an appeal for an order meeting, made of typed text plus optional photos shown in a
 * grid, and posts it to the server. Submitting runs commit. If the grid has photos, commit uploads
 * them through ImageUploader and, once all succeed, calls uplodeInfo with the joined server file
 * names. If the grid is empty, it calls uplodeInfo directly. The photo list outlives the screen:
 * onStop writes it as JSON to the "hnappeal" preferences, and onActivityResult reads it back
 * before appending newly chosen photos.
 */
package com.lanlatra.matchmake.hn.user;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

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
import com.lanlatra.matchmake.common.bean.hn.SaveUserOrderMeetAppealRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.ProgressDialog;
import com.lanlatra.matchmake.dynamic.GridViewAdapter;
import com.renneza.view.NoScrollGridview;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 申诉
 */
public class HnAppealActivity extends ToolBarActivity {
    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because the binding looks up
        // report_edit, report_grid and btn_commit in the window's decor view and throws if a
        // required view is missing.
        setContentView(R.layout.hn_activity_appeal);
        ButterKnife.bind(this);
        setStringTitle("申诉");
        mHttpProxy = new HttpProxy(this);
        progressDialog = new ProgressDialog(this);

        // Both ids come from the launching Intent under ORDER_ID and ORDER_MEET_ID; if an extra is
        // absent the field stays null and is passed on as null to the request.
        orderId=getIntent().getStringExtra(ORDER_ID);
        orderMeetId=getIntent().getStringExtra(ORDER_MEET_ID);


        gridViewAdapter = new GridViewAdapter(this);
        gridViewAdapter.setStrings("ReportActivityUploadImage");
        gridView.setAdapter(gridViewAdapter);
        report_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_commit)
    protected void commit() {
        // Trimming means input made only of spaces counts as empty and is rejected with a toast
        // before anything is sent.
        content = report_edit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CustomToast.showToast(HnAppealActivity.this, "申诉内容不能为空");
        } else {
            progressDialog.show();
            // The dialog stays shown and the toolbar's right button stays disabled for the whole
            // upload-and-post sequence; the failure callbacks in uplodeHead and the error callback
            // in uplodeInfo dismiss the dialog and re-enable the button.
            getRightBtn().setEnabled(false);
            // Photos go first so that their server names are in activeCover before uplodeInfo
            // builds the request.
            if (gridViewAdapter.getArrays().size() > 0) {
                uplodeHead();
            } else {
                uplodeInfo();
            }
        }

    }

    /**
     * Uploads every photo in the grid and collects each returned server file name; the request is
     * only sent from onRecordUploadSuccess, so a failed upload stops the appeal and leaves the
     * typed text in place for another try.
     */
    private void uplodeHead() {
        final StringBuffer onServerName = new StringBuffer();
        final StringBuilder builderPic = new StringBuilder();
        if (gridViewAdapter.getArrays() != null
                && gridViewAdapter.getArrays().isEmpty() == false) {
            ImageUploader uploader = new ImageUploader();
            uploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {

                @Override
                public void onRecordUploading(int index) {
                }

                @Override
                public void onOneItemOfRecordUploadSuccess(int index,
                                                           PhotoModel photoModel, String serverFileName) {
                    String msg = String.format(
                            "--- onRecordUploading %d %s %s ", index,
                            photoModel.getOriginalPath(), serverFileName);
                    // Names are joined with a trailing comma: two uploads returning a.jpg and
                    // b.jpg give "a.jpg,b.jpg,". Appends happen in callback order, which sets the
                    // order of names in the result.
                    builderPic.append(serverFileName).append(",");
                }

                @Override
                public void onRecordUploadSuccess() {
                    activeCover = builderPic.toString();
                    uplodeInfo();
                }

                @Override
                public void onRecordUploadFail() {
                    // runOnUiThread makes the dialog and button changes happen on the UI thread,
                    // whichever thread reports the failure.
                    runOnUiThread(() -> {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        getRightBtn().setEnabled(true);
                    });
                }
            });
            uploader.uploadImageList(gridViewAdapter.getArrays());
        }
    }

    /**
     * Fills the single reusable request object with the user token, both order ids, the trimmed
     * text and activeCover, then posts it. activeCover is null unless a photo upload finished on
     * this screen instance, so a text-only appeal passes null as its pictures.
     */
    private void uplodeInfo() {
        saveUserOrderMeetAppealRequest.setUserToken(BaseInfo.getUserToken());
        saveUserOrderMeetAppealRequest.setOrderId(orderId);
        saveUserOrderMeetAppealRequest.setOrderMeetId(orderMeetId);
        saveUserOrderMeetAppealRequest.setAppealContent(content);
        saveUserOrderMeetAppealRequest.setAppealPics(activeCover);
        mHttpProxy.post(saveUserOrderMeetAppealRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (result.isResultOk()) {
                    // On success the caller receives RESULT_OK and the screen closes; a result
                    // that is not ok shows the server's message instead.
                    setResult(RESULT_OK);
                    finish();
                    CustomToast.showToast(HnAppealActivity.this, "申诉已提交");
                } else {
                    CustomToast.showToast(HnAppealActivity.this,
                            result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                getRightBtn().setEnabled(true);
                HttpResponseHelper.exceptionPrompt(HnAppealActivity.this,
                        errorMsg);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Photos saved by the last onStop replace the grid's contents whenever they are non-empty,
        // before this result is examined, so earlier choices survive the trip to the other
        // activity.
        historyPhotoModels=getHistoryPhoto();
        if( historyPhotoModels!=null &&
                historyPhotoModels.isEmpty() == false ){
            gridViewAdapter.getArrays().clear();
            gridViewAdapter.getArrays().addAll(historyPhotoModels);
        }
        // Request code 0 with a "photos" Serializable extra is read as a list of newly chosen
        // PhotoModel items, which are appended after the restored ones; the grid height is then
        // recomputed from its rows.
        if (requestCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            List<PhotoModel> photoModels = (List<PhotoModel>) bundle
                    .getSerializable("photos");
            if (photoModels != null && photoModels.isEmpty() == false) {
                gridViewAdapter.getArrays().addAll(photoModels);
                gridViewAdapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(gridView);
            }
        }
    }

    /**
     * Sizes a ListView or GridView to the full height of its content; any other AdapterView fails
     * the cast to GridView. For a grid the row count rounds up: 7 items in 3 columns give 7/3 = 2,
     * plus 1 for the remainder, so 3 rows. Items 0 to rows-1 are each measured unconstrained and
     * their heights summed, then one divider or vertical spacing is added between rows: 3 rows of
     * 100 px with spacing 10 give 320.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setListViewHeightBasedOnChildren(AdapterView listView) {
        // 获取listview的adapter
        ListView listView2 = null;
        GridView gridView = null;
        if (listView instanceof ListView) {
            listView2 = (ListView) listView;
        } else {
            gridView = (GridView) listView;
        }
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;// 总列高
        int newSize = 0;

        if (listView2 != null) {
            newSize = listAdapter.getCount();
        } else if (gridView != null) {
            newSize = listAdapter.getCount() / gridView.getNumColumns();
            if (listAdapter.getCount() % gridView.getNumColumns() != 0) {
                newSize = newSize + 1;
            }
        }

        // 获取listview的每一个item 就是获取每一列
        for (int i = 0; i < newSize; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (listView2 != null) {
            params.height = totalHeight
                    + (listView2.getDividerHeight() * (newSize - 1));
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            // params.height最后得到整个ListView完整显示需要的高度
        }
        if (gridView != null) {
            params.height = totalHeight
                    + (gridView.getVerticalSpacing() * (newSize - 1));
        }
        listView.setLayoutParams(params);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Gson gson = new Gson();
        // The grid's whole photo list, including anything restored, is serialized with Gson and
        // written synchronously by commit under the "photos" key, which getHistoryPhoto reads
        // back.
        List<PhotoModel> urlList = gridViewAdapter.getArrays();
        String photos = gson.toJson(urlList);
        SharedPreferences sharedPreferences = ZYApp.getInstance().getSharedPreferences(
                "hnappeal", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("photos", photos);
        edit.commit();
    }

    /**
     * Returns the list saved by onStop, or null when the preference is missing or empty; the
     * TypeToken keeps the generic element type so Gson builds PhotoModel objects.
     */
    private ArrayList<PhotoModel> getHistoryPhoto() {
        ArrayList<PhotoModel> photoModels = null;
        SharedPreferences sp = ZYApp.getInstance().getSharedPreferences("hnappeal",
                MODE_PRIVATE);
        String photos = sp.getString("photos", "");
        if (!TextUtils.isEmpty(photos)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<PhotoModel>>() {
            }.getType();
            photoModels = gson.fromJson(photos, type);
        }
        return photoModels;
    }





    @BindView(R.id.report_edit)
    EditText report_edit;
    private String content;
    @BindView(R.id.report_grid)
    NoScrollGridview gridView;
    GridViewAdapter gridViewAdapter;
    private HttpProxy mHttpProxy;
    private ProgressDialog progressDialog;
    private ArrayList<PhotoModel> historyPhotoModels;
    public String activeCover;
    /**
     * One request instance is reused, and each call to uplodeInfo overwrites all five of its
     * fields before posting.
     */
    private SaveUserOrderMeetAppealRequest saveUserOrderMeetAppealRequest = new SaveUserOrderMeetAppealRequest();
    /**
     * Intent extra keys for the order and order-meeting ids that initView reads.
     */
    public static final String ORDER_ID="order_id";
    public static final String ORDER_MEET_ID="Order_Meet_Id";
    public static final String ORDER_SIGN="order_Sign";
    private String orderId;
    private String orderMeetId;
    private String orderSign;

}
