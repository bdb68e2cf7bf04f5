/*
 * Binds OrderLogisticEstimatedIncomeFragment to its layout. The constructor fills the fragment's
 * ten view fields with required lookups and sends the back and price rule clicks to onClickView
 * through debouncing listeners. unbind nulls those fields, detaches both listeners and clears
 * target, so it works once and throws IllegalStateException on a repeat call.
 */
package com.evvovia.driver.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvovia.driver.R;

/**
 * 物流订单的预估收入
 */
public class OrderLogisticEstimatedIncomeFragment_ViewBinding<T extends OrderLogisticEstimatedIncomeFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove their listeners; neither view is stored on the fragment.
     */
    private View iv_back_view;

    private View tv_price_rule_view;

    public OrderLogisticEstimatedIncomeFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // A missing id, or a view that is not a TextView, makes the Finder throw
        // IllegalStateException quoting the field description.
        target.tv_car_type = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);

        // The ll_* rows are stored as plain View, without a cast.
        target.ll_freight_fee = finder.findRequiredView(source, R.id.ll_freight_fee, "field 'll_freight_fee'");
        target.tv_freight_fee = finder.findRequiredViewAsType(source, R.id.tv_freight_fee, "field 'tv_freight_fee'", TextView.class);

        target.ll_carry_fee = finder.findRequiredView(source, R.id.ll_carry_fee, "field 'll_carry_fee'");
        target.tv_carry_fee = finder.findRequiredViewAsType(source, R.id.tv_carry_fee, "field 'tv_carry_fee'", TextView.class);

        target.ll_tip = finder.findRequiredView(source, R.id.ll_tip, "field 'll_tip'");
        target.tv_tip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);

        target.tv_waiting = finder.findRequiredViewAsType(source, R.id.tv_waiting, "field 'tv_waiting'", TextView.class);
        target.tv_total_fee = finder.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tv_total_fee'", TextView.class);
        target.tv_estimate_income_fee = finder.findRequiredViewAsType(source, R.id.tv_estimate_income_fee, "field 'tv_estimate_income_fee'", TextView.class);
        target.tv_illustration = finder.findRequiredViewAsType(source, R.id.tv_illustration, "field 'tv_illustration'", TextView.class);

        // Back and price rule are click-only bindings; both reach onClickView, which switches on
        // the clicked view's id.
        View view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        iv_back_view = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        View view2 = finder.findRequiredView(source, R.id.tv_price_rule, "method 'onClickView'");
        tv_price_rule_view = view2;
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Blocks a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_car_type = null;

        target.ll_freight_fee = null;
        target.tv_freight_fee = null;

        target.ll_carry_fee = null;
        target.tv_carry_fee = null;

        target.ll_tip = null;
        target.tv_tip = null;

        target.tv_waiting = null;
        target.tv_total_fee = null;
        target.tv_estimate_income_fee = null;
        target.tv_illustration = null;

        // Detaching the listeners releases the reference to the fragment that each one captured.
        iv_back_view.setOnClickListener(null);
        iv_back_view = null;

        tv_price_rule_view.setOnClickListener(null);
        tv_price_rule_view = null;

        // A null target is the marker that the check above tests.
        this.target = null;
    }
}
