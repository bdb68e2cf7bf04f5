/*
 * Binds the insurance image view and the back button of an InsuranceActivity, then clears both in
 * unbind. Both ids are required, so a layout that lacks either one fails as soon as binding
 * starts.
 */
package com.evvovia.driver.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evvovia.driver.R;

public class InsuranceActivity_ViewBinding<T extends InsuranceActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the back button's listener.
   */
  private View view2131296714;

  public InsuranceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imageView = finder.findRequiredViewAsType(source, R.id.insurance, "field 'imageView'", SubsamplingScaleImageView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind after the target reference has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    view2131296714.setOnClickListener(null);
    view2131296714 = null;

    this.target = null;
  }
}
