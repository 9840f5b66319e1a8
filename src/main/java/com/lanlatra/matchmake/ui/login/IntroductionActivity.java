/*
 * Shows four introduction images inside a ScrollLayout. It moves on to the main or login screen
 * when the start view is tapped, or when the last screen is reported again after its first report.
 * initView picks the image set by aspect ratio, records the page count and registers this activity
 * as the layout's change listener. OnViewChange hands each reported index to setcurrentPoint,
 * which tracks the current index and decides when to leave. Both exits store the app version code
 * first and then finish the activity.
 */
package com.lanlatra.matchmake.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityIntroductionBinding;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.common.util.SharedPreferenceData;
import com.lanlatra.matchmake.utils.StatusBarUtil;
import com.lanlatra.matchmake.view.ScrollLayout;

/**
 * ViewPager(ScrollLayout)----引导页
 */
public class IntroductionActivity extends BaseActivity<ActivityIntroductionBinding>
        implements ScrollLayout.OnViewChangeListener {



    private int count; // 要显示的引导屏数量
    private int currentItem; // 当前引导屏id
    /**
     * Set on the first report of the last index; after that, a report of the last index that
     * passes the guard exits.
     */
    private boolean isFirstIn = false;

    private TextView startView;

    private ImageView intro1ImageView;
    private ImageView intro2ImageView;
    private ImageView intro3ImageView;
    private ImageView intro4ImageView;

    private RelativeLayout mainRLayout;

    @Override
    protected void setStatus() {
        StatusBarUtil.setLightMode(getWindow());
        StatusBarUtil.setStatusBar(true, this);
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_introduction;
    }

    @Override
    public void initView() {
        intro1ImageView = (ImageView) findViewById(R.id.img_introduction_1);
        intro2ImageView = (ImageView) findViewById(R.id.img_introduction_2);
        intro3ImageView = (ImageView) findViewById(R.id.img_introduction_3);
        intro4ImageView = (ImageView) findViewById(R.id.img_introduction_4);
        startView = (TextView) findViewById(R.id.start_login);

        mScrollLayout = (ScrollLayout) findViewById(R.id.ScrollLayout);
        mainRLayout = (RelativeLayout) findViewById(R.id.mainRLayout);


            //如果该设备的宽高比例小于0.5,那么屏幕就是加面屏,否则不是
        if (DisplayUtils.getScreenWidthPx() * 1.0 / DisplayUtils.getScreenHeightPx() < 0.5) {
            intro1ImageView.setImageResource(R.mipmap.ic_introduction_1);
            intro2ImageView.setImageResource(R.mipmap.ic_introduction_2);
            intro3ImageView.setImageResource(R.mipmap.ic_introduction_3);
            intro4ImageView.setImageResource(R.mipmap.ic_introduction_4);
        } else {
            intro1ImageView.setImageResource(R.mipmap.ic_introduction_1_1920);
            intro2ImageView.setImageResource(R.mipmap.ic_introduction_2_1920);
            intro3ImageView.setImageResource(R.mipmap.ic_introduction_3_1920);
            intro4ImageView.setImageResource(R.mipmap.ic_introduction_4_1920);
        }


        // Taken from the layout's children, so it equals the number of pages in the layout;
        // setcurrentPoint treats count - 1 as the last page.
        count = mScrollLayout.getChildCount();
        currentItem = 0;
        mScrollLayout.SetOnViewChangeListener(this);

        startView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping start exits at once; login is judged by isLogin here but by a non-empty
                // token in setcurrentPoint.
                SharedPreferenceData.setVersionCode(CommonUtils.getVersionCode(IntroductionActivity.this), IntroductionActivity.this);
                if (ZYApp.getInstance().isLogin()) {
                    startActivity(new Intent(IntroductionActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(IntroductionActivity.this, LoginWithPasswordActivity.class));
                }
                finish();
            }
        });
    }

    @Override
    public void OnViewChange(int currentItem) {
        setcurrentPoint(currentItem);
    }

    /**
     * With count 4 and currentItem 2, the first report of 3 only sets isFirstIn and keeps
     * currentItem at 2. A repeated report of 3 then passes the equality guard and exits. A report
     * of 2 matches currentItem and is ignored.
     */
    private void setcurrentPoint(int pos) {
        // Negative indexes, indexes above count, and the index already stored are ignored.
        if (pos < 0 || pos > count || currentItem == pos) {
            return;
        }
        if (pos == count - 1) {
            if (isFirstIn) {
                SharedPreferenceData.setVersionCode(CommonUtils.getVersionCode(IntroductionActivity.this), IntroductionActivity.this);
                if (!TextUtils.isEmpty(ZYApp.getInstance().getToken())) {
                    startActivity(new Intent(IntroductionActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(IntroductionActivity.this, LoginWithPasswordActivity.class));
                }
                finish();
            } else {
                isFirstIn = true;
            }
            return;
        }
        // Only non-last pages are recorded, which is why the last index can pass the guard more
        // than once.
        currentItem = pos;
    }

    /**
     * Assigned in initView and read by setcurrentPoint through count.
     */
    private ScrollLayout mScrollLayout;

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {

    }
}
