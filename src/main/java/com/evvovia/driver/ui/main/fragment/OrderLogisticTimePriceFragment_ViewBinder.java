/*
 * Binds a time price fragment by building its view binding, and returns it as the Unbinder that
 * later releases those views and listeners.
 */
package com.evvovia.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderLogisticTimePriceFragment_ViewBinder implements ViewBinder<OrderLogisticTimePriceFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderLogisticTimePriceFragment target, Object source) {
    return new OrderLogisticTimePriceFragment_ViewBinding<>(target, finder, source);
  }
}
