package com.torvorix.aier.app.doctor.appcomponent;

import com.torvorix.aier.app.doctor.apiservice.ApiService;

import dagger.Component;

/**
 * The app-wide component every screen component depends on. Unscoped; AppMoudle itself keeps the
 * one ApiService, so every call returns the same instance.
 */
@Component(modules = { AppMoudle.class })
public interface BaseComponent {

    ApiService apiService();

}
