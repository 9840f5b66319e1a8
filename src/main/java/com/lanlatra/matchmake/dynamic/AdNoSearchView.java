/*
 * Auto-scrolling ViewPager carousel for MarqueeAdvertise banners, with a row of radio dots marking
 * the current ad. startAd wraps the list with a copy of the last ad in front and a copy of the
 * first ad at the end. A second after either copy is selected, onPageSelected jumps without
 * animation to the matching real page, so swiping and auto-advance loop endlessly. A Timer posts
 * to the supplied Handler every three seconds to move one page forward, unless isPause is set;
 * onStart and onPause toggle that flag. setSpeed uses reflection to swap the ViewPager's private
 * scroller for one with a fixed duration, and destory stops the timer and releases the views.
 */
package com.lanlatra.matchmake.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Scroller;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.renneza.util.UIUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ViewPager展示广告页面
 */
public class AdNoSearchView implements ViewPager.OnPageChangeListener {


    private Context context;
    private ViewPager viewpager;
    private ArrayList<ImageView> images = new ArrayList<ImageView>();
    /**
     * Ads backing the pages. They are kept when startAd gets a null or empty list, so such a call
     * rebuilds the pages from the previous ads.
     */
    private ArrayList<MarqueeAdvertise> Adurls = new ArrayList<MarqueeAdvertise>();
    private View view;
    /**
     * The timer's page advance and the delayed wrap-around jumps both run through this Handler, so
     * it must post to the thread that owns the views.
     */
    private Handler handler;
    Timer timer;
    private ArrayList<RadioButton> radios;
    /**
     * While true, timer ticks do nothing. startAd sets it during a rebuild and leaves it set when
     * there is only one ad.
     */
    private boolean isPause = false;

    private int mAdWidth;
    private int mAdHeight;

