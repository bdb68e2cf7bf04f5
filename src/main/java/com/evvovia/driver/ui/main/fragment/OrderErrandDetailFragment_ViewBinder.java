/*
 * Lets ButterKnife bind an OrderErrandDetailFragment: bind passes the finder, target and source to
 * a new OrderErrandDetailFragment_ViewBinding and returns it as the Unbinder.
 */
package com.evvovia.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderErrandDetailFragment_ViewBinder implements ViewBinder<OrderErrandDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, OrderErrandDetailFragment target, Object source) {
        return new OrderErrandDetailFragment_ViewBinding<>(target, finder, source);
    }
}
