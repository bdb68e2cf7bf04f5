/*
 * Looks up the H5Activity views by resource id, stores them in the activity's fields and routes
 * back-button clicks to its onClick; unbind reverses each step. Every lookup is required, so a
 * layout missing one of these ids fails during binding instead of leaving a null field.
 */
package com.evvovia.driver.ui.main.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;
import com.evvovia.driver.widget.X5WebView;

public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View view2131296714;

  public H5Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.x5WebView = finder.findRequiredViewAsType(source, R.id.x5, "field 'x5WebView'", X5WebView.class);
    target.cl = finder.findRequiredViewAsType(source, R.id.cl_title, "field 'cl'", ConstraintLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296714 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap does not call onClick twice.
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
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.x5WebView = null;
    target.cl = null;
    target.title = null;

    view2131296714.setOnClickListener(null);
    view2131296714 = null;

    this.target = null;
  }
}
