/*
 * Shows a single right-to-left HTML text read from the shared preferences "MyShared", where Sync
 * writes it.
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

/**
 * Shows the contact text stored under "Contact", as About shows its own.
 */
public class Contact extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from Lollipop, API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }

        TextView text=(TextView)findViewById(R.id.text);
        SharedPreferences prefs = getSharedPreferences("MyShared", Context.MODE_PRIVATE);
        // The default text shows until Sync has stored "Contact". Span tags with a style colour
        // are rewritten as font tags, so <span style="color:#f00">x</span> becomes <font
        // color="#f00">x</font>, a form Html.fromHtml renders with its colour; dir='rtl' sets
        // right-to-left text.
        text.setText(Html.fromHtml("<html dir='rtl'>"+prefs.getString("Contact","ارتباط با ما").replace("<span","<font").replace(" style=\"color:"," color=\"").replace("</span>","</font>")+"</html>"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping lets Calligraphy apply its fonts to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
