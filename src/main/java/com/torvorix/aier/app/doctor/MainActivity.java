package com.torvorix.aier.app.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseactivity.BaseActivity;
import com.torvorix.aier.app.doctor.ui.greenhand.GuideActivity;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.pojo.QiDongYe;
import com.torvorix.aier.app.doctor.util.Util;

import javax.inject.Inject;

/**
 * Start screen. It shows the start-up ad, if one comes back, and after a short delay goes on to
 * the guide (first launch) or to HomeActivity.
 */
public class MainActivity extends BaseActivity {

    @Inject
    MainActivityRequest presenter;

    private ImageView advImage;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        advImage = (ImageView) findViewById(R.id.main_adv_image);
        presenter.getData(new MainActivityLisennerInterface() {
            @Override
            public void processorData(QiDongYe qi) {
                // No image when the request failed, the code is not "0" or the list is empty.
                if (qi != null && "0".equals(qi.code) && qi.jsondata != null && !qi.jsondata.isEmpty()
                        && !TextUtils.isEmpty(qi.jsondata.get(0).resUrl)) {
                    Picasso.with(MainActivity.this).load(qi.jsondata.get(0).resUrl).into(advImage);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Class<?> next = Util.isFirstWelcom(MainActivity.this) ? GuideActivity.class : HomeActivity.class;
                startActivity(new Intent(MainActivity.this, next));
                finish();
            }
        }, 2000);
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {
        DaggerMainActivityComponent.builder()
                .baseComponent(baseComponent)
                .mainActivityModule(new MainActivityModule())
                .build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the start screen early (back) must not open the next screen afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
