/*
 * Fills CommonDialog's presenter field from a Dagger Provider. injectMembers asks the provider for
 * a DialogPresenter and hands it to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * field declared in BaseActivity. create is a static factory that does the same as the
 * constructor.
 */
package com.evvovia.driver.ui.commondialog.activity;

import com.evvovia.driver.base.BaseActivity_MembersInjector;
import com.evvovia.driver.presenter.commondialog.DialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonDialog_MembersInjector implements MembersInjector<CommonDialog> {
  private final Provider<DialogPresenter> mPresenterProvider;

  public CommonDialog_MembersInjector(Provider<DialogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommonDialog> create(
      Provider<DialogPresenter> mPresenterProvider) {
    return new CommonDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonDialog instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
