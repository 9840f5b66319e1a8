package com.lanlatra.matchmake.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.io.File;

/**
 * Asks whether to use a dress-up item (chat bubble, theme): shows its picture and name, and
 * offers "use" or, for a VIP item while the user has no VIP, "open VIP".
 */
public class PersonalDressUpDialog extends Dialog {

    /** Hears that a download (and unpacking) of dress-up files has finished. */
    public interface OnDownOverListener {
        void downOver();
    }

    public interface OnDialogClickListener {
        void commit();

        void cancle();

        void openVip();
    }

    private final ImageView mPicIV;
    private final TextView mNameTV;
    private final TextView mTipTV;
    private final Button mCommitBtn;
    private OnDialogClickListener mListener;
    private boolean mNeedVip;

    public PersonalDressUpDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        mPicIV = new ImageView(context);
        root.addView(mPicIV, new LinearLayout.LayoutParams(pad * 8, pad * 5));
        mNameTV = new TextView(context);
        mNameTV.setGravity(Gravity.CENTER);
        root.addView(mNameTV);
        mTipTV = new TextView(context);
        mTipTV.setGravity(Gravity.CENTER);
        mTipTV.setTextColor(Color.GRAY);
        root.addView(mTipTV);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.cancle();
                }
            }
        });
        mCommitBtn = new Button(context);
        mCommitBtn.setText("立即使用");
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener == null) {
                    return;
                }
                if (mNeedVip) {
                    mListener.openVip();
                } else {
                    mListener.commit();
                }
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mCommitBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Shows the item's picture: a downloaded bubble file when there is one, else its address. A
     * colour (for text bubbles) tints the name.
     */
    public void setSelecterPic(String resourceUrl, String tabType, String isDefault, String bubbleName,
                               String bubblePath, String resourceColor) {
        File local = bubbleName == null || bubblePath == null ? null : new File(bubblePath, bubbleName);
        if (local != null && local.exists()) {
            Bitmap bmp = BitmapFactory.decodeFile(local.getAbsolutePath());
            if (bmp != null) {
                mPicIV.setImageBitmap(bmp);
            }
        } else if (!TextUtils.isEmpty(resourceUrl)) {
            String first = resourceUrl.split(",")[0];
            Glide.with(getContext()).load(WebAddressAdapter.toPicUrl(first)).into(mPicIV);
        }
        if (!TextUtils.isEmpty(resourceColor)) {
            try {
                mNameTV.setTextColor(Color.parseColor(resourceColor.startsWith("#") ? resourceColor : "#" + resourceColor));
            } catch (IllegalArgumentException e) {
                // colour not readable: keep the default
            }
        }
    }

    /**
     * The item's name, and whether using it needs VIP: a VIP item (not the default one) while the
     * user has no VIP turns the button into "open VIP".
     */
    public void setDescribe(String name, boolean isVip, boolean isOpenVip, String isDefault) {
        mNameTV.setText(name);
        mNeedVip = isVip && !isOpenVip && !"1".equals(isDefault);
        mTipTV.setText(isVip ? "会员专享" : "");
        mTipTV.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mCommitBtn.setText(mNeedVip ? "开通会员" : "立即使用");
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }
}
