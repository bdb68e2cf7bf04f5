/*
 * Factory for LocationPresenter. Every get pulls a DataManager from the stored Provider and
 * returns a new presenter built with it. create wraps a provider in a factory; newInstance builds
 * a presenter straight from a DataManager and bypasses any provider.
 */
package com.evvovia.driver.presenter.main;

import com.evvovia.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LocationPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LocationPresenter get() {
    return new LocationPresenter(mDataManagerProvider.get());
  }

  public static LocationPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LocationPresenter_Factory(mDataManagerProvider);
  }

  public static LocationPresenter newInstance(DataManager mDataManager) {
    return new LocationPresenter(mDataManager);
  }
}
