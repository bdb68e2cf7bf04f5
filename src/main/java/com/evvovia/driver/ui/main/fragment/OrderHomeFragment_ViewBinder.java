/*
 * Creates the binding object for an OrderHomeFragment and returns it as the Unbinder the caller
 * must later call unbind on.
 */
package com.evvovia.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderHomeFragment_ViewBinder implements ViewBinder<OrderHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderHomeFragment target, Object source) {
    // The diamond infers OrderHomeFragment as T.
    return new OrderHomeFragment_ViewBinding<>(target, finder, source);
  }
}
