/*
 * Gives an OrderLogisticDetailsFragment its presenter. Dagger calls injectMembers with the
 * fragment, and each call takes a LogisticDetailsPresenter from the provider given when this
 * object was built.
 */
package com.evvovia.driver.ui.main.fragment;

import com.evvovia.driver.base.BaseFragment_MembersInjector;
import com.evvovia.driver.presenter.main.LogisticDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderLogisticDetailsFragment_MembersInjector implements MembersInjector<OrderLogisticDetailsFragment> {
  /**
   * Held for the life of this object and read once per injection.
   */
  private final Provider<LogisticDetailsPresenter> mPresenterProvider;

  public OrderLogisticDetailsFragment_MembersInjector(
      Provider<LogisticDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderLogisticDetailsFragment> create(
      Provider<LogisticDetailsPresenter> mPresenterProvider) {
    return new OrderLogisticDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderLogisticDetailsFragment instance) {
    // A new get() on each call; whether the presenter is shared depends on the provider's scope.
    // The fragment is handed to BaseFragment_MembersInjector.injectMPresenter along with it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
