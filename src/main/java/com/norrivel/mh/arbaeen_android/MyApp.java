package com.norrivel.mh.arbaeen_android;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Starts the splash sound when the app starts and keeps its player for the home screen's exit.
 * With a connection up, it also starts fetching the content from the server.
 */
public class MyApp extends Application {
    private static MediaPlayer splashPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        splashPlayer = MediaPlayer.create(this, R.raw.splash);
        splashPlayer.start();
        if (isInternetOn(this))
            new Sync(this).execute();
    }

    public static MediaPlayer getSplashPlayer() {
        return splashPlayer;
    }

    /**
     * True when a network connection is up.
     */
    public static boolean isInternetOn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
