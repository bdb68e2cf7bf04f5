/*
 * ButterKnife calls bind to attach a MainActivity to its views; it returns a
 * MainActivity_ViewBinding, which also serves as the Unbinder.
 */
package com.evvovia.driver.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
