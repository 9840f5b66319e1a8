/*
 * Plays one video in a VideoView with the system media controller, starting as soon as the player
 * is prepared. The playback position lives in mPosition: onPause saves it, onResume seeks back to
 * it, completion resets it to zero, and onDestroy stops playback.
 */
package com.lanlatra.matchmake.ui.dynamic;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlatra.matchmake.R;

/**
 * Plays the video of a dynamic full screen. Callers pass the address as "videoPath"; with
 * "isExternalPreviewVideo" it is a remote address rather than a local file.
 */
public class PictureVideoPlayActivity extends AppCompatActivity {

    private VideoView mVideoView;
    /**
     * Playback position in milliseconds; 0 means there is nothing to resume.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_video_play);
        mVideoView = findViewById(R.id.video_view);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String videoPath = getIntent().getStringExtra("videoPath");
        // Without a path there is nothing to play, so the screen closes at once.
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }
        boolean isExternal = getIntent().getBooleanExtra("isExternalPreviewVideo", false);
        mVideoView.setMediaController(new MediaController(this));
        if (isExternal || videoPath.contains("://")) {
            mVideoView.setVideoURI(Uri.parse(videoPath));
        } else {
            mVideoView.setVideoPath(videoPath);
        }
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoView.start();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reset so that resuming after the video ended does not seek back near its end.
                mPosition = 0;
            }
        });
    }

    @Override
    protected void onPause() {
        // Only a playing video records its position; otherwise mPosition keeps its earlier value.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume mPosition is 0, so nothing happens here and the prepared listener
        // starts playback instead.
        if (mVideoView != null && mPosition > 0) {
            mVideoView.seekTo(mPosition);
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) {
            // Stops playback when the screen goes away so the player does not keep running.
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
