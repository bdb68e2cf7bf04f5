/*
 * Factory for FreeBuyDetailPresenter. get asks the stored Provider for a DataManager on every
 * call, so each call returns a fresh presenter. The static create builds such a factory from a
 * provider, and newInstance skips the provider and uses a DataManager it is handed.
 */
package com.evvovia.driver.presenter.main;

import com.evvovia.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeBuyDetailPresenter_Factory implements Factory<FreeBuyDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public FreeBuyDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FreeBuyDetailPresenter get() {
    return new FreeBuyDetailPresenter(mDataManagerProvider.get());
  }

  public static FreeBuyDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new FreeBuyDetailPresenter_Factory(mDataManagerProvider);
  }

  public static FreeBuyDetailPresenter newInstance(DataManager mDataManager) {
    return new FreeBuyDetailPresenter(mDataManager);
  }
}
