/*
 * Declares the activity-scoped login component; it depends on BaseComponent, uses LoginfoMoudle,
 * injects LogInActivity and exposes LoginfoServicedataImp to callers.
 */
package com.torvorix.aier.app.doctor.log.component;

import com.torvorix.aier.app.doctor.ActivityScope;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.log.LogInActivity;
import com.torvorix.aier.app.doctor.log.LoginfoServicedataImp;
import com.torvorix.aier.app.doctor.log.moudle.LoginfoMoudle;

import dagger.Component;

@ActivityScope /* 自定义的Scope注解 */
@Component(dependencies = BaseComponent.class, modules = {LoginfoMoudle.class})
public interface LoginfComponent {
    // 这个inject方法的参数就是你要使用注入的类，可以有多个重载方法
    void inject(LogInActivity activity);

    LoginfoServicedataImp loginfoServicedataImp();

}
