/*
 * Supplies a MainDetailPresenter from the given Provider to an OrderExpressDetailFragment and
 * hands the actual field write to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.evvovia.driver.ui.main.fragment;

import com.evvovia.driver.base.BaseFragment_MembersInjector;
import com.evvovia.driver.presenter.main.MainDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderExpressDetailFragment_MembersInjector implements MembersInjector<OrderExpressDetailFragment> {
  private final Provider<MainDetailPresenter> mPresenterProvider;

  public OrderExpressDetailFragment_MembersInjector(Provider<MainDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderExpressDetailFragment> create(Provider<MainDetailPresenter> mPresenterProvider) {
    return new OrderExpressDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderExpressDetailFragment instance) {
    // get() is called again for each injection, so whether fragments share one presenter depends
    // only on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
