/*
 * Fills ErrandOrderDialog's presenter field from a Dagger Provider. injectMembers asks the
 * provider for an ErrandDialogPresenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the field declared in BaseActivity.
 * create is a static factory that does the same as the constructor.
 */
package com.evvovia.driver.ui.commondialog.activity;

import com.evvovia.driver.base.BaseActivity_MembersInjector;
import com.evvovia.driver.presenter.commondialog.ErrandDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrandOrderDialog_MembersInjector implements MembersInjector<ErrandOrderDialog> {
  private final Provider<ErrandDialogPresenter> mPresenterProvider;

  public ErrandOrderDialog_MembersInjector(Provider<ErrandDialogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ErrandOrderDialog> create(
      Provider<ErrandDialogPresenter> mPresenterProvider) {
    return new ErrandOrderDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ErrandOrderDialog instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
