/*
 * Connects an OrderHomeFragment to its layout's views. The constructor finds each view by id in
 * source through finder and stores most of them in the fragment's fields. It routes taps on
 * fifteen views to the fragment's single onClick; no view here gets a long-press listener. The
 * views that got a listener are also kept in this object's fields so unbind can detach them.
 * unbind clears the fragment fields and listeners, and a second call throws.
 */
package com.evvovia.driver.ui.main.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvovia.driver.R;

public class OrderHomeFragment_ViewBinding<T extends OrderHomeFragment> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which checks it to reject a repeated call.
   */
  protected T target;

  /**
   * Together with the fourteen fields below, holds every view given a click listener.
   * view2131296870 (main_menu) has no fragment field, so this object holds the only reference to
   * it.
   */
  private View view2131296857;

  private View view2131296881;

  private View view2131296880;

  private View view2131296879;

  private View view2131296886;

  private View view2131296883;

  private View view2131296884;

  private View view2131296885;

  private View view2131296882;

  private View view2131296859;

  private View view2131296498;

  private View view2131297393;

  private View view2131296849;

  private View view2131296997;

  private View view2131296870;

  /**
   * A missing id or a wrong view type makes the Finder call throw. Binding then stops, and the
   * fields set before that point stay assigned.
   */
  public OrderHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The refresh icon is only assigned to a field and gets no listener.
    target.ivRefresh = finder.findRequiredViewAsType(source, R.id.main_iv_route, "field 'ivRefresh'", ImageView.class);
    View view;
    // The refresh row is wired as a click target, even though the icon inside it is not.
    view = finder.findRequiredView(source, R.id.main_cl_refresh, "field 'clRefresh' and method 'onClick'");
    target.clRefresh = finder.castView(view, R.id.main_cl_refresh, "field 'clRefresh'", ConstraintLayout.class);
    view2131296857 = view;
    // Taps pass through debouncing, so a repeated tap right after the first is dropped until the
    // listener re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call this one onClick with the tapped view. The fragment has to
        // dispatch on that view, so a new tap target here also needs a branch there.
        target.onClick(p0);
      }
    });
    // The description quotes main_tv_wait_order exactly as the fragment's field is named; it is
    // used only in error messages.
    view = finder.findRequiredView(source, R.id.main_tv_wait_order, "field 'main_tv_wait_order' and method 'onClick'");
    target.main_tv_wait_order = finder.castView(view, R.id.main_tv_wait_order, "field 'main_tv_wait_order'", TextView.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_tv_received_order, "field 'orderReceived' and method 'onClick'");
    target.orderReceived = finder.castView(view, R.id.main_tv_received_order, "field 'orderReceived'", TextView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_tv_finish_order, "field 'orderFinish' and method 'onClick'");
    target.orderFinish = finder.castView(view, R.id.main_tv_finish_order, "field 'orderFinish'", TextView.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the refresh layout are looked up only as fields; nothing in this class attaches
    // behavior to them.
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RecyclerView.class);
    target.sr = finder.findRequiredViewAsType(source, R.id.main_sr, "field 'sr'", SmartRefreshLayout.class);
    // The five sort tabs bound from here onward share onClick with every other tap target.
    view = finder.findRequiredView(source, R.id.main_type_time, "field 'tabTime' and method 'onClick'");
    target.tabTime = finder.castView(view, R.id.main_type_time, "field 'tabTime'", TextView.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_type_distance, "field 'tabDistance' and method 'onClick'");
    target.tabDistance = finder.castView(view, R.id.main_type_distance, "field 'tabDistance'", TextView.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_type_rest_time, "field 'tabRestTime' and method 'onClick'");
    target.tabRestTime = finder.castView(view, R.id.main_type_rest_time, "field 'tabRestTime'", TextView.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_type_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = finder.castView(view, R.id.main_type_status, "field 'tvStatus'", TextView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_type_default, "field 'tvDefault' and method 'onClick'");
    target.tvDefault = finder.castView(view, R.id.main_type_default, "field 'tvDefault'", TextView.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_complete_status, "field 'tvCompleteTimeStatus' and method 'onClick'");
    target.tvCompleteTimeStatus = finder.castView(view, R.id.main_complete_status, "field 'tvCompleteTimeStatus'", TextView.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The express, run and logistics tabs are each stored on the fragment and wired to the same
    // onClick.
    view = finder.findRequiredView(source, R.id.express_order, "field 'tvExpressOrder' and method 'onClick'");
    target.tvExpressOrder = finder.castView(view, R.id.express_order, "field 'tvExpressOrder'", TextView.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.run_order, "field 'tvErrandOrder' and method 'onClick'");
    target.tvErrandOrder = finder.castView(view, R.id.run_order, "field 'tvErrandOrder'", TextView.class);
    view2131297393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logistics_order, "field 'tvLogisticsOrder' and method 'onClick'");
    target.tvLogisticsOrder = finder.castView(view, R.id.logistics_order, "field 'tvLogisticsOrder'", TextView.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A field-only lookup placed between wired views; the order of lookups has no effect on the
    // result unless one throws.
    target.clType = finder.findRequiredViewAsType(source, R.id.main_cl_type, "field 'clType'", ConstraintLayout.class);
    view = finder.findRequiredView(source, R.id.order_search, "field 'imgOrderSearch' and method 'onClick'");
    target.imgOrderSearch = finder.castView(view, R.id.order_search, "field 'imgOrderSearch'", ImageView.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The menu view is looked up only for its listener, so only the quoted method name appears in
    // the error text.
    view = finder.findRequiredView(source, R.id.main_menu, "method 'onClick'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when target is already null, so calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, fragment code that still uses these fields, for example in a late callback, will
    // find null.
    target.ivRefresh = null;
    target.clRefresh = null;
    target.main_tv_wait_order = null;
    target.orderReceived = null;
    target.orderFinish = null;
    target.view_main = null;
    target.sr = null;
    target.tabTime = null;
    target.tabDistance = null;
    target.tabRestTime = null;
    target.tvStatus = null;
    target.tvDefault = null;
    target.tvCompleteTimeStatus = null;
    target.tvExpressOrder = null;
    target.tvErrandOrder = null;
    target.tvLogisticsOrder = null;
    target.clType = null;
    target.imgOrderSearch = null;

    // The stored views are used here because the fragment fields have already been cleared.
    // main_menu could not be reached any other way.
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;

    // Cleared last, so if any earlier step throws, target stays set.
    this.target = null;
  }
}
