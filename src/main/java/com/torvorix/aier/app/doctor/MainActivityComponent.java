/*
 * Declares the activity-scoped component that depends on BaseComponent, injects MainActivity and
 * exposes its shared MainActivityRequest.
 */
package com.torvorix.aier.app.doctor;

import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = { BaseComponent.class }, modules = { MainActivityModule.class })
public interface MainActivityComponent {

    void inject(MainActivity mainActivity);

    MainActivityRequest mainActivityRequest();

}
