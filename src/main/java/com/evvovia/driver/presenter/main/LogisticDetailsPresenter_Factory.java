/*
 * Factory for LogisticDetailsPresenter that keeps a Provider of DataManager. get asks the provider
 * for a DataManager each time and constructs a new presenter from it. The static create produces a
 * factory around a provider, and newInstance builds a presenter from an explicit DataManager with
 * no provider.
 */
package com.evvovia.driver.presenter.main;

import com.evvovia.driver.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticDetailsPresenter_Factory implements Factory<LogisticDetailsPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LogisticDetailsPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LogisticDetailsPresenter get() {
    return new LogisticDetailsPresenter(mDataManagerProvider.get());
  }

  public static LogisticDetailsPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LogisticDetailsPresenter_Factory(mDataManagerProvider);
  }

  public static LogisticDetailsPresenter newInstance(DataManager mDataManager) {
    return new LogisticDetailsPresenter(mDataManager);
  }
}
