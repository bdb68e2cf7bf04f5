/*
 * Connects an OrderExpressDetailFragment to the views of its layout. The constructor looks up each
 * view by id in source through finder and stores it in a field of the fragment. It sends taps to
 * the fragment's onClick and long presses to its onLongClick. Each view that gets a listener is
 * also kept in a field of this object, because four of them are never stored on the fragment and
 * unbind needs them to detach the listeners. unbind undoes all of this and may run only once after
 * construction; a second call throws.
 */
package com.evvovia.driver.ui.main.fragment;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.evvovia.driver.R;

public class OrderExpressDetailFragment_ViewBinding<T extends OrderExpressDetailFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * This field and the nine below each hold one view that got a listener, whether or not the
   * fragment also keeps it. For iv_deliver_phone, iv_navigation, back_iv and
   * order_detail_cl_receiver, the matching field here is the only reference, so unbind relies on
   * it to remove the listener.
   */
  private View view2131296861;

  private View view2131296862;

  private View view2131297572;

  private View view2131297569;

  private View view2131296991;

  private View view2131296863;

  private View view2131296725;

  private View view2131296738;

  private View view2131296340;

  private View view2131296955;

  /**
   * Lookups run in the order written. If an id is missing from source or has the wrong type, the
   * Finder call throws and binding stops there, and the fragment fields assigned before that point
   * stay set.
   */
  public OrderExpressDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.textureMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'textureMapView'", TextureMapView.class);
    target.llDetail = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llDetail'", LinearLayout.class);
    // One local is reused for each view that needs both a fragment field and a listener, so the
    // lookup happens once and the same object is cast, stored and wired.
    View view;
    // The quoted text only feeds the error message if the view is missing. castView on the next
    // line then checks that the same view is a TextView.
    view = finder.findRequiredView(source, R.id.main_detail_btn_left, "field 'tvLeftBtn' and method 'onClick'");
    target.tvLeftBtn = finder.castView(view, R.id.main_detail_btn_left, "field 'tvLeftBtn'", TextView.class);
    view2131296861 = view;
    // The debouncing wrapper only forwards a click to doClick while it is enabled. It turns itself
    // off for a moment after each click, so a fast double tap on this button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener in this class calls this same onClick with the tapped view. The
        // fragment must therefore tell the buttons apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_detail_btn_right, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = finder.castView(view, R.id.main_detail_btn_right, "field 'tvRightBtn'", TextView.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored on the fragment and get no listener, so unbind only nulls their
    // fields.
    target.haveOrderTv = finder.findRequiredViewAsType(source, R.id.home_detail_have_order, "field 'haveOrderTv'", TextView.class);
    target.offeredTv = finder.findRequiredViewAsType(source, R.id.home_detail_offered, "field 'offeredTv'", TextView.class);
    target.paidTv = finder.findRequiredViewAsType(source, R.id.home_detail_user_pay, "field 'paidTv'", TextView.class);
    target.entryTv = finder.findRequiredViewAsType(source, R.id.home_detail_entry, "field 'entryTv'", TextView.class);
    target.completedTv = finder.findRequiredViewAsType(source, R.id.home_detail_completed, "field 'completedTv'", TextView.class);
    target.deliverName = finder.findRequiredViewAsType(source, R.id.tv_deliver, "field 'deliverName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_deliver_phone, "field 'deliverPhone' and method 'onLongClick'");
    target.deliverPhone = finder.castView(view, R.id.tv_deliver_phone, "field 'deliverPhone'", TextView.class);
    view2131297572 = view;
    // Long presses use a plain listener with no debouncing. Whatever the fragment's onLongClick
    // returns is passed back, so true consumes the press and false lets the view handle it
    // further.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Shares onLongClick with deliverAddress and the receiver container, so the fragment tells
        // them apart by the view passed in.
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deliver_address_value, "field 'deliverAddress' and method 'onLongClick'");
    target.deliverAddress = finder.castView(view, R.id.tv_deliver_address_value, "field 'deliverAddress'", TextView.class);
    view2131297569 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.receiverAddress = finder.findRequiredViewAsType(source, R.id.home_detail_receiver_address, "field 'receiverAddress'", TextView.class);
    target.receiverName = finder.findRequiredViewAsType(source, R.id.home_detail_receiver_value, "field 'receiverName'", TextView.class);
    target.weightTv = finder.findRequiredViewAsType(source, R.id.home_detail_weight, "field 'weightTv'", TextView.class);
    target.goodsType = finder.findRequiredViewAsType(source, R.id.home_detail_goods_type, "field 'goodsType'", TextView.class);
    target.express = finder.findRequiredViewAsType(source, R.id.home_detail_express, "field 'express'", TextView.class);
    target.orderTime = finder.findRequiredViewAsType(source, R.id.place_order_time_value, "field 'orderTime'", TextView.class);
    target.pickTime = finder.findRequiredViewAsType(source, R.id.get_time_value, "field 'pickTime'", TextView.class);
    // The order number is both a fragment field and a tap target, so it appears in both halves of
    // unbind.
    view = finder.findRequiredView(source, R.id.order_num_value, "field 'orderNumber' and method 'onClick'");
    target.orderNumber = finder.castView(view, R.id.order_num_value, "field 'orderNumber'", TextView.class);
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarkTv = finder.findRequiredViewAsType(source, R.id.order_remark_value, "field 'remarkTv'", TextView.class);
    target.pickCodeTv = finder.findRequiredViewAsType(source, R.id.order_pick_code_value, "field 'pickCodeTv'", TextView.class);
    target.isPackTv = finder.findRequiredViewAsType(source, R.id.order_is_pack_value, "field 'isPackTv'", TextView.class);
    target.arrowOne = finder.findRequiredViewAsType(source, R.id.home_detail_arrow_one, "field 'arrowOne'", ImageView.class);
    target.arrowTwo = finder.findRequiredViewAsType(source, R.id.home_detail_arrow_two, "field 'arrowTwo'", ImageView.class);
    target.arrowThree = finder.findRequiredViewAsType(source, R.id.home_detail_arrow_three, "field 'arrowThree'", ImageView.class);
    target.arrowFour = finder.findRequiredViewAsType(source, R.id.home_detail_arrow_four, "field 'arrowFour'", ImageView.class);
    view = finder.findRequiredView(source, R.id.main_detail_hint, "field 'orderHint' and method 'onClick'");
    target.orderHint = finder.castView(view, R.id.main_detail_hint, "field 'orderHint'", TextView.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderPrice = finder.findRequiredViewAsType(source, R.id.main_detail_price, "field 'orderPrice'", TextView.class);
    // A ConstraintLayout Group, typed as Group so that castView would throw if the layout put
    // another view type under this id.
    target.pickCodeGroup = finder.findRequiredViewAsType(source, R.id.pick_code_group, "field 'pickCodeGroup'", Group.class);
    // This view is wired only for its listener and never stored on the fragment, so view2131296725
    // is its only reference after the constructor ends.
    view = finder.findRequiredView(source, R.id.iv_deliver_phone, "method 'onClick'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_navigation, "method 'onClick'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A container that only reacts to long presses. As with the other long-press views, unbind
    // clears it with setOnLongClickListener rather than setOnClickListener.
    view = finder.findRequiredView(source, R.id.order_detail_cl_receiver, "method 'onLongClick'");
    view2131296955 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails fast instead of touching views that were
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the fragment from holding views after they go away. Fragment
    // code that reads them after unbind will see null.
    target.textureMapView = null;
    target.llDetail = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.haveOrderTv = null;
    target.offeredTv = null;
    target.paidTv = null;
    target.entryTv = null;
    target.completedTv = null;
    target.deliverName = null;
    target.deliverPhone = null;
    target.deliverAddress = null;
    target.receiverAddress = null;
    target.receiverName = null;
    target.weightTv = null;
    target.goodsType = null;
    target.express = null;
    target.orderTime = null;
    target.pickTime = null;
    target.orderNumber = null;
    target.remarkTv = null;
    target.pickCodeTv = null;
    target.isPackTv = null;
    target.arrowOne = null;
    target.arrowTwo = null;
    target.arrowThree = null;
    target.arrowFour = null;
    target.orderHint = null;
    target.orderPrice = null;
    target.pickCodeGroup = null;

    // Each view is cleared with the same kind of listener it was given in the constructor, and
    // then its reference is dropped.
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131297572.setOnLongClickListener(null);
    view2131297572 = null;
    view2131297569.setOnLongClickListener(null);
    view2131297569 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296955.setOnLongClickListener(null);
    view2131296955 = null;

    // Cleared last, so an exception earlier in unbind leaves target set.
    this.target = null;
  }
}
