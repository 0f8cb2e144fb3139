/*
 * Base for the app's fragments. When each view is created it hands the shared application
 * component to the subclass through setBaseComponent. It exposes the host as a BaseActivity and
 * gives subclasses an empty setNiaoChuangJiLu hook to override. fragmentChildFragmentManggerSelect
 * builds a list of four fragments once per instance, then switches between them in
 * diary_framelayout_5 with hide/show transactions. Each of the four is added only once and keeps
 * its state between switches.
 */
package com.torvorix.aier.app.doctor.baseFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseactivity.BaseActivity;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.BaiTianJiLuFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.GeRenDangDeAnFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YeJianJiLuFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YongYaoJiLuFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianNiaoChuangJiLu;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection runs before the superclass callback, so the component is in place before any
        // later view setup.
        setBaseComponent(MyApp.baseComponent);
        super.onViewCreated(view, savedInstanceState);
    }


    protected abstract void setBaseComponent(BaseComponent baseComponent);

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Precondition: the host must extend BaseActivity, otherwise the cast throws
     * ClassCastException.
     */
    public BaseActivity getBaseActivity() {
        return ((BaseActivity) getActivity());
    }

    /**
     * Does nothing by default; subclasses that take night records override it.
     */
    public void setNiaoChuangJiLu(YeJianNiaoChuangJiLu body, String date) {

    }
    /**
     * Stays null until the first selection, then is built once. Later calls reuse the same four
     * instances, so their homFragmentInterfaceImp, huanzheid and sex arguments are ignored.
     */
    private ArrayList<BaseFragment> listf = null;

    /**
     * index 0 selects GeRenDangDeAnFragment, 1 BaiTianJiLuFragment, 2 YeJianJiLuFragment and 3
     * YongYaoJiLuFragment. Any other value throws IndexOutOfBoundsException.
     */
    public void fragmentChildFragmentManggerSelect(int index, HomFragmentInterfaceImp homFragmentInterfaceImp, String huanzheid, int sex) {
        if (listf == null) {
            listf = new ArrayList<>();
            listf.add(new GeRenDangDeAnFragment(homFragmentInterfaceImp, huanzheid, sex));
            listf.add(new BaiTianJiLuFragment(homFragmentInterfaceImp, huanzheid));
            listf.add(new YeJianJiLuFragment(homFragmentInterfaceImp, huanzheid));
            listf.add(new YongYaoJiLuFragment(homFragmentInterfaceImp, huanzheid));
        }
        // Uses the activity's fragment manager rather than a child manager, so the fragments are
        // registered at activity level.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction beginTrans = manager.beginTransaction();
        // Hides everything first so only the chosen fragment is visible once the transaction
        // commits.
        hideAllFragment(beginTrans);
        // A fragment that is already added is only shown; adding it a second time would throw
        // IllegalStateException.
        if (listf.get(index).isAdded()) {
            beginTrans.show(listf.get(index));
        } else {
            beginTrans.add(R.id.diary_framelayout_5, listf.get(index));
        }
        // A plain commit throws if it runs after the activity has saved its state.
        beginTrans.commit();
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        // Only fragments that were already added are hidden; the others have never been attached.
        for (int i = 0; i < listf.size(); i++) {
            if (listf.get(i).isAdded()) {
                transaction.hide(listf.get(i));
            }
        }
    }
}
