/*
 * Gives an OrderHomeFragment its presenter. Dagger calls injectMembers with the fragment, and each
 * call takes a MainHomePresenter from the provider passed in at creation.
 */
package com.evvovia.driver.ui.main.fragment;

import com.evvovia.driver.base.BaseFragment_MembersInjector;
import com.evvovia.driver.presenter.main.MainHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHomeFragment_MembersInjector implements MembersInjector<OrderHomeFragment> {
  private final Provider<MainHomePresenter> mPresenterProvider;

  public OrderHomeFragment_MembersInjector(Provider<MainHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<OrderHomeFragment> create(
      Provider<MainHomePresenter> mPresenterProvider) {
    return new OrderHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderHomeFragment instance) {
    // get() is called on every injection. Whether that yields a fresh or shared presenter depends
    // on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
