/*
 * Connects the time price fragment's layout to that fragment: the constructor finds five required
 * views by id in source and stores them in the fragment's fields. Both the back button and the
 * price rule text get debounced listeners that call the same onClickView, which picks its action
 * by view id. unbind nulls the fields, removes both listeners and clears target, so a second call
 * throws.
 */
package com.evvovia.driver.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;

public class OrderLogisticTimePriceFragment_ViewBinding<T extends OrderLogisticTimePriceFragment> implements Unbinder {
  protected T target;

  /**
   * This view and the one below are kept only so that unbind can detach their listeners; the
   * fragment holds no fields for them.
   */
  private View iv_back_view;

  private View tv_price_rule_view;

  public OrderLogisticTimePriceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView is used without a type check here because the fragment declares rl_bottom
    // as a plain View.
    target.rl_bottom = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.tv_timeout_price = finder.findRequiredViewAsType(source, R.id.tv_timeout_price, "field 'tv_timeout_price'", TextView.class);
    target.ll_content_route_time = finder.findRequiredViewAsType(source, R.id.ll_content_route_time, "field 'll_content_route_time'", LinearLayout.class);
    target.tv_total_time = finder.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.tv_out_time = finder.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tv_out_time'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    iv_back_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // This listener calls the same onClickView as the back button; the id of the clicked view
    // decides what happens.
    view = finder.findRequiredView(source, R.id.tv_price_rule, "method 'onClickView'");
    tv_price_rule_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a second call before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_bottom = null;
    target.tv_timeout_price = null;
    target.ll_content_route_time = null;
    target.tv_total_time = null;
    target.tv_out_time = null;

    iv_back_view.setOnClickListener(null);
    iv_back_view = null;
    tv_price_rule_view.setOnClickListener(null);
    tv_price_rule_view = null;

    this.target = null;
  }
}
