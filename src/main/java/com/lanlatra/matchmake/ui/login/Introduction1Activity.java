/*
 * Shows four full-screen introduction images in a ViewPager2 and leaves once the user drags past
 * the last one. The image set is picked by screen aspect ratio. A page-change callback keeps
 * per-scroll state: the first offset seen, the drag direction and whether the last page is
 * showing. When a scroll goes idle on the last page without any offset, it stores the current app
 * version code, then opens MainActivity for a logged-in user or LoginWithPasswordActivity
 * otherwise, and finishes.
 */
package com.lanlatra.matchmake.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityIntroduction1Binding;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.common.util.SharedPreferenceData;

import java.util.ArrayList;
import java.util.List;

public class Introduction1Activity extends BaseActivity<ActivityIntroduction1Binding> {

    private BaseQuickAdapter<Integer, BaseViewHolder> adapter;

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {

        List<Integer> list = new ArrayList<>();
        //如果该设备的宽高比例小于0.5,那么屏幕就是加面屏,否则不是
        if (DisplayUtils.getScreenWidthPx() * 1.0 / DisplayUtils.getScreenHeightPx() < 0.5) {
            list.add(R.mipmap.ic_introduction_1);
            list.add(R.mipmap.ic_introduction_2);
            list.add(R.mipmap.ic_introduction_3);
            list.add(R.mipmap.ic_introduction_4);
        } else {
            list.add(R.mipmap.ic_introduction_1_1920);
            list.add(R.mipmap.ic_introduction_2_1920);
            list.add(R.mipmap.ic_introduction_3_1920);
            list.add(R.mipmap.ic_introduction_4_1920);
        }

        // Each item binds its drawable resource id straight into the page's image view.
        dataBinding.vp2Intro.setAdapter(adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.list_item_intro, list) {
            @Override
            protected void convert(BaseViewHolder holder, Integer integer) {

                ImageView iv = holder.getView(R.id.iv);
                iv.setImageResource(integer);
            }
        });


        dataBinding.vp2Intro.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // First nonzero offset reported in the current scroll, or 0 before one is seen; it is
            // reset to 0 whenever the pager goes idle.
            int oldPositionOffsetPixels = 0;
            boolean leftSlide = false;
            // True while the pager reports position 3, the last of the four pages.
            private boolean isLastCard = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Only the first offset of a scroll is stored, so later calls compare against that
                // starting point rather than against the previous frame.
                if (oldPositionOffsetPixels == 0) {
                    oldPositionOffsetPixels = positionOffsetPixels;
                }
                // An offset larger than the stored one means the pager is moving toward the next
                // page; an equal offset leaves leftSlide unchanged.
                if (oldPositionOffsetPixels < positionOffsetPixels) {//左滑
                    leftSlide = true;
                    Logs.d("pager滑动scroll", position + ";" + positionOffset + ";" + positionOffsetPixels + ",方向：左滑");
                } else if (oldPositionOffsetPixels > positionOffsetPixels) {//右滑
                    leftSlide = false;
                    Logs.d("pager滑动scroll", position + ";" + positionOffset + ";" + positionOffsetPixels + ",方向：右滑");
                }

                // Tied to the four-item list, so changing the image count means changing this
                // index.
                if (position == 3) {
                    isLastCard = true;
                } else {
                    isLastCard = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                Logs.d("pager滑动state", "state:" + state);

                // State 0 is idle. Settling onto the last page after a drag from page 2 leaves a
                // nonzero stored offset, so that idle does not exit. A later drag on the last page
                // cannot move, every offset stays 0, and that idle exits. This check must run
                // before the reset below.
                if (state == 0 && oldPositionOffsetPixels == 0 && isLastCard) {
                    // Stores the app's version code before moving on.
                    SharedPreferenceData.setVersionCode(CommonUtils.getVersionCode(Introduction1Activity.this), Introduction1Activity.this);
                    if (ZYApp.getInstance().isLogin()) {
                        startActivity(new Intent(Introduction1Activity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(Introduction1Activity.this, LoginWithPasswordActivity.class));
                    }
                    finish();
                }
                // Clearing on every idle lets the next drag start with a fresh reference offset.
                if (state == 0) {
                    oldPositionOffsetPixels = 0;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_introduction_1;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initModel() {

    }
}
