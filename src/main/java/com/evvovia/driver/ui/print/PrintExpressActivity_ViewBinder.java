package com.evvovia.driver.ui.print;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the PrintExpressActivity_ViewBinding for the given target and view source.
 */
public final class PrintExpressActivity_ViewBinder implements ViewBinder<PrintExpressActivity> {
  @Override
  public Unbinder bind(Finder finder, PrintExpressActivity target, Object source) {
    return new PrintExpressActivity_ViewBinding<>(target, finder, source);
  }
}
