/*
 * Each test first waits for the sync the application started against ContentServer. It then checks
 * what was stored, or drives downloads through the dialog and reads the resulting notification,
 * files and players. The proxy properties are set once per class, so the order is fixed: set them
 * before the application starts, and clear them only after its tasks finish. Launch and ItemTest
 * reuse its static helpers.
 */
package com.norrivel.mh.arbaeen_android;

import static com.norrivel.mh.arbaeen_android.HomeTest.next;
import static com.norrivel.mh.arbaeen_android.ItemTest.openItem;
import static com.norrivel.mh.arbaeen_android.SearchAndPreTeravelTest.showsText;
import static com.norrivel.mh.arbaeen_android.SectionsTest.open;
import static com.norrivel.mh.arbaeen_android.SectionsTest.openGroup;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Models.DBHelper;
import Models.Ziarat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.norrivel.mh.arbaeenandroid.R;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app against the content server's stand-in, reached through the JVM's proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ServedContentTest {
    /**
     * Shared by every test in the class, because it is started once.
     */
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the chosen port is read back for the proxy
        // property.
        server = ContentServer.start(0, Paths.get("stubs/server/content"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        // HttpURLConnection reads these properties when it connects, so requests opened after this
        // point go to the server.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Waits for the tasks first, so no late request runs after the properties are cleared or
        // the server is stopped.
        awaitTasks();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Waits for the AsyncTasks started so far, which run one after another, then for the main looper. */
    static void awaitTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so the countdown runs only after
        // every earlier task has finished. The 30-second limit fails the test rather than letting
        // it hang.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // Runs the main-thread work that the finished tasks queued.
        ShadowLooper.idleMainLooper();
    }

    static byte[] served(String file) throws Exception {
        // Expected bytes come from the Files folder of the same directory the server serves.
        return Files.readAllBytes(Paths.get("stubs/server/content/Files", file));
    }

    static File downloaded(String file) {
        // Builds the path under the app's MasireEshgh folder on external storage, where it saves
        // downloads.
        return new File(Environment.getExternalStorageDirectory() + "/MasireEshgh/" + file);
    }

    static String downloadNotice() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the text extra of notification id 0, where the download result is expected.
        return shadowOf(notifications).getNotification(0).extras.getString("android.text");
    }

    /** Taps the view, answers yes in the download dialog and lets the download run to its end. */
    static void download(View view) {
        // AsyncTasks now run inline on the calling thread, so the download finishes inside the
        // dialog click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        view.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Delivers the progress and result updates queued on the main thread.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startStoresServedRowsAndTexts() throws Exception {
        awaitTasks();
        // Each count must equal the number of rows the server serves, which proves the sync stored
        // them.
        com.norrivel.mh.arbaeen_android.List aadaab = openGroup(Maaref.class, 2);
        assertEquals(2, aadaab.recyclerView.getAdapter().getItemCount());
        assertEquals(2, openGroup(Amaken.class, 3).recyclerView.getAdapter().getItemCount());
        assertEquals(2, open(com.norrivel.mh.arbaeen_android.List.class, new Intent().putExtra("Type", "Conversation"))
                .recyclerView.getAdapter().getItemCount());
        TextView about = (TextView) Robolectric.setupActivity(About.class).findViewById(R.id.text);
        assertTrue(about.getText().toString().startsWith("راهنمای زائران اربعین"));
    }

    @Test
    public void failedFetchLeavesStoredRows() throws Exception {
        awaitTasks();
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        db.AddToZiarat(new Ziarat(1, "نوشته همین دستگاه", "", "", "", "", 0));
        // Nothing listens on port 1, so the sync's requests fail to connect. The finally block
        // restores the real port for later tests.
        System.setProperty("http.proxyPort", "1");
        try {
            new Sync(RuntimeEnvironment.getApplication()).execute();
            awaitTasks();
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        }
        // The failed sync must neither overwrite the title written here nor remove rows, so two
        // rows remain.
        assertEquals("نوشته همین دستگاه", db.GetZiarat(1).getTitle());
        assertEquals(2, db.GetZiarats().size());
    }

    @Test
    public void audioDownloadsTheServedBytesThenPlaysAndPauses() throws Exception {
        awaitTasks();
        // The permission is granted first; without it the tap requests it instead of showing the
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The controller is kept so the lifecycle can be driven down to destroy at the end.
        ActivityController<Item> screen = Robolectric.buildActivity(Item.class, new Intent(RuntimeEnvironment.getApplication(), Item.class)
                .putExtra("Type", "Ziarat").putExtra("ID", 1)).setup();
        Item item = screen.get();
        download(item.play);
        assertArrayEquals(served("ziarat1.wav"), Files.readAllBytes(downloaded("ziarat1.wav").toPath()));
        assertEquals(View.GONE, item.progress2.getVisibility());
        assertEquals("دانلود با موفقیت به پایان رسید", downloadNotice());

        // Now that the file exists, play starts the player instead of a download. TestMyApp makes
        // every source last 10000 ms, so a forward jump from 0 stays in range.
        item.play.performClick();
        assertTrue(item.mediaPlayer.isPlaying());
        assertTrue(item.forward.isEnabled());
        item.forward.performClick();
        ShadowLooper.idleMainLooper();
        // One forward tap moves the position from 0 to 5000 ms.
        assertEquals(5000, item.mediaPlayer.getCurrentPosition());
        // A second tap pauses and disables forward.
        item.play.performClick();
        assertFalse(item.mediaPlayer.isPlaying());
        assertFalse(item.forward.isEnabled());

        item.play.performClick();
        MediaPlayer player = item.mediaPlayer;
        // Destroy must release the player, which puts its shadow in the END state.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // The position label must not change over two idle seconds, so no timer keeps updating it
        // after destroy.
        String shown = item.start.getText().toString();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(shown, item.start.getText().toString());
    }

    @Test
    public void failedDownloadIsNotReportedAsDone() throws Exception {
        awaitTasks();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // absent.wav is not among the served files, so the request for it fails.
        new DBHelper(RuntimeEnvironment.getApplication()).AddToZiarat(new Ziarat(9, "زیارت جامعه", "", "", "", "absent.wav", 0));
        Item item = openItem("Ziarat", 9);
        download(item.play);
        // A failed download must leave no partial file and report failure.
        assertFalse(downloaded("absent.wav").exists());
        assertEquals("دانلود ناموفق بود", downloadNotice());
    }

    @Test
    public void videoDownloadsAndOpensInVideoPlayer() throws Exception {
        awaitTasks();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Item item = openItem("Maaref", 1);
        download(item.video);
        assertArrayEquals(served("maaref1.mp4"), Files.readAllBytes(downloaded("maaref1.mp4").toPath()));

        // Once the file exists, the video tap opens VideoPlayer on the local path without asking
        // again.
        item.video.performClick();
        VideoPlayer player = open(VideoPlayer.class, next());
        assertEquals(downloaded("maaref1.mp4").getPath(), shadowOf(player.video_view).getVideoPath());
        assertTrue(player.video_view.isPlaying());
    }

    @Test
    public void downloadAsksForStorageOrAConnectionFirst() throws Exception {
        awaitTasks();
        Item item = openItem("Maddahi", 1);
        // Without the storage permission the tap only requests it; no dialog appears.
        item.audio.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(item).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // After the dialog is answered, the screen must show the connection message and write no
        // file.
        download(item.audio);
        assertTrue(showsText(item.getWindow().getDecorView(), "لطفا اتصال اینترنت خود را چک نمایید"));
        assertFalse(downloaded("maddahi1.wav").exists());
    }
}
