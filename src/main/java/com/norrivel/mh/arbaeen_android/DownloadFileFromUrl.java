/*
 * Downloads one URL to a file in a MasireEshgh folder on external storage, showing progress in a
 * notification and a ProgressBar. onPreExecute takes a partial wake lock and prepares the
 * notification. doInBackground then streams the body in 1 KB chunks and publishes percentages, and
 * onProgressUpdate refreshes at most about once per half second. onPostExecute writes the outcome,
 * chosen by the failed flag set during the download, and releases the lock.
 */
package com.norrivel.mh.arbaeen_android;

import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v7.app.NotificationCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

public class DownloadFileFromUrl extends AsyncTask<String, Integer, Void> {
    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    private PowerManager.WakeLock mWakeLock;
    String Title;
    ProgressBar progressBar;
    Context context;
    /**
     * startTime begins at 0, and elapsedTime holds the milliseconds since the last refresh.
     * Together they gate onProgressUpdate.
     */
    long startTime,elapsedTime = 0;
    /**
     * Kept as a field so the error handler can delete the file it started writing.
     */
    String pathl;
    boolean failed;

    public DownloadFileFromUrl(Context context,String Title,ProgressBar progressBar)
    {
        this.context=context;
        this.Title = Title;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The partial wake lock keeps the CPU running while the screen is off. It is released in
        // onPostExecute.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,getClass().getName());
        mWakeLock.acquire();
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(Title)
                .setContentText("در حال دریافت...")
                .setSmallIcon(R.drawable.download);
        Toast.makeText(context, "دانلود  آغاز شد و در نوار وظیفه قرار گرفت.", Toast.LENGTH_LONG).show();
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            // Only params[0] is used; any further URLs passed to execute are ignored.
            URL url = new URL(params[0]);
            try {
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                InputStream is = con.getInputStream();
                String pathr = url.getPath();
                // The file name is the URL path after its last slash, so /files/track.mp3 is saved
                // as track.mp3. getPath excludes any query string.
                String filename = pathr.substring(pathr.lastIndexOf('/') + 1);
                pathl = Environment.getExternalStorageDirectory()+"/MasireEshgh/" + filename;
                FileOutputStream fos = new FileOutputStream(pathl);
                int lengthOfFile = con.getContentLength();
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = is.read(data)) != -1) {
                    total += count;
                    // total*100 is computed as a long before dividing, so large files do not
                    // overflow an int. For example, 512000 of 1024000 bytes gives 50.
                    publishProgress((int) (total * 100 / lengthOfFile));
                    fos.write(data, 0, count);
                }
                is.close();
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A partial file would pass for a finished download, so it is removed.
                failed = true;
                if (pathl != null)
                    new File(pathl).delete();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(final Integer... progress) {
        // Because startTime starts at 0, the first call sets elapsedTime to the current epoch
        // milliseconds, so the second call refreshes. Each refresh resets both values. Later calls
        // only recompute elapsedTime until more than 500 ms have passed, and the percentages that
        // arrive in between are dropped.
        if(elapsedTime > 500) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mBuilder.setProgress(100, progress[0], false);
                    // Notification ID 0 is reused, so each notify replaces the same notification
                    // instead of adding a new one.
                    mNotifyManager.notify(0, mBuilder.build());
                    startTime = System.currentTimeMillis();
                    elapsedTime = 0;
                    progressBar.setProgress(progress[0]);
                }
            });
        }
        else
        {
            elapsedTime= (new Date()).getTime() - startTime;
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        mBuilder.setContentText(failed ? "دانلود ناموفق بود" : "دانلود با موفقیت به پایان رسید");
        // A zero max removes the progress bar from the notification, leaving only the outcome
        // text.
        mBuilder.setProgress(0,0,false);
        mNotifyManager.notify(0, mBuilder.build());
        mWakeLock.release();
        // Hides the ProgressBar passed to the constructor once the task ends, whether the download
        // succeeded or not.
        progressBar.setVisibility(View.GONE);
    }
}
