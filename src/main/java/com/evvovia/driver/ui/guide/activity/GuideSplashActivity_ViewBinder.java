/*
 * Creates a GuideSplashActivity_ViewBinding for the activity; the returned Unbinder later releases
 * it.
 */
package com.evvovia.driver.ui.guide.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideSplashActivity_ViewBinder implements ViewBinder<GuideSplashActivity> {
  @Override
  public Unbinder bind(Finder finder, GuideSplashActivity target, Object source) {
    return new GuideSplashActivity_ViewBinding<>(target, finder, source);
  }
}
