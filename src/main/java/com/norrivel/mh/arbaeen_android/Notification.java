/*
 * Shows a single message, putting the "title" extra in the header and the "message" extra in the
 * body text. When the intent has no extras, both views keep their layout text. A missing key
 * reaches setText as whatever Bundle.getString returns for it.
 */
package com.norrivel.mh.arbaeen_android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Notification extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Intent intent=getIntent();
        if (intent!=null){
            if(intent.getExtras()!=null){
                TextView header_title=(TextView)findViewById(R.id.header_title);
                header_title.setText(intent.getExtras().getString("title"));
                TextView text=(TextView)findViewById(R.id.text);
                text.setText(intent.getExtras().getString("message"));

            }

        }

    }
    /**
     * Applies Calligraphy's context wrapper so its font settings reach this screen, as in the
     * other activities.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
