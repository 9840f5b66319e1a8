/*
 * Shows the current user's profile card with a QR code that encodes a fixed download-page URL
 * followed by the user's ID, and lets the user save that code or scan another one. initView looks
 * up the views and renders the QR bitmap. When the image loader's disk cache holds the round
 * portrait, that portrait is also passed to the encoder. initView also wires a two-item popup, and
 * bindView fills the name, member number, company line and auth badge from the shared BaseInfo
 * user. The popup's save item writes qrcodeBitmap to a JPEG on a worker thread, and its scan item
 * checks the camera permission and launches CaptureActivity. onActivityResult then routes the
 * scanned text by prefix to a profile, a shop, a sign-in page, a browser or a copy dialog.
 */
package com.lanlatra.matchmake.usercenter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.CircleImageView;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.dynamic.PopWindowDialog;
import com.lanlatra.matchmake.hn.consumer.HnStoreQualificationsByCActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.zxing.activity.CaptureActivity;
import com.zxing.encoding.EncodingHandler;
import com.renneza.util.UIUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 我的二维码界面
 */
public class MyQRActivity extends BaseActivity implements View.OnClickListener {

    public TextView mNameTextView;
    public TextView mIDTextView;
    public TextView mAuthentication;
    public TextView mNotAuthTextView;
    public TextView mCompanyTextView;
    public TextView mAdminTextView;
    public TextView mTuanTextView;

