/*
 * Picks one of five header layouts from a string attribute read at construction and inflates it
 * into this frame. Only the type "1" layout keeps a reference to its portrait box image. The show
 * and hide methods therefore act only on that type and do nothing for the other four.
 */
package com.easemob.chatuidemo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.easemob.easeui.R;
import com.renneza.util.UIUtil;

public class HeadView extends FrameLayout {
    private Context mContext;

    /**
     * These codes are compared with the view's first styled attribute; a value matching none of
     * them inflates nothing and leaves the frame empty.
     */
    public static String HUAN_XIN_HEAD = "1";
    public static String COMMON_HEAD = "2";
    public static String SEARCH_HEAD = "3";
    public static String USER_RECOMMEND_HEAD = "4";
    public static String ONLY_AVATAR = "5";

    /**
     * Assigned only for type "1"; it stays null otherwise, which is why both show and hide check
     * it first.
     */
    private ImageView headPortraitBoxIv;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.HeadView);
        // Index 0 is the first attribute declared in the HeadView styleable.
        String head_view_type = a.getString(0);
        if (head_view_type.equals(HUAN_XIN_HEAD)) {
            headPortraitBoxIv = (ImageView) LayoutInflater.from(getContext()).inflate(com.lanlatra.matchmake.R.layout.layout_head_view, this).findViewById(com.lanlatra.matchmake.R.id.head_portrait_box_iv);
        }else if(head_view_type.equals(COMMON_HEAD)){
            LayoutInflater.from(getContext()).inflate(com.lanlatra.matchmake.R.layout.layout_common_head_view, this);
        } else if(head_view_type.equals(SEARCH_HEAD)){
            LayoutInflater.from(getContext()).inflate(com.lanlatra.matchmake.R.layout.layout_search_head_view, this);
        }else if(head_view_type.equals(USER_RECOMMEND_HEAD)){
            LayoutInflater.from(getContext()).inflate(com.lanlatra.matchmake.R.layout.layout_user_recommend_head_view, this);
        }else if (head_view_type.equals(ONLY_AVATAR)) {
            LayoutInflater.from(getContext()).inflate(com.lanlatra.matchmake.R.layout.layout_only_avatar_view, this);
        }
        // The TypedArray goes back to the framework pool, so it must not be read after this line.
        a.recycle();
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void showPortraitBoxIv(){
        if(headPortraitBoxIv != null){
            headPortraitBoxIv.setVisibility(VISIBLE);
            // The cast expects the box's parent in layout_head_view to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headPortraitBoxIv.getLayoutParams();
            if(layoutParams != null){
                // A negative top margin of 3 dp pulls the box up so it overlaps the view above it.
                layoutParams.setMargins(0, -UIUtil.dip2px(mContext, 3), 0, 0);
            }
        }
    }

    /**
     * Flag 1 hides the box and frees its space (GONE), and flag 2 hides it but keeps its space
     * (INVISIBLE). Any other value leaves the box unchanged.
     */
    public void unShowPortraitBoxIv(int unTypeFlag){
        if(headPortraitBoxIv != null){
            if(unTypeFlag == 1){
                headPortraitBoxIv.setVisibility(GONE);
            } else if (unTypeFlag == 2){
                headPortraitBoxIv.setVisibility(INVISIBLE);
            }
        }
    }
}
