/*
 * Factory for LogisticsOrderDetailsPresenter. It stores a Provider of DataManager, and each get
 * pulls a fresh DataManager from it and constructs a new presenter. The two static helpers differ
 * in what they take: create takes a provider and returns a factory, while newInstance takes a
 * DataManager and returns a presenter directly.
 */
package com.evvovia.driver.presenter.main;

import com.evvovia.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsOrderDetailsPresenter_Factory implements Factory<LogisticsOrderDetailsPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LogisticsOrderDetailsPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LogisticsOrderDetailsPresenter get() {
    return new LogisticsOrderDetailsPresenter(mDataManagerProvider.get());
  }

  public static LogisticsOrderDetailsPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LogisticsOrderDetailsPresenter_Factory(mDataManagerProvider);
  }

  public static LogisticsOrderDetailsPresenter newInstance(DataManager mDataManager) {
    return new LogisticsOrderDetailsPresenter(mDataManager);
  }
}