    /**
     * Ad images are requested at screen width by 100 dp, converted to pixels here.
     */
    public AdNoSearchView(Context context, Handler handler, boolean isadd) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.add_no_searchview, null);
        this.handler = handler;
        this.viewpager = (ViewPager) view.findViewById(R.id.dynamic_ad);
        mAdWidth = UIUtil.getScreenWidth(context);
        mAdHeight = UIUtil.dip2px(context, 100);
    }

    public View getView() {
        return view;
    }

    /**
     * size is in pixels, and the pager's layout params must be FrameLayout params or the cast
     * fails.
     */
    public void changeViewPagerSize(int size) {
        FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) viewpager.getLayoutParams();
        lf.height = size;
        viewpager.setLayoutParams(lf);
    }

    public void setViewInVisible() {
        viewpager.setVisibility(View.GONE);
        view.findViewById(R.id.dynamic_radios).setVisibility(View.GONE);
    }

    public void setViewVisible() {
        viewpager.setVisibility(View.VISIBLE);
        view.findViewById(R.id.dynamic_radios).setVisibility(View.VISIBLE);
    }

    public void startAd(ArrayList<MarqueeAdvertise> urls) {
        // The timer is created by the first call with more than one ad and reused by later calls.
        // Its first tick comes after 1 s, then one every 3 s.
        if (timer == null && urls != null && urls.size() > 1) {
            timer = new Timer();
            timer.schedule(task, 1000, 3000);

        }
        ArrayList<ImageView> startimages = new ArrayList<ImageView>();
        // 在最前面最后面添加一张图片
        isPause = true;
        images.clear();
        if (urls != null && urls.size() > 0) {
            Adurls.clear();
            Adurls.addAll(urls);
        }
        int length = Adurls.size();
        RadioGroup radiosgroup = (RadioGroup) view.findViewById(R.id.dynamic_radios);
        radiosgroup.removeAllViews();
        // With zero or one ad there are no dots and no wrap copies, so page k shows ad k.
        if (length <= 1) {
            radiosgroup.setVisibility(View.GONE);
            for (int i = 0; i < length; i++) {
                final int index = i;
                startimages.add(getImage(index));
            }
        } else {
            radiosgroup.setVisibility(View.VISIBLE);
            radios = new ArrayList<RadioButton>();
            // For n ads the page list is [ad n-1, ad 0 … ad n-1, ad 0], which is n+2 pages. E.g. 3
            // ads give pages 2,0,1,2,0, and real ad k sits at page k+1.
            startimages.add(getImage(length - 1));
            double density = UIUtil.getDensity(context);
            // Dots are 10 dp square with a 6 dp left margin; e.g. at density 2.0 that is 20 px
            // dots 12 px apart.
            RadioGroup.LayoutParams params_rb = new RadioGroup.LayoutParams((int) (10 * density), (int) (10 * density));
            int margin = (int) (6 * density);
            params_rb.setMargins(margin, 0, 0, 0);
            for (int i = 0; i < length; i++) {
                startimages.add(getImage(i));
                RadioButton radio = new RadioButton(context);
                radio.setBackgroundResource(R.drawable.adbackdotnew);
                Bitmap emptyBitmap = null;
                // A BitmapDrawable with no bitmap draws nothing, leaving only the adbackdotnew
                // background as the dot.
                radio.setButtonDrawable(new BitmapDrawable(emptyBitmap));
                radiosgroup.addView(radio, params_rb);
                radios.add(radio);
            }
            startimages.add(getImage(0));
            // Slides take 1000 ms, the same as the wrap-jump delay in onPageSelected.
            setSpeed(1000);
        }
        images.clear();
        images.addAll(startimages);
        ViewPageAdapter viewpagerAdapter = new ViewPageAdapter();
        viewpager.setAdapter(viewpagerAdapter);
        viewpager.setOnPageChangeListener(this);
        // Starts on page 1, the first real ad, so a backward swipe can reach the leading copy.
        if (length > 1) {
            isPause = false;
            viewpager.setCurrentItem(1);
        } else if (length > 0) {
            isPause = true;
            viewpager.setCurrentItem(0);
        }

    }

    /**
     * Captures the ad index i rather than a page position, so a copy and its real page open the
     * same link.
     */
    private ImageView getImage(final int i) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String picUrl = WebAddressAdapter.toPicUrl(Adurls.get(i).getPicPath(), mAdWidth, mAdHeight);

        ImageLoader.getInstance().displayImage(picUrl, image);
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null or empty URL leaves the banner without any click action.
                if (Adurls.get(i).getUrl() != null && !Adurls.get(i).getUrl().equals("")) {
                    // 打开广告链接
                    Intent intent = new Intent(context, AdWebContentActivity.class);
                    intent.putExtra("URL", Adurls.get(i).getUrl());
                    context.startActivity(intent);
                }
            }
        });
        return image;
    }

    /**
     * Final teardown: view and viewpager become null, so getView then returns null, and startAd
     * and setSpeed must not be called afterwards.
     */
    public void destory() {
        if (timer != null) {
            timer.cancel();
            task.cancel();
            timer = null;
            task = null;
        }
        if (viewpager != null) {
            viewpager.removeAllViews();
            viewpager.clearOnPageChangeListeners();
        }
        viewpager = null;
        view = null;
        if (images != null) {
            images.clear();
        }
    }

    /**
     * Runs on the Timer's own thread, so it only posts. The page move happens on the handler's
     * thread, and the bounds check stops at the last page, where the trailing copy triggers the
     * wrap in onPageSelected.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // Ticks already queued when destory runs find viewpager null and do nothing.
                    if (!isPause && viewpager != null) {
                        if (viewpager.getCurrentItem() + 1 < images.size()) {
                            viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                        }
                    }
                }
            });
        }
    };

    private class ViewPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Positions past the current list are ignored, since startAd can replace images with a
            // shorter list.
            if (position >= images.size()) {
                return;
            }
            container.removeView(images.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup p = (ViewGroup) images.get(position).getParent();
            // 图片已有父布局时需先移除，否则添加时会报错
            if (p != null) {
                p.removeView(images.get(position));
            }
            container.addView(images.get(position));
            // The ImageView itself is the page key, which isViewFromObject compares by identity.
            return images.get(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (images.size() > 1) {
            // Page 0 is the copy of the last ad. After 1 s the pager jumps without animation to
            // page n, the real last ad (e.g. page 3 for 3 ads).
            if (position == 0) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (viewpager != null) {
                            viewpager.setCurrentItem(Adurls.size(), false);
                        }
                    }
                }, 1000);
            } else if (position == Adurls.size() + 1) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (viewpager != null) {
                            viewpager.setCurrentItem(1, false);
                        }
                    }
                }, 1000);
            } else {
                // Real page p shows ad p-1, so dot p-1 is checked; e.g. page 2 checks the second
                // dot.
                radios.get(position - 1).setChecked(true);

            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Scroller that makes every scroll last mDuration ms, whatever duration ViewPager requests. It
     * defaults to 1500 until setSpeed sets a value.
     */
    private class FixedSpeedScroller extends Scroller {

        private int mDuration = 1500;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        public void setmDuration(int time) {
            mDuration = time;
        }

        public int getmDuration() {
            return mDuration;
        }
    }

    /**
     * Lets timer ticks advance pages again.
     */
    public void onStart() {
        isPause = false;
    }

    /**
     * Timer ticks are skipped while paused; the timer itself keeps running.
     */
    public void onPause() {
        isPause = true;
    }

    /**
     * ViewPager切换速度可调整
     *
     * @param duration ViewPager切换时间(毫秒为单位)
     */
    public void setSpeed(int duration) {
        // Replaces ViewPager's private "mScroller" field through reflection. If the field is
        // missing or cannot be set, the exception is printed and the default scroller stays in
        // place.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewpager.getContext(), new AccelerateInterpolator());
            mScroller.set(viewpager, scroller);
            scroller.setmDuration(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
