/*
 * Lets Dagger fill the presenter of a MainActivity. On each call, injectMembers asks the provider
 * for a LocationPresenter and hands it to the base-activity injector, which sets the mPresenter
 * field.
 */
package com.evvovia.driver.ui.main.activity;

import com.evvovia.driver.base.BaseActivity_MembersInjector;
import com.evvovia.driver.presenter.main.LocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LocationPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<LocationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that builds the injector from a provider, the same as calling the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<LocationPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
