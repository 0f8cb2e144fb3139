/*
 * Hosts the main screen, whose three bottom buttons pick tab 0, 1 or 2 through
 * setTabSelectionFragmentOne and leave only the pressed button checked. The third button opens
 * LogInActivity instead while Util.isFirstLogin is true. Page time is reported to Umeng analytics
 * between onResume and onPause.
 */
package com.torvorix.aier.app.doctor.ui.homeactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseactivity.BaseActivity;
import com.torvorix.aier.app.doctor.log.LogInActivity;
import com.torvorix.aier.app.doctor.util.Util;
import com.umeng.analytics.MobclickAgent;

public class HomeActivity extends BaseActivity {

    @Bind(R.id.btn_home_home)
    CheckedTextView btnHomeHome;
    @Bind(R.id.btn_home_yuedu)
    CheckedTextView btnHomeYuedu;
    @Bind(R.id.btn_home_myinfo)
    CheckedTextView btnHomeMyinfo;

    /**
     * Ids walked in order by setNavigationButtonUI; each one's index matches the tab that
     * clickBottomButton selects for that button.
     */
    private int[] navigationBtn = new int[]{R.id.btn_home_home,R.id.btn_home_yuedu,R.id.btn_home_myinfo};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run after setContentView so the @Bind fields can find their views.
        ButterKnife.bind(this);
        MyApp.registActivity(this);
        // Opens on tab 0 without changing the buttons' checked states.
        setTabSelectionFragmentOne(0);
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    /**
     * Chooses the action from the clicked view's id; any other id does nothing.
     */
    public void clickBottomButton(View view){
        switch (view.getId()){
            case R.id.btn_home_home :
                setNavigationButtonUI(view.getId());
                setTabSelectionFragmentOne(0);
                break;
            case R.id.btn_home_yuedu :
                setNavigationButtonUI(view.getId());
                setTabSelectionFragmentOne(1);

                break;
            case R.id.btn_home_myinfo :
                // While this returns true, the tab and the button states stay as they are and only
                // the login screen is opened.
                if (Util.isFirstLogin(this)) {
                    Intent intent = new Intent(this,LogInActivity.class);
                    startActivity(intent);
                }else {
                    setNavigationButtonUI(view.getId());
                    setTabSelectionFragmentOne(2);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Checks only the button whose id equals id and unchecks the others; for btn_home_yuedu the
     * three end as false, true, false. Each id must belong to a CheckedTextView, or the cast
     * fails.
     */
    private void setNavigationButtonUI(int id) {
        for (int i = 0; i < navigationBtn.length; i++) {
            CheckedTextView checkTextView = (CheckedTextView) findViewById(navigationBtn[i]);
            checkTextView.setChecked(id == navigationBtn[i]);
        }

    }
    @Override
    public void onResume(){
        super.onResume();

        //umeng
        MobclickAgent.onResume(this);       //统计时长
        // The page name is the runtime class name, and onPause ends the page under the same name,
        // so start and end pair up.
        MobclickAgent.onPageStart(getClass().getName());

    }

    @Override
    public void onPause(){
        super.onPause();

        //umeng
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName());

    }
}