    /**
     * 头像
     */
    private CircleImageView user_circleimage;
    /**
     * 二维码图片
     */
    private ImageView qrcodeImageView = null;
    /**
     * 扫描二维码请求
     */
    private static final int REQUEST_CODE_SCAN_QR = 1;
    /**
     * 扫描结果
     */
    private String result;
    /**
     * Created the first time a scan result matches no known prefix, then reused; each later result
     * only replaces its message.
     */
    private AlertDialog mCopyDialog;
    /**
     * Text encoded in the QR image: a fixed download-page prefix plus the current user's ID.
     * onActivityResult recognises the same prefix when such a code is scanned back in.
     */
    private String qrContent;
    /**
     * Rendered QR image shared by initView and the save thread; it stays null if encoding threw,
     * and then saving returns without writing anything.
     */
    private Bitmap qrcodeBitmap;
    /**
     * Menu opened by the more button; item position 0 saves the image and position 1 starts
     * scanning, as dispatched in clickitem.
     */
    private PopWindowDialog popWindowDialog;
    /**
     * Request code for the runtime camera permission prompt, matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate runs, so the inherited flag already holds false during the
        // base class's setup.
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_qr);
        findViewById(R.id.img_cancel_scan).setOnClickListener(this);
        findViewById(R.id.img_more).setOnClickListener(this);
        user_circleimage = (CircleImageView) findViewById(R.id.user_circleimage);
        mNameTextView = (TextView) findViewById(R.id.txtView_name);
        mTuanTextView = (TextView) findViewById(R.id.txtView_tuan);
        mAdminTextView = (TextView) findViewById(R.id.txtView_admin);
        mIDTextView = (TextView) findViewById(R.id.txtView_id);
        mCompanyTextView = (TextView) findViewById(R.id.txtView_company);
        mAuthentication = (TextView) findViewById(R.id.txtView_authentication);
        mNotAuthTextView =  (TextView) findViewById(R.id.txtView_not_authentication);

        qrcodeImageView = (ImageView) findViewById(R.id.img_my_qr); //生成二维码
        //二维码的内容，实现扫一扫直接进行跳转：
        qrContent = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId="+ BaseInfo.getInstance().getmUserInfo().getUserId();
        //生成圆形头像二维码方法:
        try {
            //获取头像文件缓存路径
            getResources();
            // Same circular portrait URL that bindView displays; the disk cache returns a file for
            // it only if that image was downloaded earlier.
            String bmpUrl = WebAddressAdapter.toCirclePicUrl(BaseInfo.getInstance().getmUserInfo().getPortraitUrl());
            File bmpFile =  ImageLoader.getInstance().getDiskCache().get(bmpUrl);

            // With a cached portrait, the decoded bitmap goes to createQRCode as the extra
            // argument; otherwise a plain code is made. Both use 160 density-independent pixels,
            // e.g. 160 × 3.0 = 480 px on a density-3.0 screen.
            if(bmpFile != null && bmpFile.exists()){
                Bitmap bmp =  BitmapFactory.decodeFile(bmpFile.getAbsolutePath());
                qrcodeBitmap = EncodingHandler.createQRCode(qrContent, (int)(160*UIUtil.getDensity(this)), bmp);
                qrcodeImageView.setImageBitmap(qrcodeBitmap);
            }else{
                qrcodeBitmap = EncodingHandler.createQRCode(qrContent,(int)(160*UIUtil.getDensity(this)));
                qrcodeImageView.setImageBitmap(qrcodeBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //弹窗
        popWindowDialog = new PopWindowDialog(this,new int[]{R.mipmap.save_pic,R.mipmap.scan
        },new String[]{"保存图片","扫一扫"});
        popWindowDialog.setPopDialogListenser(new PopWindowDialog.PopDialogListenser() {
            @Override
            public void clickitem(int position) {
                switch (position){
                    case 0:
                            // The name depends only on the member number, so each save overwrites
                            // the same file. For example, member 1024 always writes 1024_my_qr.jpg
                            // under Constant.APP_IMAGE_DIR.
                            final String name =  BaseInfo.getInstance().getmUserInfo().getMemberNo() +"_my_qr";
                            final String filepath = Constant.APP_IMAGE_DIR + name + ".jpg";

                            // Compression and file I/O run off the UI thread; the thread reads
                            // qrcodeBitmap when it starts and stops early if it is null.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (qrcodeBitmap == null) {
                                        return;
                                    }

                                    File file = new File(filepath);
                                    FileOutputStream outputStream;
                                    // Set by either catch, so the gallery steps below run only
                                    // after the JPEG was written, flushed and closed without
                                    // error.
                                    boolean hasException = false;
                                    try {
                                        outputStream = new FileOutputStream(file);
                                        qrcodeBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
                                        outputStream.flush();
                                        outputStream.close();
                                    } catch (FileNotFoundException e) {
                                        hasException = true;
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        hasException = true;
                                        e.printStackTrace();
                                    }

                                    if (!hasException) {
                                        try {
                                            // insertImage adds a copy of the file to the system
                                            // image store under the given title, and the scanner
                                            // broadcast then indexes the file at filepath itself.
                                            // insertImage declares FileNotFoundException, which is
                                            // why the inner catch exists.
                                            MediaStore.Images.Media.insertImage(MyQRActivity.this.getContentResolver(), filepath, name, "");
                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            Uri uri = Uri.fromFile(new File(filepath));
                                            intent.setData(uri);
                                            sendBroadcast(intent);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();

                            // Runs on the UI thread right after the save thread starts, without
                            // waiting for it to finish.
                            CustomToast.showToast(MyQRActivity.this, "图片保存在" + filepath + "的目录下");
                        break;
                    case 1:
                        // Below API 23 permissions are granted at install time, so the scanner
                        // starts directly and the return skips the runtime check.
                        if (Build.VERSION.SDK_INT < 23) {
                            Intent intent = new Intent(MyQRActivity.this, CaptureActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SCAN_QR);
                            return;
                        }
                        // On API 23 and up the camera permission is checked at runtime. If it is
                        // granted the scanner starts at once; otherwise the prompt is requested
                        // and onRequestPermissionsResult continues the launch.
                        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(ZYApp.getInstance(),
                                Manifest.permission.CAMERA);

                        if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent(MyQRActivity.this, CaptureActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SCAN_QR);
                        } else {
                            // shouldShowRequestPermissionRationale is false both on the very first
                            // request and after the user chose not to be asked again, so the toast
                            // appears in those cases. The request itself is made either way.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(MyQRActivity.this, Manifest.permission.CAMERA)) {
                                CustomToast.showToast(MyQRActivity.this,"请赋予拍照权限!");
                            }
                            ActivityCompat.requestPermissions(MyQRActivity.this,
                                    new String[]{Manifest.permission.CAMERA},
                                    REQUEST_CODE_ASK_PERMISSIONS);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Fills the header from the BaseInfo user. The company line first gets the concealed name when
     * the company-name status is "0", and the real name otherwise. For an unauthenticated company
     * that text is then cleared and the auth_not badge is drawn at the right; an authenticated one
     * keeps its text and gets the auth badge.
     */
    @Override
    public void bindView() {
        UserInfoItem item = BaseInfo.getInstance().getmUserInfo();
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(item.getPortraitUrl()), user_circleimage, R.mipmap.head_t);
        mNameTextView.setText(item.getNickname());
        mIDTextView.setText(item.getMemberNo());

