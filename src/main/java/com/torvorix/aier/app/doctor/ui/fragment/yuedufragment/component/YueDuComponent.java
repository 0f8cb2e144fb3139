/*
 * Declares the reading fragment's component. It needs a BaseComponent for shared bindings and
 * YueDuModules for the presenter, and under @ActivityScope it keeps one YueDuInterfaceImp per
 * component instance.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.component;

import com.torvorix.aier.app.doctor.ActivityScope;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.YueDuFragment;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.modules.YueDuModules;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.servicedata.YueDuInterfaceImp;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class,modules = YueDuModules.class)
public interface YueDuComponent {
    YueDuInterfaceImp yueDuInterfaceImp();
    void inject(YueDuFragment fragment);
}
