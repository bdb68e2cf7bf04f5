/*
 * ButterKnife entry point for ErrandOrderDialog. It builds an ErrandOrderDialog_ViewBinding for
 * the given finder and source, and the returned Unbinder releases those bindings.
 */
package com.evvovia.driver.ui.commondialog.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErrandOrderDialog_ViewBinder implements ViewBinder<ErrandOrderDialog> {
  @Override
  public Unbinder bind(Finder finder, ErrandOrderDialog target, Object source) {
    return new ErrandOrderDialog_ViewBinding<>(target, finder, source);
  }
}
