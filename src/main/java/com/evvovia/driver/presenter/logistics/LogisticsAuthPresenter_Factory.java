/*
 * Factory for LogisticsAuthPresenter that holds a Provider of DataManager. Each get asks the
 * provider for a DataManager and builds a new presenter with it. create wraps a provider in a new
 * factory, while newInstance builds a presenter directly from a given DataManager without any
 * provider.
 */
package com.evvovia.driver.presenter.logistics;

import com.evvovia.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsAuthPresenter_Factory implements Factory<LogisticsAuthPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LogisticsAuthPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LogisticsAuthPresenter get() {
    return new LogisticsAuthPresenter(mDataManagerProvider.get());
  }

  public static LogisticsAuthPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LogisticsAuthPresenter_Factory(mDataManagerProvider);
  }

  public static LogisticsAuthPresenter newInstance(DataManager mDataManager) {
    return new LogisticsAuthPresenter(mDataManager);
  }
}
