/*
 * Builds one pager page in code, with no layout: a black FrameLayout holding either a VideoView
 * with a media controller, or an ImageView that Universal Image Loader fills under a centred
 * spinner. The address and video flag travel in the fragment arguments from newInstance to
 * onCreate. The loader callbacks set isLoadSuccessed, which the host reads back through
 * getIsLoadSuccessed.
 */
package com.lanlatra.matchmake.usercenter.photo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * One page of ImagePagerActivity: the picture at imageUrl (or, for a video page, the video), shown
 * full screen; a tap on the picture closes the pager. The pager asks whether the picture has
 * loaded and whether it is a gif before saving it.
 */
public class ImageDetailFragment extends Fragment {

    private static final String ARG_URL = "url";
    private static final String ARG_IS_VIDEO = "isVideo";

    private String imageUrl;
    private boolean isVideo;
    private boolean isLoadSuccessed;

    /**
     * Use this rather than the constructor, because arguments survive the fragment being recreated
     * and plain fields would not.
     */
    public static ImageDetailFragment newInstance(String imageUrl, boolean isVideo) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, imageUrl);
        args.putBoolean(ARG_IS_VIDEO, isVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the address stays null and the page is treated as an image.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_URL);
            isVideo = getArguments().getBoolean(ARG_IS_VIDEO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        root.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams full = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The video branch returns early, with no close-on-tap, no spinner, and isLoadSuccessed
        // left false. Nothing here calls start, so playback waits for the controller.
        if (isVideo) {
            final VideoView videoView = new VideoView(getActivity());
            videoView.setMediaController(new MediaController(getActivity()));
            // Uri.parse fails on null, so a missing address leaves the VideoView empty.
            if (imageUrl != null) {
                videoView.setVideoURI(Uri.parse(imageUrl));
            }
            root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return root;
        }
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, which a late tap can
                // hit.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        root.addView(imageView, full);
        // Added after the image, so the FrameLayout draws it on top; both loader outcomes hide it.
        final ProgressBar progressBar = new ProgressBar(getActivity());
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageLoader.getInstance().displayImage(imageUrl, imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                isLoadSuccessed = true;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                isLoadSuccessed = false;
                progressBar.setVisibility(View.GONE);
            }
        });
        return root;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Whether the picture is a gif (by its address), so it is saved as one.
     */
    public boolean getIsGif() {
        // A case-insensitive match of ".gif" anywhere in the address, so an address ending in
        // "pic.GIF?w=200" counts as a gif.
        return imageUrl != null && imageUrl.toLowerCase().contains(".gif");
    }

    public boolean getIsLoadSuccessed() {
        return isLoadSuccessed;
    }
}
