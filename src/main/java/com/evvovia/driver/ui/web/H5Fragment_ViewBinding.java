package com.evvovia.driver.ui.web;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;
import com.evvovia.driver.widget.X5WebView;

public class H5Fragment_ViewBinding<T extends H5Fragment> implements Unbinder {
  protected T target;

  private View view2131296714;

  public H5Fragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.cl_title = finder.findRequiredView(source, R.id.cl_title, "field 'cl_title'");
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.x5WebView = finder.findRequiredViewAsType(source, R.id.x5, "field 'x5WebView'", X5WebView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cl_title = null;
    target.tv_title = null;
    target.x5WebView = null;

    view2131296714.setOnClickListener(null);
    view2131296714 = null;

    this.target = null;
  }
}
