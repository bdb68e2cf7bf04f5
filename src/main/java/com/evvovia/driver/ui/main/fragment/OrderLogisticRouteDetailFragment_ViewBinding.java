/*
 * Connects the route detail fragment's layout to that fragment: the constructor finds each
 * required view by id in source through Finder, stores five views in the fragment's fields and
 * sends back-button clicks to its onClickView. The back view is also kept here so that unbind can
 * remove its listener later. Call unbind once after construction, because it clears target and a
 * second call throws.
 */
package com.evvovia.driver.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;

public class OrderLogisticRouteDetailFragment_ViewBinding<T extends OrderLogisticRouteDetailFragment> implements Unbinder {
  protected T target;

  /**
   * The fragment has no field for the back button, so this reference is the only way unbind can
   * reach it to remove the click listener.
   */
  private View iv_back_view;

  public OrderLogisticRouteDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_route_name = finder.findRequiredViewAsType(source, R.id.tv_route_name, "field 'tv_route_name'", TextView.class);
    target.tv_route_detail = finder.findRequiredViewAsType(source, R.id.tv_route_detail, "field 'tv_route_detail'", TextView.class);
    target.tv_used_time = finder.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tv_used_time'", TextView.class);
    target.iv_goods_picture = finder.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'iv_goods_picture'", ImageView.class);
    target.iv_goods_driver_picture = finder.findRequiredViewAsType(source, R.id.iv_goods_driver_picture, "field 'iv_goods_driver_picture'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    iv_back_view = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap reaches onClickView once.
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
    // The last step of unbind sets target to null, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_route_name = null;
    target.tv_route_detail = null;
    target.tv_used_time = null;
    target.iv_goods_picture = null;
    target.iv_goods_driver_picture = null;

    iv_back_view.setOnClickListener(null);
    iv_back_view = null;

    this.target = null;
  }
}
