/*
 * Lays out up to nine images from a comma-separated URL string in three rows, loads each one
 * through CommonUtils.loadGif, and records whether any of them is a GIF. initPics must run first
 * because it fills viewImgList. After that, startTimmer plays the tiles one by one. A Timer posts
 * a message every second, and mHandler reloads the next GIF tile only when the mIsloader gate is
 * open. The static viewList lets only one view's timer run at a time. Detaching stops the timer
 * and marks it to resume on reattach.
 */
package com.easemob.chatuidemo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.dynamic.NinePicPhoto;
import com.lanlatra.matchmake.common.bean.dynamic.Timeline;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.dynamic.DynamicItemAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class NinePicView extends FrameLayout {
    @BindView(R.id.wrap_one_ll)
    LinearLayout wrap_one_ll;
    @BindView(R.id.wrap_two_ll)
    LinearLayout wrap_two_ll;
    @BindView(R.id.wrap_three_ll)
    LinearLayout wrap_three_ll;
    /**
     * Tiles in display order; a tile's position here is both its playback index and the index
     * passed to click callbacks.
     */
    private ArrayList<View> viewImgList = new ArrayList<>();
    private Context mContext;
    private String url;
    /**
     * Next tile to play; it wraps back to 0 after the last tile.
     */
    private int mIndex = 0;
    private Timer mTimer;
    private DynamicItemAdapter.DynamicItemAdapterListenser itemAdapterListenser;
    /**
     * Set by the Timeline overload and passed to every loadGif call.
     */
    boolean isVideo = false;
    /**
     * Counts successful initial loads; compared against the tile count to open the gate.
     */
    private int loadCount;
    /**
     * Gate for the handler. It opens after every initial load succeeds or any one fails, and it
     * stays closed while a playback load is running.
     */
    private boolean mIsloader = false;
    /**
     * Once true it stays true for this set of pictures; if it is false when the gate opens, the
     * handler stops the timer.
     */
    private boolean mIsGif = false;
    /**
     * Set when the view is detached while its timer runs, so onAttachedToWindow can start it
     * again.
     */
    private boolean mResumeTimer = false;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the view, so timer ticks
     * are handled there and not on the Timer thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The gate closes before the load starts, so ticks that arrive during the load are
            // ignored.
            if (mIsloader && mIsGif) {
                mIsloader = false;
                if (mIndex > viewImgList.size() - 1) {
                    mIndex = 0;
                }
                View viewOne = viewImgList.get(mIndex);
                NinePicPhoto tag = (NinePicPhoto) viewOne.getTag();
                // A non-GIF tile is skipped at once. The gate reopens, the index advances, and the
                // next tile is checked without waiting a second. For example, with tiles [jpg,
                // gif], a tick at index 0 moves to index 1 and loads the GIF.
                if (!tag.isGif() && mTimer != null) {
                    mIsloader = true;
                    mIndex++;
                    mHandler.sendEmptyMessage(0);
                } else {
                    int pic_size;
                    // Uses the same sizes as the initial load: 300 for a single tile and 180 in a
                    // grid.
                    if (viewImgList.size() == 1) {
                        pic_size = 300;
                    } else {
                        pic_size = 180;
                    }
                    url = WebAddressAdapter.toGifUrl(tag.getUrl(), pic_size, 0);
                    // Passes 1 as the third argument, where the initial load in initPics passes 0.
                    CommonUtils.loadGif(mContext, isVideo, 1, url, viewOne, R.drawable.ic_picture_loading, new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            // A failure reopens the gate without advancing, so the same tile is
                            // tried again on the next tick.
                            mIsloader = true;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // A success moves on to the next tile and reopens the gate.
                            mIndex++;
                            mIsloader = true;
                            return false;
                        }
                    }, null);
                }
            } else if (mIsloader && !mIsGif) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
            }
        }
    };

    public NinePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_nine_pic_view, this);
        ButterKnife.bind(this);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Marks the item as video when its video URL is non-empty, then builds the grid from its
     * source URLs.
     */
    public void initPics(final int position, Timeline data, DynamicItemAdapter.DynamicItemAdapterListenser itemAdapterListenser) {
        if (!TextUtils.isEmpty(data.getVideoUrl())) {
            isVideo = true;
        } else {
            isVideo = false;
        }
        initPics(position, data.getSourceUrl(), itemAdapterListenser);
    }

    /**
     * Stops playback and resets its state first. A null or empty string then returns without
     * touching the current tiles.
     */
    public void initPics(final int position, String pics, DynamicItemAdapter.DynamicItemAdapterListenser itemAdapterListenser) {
        mIndex = 0;
        mIsloader = false;
        mResumeTimer = false;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (!TextUtils.isEmpty(pics)) {
            wrap_one_ll.removeAllViews();
            wrap_two_ll.removeAllViews();
            wrap_three_ll.removeAllViews();
            this.itemAdapterListenser = itemAdapterListenser;
            viewImgList.clear();
            int screenW = CommonUtils.getScreenWidth(mContext);
            String[] photos = pics.split(",");
            // The count decides how many rows show: up to 3 photos use one row, 4 to 6 use two,
            // and 7 or more use three.
            int photosLengh = photos.length;

            // 显示隐藏
            if (photosLengh <= 3) {
                wrap_one_ll.setVisibility(VISIBLE);
                wrap_two_ll.setVisibility(GONE);
                wrap_three_ll.setVisibility(GONE);
            } else if (photosLengh <= 6 && photosLengh > 3) {
                wrap_one_ll.setVisibility(VISIBLE);
                wrap_two_ll.setVisibility(VISIBLE);
                wrap_three_ll.setVisibility(GONE);
            } else {
                wrap_one_ll.setVisibility(VISIBLE);
                wrap_two_ll.setVisibility(VISIBLE);
                wrap_three_ll.setVisibility(VISIBLE);
            }
            // 显示数据
            if (photosLengh == 1) {
                // A single photo is a square whose side is the screen width minus 165 dp. For
                // example, a 1080 px screen where 165 dp is 495 px gives a 585 px square.
                int width = screenW - (int) CommonUtils.dip2px(mContext, 165);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
                        width);
                // Inflated without a parent, so the size comes only from the params given to
                // addView.
                View view = LayoutInflater.from(mContext).inflate(R.layout.dynamic_grid_gif, null);
                NinePicPhoto picPhoto = new NinePicPhoto();
                picPhoto.setUrl(photos[0]);
                view.setTag(picPhoto);
                wrap_one_ll.addView(view, lp);
                viewImgList.add(view);
                // The single tile gets a click listener only if a listener is present now; grid
                // tiles check for it at click time instead.
                if (this.itemAdapterListenser != null) {
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NinePicView.this.itemAdapterListenser.clickScrollView(position, 0);
                        }
                    });
                }
            } else if (photosLengh == 4) {
                // Four photos form a 2x2 grid using the three-column tile width, so each row's
                // third cell stays empty. For example, (1080 - 285) / 3 gives 265 px.
                int width = (screenW - (int) CommonUtils.dip2px(mContext, 95)) / 3;
                LinearLayout.LayoutParams one_img = new LinearLayout.LayoutParams(width,
                        width);
                LinearLayout.LayoutParams rest_img = new LinearLayout.LayoutParams(width,
                        width);
                // rest_img adds a 3 dp left gap before the second and later tiles in a row; the
                // first tile uses one_img, which has no gap.
                rest_img.setMargins((int) CommonUtils.dip2px(mContext, 3), 0, 0, 0);
                for (int i = 0; i < photosLengh; i++) {
                    // A final copy of the index, so each click reports its own tile.
                    final int k = i;
                    View view = LayoutInflater.from(mContext).inflate(R.layout.dynamic_grid_gif, null);
                    NinePicPhoto picPhoto = new NinePicPhoto();
                    picPhoto.setUrl(photos[i]);
                    view.setTag(picPhoto);
                    if (i == 0) {
                        wrap_one_ll.addView(view, one_img);
                    } else if (i == 1) {
                        wrap_one_ll.addView(view, rest_img);
                    } else if (i == 2) {
                        wrap_two_ll.addView(view, one_img);
                    } else if (i == 3) {
                        wrap_two_ll.addView(view, rest_img);
                    }
                    viewImgList.add(view);
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NinePicView.this.itemAdapterListenser != null) {
                                NinePicView.this.itemAdapterListenser.clickScrollView(position,
                                        k);
                            }
                        }
                    });
                }
            } else {
                // Every other count fills rows of three in order: tiles 0-2, then 3-5, then 6-8.
                int width = (screenW - (int) CommonUtils.dip2px(mContext, 95)) / 3;
                LinearLayout.LayoutParams one_img = new LinearLayout.LayoutParams(width,
                        width);
                LinearLayout.LayoutParams rest_img = new LinearLayout.LayoutParams(width,
                        width);
                rest_img.setMargins((int) CommonUtils.dip2px(mContext, 3), 0, 0, 0);
                for (int i = 0; i < photosLengh; i++) {
                    final int k = i;
                    View view = LayoutInflater.from(mContext).inflate(R.layout.dynamic_grid_gif, null);
                    NinePicPhoto picPhoto = new NinePicPhoto();
                    picPhoto.setUrl(photos[i]);
                    view.setTag(picPhoto);
                    if (i == 0) {
                        wrap_one_ll.addView(view, one_img);
                    } else if (i == 1 || i == 2) {
                        wrap_one_ll.addView(view, rest_img);
                    } else if (i == 3) {
                        wrap_two_ll.addView(view, one_img);
                    } else if (i == 4 || i == 5) {
                        wrap_two_ll.addView(view, rest_img);
                    } else if (i == 6) {
                        wrap_three_ll.addView(view, one_img);
                    } else if (i == 7 || i == 8) {
                        wrap_three_ll.addView(view, rest_img);
                    }
                    viewImgList.add(view);
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NinePicView.this.itemAdapterListenser != null) {
                                NinePicView.this.itemAdapterListenser.clickScrollView(position,
                                        k);
                            }
                        }
                    });
                }
            }
            // Reset before the loads start, because their callbacks update these fields.
            mIsGif = false;
            loadCount = 0;
            int pic_size = 180;
            if (viewImgList.size() == 1) {
                pic_size = 300;
            }
            for (View viewOne : viewImgList) {
                NinePicPhoto tag = (NinePicPhoto) viewOne.getTag();
                // Tiles that were not added to any row have no layout params and are not loaded.
                if (viewOne != null && viewOne.getLayoutParams() != null) {
                    url = WebAddressAdapter.toGifUrl(tag.getUrl(), pic_size, 0);
                    CommonUtils.loadGif(mContext, isVideo, 0, url, viewOne, R.drawable.ic_picture_loading, new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            // Any failed initial load opens the gate at once, so playback is not
                            // held back by that tile.
                            mIsloader = true;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            loadCount++;
                            // The gate opens only after every shown image has loaded. For example,
                            // with 4 images it opens on the 4th success.
                            if (loadCount == Math.min(viewImgList.size(), 9)) {
                                mIsloader = true;
                            }
                            return false;
                        }
                    }, new GifListener() {
                        @Override
                        public void isGif(boolean isG) {
                            // The flag stays set once any load reports a GIF.
                            mIsGif = mIsGif || isG;
                        }
                    });
                }
            }
        }
    }

    /**
     * Tells callers whether any tile is a GIF, meaning playback has something to show.
     */
    public boolean ismIsGif() {
        return mIsGif;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when the view was detached while its timer was running.
        if (mResumeTimer) {
            mResumeTimer = false;
            startTimmer(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mResumeTimer = true;
        }
        // Drops any queued ticks, so no load starts for a view that is off screen.
        mHandler.removeCallbacksAndMessages(null);
        // Removes this view from the shared registry of running views.
        viewList.remove(this);
    }

    /**
     * Views whose timer was started. startTimmer clears the list before adding, so after each
     * start it holds at most one view.
     */
    public static ArrayList<NinePicView> viewList = new ArrayList<>();

    /**
     * Callers such as onAttachedToWindow pass this view itself. It runs only when that view has no
     * timer and this view has at least one tile.
     */
    public void startTimmer(final NinePicView view) {
        if (view.mTimer == null && viewImgList.size() > 0) {
            // Stops every registered view and rewinds it, so only one grid plays at a time.
            for (NinePicView ninePicView : viewList) {
                if (ninePicView.mTimer != null) {
                    ninePicView.mTimer.cancel();
                    ninePicView.mTimer = null;
                }
                ninePicView.mHandler.removeCallbacksAndMessages(null);
                ninePicView.mIndex = 0;
            }
            mIndex = 0;
            viewList.clear();
            mHandler.removeCallbacksAndMessages(null);
            // The first tick fires at once, then every 1000 ms. The task only posts a message,
            // because it runs on the Timer thread.
            mTimer = new Timer();
            viewList.add(view);
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }, 0L, 1000);
        }
    }

    /**
     * Returns the field itself, so callers see later rebuilds.
     */
    public ArrayList<View> getViewImgList() {
        return viewImgList;
    }

    /**
     * Callback handed to loadGif to report whether a loaded image is a GIF.
     */
    public interface GifListener {
        void isGif(boolean isGif);
    }
}
