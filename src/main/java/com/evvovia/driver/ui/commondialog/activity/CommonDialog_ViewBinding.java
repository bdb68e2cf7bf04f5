/*
 * Binds CommonDialog's views and click handlers through ButterKnife. The constructor looks up each
 * @BindView id in source and assigns the matching TextView field. It then attaches debouncing
 * click listeners to the accept button and the order card, and both forward to
 * CommonDialog.onClick. unbind reverses this by clearing the fields and listeners, and it may run
 * only once per binding.
 */
package com.evvovia.driver.ui.commondialog.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;

public class CommonDialog_ViewBinding<T extends CommonDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the accept button so unbind can detach its listener.
   */
  private View view2131296561;

  /**
   * Holds the order card view so unbind can detach its listener.
   */
  private View view2131296403;

  public CommonDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or is not a TextView; the quoted text names
    // the field in that error.
    target.expressCompany = finder.findRequiredViewAsType(source, R.id.running_ing_add, "field 'expressCompany'", TextView.class);
    target.countDownTv = finder.findRequiredViewAsType(source, R.id.order_countdown, "field 'countDownTv'", TextView.class);
    target.deliverAddressTv = finder.findRequiredViewAsType(source, R.id.home_address, "field 'deliverAddressTv'", TextView.class);
    target.deliverNameTv = finder.findRequiredViewAsType(source, R.id.running_leg_add, "field 'deliverNameTv'", TextView.class);
    target.receiverNameTv = finder.findRequiredViewAsType(source, R.id.home_receipt, "field 'receiverNameTv'", TextView.class);
    target.receiverAddressTv = finder.findRequiredViewAsType(source, R.id.home_home_receipt, "field 'receiverAddressTv'", TextView.class);
    target.distanceTv = finder.findRequiredViewAsType(source, R.id.mode_distance, "field 'distanceTv'", TextView.class);
    target.orderingDayTv = finder.findRequiredViewAsType(source, R.id.home_year, "field 'orderingDayTv'", TextView.class);
    target.orderingHourTv = finder.findRequiredViewAsType(source, R.id.home_time, "field 'orderingHourTv'", TextView.class);
    target.getDayTv = finder.findRequiredViewAsType(source, R.id.home_expected, "field 'getDayTv'", TextView.class);
    target.getHourTv = finder.findRequiredViewAsType(source, R.id.home_estimated_time, "field 'getHourTv'", TextView.class);
    target.weightTv = finder.findRequiredViewAsType(source, R.id.home_article, "field 'weightTv'", TextView.class);
    target.typeTv = finder.findRequiredViewAsType(source, R.id.home_file, "field 'typeTv'", TextView.class);
    view2131296561 = finder.findRequiredView(source, R.id.get_order_btn, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling onClick, in addition to
    // the activity's own isFastClick check.
    view2131296561.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view2131296403 = finder.findRequiredView(source, R.id.cl_order, "method 'onClick'");
    view2131296403.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expressCompany = null;
    target.countDownTv = null;
    target.deliverAddressTv = null;
    target.deliverNameTv = null;
    target.receiverNameTv = null;
    target.receiverAddressTv = null;
    target.distanceTv = null;
    target.orderingDayTv = null;
    target.orderingHourTv = null;
    target.getDayTv = null;
    target.getHourTv = null;
    target.weightTv = null;
    target.typeTv = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;

    // Clearing target last marks the bindings as released, which the check above relies on.
    this.target = null;
  }
}
