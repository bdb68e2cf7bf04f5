/*
 * Fragment-scoped counterpart of the activity component. FragmentModule supplies the host
 * activity, and AppComponent lends its app-wide objects. Each inject method covers one listed
 * fragment type, so a new fragment must be added here before it can be injected. The Activity
 * comes from the fragment's getActivity(), so the component should be built only after the
 * fragment is attached.
 */
package com.evvovia.driver.di.component;

import android.app.Activity;

import com.evvovia.driver.di.module.FragmentModule;
import com.evvovia.driver.di.scope.FragmentScope;
import com.evvovia.driver.ui.main.fragment.OrderErrandDetailFragment;
import com.evvovia.driver.ui.main.fragment.OrderExpressDetailFragment;
import com.evvovia.driver.ui.main.fragment.OrderHomeFragment;
import com.evvovia.driver.ui.main.fragment.OrderLogisticDetailsFragment;
import com.evvovia.driver.ui.mine.fragment.MineFragment;
import com.evvovia.driver.ui.mine.fragment.ModifyPwFragment;

import dagger.Component;

/**
 * Injects the presenters of the fragments.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    Activity getActivity();

    void inject(OrderHomeFragment orderHomeFragment);

    void inject(OrderExpressDetailFragment orderExpressDetailFragment);

    void inject(OrderErrandDetailFragment orderErrandDetailFragment);

    void inject(OrderLogisticDetailsFragment orderLogisticDetailsFragment);

    void inject(ModifyPwFragment modifyPwFragment);

    void inject(MineFragment mineFragment);
}
