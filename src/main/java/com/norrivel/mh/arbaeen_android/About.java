/*
 * Shows an about text stored as HTML in the "MyShared" preferences on a black status bar. The text
 * is rendered right to left, with span colours rewritten so the platform HTML parser keeps them,
 * and fonts are applied through Calligraphy.
 */
package com.norrivel.mh.arbaeen_android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class About extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from API 21, hence the version check. The two flag changes
        // above are what let the chosen colour show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }

        TextView text=(TextView)findViewById(R.id.text);
        SharedPreferences prefs = getSharedPreferences("MyShared", Context.MODE_PRIVATE);
        // When no "About" key is saved, the default string is shown. Span tags with an inline
        // colour become font tags, which Html.fromHtml reads. For example, <span
        // style="color:#ff0000">Hi</span> becomes <font color="#ff0000">Hi</font>.
        text.setText(Html.fromHtml("<html dir='rtl'>"+prefs.getString("About","درباره ما").replace("<span","<font").replace(" style=\"color:"," color=\"").replace("</span>","</font>")+"</html>"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
