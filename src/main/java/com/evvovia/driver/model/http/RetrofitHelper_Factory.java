/*
 * Dagger Factory that builds a RetrofitHelper from a Provider of MainApis.
 */
package com.evvovia.driver.model.http;

import com.evvovia.driver.model.http.api.MainApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<MainApis> apiServiceProvider;

  public RetrofitHelper_Factory(Provider<MainApis> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RetrofitHelper get() {
    // Each get() asks the provider for MainApis and constructs a fresh RetrofitHelper; no instance
    // is cached here.
    return new RetrofitHelper(apiServiceProvider.get());
  }

  public static RetrofitHelper_Factory create(Provider<MainApis> apiServiceProvider) {
    return new RetrofitHelper_Factory(apiServiceProvider);
  }

  /**
   * newInstance skips the provider and takes a ready MainApis.
   */
  public static RetrofitHelper newInstance(MainApis apiService) {
    return new RetrofitHelper(apiService);
  }
}
