/*
 * Gives a ModifyPwFragment its presenter: injectMembers takes one ModifyPwPresenter from the
 * provider and stores it through the base fragment's injector.
 */
package com.evvovia.driver.ui.mine.fragment;

import com.evvovia.driver.base.BaseFragment_MembersInjector;
import com.evvovia.driver.presenter.mine.ModifyPwPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPwFragment_MembersInjector implements MembersInjector<ModifyPwFragment> {
  private final Provider<ModifyPwPresenter> mPresenterProvider;

  public ModifyPwFragment_MembersInjector(Provider<ModifyPwPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPwFragment> create(Provider<ModifyPwPresenter> mPresenterProvider) {
    return new ModifyPwFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPwFragment instance) {
    // Each injection asks the provider again, so whether presenters are shared depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
