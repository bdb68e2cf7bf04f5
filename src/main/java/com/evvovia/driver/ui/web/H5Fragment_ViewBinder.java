package com.evvovia.driver.ui.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns a binding whose unbind() later clears the fields it set on the target.
 */
public final class H5Fragment_ViewBinder implements ViewBinder<H5Fragment> {
  @Override
  public Unbinder bind(Finder finder, H5Fragment target, Object source) {
    return new H5Fragment_ViewBinding<>(target, finder, source);
  }
}
