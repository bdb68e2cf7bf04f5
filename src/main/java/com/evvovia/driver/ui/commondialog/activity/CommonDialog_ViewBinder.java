/*
 * ButterKnife entry point for CommonDialog. It builds a CommonDialog_ViewBinding for the given
 * finder and source, and the returned Unbinder releases those bindings.
 */
package com.evvovia.driver.ui.commondialog.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonDialog_ViewBinder implements ViewBinder<CommonDialog> {
  @Override
  public Unbinder bind(Finder finder, CommonDialog target, Object source) {
    return new CommonDialog_ViewBinding<>(target, finder, source);
  }
}
