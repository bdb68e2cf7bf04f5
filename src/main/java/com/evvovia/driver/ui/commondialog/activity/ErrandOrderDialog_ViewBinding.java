/*
 * Connects an ErrandOrderDialog to its layout. The constructor looks up fourteen text views by id
 * and stores them in the dialog's fields. It then attaches click handlers to two views, and both
 * call the dialog's onClick with the tapped view. unbind reverses this: it nulls every field,
 * detaches both listeners and drops the target. A second unbind throws IllegalStateException.
 */
package com.evvovia.driver.ui.commondialog.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;

public class ErrandOrderDialog_ViewBinding<T extends ErrandOrderDialog> implements Unbinder {
  /**
   * Set to null by unbind; the check at the start of unbind uses this to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener from the get_order_btn view.
   */
  private View view2131296561;

  private View view2131296403;

  public ErrandOrderDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Field names do not follow the ids; for example, sourcePrice is bound to running_ing_add and
    // deliverNameTv to running_leg_add. Check here before renaming either side. Each required
    // lookup fails if the id is missing from the layout, and names the field in its message.
    target.sourcePrice = finder.findRequiredViewAsType(source, R.id.running_ing_add, "field 'sourcePrice'", TextView.class);
    target.countdownTv = finder.findRequiredViewAsType(source, R.id.order_countdown, "field 'countdownTv'", TextView.class);
    target.deliverAddressTv = finder.findRequiredViewAsType(source, R.id.home_address, "field 'deliverAddressTv'", TextView.class);
    target.deliverNameTv = finder.findRequiredViewAsType(source, R.id.running_leg_add, "field 'deliverNameTv'", TextView.class);
    target.receiverNameTv = finder.findRequiredViewAsType(source, R.id.home_receipt, "field 'receiverNameTv'", TextView.class);
    target.receiverAddressTv = finder.findRequiredViewAsType(source, R.id.home_home_receipt, "field 'receiverAddressTv'", TextView.class);
    target.distanceTv = finder.findRequiredViewAsType(source, R.id.mode_distance, "field 'distanceTv'", TextView.class);
    target.errandDistanceTv = finder.findRequiredViewAsType(source, R.id.errand_distance_value, "field 'errandDistanceTv'", TextView.class);
    target.errandOrderYearTv = finder.findRequiredViewAsType(source, R.id.errand_order_time_year, "field 'errandOrderYearTv'", TextView.class);
    target.errandOrderTimeTv = finder.findRequiredViewAsType(source, R.id.errand_order_time_value, "field 'errandOrderTimeTv'", TextView.class);
    target.errandGetYearTv = finder.findRequiredViewAsType(source, R.id.errand_get_time_year, "field 'errandGetYearTv'", TextView.class);
    target.errandGetTimeTv = finder.findRequiredViewAsType(source, R.id.errand_get_time_value, "field 'errandGetTimeTv'", TextView.class);
    target.errandArriveYearTv = finder.findRequiredViewAsType(source, R.id.errand_arrive_time_year, "field 'errandArriveYearTv'", TextView.class);
    target.errandArriveTimeTv = finder.findRequiredViewAsType(source, R.id.errand_arrive_time_value, "field 'errandArriveTimeTv'", TextView.class);
    view2131296561 = finder.findRequiredView(source, R.id.get_order_btn, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap on this
    // view reaches onClick once.
    view2131296561.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Both views share one onClick, which has to tell them apart by view id.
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
    // Guard against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sourcePrice = null;
    target.countdownTv = null;
    target.deliverAddressTv = null;
    target.deliverNameTv = null;
    target.receiverNameTv = null;
    target.receiverAddressTv = null;
    target.distanceTv = null;
    target.errandDistanceTv = null;
    target.errandOrderYearTv = null;
    target.errandOrderTimeTv = null;
    target.errandGetYearTv = null;
    target.errandGetTimeTv = null;
    target.errandArriveYearTv = null;
    target.errandArriveTimeTv = null;

    // Each listener is cleared before the reference is dropped, so the views no longer hold a
    // handler that points at the dialog.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;

    this.target = null;
  }
}
