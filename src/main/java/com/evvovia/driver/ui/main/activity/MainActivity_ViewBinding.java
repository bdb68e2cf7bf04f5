/*
 * Connects a MainActivity to the views of its drawer layout. Seven views are looked up by id and
 * stored in the activity's fields, and ten clickable views get debounced listeners that all call
 * the same onClick(View), each passing the view that was clicked. The switch and the test label
 * are both stored in a field and wired for clicks. unbind sets the seven fields to null, detaches
 * all ten listeners and drops the target, and it may run only once.
 */
package com.evvovia.driver.ui.main.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.evvovia.driver.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these ten fields holds a clickable view only so that unbind can remove its listener
   * later; the constructor sets them in the same order that unbind clears them.
   */
  private View view2131296877;

  private View view2131296878;

  private View view2131296871;

  private View view2131296872;

  private View view2131296887;

  private View view2131296848;

  private View view2131296874;

  private View view2131296866;

  private View view2131296875;

  private View view2131296867;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mDrawer = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.cl = finder.findRequiredViewAsType(source, R.id.main_cl_left, "field 'cl'", ConstraintLayout.class);
    // The switch is both a field and a click target, so it is looked up once as a plain View and
    // then cast with castView; a view of some other type fails at that cast, and the error message
    // names the field.
    view = finder.findRequiredView(source, R.id.main_switch, "field 'mainSwitch' and method 'onClick'");
    target.mainSwitch = finder.castView(view, R.id.main_switch, "field 'mainSwitch'", SwitchButton.class);
    view2131296877 = view;
    // Every listener in this constructor passes the clicked view to the activity's single onClick,
    // so the click handling sees which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mainPhone = finder.findRequiredViewAsType(source, R.id.main_phone, "field 'mainPhone'", TextView.class);
    target.mainAuthStatus = finder.findRequiredViewAsType(source, R.id.main_wei, "field 'mainAuthStatus'", TextView.class);
    target.headIcon = finder.findRequiredViewAsType(source, R.id.main_img, "field 'headIcon'", ImageView.class);
    // Like the switch, the test label is looked up once, cast to TextView and also given a click
    // listener.
    view = finder.findRequiredView(source, R.id.main_test, "field 'tvTest' and method 'onClick'");
    target.tvTest = finder.castView(view, R.id.main_test, "field 'tvTest'", TextView.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are only click targets with no activity field, so findRequiredView is
    // used without a cast and only the local reference is kept.
    view = finder.findRequiredView(source, R.id.main_mine_center, "method 'onClick'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_my_wallet, "method 'onClick'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_warranty, "method 'onClick'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.logistics_identity, "method 'onClick'");
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_platform, "method 'onClick'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_history_order, "method 'onClick'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_setting, "method 'onClick'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_identity, "method 'onClick'");
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The anonymous listeners capture target, so the fields and the listeners are cleared here;
    // this lets the views and the activity be collected once the screen is gone.
    target.mDrawer = null;
    target.cl = null;
    target.mainSwitch = null;
    target.mainPhone = null;
    target.mainAuthStatus = null;
    target.headIcon = null;
    target.tvTest = null;

    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;

    // Clearing target last means any later unbind call fails the check above.
    this.target = null;
  }
}
