/*
 * Full-screen pager over the picture addresses in the "items" extra, opened at the "index" extra.
 * PicAdapter makes one ImageView per page, loads it through ImageLoader and lets a tap on it close
 * the screen. The page listener and the direct call to showIndex in onCreate keep the counter text
 * in step with the current page.
 */
package com.lanlatra.matchmake.tab.lotluck;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 查看大图: swipes through the pictures of a post ("items", their addresses), starting at "index",
 * with "n/total" on top; a tap on a picture closes it.
 */
public class LotLuckPreviewUserPicActy extends BaseActy {

    /**
     * Never null after onCreate: a missing extra becomes an empty list, so the pager has no pages.
     */
    private ArrayList<String> items;
    private TextView indexTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_lotluck_preview_pic);
        items = getIntent().getStringArrayListExtra("items");
        if (items == null) {
            items = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("index", 0);
        indexTV = (TextView) findViewById(R.id.alpp_tv_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.alpp_viewpager);
        viewPager.setAdapter(new PicAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An index out of range is ignored and the pager stays on page 0; for example, index 5
        // with 3 pictures shows 1/3.
        if (index >= 0 && index < items.size()) {
            viewPager.setCurrentItem(index);
        }
        // Setting the page the pager is already on (for example, index 0) does not call
        // onPageSelected, so the counter is set once here.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Positions are 0-based, so the third of five pictures reads "3/5"; with no pictures the
        // text is empty.
        indexTV.setText(items.isEmpty() ? "" : (position + 1) + "/" + items.size());
    }

    private class PicAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key that instantiateItem returns is the ImageView itself, so a page matches its
            // key only by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ImageLoader.getInstance().displayImage(items.get(position), imageView);
            // The view is added to the container before it is returned, and destroyItem removes
            // that same view.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
