/*
 * Lets ButterKnife bind an OrderExpressDetailFragment by building its ViewBinding; the caller
 * keeps the returned Unbinder to release the views later.
 */
package com.evvovia.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderExpressDetailFragment_ViewBinder implements ViewBinder<OrderExpressDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, OrderExpressDetailFragment target, Object source) {
        return new OrderExpressDetailFragment_ViewBinding<>(target, finder, source);
    }
}
