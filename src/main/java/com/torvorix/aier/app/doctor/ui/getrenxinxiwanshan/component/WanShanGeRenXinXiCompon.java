/*
 * Declares the activity-scoped component. It takes ApiService from BaseComponent, builds the
 * service through WanShanXinXiMoudle, and exposes that service both through a getter and through
 * field injection into GeRenXinXiWanShanActivity.
 */
package com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.component;

import com.torvorix.aier.app.doctor.ActivityScope;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.GeRenXinXiWanShanActivity;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.GeRenXinXiWanShanService;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.moudle.WanShanXinXiMoudle;

import dagger.Component;

/**
 * This scope matches the one on the module's provider method, which is what lets one service be
 * kept per component.
 */
@ActivityScope
@Component(dependencies = BaseComponent.class, modules = WanShanXinXiMoudle.class)
public interface WanShanGeRenXinXiCompon {
    GeRenXinXiWanShanService geRenXinXiWanShanService();
    void inject(GeRenXinXiWanShanActivity geRenXinXiWanShanActivity);
}
