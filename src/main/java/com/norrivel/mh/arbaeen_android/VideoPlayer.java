/*
 * Plays one local video file. onCreate builds the file's path from the Video extra and starts the
 * VideoView with a MediaController for on-screen play, pause and seek.
 */
package com.norrivel.mh.arbaeen_android;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Plays the downloaded file named by the "Video" extra from MasireEshgh on external storage.
 */
public class VideoPlayer extends AppCompatActivity {
    VideoView video_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }

        video_view = (VideoView) findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        // The controller pops up anchored to the video view.
        mediaController.setAnchorView(video_view);
        video_view.setMediaController(mediaController);
        // For example, Video "a.mp4" resolves to the external storage root plus
        // /MasireEshgh/a.mp4, so the extra must hold a bare file name.
        video_view.setVideoPath(Environment.getExternalStorageDirectory() + "/MasireEshgh/" + getIntent().getExtras().getString("Video"));
        // VideoView begins playing once the file is prepared; start here only requests playback.
        video_view.start();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
