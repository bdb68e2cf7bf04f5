/*
 * Wires clicks on the guide_start view to GuideSplashActivity.onClick and keeps the view so unbind
 * can detach the listener. Unbinding twice throws IllegalStateException.
 */
package com.evvovia.driver.ui.guide.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;

public class GuideSplashActivity_ViewBinding<T extends GuideSplashActivity> implements Unbinder {
  protected T target;

  private View view2131296600;

  public GuideSplashActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.guide_start, "method 'onClick'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on because the target's onClick takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296600.setOnClickListener(null);
    view2131296600 = null;

    this.target = null;
  }
}
