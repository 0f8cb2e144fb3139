/*
 * Declares the Dagger component that takes its services from BaseComponent and lists MyInfoMoudle;
 * DaggerMyInfoComponent implements it.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.component;

import com.torvorix.aier.app.doctor.ActivityScope;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyInfoFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyinfoFragment;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.moyules.MyInfoMoudle;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = {MyInfoMoudle.class})
public interface MyInfoComponent {

    MyInfoFragmentInterfaceImp myinfoFragmentInterface();

    // Fills the fragment's injected fields, which here means its presenter.
    void inject(MyinfoFragment fragment);
}
