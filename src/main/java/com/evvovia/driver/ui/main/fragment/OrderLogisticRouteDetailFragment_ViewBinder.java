/*
 * Creates the Unbinder for a route detail fragment by constructing its ViewBinding with the
 * finder, the fragment and the source view.
 */
package com.evvovia.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderLogisticRouteDetailFragment_ViewBinder implements ViewBinder<OrderLogisticRouteDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, OrderLogisticRouteDetailFragment target, Object source) {
        return new OrderLogisticRouteDetailFragment_ViewBinding<>(target, finder, source);
    }
}
