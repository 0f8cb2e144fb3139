/*
 * Base for the app's activities. On create it builds the three top-level tab fragments, injects
 * the shared component and starts ShareSDK initialisation on the app's thread pool. First-level
 * tabs switch by hide/show in activity_framelayout_one, so each tab keeps its state. Second-level,
 * third-level and registration pages are created by reflection and replace whatever is in their
 * container, optionally on the back stack. The back key pops the back stack when it has entries;
 * otherwise it asks for a second press within 3 seconds before exiting.
 */
package com.torvorix.aier.app.doctor.baseactivity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.HomeFragment;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyinfoFragment;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.YueDuFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must exist before subclasses call setTabSelectionFragmentOne, so it is built
        // first in onCreate.
        getFragments();
        setBaseComponent(MyApp.baseComponent);
        // ShareSDK starts off the main thread so onCreate is not blocked. It runs again for every
        // BaseActivity that is created.
        MyApp.app.fixedThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                ShareSDK.initSDK(BaseActivity.this);
            }
        });
    }

    protected abstract void setBaseComponent(BaseComponent component);

    /**
     * Index 0 is HomeFragment, 1 YueDuFragment and 2 MyinfoFragment. New instances are created on
     * every onCreate.
     */
    List<BaseFragment> fragmentList;

    private void getFragments() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new YueDuFragment());
        fragmentList.add(new MyinfoFragment());
    }

    /**
     * Duration depends on length: a 20-character message uses LENGTH_SHORT and a 10-character one
     * uses LENGTH_LONG. A null string throws NullPointerException.
     */
    public void showToastMessage(Context context, String string) {
        if ((string.length() > 15)) {
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, string, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 根据传入的index参数来设置第一层 fragment的选中状态。
     *
     * @param indexFragment 每个Tab页对应的下标。
     */
    protected void setTabSelectionFragmentOne(int indexFragment) {
        // indexFragment must be 0–2, matching fragmentList.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        // Each tab is added only on its first selection; later selections just show it, which
        // keeps its view and state.
        if (fragmentList.get(indexFragment).isAdded()) {
            transaction.show(fragmentList.get(indexFragment));
        } else {
            transaction.add(R.id.activity_framelayout_one, fragmentList.get(indexFragment));
        }
        transaction.commit();
    }

    /**
     * 隐藏所有的Fragment
     */

    private void hideAllFragment(FragmentTransaction transaction) {
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i).isAdded()) {
                transaction.hide(fragmentList.get(i));
            }
        }
    }

    /**
     * 获取fragmentTransaction
     */
    private FragmentTransaction getTransaction() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.beginTransaction();
    }

    /**
     * 根据传入的Fragment类来设置第二层 fragment的选中状态
     *
     * @param fragmentClass 所加载的Fragemnt
     * @param bundle        传递的参数
     */
    public void setTabSelectionFragmentTwo(Class<? extends BaseFragment> fragmentClass, Bundle bundle, boolean isAddToBackStack) {

        // newInstance needs a public no-argument constructor on fragmentClass.
        FragmentTransaction transaction = getTransaction();
        BaseFragment fragment = null;
        try {
            fragment = fragmentClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        if (isAddToBackStack) {
            // Unnamed entry: a later back press reverses this replace and restores the previous
            // fragment.
            transaction.addToBackStack(null);
        }

        transaction.replace(R.id.activity_framelayout_two, fragment);
        // Allowing state loss lets the call succeed after the state is saved, but that change may
        // be missing after restoration.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same sequence as setTabSelectionFragmentTwo, but it targets activity_framelayout_third.
     */
    public void setTabSelectionFragmentThrid(Class<? extends BaseFragment> fragmentClass, Bundle bundle, boolean isAddToBackStack) {

        FragmentTransaction transaction = getTransaction();
        BaseFragment fragment = null;
        try {
            fragment = fragmentClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        if (isAddToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.replace(R.id.activity_framelayout_third, fragment);
        transaction.commitAllowingStateLoss();

    }

    /**
     * 通过Toast来显示信息。
     */
    public void showToastMessage(String string) {
        // Same length rule as the Context overload, with this activity as the context.
        if ((string.length() > 15)) {
            Toast.makeText(BaseActivity.this, string, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(BaseActivity.this, string, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 强制竖屏
     */
    public void inLandPortrait() {
        // Orientation is requested only when the screen is not already in portrait.
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Same sequence as setTabSelectionFragmentTwo, but it targets lonin_fragment_regist.
     */
    public void selectRegistFragment(Class<? extends BaseFragment> fragmentClass, Bundle bundle, boolean isAddToBackStack) {

        FragmentTransaction transaction = getTransaction();
        BaseFragment fragment = null;
        try {
            fragment = fragmentClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        if (isAddToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.replace(R.id.lonin_fragment_regist, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 自定义回退栈，按下返回键操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs on every key event, not only on back presses.
        inLandPortrait();
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // With an empty back stack the exit confirmation runs; otherwise onBackPressed pops
            // the top entry. Returning true consumes the event in both cases.
            if (backStackCount == 0) {
                backIsTrurFalse();
                return true;
            } else {
                onBackPressed();
                return true;
            }
        }
        // Other keys and non-down actions are reported as unhandled, and super.onKeyDown is not
        // called.
        return false;
    }

    /**
     * true means the next back press only shows the prompt; false marks the 3000 ms window in
     * which a second press exits.
     */
    private boolean back = true;

    /**
     * Trace: the first press sets back to false, shows the prompt and posts a reset after 3000 ms.
     * A second press inside that window reaches the framework back handling.
     */
    public void backIsTrurFalse() {
        if (back) {
            back = false;
            showToastMessage(this, "在按一次退出！");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    back = true;
                }
            }, 3000);
        } else {
            // Calling super bypasses any onBackPressed override in a subclass; with an empty back
            // stack the activity finishes.
            super.onBackPressed();
        }
    }
}
