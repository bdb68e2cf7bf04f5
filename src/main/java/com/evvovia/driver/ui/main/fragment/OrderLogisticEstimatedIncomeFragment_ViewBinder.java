/*
 * Creates the Unbinder for an estimated income fragment by building its ViewBinding, whose
 * constructor does all the view lookups and click wiring.
 */
package com.evvovia.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderLogisticEstimatedIncomeFragment_ViewBinder implements ViewBinder<OrderLogisticEstimatedIncomeFragment> {
    @Override
    public Unbinder bind(Finder finder, OrderLogisticEstimatedIncomeFragment target, Object source) {
        return new OrderLogisticEstimatedIncomeFragment_ViewBinding<>(target, finder, source);
    }
}