        if ("0".equals(BaseInfo.getInstance().getmUserInfo().getCompanyNameStatus())) {
            mCompanyTextView.setText(BaseInfo.getInstance().getmUserInfo().getConcealName());
        } else {
            mCompanyTextView.setText(BaseInfo.getInstance().getmUserInfo().getCompanyName());
        }
        if (!item.getIsCompanyAuth()) {
            Drawable drawable = getResources().getDrawable(R.mipmap.auth_not);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCompanyTextView.setText("");
            mCompanyTextView.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.auth);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCompanyTextView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_cancel_scan:
                onBackPressed();
                break;
            case R.id.img_more:
                popWindowDialog.showDialog();
                break;
        }
    }

    /**
     * Handles scanner results only, reading the decoded text from the "result" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SCAN_QR:
                // data is dereferenced only after RESULT_OK has matched, so a cancelled scan goes
                // straight to break.
                if (resultCode == RESULT_OK && data.getExtras() != null) {
                    result = data.getExtras().getString("result");
                    //扫描个人二维码跳转到个人预览界面
                    if(result.startsWith("http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=")) {
                        int len = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=".length();
                        String targetUserId = result.substring(len);

                        if(!TextUtils.isEmpty(targetUserId)) {
                            Intent intent = new Intent(this, UserInfoActivity.class);
                            intent.putExtra("toUserId", targetUserId);
                            startActivity(intent);
                        }
                    }else if(result.startsWith("http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&shopID=")) {
                        // Shop codes are sliced the same way, and the remainder is passed as the
                        // shop ID extra.
                        int len = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&shopID=".length();
                        String targetUserId = result.substring(len);

                        if(!TextUtils.isEmpty(targetUserId)) {
                            Intent intent = new Intent(this, HnStoreQualificationsByCActivity.class);
                            intent.putExtra("intent_data_shop_id", targetUserId);
                            startActivity(intent);
                        }
                    }else if(result.startsWith(Constant.ACTIVE_PROFILE_QR_PREFIX)) {
                        //签到
                        result = result+"&userId="+ BaseInfo.getInstance().getmUserInfo().getUserId();
                        Intent intent = new Intent(MyQRActivity.this, AdWebContentActivity.class);
                        intent.putExtra("URL",result);
                        intent.putExtra("title","签到");
                        startActivity(intent);
                    }else if(result.startsWith("http://")){
                        //以浏览器打开网址
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(result);
                        intent.setData(content_url);
                        startActivity(intent);
                    }else {
                        // Text that is not a recognised link is shown in the reusable dialog with
                        // cancel and copy buttons.
                        if (mCopyDialog == null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage(result)
                                    .setCancelable(true)
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNeutralButton(R.string.copy, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            ClipboardManager myClipboard;
                                            myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            // Reads the result field at click time, i.e. the
                                            // latest scan's text, which setMessage below also
                                            // shows.
                                            ClipData myClip = ClipData.newPlainText("text", result);
                                            myClipboard.setPrimaryClip(myClip);
                                            CustomToast.showToast(MyQRActivity.this,"已复制");
                                        }
                                    });
                            mCopyDialog= builder.create();
                        }
                        // A dialog that is already visible is left as it is. Otherwise its message
                        // is refreshed before showing, because the builder only ever received the
                        // first result.
                        if (!mCopyDialog.isShowing()) {
                            mCopyDialog.setMessage(result);
                            mCopyDialog.show();
                        }
                    }
                }
                break;

        }
    }


    /**
     * Returns a BitmapDrawable's own backing bitmap. A NinePatchDrawable is drawn at its intrinsic
     * size into a new bitmap, using ARGB_8888 unless the drawable reports itself opaque, in which
     * case RGB_565 is used. Any other drawable type yields null.
     */
    private Bitmap drawable2Bitmap(Drawable drawable) {
        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else  if (drawable instanceof NinePatchDrawable) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
                Canvas canvas = new Canvas(bitmap);
                // Bounds are set before draw; without them the nine-patch would be drawn into an
                // empty rectangle.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);
        }
        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session and page timing for this page; the onPageStart and onPageEnd calls in
        // onResume and onPause bracket each visit.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("二维码");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("二维码");
    }

    /*
        权限*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Resumes the scan launch after the camera prompt. An empty grantResults, possible when
        // the request is interrupted, counts as denied. Other request codes go to the base class.
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent_permission = new Intent(MyQRActivity.this, CaptureActivity.class);
                    startActivityForResult(intent_permission, REQUEST_CODE_SCAN_QR);
                } else {
                    CustomToast.showToast(this, "拍照权限被拒绝");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
