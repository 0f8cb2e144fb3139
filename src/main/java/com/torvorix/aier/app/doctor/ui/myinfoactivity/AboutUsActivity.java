/*
 * Shows a static about page. It loads the layout, registers with MyApp, sets the header title,
 * draws two titles in fake bold through their Paint, and shows the header's back button, which
 * closes the page.
 */
package com.torvorix.aier.app.doctor.ui.myinfoactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.app.MyApp;

public class AboutUsActivity extends Activity {


    TextView appTitle;
    TextView tianyouTitle;
    TextView pageTitle;
    ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aboutus);
        MyApp.registActivity(this);
        appTitle = (TextView)findViewById(R.id.app_title);
        tianyouTitle = (TextView)findViewById(R.id.tianyou_title);
        pageTitle = (TextView)findViewById(R.id.header_textview);
        pageTitle.setText("关于我们");

        appTitle.getPaint().setFakeBoldText(true);
        tianyouTitle.getPaint().setFakeBoldText(true);

        // The back button is made visible here and only finishes this activity; it returns no
        // result to the caller.
        backButton = (ImageButton)findViewById(R.id.header_back_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.this.finish();
            }
        });

    }
}
