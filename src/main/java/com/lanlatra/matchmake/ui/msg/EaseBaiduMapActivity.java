/*
 * Shows a location screen in one of two modes, picked by whether the launch intent carries a
 * latitude extra. With no latitude, it shows a cancelable "locating" spinner and hides the
 * location panel. With a latitude, it shows the passed address and offers navigation through the
 * amapuri or baidumap URI schemes, and the title bar's right action forwards the same extras to
 * ChooseChatActivity. initView fills the coordinate fields that the click listeners read later.
 */
package com.lanlatra.matchmake.ui.msg;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.EaseActivityBaidumapBinding;
import com.lanlatra.matchmake.dialog.SelectMapDialog;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GPSUtil;
import com.lanlatra.matchmake.utils.LocationUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class EaseBaiduMapActivity extends BaseActivity<EaseActivityBaidumapBinding> {


    private static final String TAG = "map";

    /**
     * Set in initView to the newest instance of this screen.
     */
    public static EaseBaiduMapActivity instance;
    FrameLayout mMapViewContainer = null;
    EditText indexText = null;
    int index = 0;

    /**
     * Filled from intent extras in initView; a value of 0 means no location was passed.
     */
    private double latitude;
    private double longtitude;
    private String address;


    @Override
    protected void initModel() {

    }

    private SelectMapDialog selectMapDialog;
    /**
     * True only when a nonzero latitude extra arrived; the share click does nothing otherwise.
     */
    private boolean isShare;


    @Override
    protected void initListener() {
        dataBinding.titlebar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Copies every original extra, so the chat chooser gets the same coordinates and
                // address.
                if (isShare) {
                    Intent intent = new Intent(EaseBaiduMapActivity.this, ChooseChatActivity.class);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                }

            }
        });
        dataBinding.textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap and reused on later taps, so its listeners
                // keep reading the current field values.
                if (selectMapDialog == null) {
                    selectMapDialog = new SelectMapDialog(EaseBaiduMapActivity.this, new OnClickViewListener() {
                        @Override
                        public void presentClick(View v) {
                            try {
                                LocationUtil.getInstance().baidu2AMap(latitude, longtitude);

                                // The stored coordinates and address become the route destination
                                // (dlat, dlon, dname).
                                Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longtitude + "&dname=" + address + "&dev=0&t=0");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);

                            } catch (Exception e) {
                                // Reached when startActivity throws because no installed app
                                // handles the URI scheme.
                                ToastUtils.showToast("您尚未安装高德地图或地图版本过低");
                                e.printStackTrace();
                            }
                            // Runs whether or not the launch succeeded, so the dialog always
                            // closes after a choice.
                            selectMapDialog.dismiss();
                        }
                    }, new OnClickViewListener() {
                        @Override
                        public void presentClick(View v) {
                            try {
                                // Converts the stored coordinates to BD-09 first; index 0 goes
                                // into the latitude slot and index 1 into the longitude slot of
                                // the latlng destination.
                                double[] bd09 = GPSUtil.gcj02_To_Bd09(latitude, longtitude);
                                Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + bd09[0] + "," +
                                        +bd09[1] + "|name:" + address + "&mode=driving");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);

                            } catch (Exception e) {
                                ToastUtils.showToast("您尚未安装百度地图或地图版本过低");

                                e.printStackTrace();
                            }

                            selectMapDialog.dismiss();
                        }
                    });
                }
                selectMapDialog.show();
            }
        });

    }

    @Override
    protected void initView() {
        instance = this;
        Intent intent = getIntent();
        latitude = intent.getDoubleExtra("latitude", 0);
        // getDoubleExtra defaults to 0, so a missing extra and a real latitude of exactly 0 both
        // take the own-location path.
        if (latitude == 0) {
            isShare = false;
            try {
                showMapWithLocationClient();

            } catch (Exception e) {
                e.printStackTrace();
            }
            dataBinding.clLocation.setVisibility(View.GONE);
        } else {
            isShare = true;
            dataBinding.titlebar.getTvRight().setVisibility(View.GONE);
            // The share icon is set only when makeFriendStatus is 1; the text on the right is
            // hidden either way.
            if (BoxUtil.getInstance().getUserInfoBean().getMakeFriendStatus()==1) {
                dataBinding.titlebar.setIvRight(R.mipmap.ic_share_map);
            }

            dataBinding.clLocation.setVisibility(View.VISIBLE);
            // Longitude and address are read only in this branch; in the other branch longitude
            // stays 0 and address stays null.
            longtitude = intent.getDoubleExtra("longitude", 0);
            address = intent.getStringExtra("address");
            dataBinding.textView61.setText(address);

        }
    }


    ProgressDialog progressDialog;

    /**
     * Builds and shows only the spinner dialog. Nothing in this class dismisses it except its own
     * cancel listener.
     */
    private void showMapWithLocationClient() throws Exception {
        String st = getResources().getString(R.string.Making_sure_your_location);

        progressDialog = new ProgressDialog(this);
        // Touching outside the dialog does not cancel it, so onCancel fires only from a cancel
        // such as the back key.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(st);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.d(TAG, "cancel retrieve location");
                // Canceling the location wait closes the whole screen instead of leaving an empty
                // map.
                finish();
            }
        });
        progressDialog.show();

    }

    @Override
    protected int layoutResId() {
        // Layout that backs dataBinding, including titlebar, clLocation, textView5 and textView61.
        return R.layout.ease_activity_baidumap;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
