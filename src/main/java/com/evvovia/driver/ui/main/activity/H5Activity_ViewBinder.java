/*
 * Lets ButterKnife bind an H5Activity by creating an H5Activity_ViewBinding for it; the returned
 * Unbinder undoes that binding.
 */
package com.evvovia.driver.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5Activity_ViewBinder implements ViewBinder<H5Activity> {
  @Override
  public Unbinder bind(Finder finder, H5Activity target, Object source) {
    return new H5Activity_ViewBinding<>(target, finder, source);
  }
}
