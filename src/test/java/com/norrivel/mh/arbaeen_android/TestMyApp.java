package com.norrivel.mh.arbaeen_android;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part that Robolectric leaves out: it decodes no media, so here every source it is
 * handed lasts ten seconds. Then MyApp starts as on a device.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        super.onCreate();
    }
}
