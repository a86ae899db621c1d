/*
 * Shows one content item picked by the launching intent's "Type" and "ID" extras. init loads the
 * matching record from DBHelper, fills the title, HTML body and two circular pictures, and hides
 * the gallery, video or audio buttons when the record has nothing for them. Video and audio are
 * files in a MasireEshgh folder on external storage; when a file is absent, a click checks storage
 * permission, asks for confirmation in a dialog and starts DownloadFileFromUrl with a progress
 * bar. When the audio file is present, play creates one MediaPlayer lazily and toggles it, while
 * the UpdateSongTime runnable moves the seek bar and elapsed label every 100 ms.
 */
package com.norrivel.mh.arbaeen_android;

import Models.Advice;
import Models.DBHelper;
import Models.Maddahi;
import Models.Ziarat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Item extends AppCompatActivity {

    /**
     * start shows elapsed time and end shows total length, both as minutes:seconds; header_title
     * shows the record's title.
     */
    TextView start, end, header_title;
    SeekBar seekBar;
    MediaPlayer mediaPlayer;
    DBHelper db;
    Bundle extra;
    ImageView play,backward,forward;
    LinearLayout video,audio,gallery;
    /**
     * Created when the activity is constructed, so UpdateSongTime is posted to the main thread's
     * queue and may update views directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Playback positions in milliseconds, held as doubles and cast where used. endtime is set each
     * time playback starts; starttime is changed by the runnable, the skip buttons and the seek
     * bar, so every one of them reads the latest value.
     */
    double endtime = 0;
    double starttime = 0;
    String TitleStr = "";
    /**
     * File names relative to both the local folder and the remote files address; an empty string
     * means the record has no such media.
     */
    String VideoStr = "";
    String AudioStr = "";
    String TextStr = "";
    String Pic = "";
    int ID = 0;
    CircleImageView img,img1;
    ProgressBar progress,progress2;
    /**
     * Screen size in pixels, read in onCreate.
     */
    int width=0;
    int height=0;

    /**
     * Inflates the layout, paints the status bar black on Lollipop and newer, records the screen
     * size, and then wires every view in init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        Window window=getWindow();
        // setStatusBarColor only takes effect when the window draws its own system-bar background
        // and the status bar is not translucent, so both flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        }

        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        init();
    }

    /**
     * Has to run after setContentView, because every findViewById here depends on the inflated
     * layout. The skip buttons and the seek bar start disabled and are only enabled while audio is
     * playing.
     */
    public void init()
    {
        video = (LinearLayout)findViewById(R.id.video);
        gallery = (LinearLayout)findViewById(R.id.gallery);
        audio = (LinearLayout)findViewById(R.id.audio);
        play = (ImageView)findViewById(R.id.play);
        forward = (ImageView)findViewById(R.id.forward);
        forward.setEnabled(false);
        backward = (ImageView)findViewById(R.id.backward);
        backward.setEnabled(false);
        // Precondition: the intent carries a String "Type" and an int "ID", since the branches
        // below call equals on the type and query by the id.
        extra = getIntent().getExtras();
        db = new DBHelper(getApplicationContext());
        header_title = (TextView)findViewById(R.id.header_title);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        seekBar.setEnabled(false);
        start = (TextView) findViewById(R.id.start);
        end = (TextView) findViewById(R.id.end);
        progress = (ProgressBar)findViewById(R.id.progress);
        progress2 = (ProgressBar)findViewById(R.id.progress2);
        img = (CircleImageView)findViewById(R.id.img);
        img1 = (CircleImageView)findViewById(R.id.img1);

        // Each branch loads a different record type. Only Maaref supplies a video, and Ziarat and
        // Maddahi are the only other types with audio. If the type matches no branch, all strings
        // stay empty, so the title and body are blank and the media buttons are hidden.
        if(extra.getString("Type").equals("Maaref"))
        {
            Models.Maaref maaref = db.GetMaaref(extra.getInt("ID"));
            TitleStr = maaref.getTitle();
            TextStr = maaref.getText();
            VideoStr = maaref.getVideo();
            AudioStr = maaref.getAudio();
            ID=maaref.getMaarefID();
            Pic=maaref.getPic();

            // The gallery query uses the ID from the extras rather than the id read from the
            // record, and the button stays visible only if at least one gallery entry exists.
            if(db.maarefGalleries(extra.getInt("ID")).size()==0)
                gallery.setVisibility(View.GONE);
        }
        else if(extra.getString("Type").equals("Amaken"))
        {
            Models.Amaken amaken = db.GetAmaken(extra.getInt("ID"));
            TitleStr = amaken.getTitle();
            TextStr = amaken.getText();
            VideoStr = "";
            AudioStr = "";
            ID=amaken.getAmakenID();
            Pic=amaken.getPic();

            if(db.amakenGalleries(extra.getInt("ID")).size()==0)
                gallery.setVisibility(View.GONE);
        }
        else if(extra.getString("Type").equals("Ziarat"))
        {
            Ziarat ziarat = db.GetZiarat(extra.getInt("ID"));
            TitleStr = ziarat.getTitle();
            TextStr = ziarat.getText();
            VideoStr = "";
            AudioStr = ziarat.getAudio();
            ID=ziarat.getZiaratID();
            Pic=ziarat.getPic();

            // Ziarat and Maddahi records have no gallery query, so the button is hidden for them
            // in every case.
            gallery.setVisibility(View.GONE);
        }
        else if(extra.getString("Type").equals("Maddahi"))
        {
            Maddahi maddahi = db.GetMaddahi(extra.getInt("ID"));
            TitleStr = maddahi.getTitle();
            TextStr = maddahi.getText();
            VideoStr = "";
            AudioStr = maddahi.getAudio();
            ID=maddahi.getMaddahiID();
            Pic=maddahi.getPic();

            gallery.setVisibility(View.GONE);
        }
        else if(extra.getString("Type").equals("Advice"))
        {
            Advice advice = db.GetAdvice(extra.getInt("ID"));
            TitleStr = advice.getTitle();
            TextStr = advice.getText();
            VideoStr = "";
            AudioStr = "";
            ID=advice.getAdviceID();
            Pic=advice.getPic();

            if(db.adviceGalleries(extra.getInt("ID")).size()==0)
                gallery.setVisibility(View.GONE);
        }
        header_title.setText(TitleStr);

        TextView content = (TextView)findViewById(R.id.content);
        // map styled spans to font tags so Html.fromHtml keeps the colour
        String htmlText = TextStr.replace("<span", "<font").replace(" style=\"color:", " color=\"").replace("</span>", "</font>");
        // The body is wrapped in an html element with dir='rtl' before parsing. For example,
        // '<span style="color:#f00">x</span>' reaches Html.fromHtml as '<font
        // color="#f00">x</font>'.
        content.setText(Html.fromHtml("<html dir='rtl'>"+htmlText+"</html>"));
        // The size is in scaled pixels by default; the line spacing adds 1.2 px and multiplies the
        // line height by 1.5.
        content.setTextSize(15);
        content.setLineSpacing(1.2f,1.5f);

        // The text "null" in any case, such as "NULL" stored in the database, counts as no media,
        // just like an empty string.
        if(VideoStr.equals("") || VideoStr.equals(null) || VideoStr.toLowerCase().equals("null"))
            video.setVisibility(View.GONE);
        if(AudioStr.equals("") || AudioStr.equals(null) || AudioStr.toLowerCase().equals("null"))
            audio.setVisibility(View.GONE);

        // The options cache in memory and on disk, so the two views below share one download of
        // the same picture and later visits can reuse it.
        ImageLoader image_loader = ImageLoader.getInstance();
        image_loader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        image_loader.displayImage("http://arbaeen.example/Files/" + Pic, img, options);
        image_loader.displayImage("http://arbaeen.example/Files/" + Pic, img1, options);

        // Gallery receives the same ID and Type this activity got, so it can run the same
        // type-specific gallery lookup.
        gallery.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getApplicationContext(),Gallery.class);
                intent.putExtra("ID",extra.getInt("ID"));
                intent.putExtra("Type",extra.getString("Type"));
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            }
        });

        // If the video file already exists locally, any playing audio is paused and its controls
        // disabled so the two don't play at once. VideoPlayer is then given only the file name,
        // not the full path. Otherwise the download flow runs.
        video.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                File file = new File(Environment.getExternalStorageDirectory() + "/MasireEshgh/" + VideoStr);
                if (file.exists())
                {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        play.setImageResource(R.drawable.play);
                        forward.setEnabled(false);
                        backward.setEnabled(false);
                        seekBar.setEnabled(false);
                    }

                    Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
                    intent.putExtra("Video", VideoStr);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                else
                {
                    // If storage permission is missing, the click only requests it, and the user
                    // has to tap again after granting it.
                    Permissions permissions = new Permissions(Item.this);
                    if (permissions.checkPermissionForSD())
                    {
                        File f = new File(Environment.getExternalStorageDirectory()+ "/MasireEshgh");
                        // The folder is created here so it exists before any download is started
                        // from the dialog; mkdir creates only this last level under the storage
                        // root.
                        if(!f.exists())
                            f.mkdir();

                        final AlertDialog alertDialog = new AlertDialog.Builder(Item.this).create();
                        alertDialog.setTitle("دانلود");
                        alertDialog.setMessage("فایل ویدئو را دانلود می کنید؟");
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "بله", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // The connection is checked before anything visible changes. The
                                // progress bar and the title are handed to the download object,
                                // and execute gets the remote address built from the base and the
                                // file name. Without a connection, a snackbar is shown instead.
                                if (MyApp.isInternetOn(getApplicationContext())) {
                                    progress.setVisibility(View.VISIBLE);
                                    DownloadFileFromUrl downloadFileFromUrl = new DownloadFileFromUrl(getApplicationContext(), TitleStr,progress);
                                    downloadFileFromUrl.execute("http://arbaeen.example/Files/" + VideoStr);
                                }
                                else
                                    Snackbar.make(findViewById(android.R.id.content), "لطفا اتصال اینترنت خود را چک نمایید", Snackbar.LENGTH_LONG).show();
                            }
                        });
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "خیر", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling only closes the dialog; nothing was started, so there
                                // is nothing to undo.
                                alertDialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }
                    else
                        permissions.requestPermissionForSD();
                }
            }
        });

        // This button only handles a missing audio file. When the file exists, a tap does nothing,
        // and playback goes through the play button instead. Its download flow matches play's and
        // uses progress2.
        audio.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                File file = new File(Environment.getExternalStorageDirectory() + "/MasireEshgh/" + AudioStr);
                if(!file.exists())
                {
                    Permissions permissions = new Permissions(Item.this);
                    if (permissions.checkPermissionForSD())
                    {
                        File f = new File(Environment.getExternalStorageDirectory()+ "/MasireEshgh");
                        if(!f.exists())
                            f.mkdir();

                        final AlertDialog alertDialog = new AlertDialog.Builder(Item.this).create();
                        alertDialog.setTitle("دانلود");
                        alertDialog.setMessage("فایل صوتی را دانلود می کنید؟");
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "بله", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                if (MyApp.isInternetOn(getApplicationContext())) {
                                    progress2.setVisibility(View.VISIBLE);
                                    DownloadFileFromUrl downloadFileFromUrl = new DownloadFileFromUrl(getApplicationContext(), TitleStr,progress2);
                                    downloadFileFromUrl.execute("http://arbaeen.example/Files/" + AudioStr);
                                }
                                else
                                    Snackbar.make(findViewById(android.R.id.content), "لطفا اتصال اینترنت خود را چک نمایید", Snackbar.LENGTH_LONG).show();
                            }
                        });
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "خیر", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                alertDialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                    else
                        permissions.requestPermissionForSD();
                }
            }
        });


        // If the audio file is missing, play runs the same download flow as the audio button.
        // Otherwise it creates the player on first use and then toggles between playing and
        // paused.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File file = new File(Environment.getExternalStorageDirectory() + "/MasireEshgh/" + AudioStr);
                if(!file.exists())
                {
                    Permissions permissions = new Permissions(Item.this);
                    if (permissions.checkPermissionForSD())
                    {
                        File f = new File(Environment.getExternalStorageDirectory()+ "/MasireEshgh");
                        if(!f.exists())
                            f.mkdir();

                        final AlertDialog alertDialog = new AlertDialog.Builder(Item.this).create();
                        alertDialog.setTitle("دانلود");
                        alertDialog.setMessage("فایل صوتی را دانلود می کنید؟");
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "بله", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                if (MyApp.isInternetOn(getApplicationContext())) {
                                    progress2.setVisibility(View.VISIBLE);
                                    DownloadFileFromUrl downloadFileFromUrl = new DownloadFileFromUrl(getApplicationContext(), TitleStr,progress2);
                                    downloadFileFromUrl.execute("http://arbaeen.example/Files/" + AudioStr);
                                }
                                else
                                    Snackbar.make(findViewById(android.R.id.content), "لطفا اتصال اینترنت خود را چک نمایید", Snackbar.LENGTH_LONG).show();
                            }
                        });
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "خیر", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                alertDialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                    else
                        permissions.requestPermissionForSD();
                }
                else
                {
                    if (mediaPlayer == null)
                    {
                        // MediaPlayer.create prepares the player synchronously and returns null if
                        // the file can't be opened, hence the check and early return. The player
                        // is created once and reused; the seek bar's maximum is set to the
                        // duration in milliseconds, so progress values are positions in
                        // milliseconds.
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.parse(Environment.getExternalStorageDirectory() + "/MasireEshgh/" + AudioStr));
                        if (mediaPlayer == null)
                        {
                            Toast.makeText(getApplicationContext(), "فایل صوتی قابل پخش نیست", Toast.LENGTH_LONG).show();
                            return;
                        }
                        seekBar.setMax(mediaPlayer.getDuration());
                    }

                    if (!mediaPlayer.isPlaying())
                    {
                        mediaPlayer.start();
                        endtime = mediaPlayer.getDuration();
                        starttime = mediaPlayer.getCurrentPosition();

                        // Minutes and leftover seconds are shown without zero padding. For
                        // example, endtime 125000 gives 2 minutes and 125 − 120 = 5 seconds, shown
                        // as "2:5".
                        end.setText(String.format("%d:%d",
                                TimeUnit.MILLISECONDS.toMinutes((long) endtime),
                                TimeUnit.MILLISECONDS.toSeconds((long) endtime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) endtime))));
                        start.setText(String.format("%d:%d",
                                TimeUnit.MILLISECONDS.toMinutes((long) starttime),
                                TimeUnit.MILLISECONDS.toSeconds((long) starttime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) starttime))));
                        seekBar.setProgress((int) starttime);
                        // Starts the 100 ms refresh loop that keeps the elapsed label and the seek
                        // bar following the player.
                        mHandler.postDelayed(UpdateSongTime, 100);
                        play.setImageResource(R.drawable.puase);

                        forward.setEnabled(true);
                        backward.setEnabled(true);
                        seekBar.setEnabled(true);
                    }
                    else
                    {
                        // Pausing keeps the current position, so the next tap resumes from there;
                        // the skip buttons and seek bar are locked while paused.
                        mediaPlayer.pause();
                        play.setImageResource(R.drawable.play);
                        forward.setEnabled(false);
                        backward.setEnabled(false);
                        seekBar.setEnabled(false);
                    }
                }
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips only if the jump stays within the track. For example, with starttime
                // 118000 and endtime 120000, 123000 exceeds the end and nothing happens. The next
                // runnable tick replaces starttime with the player's real position.
                int temp = (int) starttime;
                if ((temp + 5000) <= endtime) {
                    starttime = starttime + 5000;
                    mediaPlayer.seekTo((int) starttime);

                    Toast.makeText(getApplicationContext(), "5 ثانیه به جلو رفتید", Toast.LENGTH_SHORT).show();
                }
            }
        });
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = (int) starttime;
                // Needs strictly more than 5000 ms played; at starttime 5000 nothing happens
                // rather than seeking to 0.
                if ((temp - 5000) > 0) {
                    starttime = starttime - 5000;
                    mediaPlayer.seekTo((int) starttime);

                    Toast.makeText(getApplicationContext(), "5 ثانیه به عقب رفتید", Toast.LENGTH_SHORT).show();
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The end of the track is detected by comparing the two label strings, not
                // numbers. When both read, say, "2:5", the icon, starttime and bar are reset and
                // the controls disabled. This can fire up to a second before the true end, because
                // the labels only change at second granularity.
                if (end.getText().toString().equals(start.getText().toString())) {
                    play.setImageResource(R.drawable.play);
                    starttime = 0;
                    seekBar.setProgress(0);
                    forward.setEnabled(false);
                    backward.setEnabled(false);
                    seekBar.setEnabled(false);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the user lets go of the thumb, so dragging doesn't issue a seek
                // for every progress change; the progress value is already in milliseconds.
                starttime = seekBar.getProgress();
                mediaPlayer.seekTo((int) starttime);
            }
        });

    }
    /**
     * Reads the player's position, updates the elapsed label and the bar, and re-posts itself
     * every 100 ms. It keeps running until removeCallbacks is called in onBackPressed or
     * onDestroy, and it needs a live mediaPlayer while it runs.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            starttime = mediaPlayer.getCurrentPosition();
            start.setText(String.format("%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes((long) starttime),
                    TimeUnit.MILLISECONDS.toSeconds((long) starttime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) starttime))));
            seekBar.setProgress((int) starttime);
            mHandler.postDelayed(this, 100);
        }
    };

    @Override
    public void onBackPressed() {
        // The refresh loop is removed before the player is stopped and released, so no queued tick
        // calls getCurrentPosition on a released player.
        if(mediaPlayer!=null)
        {
            mHandler.removeCallbacks(UpdateSongTime);
            if(mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        // Removing the callbacks first ensures no pending tick reaches the player after it is
        // released below.
        mHandler.removeCallbacks(UpdateSongTime);
        if(mediaPlayer!=null)
            mediaPlayer.release();
        super.onDestroy();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
