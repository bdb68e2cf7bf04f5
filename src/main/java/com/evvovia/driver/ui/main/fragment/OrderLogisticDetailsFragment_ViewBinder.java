/*
 * Creates the binding object for an OrderLogisticDetailsFragment and returns it as the Unbinder
 * the caller uses to release the views.
 */
package com.evvovia.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderLogisticDetailsFragment_ViewBinder implements ViewBinder<OrderLogisticDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderLogisticDetailsFragment target, Object source) {
    // T is inferred from the target's type.
    return new OrderLogisticDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
