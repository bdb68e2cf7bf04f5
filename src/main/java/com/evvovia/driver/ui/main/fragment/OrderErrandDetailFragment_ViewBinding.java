/*
 * Wires an OrderErrandDetailFragment's view fields and click handlers to the views found in a
 * layout source, and later tears that wiring down. The constructor looks up each required view
 * through the Finder and assigns it to a field on the target. For interactive views it also keeps
 * the view in a private field and attaches a listener that forwards to the fragment's
 * onViewClicked or onLongClick. unbind is meant to run once, after construction: it nulls the
 * target's fields, detaches every listener the constructor attached, and drops the target
 * reference.
 */
package com.evvovia.driver.ui.main.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.evvovia.driver.R;
import com.evvovia.driver.widget.DesignLinearLayout;
import com.evvovia.driver.widget.DesignRelativeLayout;
import com.evvovia.driver.widget.DesignTextView;

/**
 * The type parameter lets the same binding serve OrderErrandDetailFragment or any subclass,
 * because it only touches fields and methods reachable through that type.
 */
public class OrderErrandDetailFragment_ViewBinding<T extends OrderErrandDetailFragment> implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as cleared and makes a
   * second unbind throw.
   */
  protected T target;

  /**
   * Each private view field holds a view that got a listener in the constructor, kept only so
   * unbind can detach that listener. For the navigation, phone, back and long-press views there is
   * no matching fragment field, so this is their only reference here.
   */
  private View view2131296991;

  private View view2131297028;

  private View view2131296438;

  private View view2131297655;

  private View view2131296860;

  private View view2131296729;

  private View view2131296738;

  private View view2131296750;

  private View view2131296725;

  private View view2131296751;

  private View view2131296340;

  private View view2131296952;

  private View view2131296955;

  /**
   * Every lookup is required, so a layout lacking any listed id stops construction with an
   * exception whose message includes the quoted description string. Fields assigned before that
   * point stay set on the target.
   */
  public OrderErrandDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a lookup and a listener; it is
    // reassigned before every use, so no value carries over between views.
    View view;
    // findRequiredViewAsType both finds the view and checks it against the given class, failing
    // if, for example, the view with id map were not a TextureMapView.
    target.textureMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'textureMapView'", TextureMapView.class);
    target.order_encoding_value = finder.findRequiredViewAsType(source, R.id.order_encoding_value, "field 'order_encoding_value'", TextView.class);
    target.tv_deliver_name_key = finder.findRequiredViewAsType(source, R.id.tv_deliver_name_key, "field 'tv_deliver_name_key'", TextView.class);
    target.tv_deliver_address = finder.findRequiredViewAsType(source, R.id.tv_deliver_address, "field 'tv_deliver_address'", TextView.class);
    target.cl_photo = finder.findRequiredViewAsType(source, R.id.cl_photo, "field 'cl_photo'", ConstraintLayout.class);
    target.home_detail_receiver_value = finder.findRequiredViewAsType(source, R.id.home_detail_receiver_value, "field 'home_detail_receiver_value'", TextView.class);
    target.home_detail_receiver_address = finder.findRequiredViewAsType(source, R.id.home_detail_receiver_address, "field 'home_detail_receiver_address'", TextView.class);
    // The field name and the id differ here; the binding goes only by id, so renaming the layout
    // id means changing this line, not the fragment field.
    target.llDeliverContact = finder.findRequiredViewAsType(source, R.id.ll93, "field 'llDeliverContact'", LinearLayout.class);
    target.llReceiverContact = finder.findRequiredViewAsType(source, R.id.ll175, "field 'llReceiverContact'", LinearLayout.class);
    target.tv_receiver_mobile = finder.findRequiredViewAsType(source, R.id.tv_receiver_mobile, "field 'tv_receiver_mobile'", TextView.class);
    target.tv_deliver_mobile = finder.findRequiredViewAsType(source, R.id.tv_deliver_mobile, "field 'tv_deliver_mobile'", TextView.class);
    // The declared class must match the layout's actual view class, here a DesignLinearLayout; a
    // plain LinearLayout in the layout would fail the type check.
    target.dll_free_buy = finder.findRequiredViewAsType(source, R.id.dll_free_buy, "field 'dll_free_buy'", DesignLinearLayout.class);
    target.tv_product_des = finder.findRequiredViewAsType(source, R.id.tv_product_des, "field 'tv_product_des'", TextView.class);
    target.ll_product_pic_price = finder.findRequiredViewAsType(source, R.id.ll_product_pic_price, "field 'll_product_pic_price'", LinearLayout.class);
    target.iv_product_package = finder.findRequiredViewAsType(source, R.id.iv_product_package, "field 'iv_product_package'", ImageView.class);
    target.iv_product_price_vote = finder.findRequiredViewAsType(source, R.id.iv_product_price_vote, "field 'iv_product_price_vote'", ImageView.class);
    target.ll_product_price_note = finder.findRequiredViewAsType(source, R.id.ll_product_price_note, "field 'll_product_price_note'", LinearLayout.class);
    target.et_product_price = finder.findRequiredViewAsType(source, R.id.et_product_price, "field 'et_product_price'", EditText.class);
    target.home_detail_weight = finder.findRequiredViewAsType(source, R.id.home_detail_weight, "field 'home_detail_weight'", DesignTextView.class);
    target.home_detail_goods_type = finder.findRequiredViewAsType(source, R.id.home_detail_goods_type, "field 'home_detail_goods_type'", DesignTextView.class);
    target.orderMileageKey = finder.findRequiredViewAsType(source, R.id.order_mileage_key, "field 'orderMileageKey'", TextView.class);
    target.orderMileageValue = finder.findRequiredViewAsType(source, R.id.order_mileage_value, "field 'orderMileageValue'", TextView.class);
    target.placeOrderTimeKey = finder.findRequiredViewAsType(source, R.id.place_order_time_key, "field 'placeOrderTimeKey'", TextView.class);
    target.placeOrderTimeValue = finder.findRequiredViewAsType(source, R.id.place_order_time_value, "field 'placeOrderTimeValue'", TextView.class);
    target.getTimeKey = finder.findRequiredViewAsType(source, R.id.get_time_key, "field 'getTimeKey'", TextView.class);
    target.getTimeValue = finder.findRequiredViewAsType(source, R.id.get_time_value, "field 'getTimeValue'", TextView.class);
    target.deliveryTimeKey = finder.findRequiredViewAsType(source, R.id.delivery_time_key, "field 'deliveryTimeKey'", TextView.class);
    target.deliveryTimeValue = finder.findRequiredViewAsType(source, R.id.delivery_time_value, "field 'deliveryTimeValue'", TextView.class);
    target.orderNumKey = finder.findRequiredViewAsType(source, R.id.order_num_key, "field 'orderNumKey'", TextView.class);
    // Views that are both a field and a click target are found untyped first, then castView
    // type-checks the same object, so one View serves as the fragment field, the listener owner
    // and the reference unbind uses.
    view = finder.findRequiredView(source, R.id.order_num_value, "field 'orderNumValue' and method 'onViewClicked'");
    target.orderNumValue = finder.castView(view, R.id.order_num_value, "field 'orderNumValue'", TextView.class);
    // Remembered so unbind can later remove exactly the listener attached on the next line.
    view2131296991 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous one is
    // still being handled, so a rapid double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click targets call the same onViewClicked, so the fragment has to tell them apart by
        // the passed view's id; adding a clickable view here needs a matching branch there.
        target.onViewClicked(p0);
      }
    });
    target.order_remark_key = finder.findRequiredViewAsType(source, R.id.order_remark_key, "field 'order_remark_key'", TextView.class);
    target.order_remark_value = finder.findRequiredViewAsType(source, R.id.order_remark_value, "field 'order_remark_value'", TextView.class);
    target.homeDetailHaveOrder = finder.findRequiredViewAsType(source, R.id.home_detail_have_order, "field 'homeDetailHaveOrder'", TextView.class);
    target.homeDetailArrowOne = finder.findRequiredViewAsType(source, R.id.home_detail_arrow_one, "field 'homeDetailArrowOne'", ImageView.class);
    target.homeDetailArrowTwo = finder.findRequiredViewAsType(source, R.id.home_detail_arrow_two, "field 'homeDetailArrowTwo'", ImageView.class);
    target.homeDetailArrowThree = finder.findRequiredViewAsType(source, R.id.home_detail_arrow_three, "field 'homeDetailArrowThree'", ImageView.class);
    target.homeDetailArrowFour = finder.findRequiredViewAsType(source, R.id.home_detail_arrow_four, "field 'homeDetailArrowFour'", ImageView.class);
    // Same pattern as orderNumValue: typed field, stored reference and debounced click forwarding.
    view = finder.findRequiredView(source, R.id.pick_up_photo, "field 'pickUpPhoto' and method 'onViewClicked'");
    target.pickUpPhoto = finder.castView(view, R.id.pick_up_photo, "field 'pickUpPhoto'", ImageView.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is delivery_photo while the field is receiptPhoto; the description string names the
    // field, so a failure reports 'receiptPhoto'.
    view = finder.findRequiredView(source, R.id.delivery_photo, "field 'receiptPhoto' and method 'onViewClicked'");
    target.receiptPhoto = finder.castView(view, R.id.delivery_photo, "field 'receiptPhoto'", ImageView.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a NestedScrollView despite its name; the type check goes by the class given here,
    // not the field's prefix.
    target.ll_item = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", NestedScrollView.class);
    // The release-order view must be a DesignTextView in the layout, and its clicks go to the
    // shared onViewClicked like the other buttons.
    view = finder.findRequiredView(source, R.id.tv_release_order, "field 'tv_release_order' and method 'onViewClicked'");
    target.tv_release_order = finder.castView(view, R.id.tv_release_order, "field 'tv_release_order'", DesignTextView.class);
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_detail_btn, "field 'main_detail_btn' and method 'onViewClicked'");
    target.main_detail_btn = finder.castView(view, R.id.main_detail_btn, "field 'main_detail_btn'", TextView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_photo_pick_up = finder.findRequiredViewAsType(source, R.id.tv_photo_pick_up, "field 'tv_photo_pick_up'", TextView.class);
    target.tvPickedUp = finder.findRequiredViewAsType(source, R.id.tv_picked_up, "field 'tvPickedUp'", TextView.class);
    target.tvPhotoArrived = finder.findRequiredViewAsType(source, R.id.tv_photo_arrived, "field 'tvPhotoArrived'", TextView.class);
    target.tvArrived = finder.findRequiredViewAsType(source, R.id.tv_arrived, "field 'tvArrived'", TextView.class);
    target.tv_errand_price = finder.findRequiredViewAsType(source, R.id.tv_errand_price, "field 'tv_errand_price'", TextView.class);
    target.tvProductInfo = finder.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tvProductInfo'", TextView.class);
    target.dividerLine = finder.findRequiredViewAsType(source, R.id.divider_line, "field 'dividerLine'", TextView.class);
    target.rv_product_info = finder.findRequiredViewAsType(source, R.id.rv_product_info, "field 'rv_product_info'", RecyclerView.class);
    // The expand icon is both kept as a field and made clickable, so the fragment can change it
    // (for example its image) as well as react to taps.
    view = finder.findRequiredView(source, R.id.iv_extend, "field 'ivExtend' and method 'onViewClicked'");
    target.ivExtend = finder.castView(view, R.id.iv_extend, "field 'ivExtend'", ImageView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cl_product_info = finder.findRequiredViewAsType(source, R.id.cl_product_info, "field 'cl_product_info'", ConstraintLayout.class);
    target.tv_oeder_completed = finder.findRequiredViewAsType(source, R.id.tv_oeder_completed, "field 'tv_oeder_completed'", TextView.class);
    target.cl_image = finder.findRequiredViewAsType(source, R.id.cl_image, "field 'cl_image'", ConstraintLayout.class);
    target.ivReceipt = finder.findRequiredViewAsType(source, R.id.iv_receipt, "field 'ivReceipt'", ImageView.class);
    target.ll_flow_path = finder.findRequiredViewAsType(source, R.id.ll_flow_path, "field 'll_flow_path'", LinearLayout.class);
    // ll_root and v_mask use findRequiredView with no class check, so any View type is accepted
    // for these two ids.
    target.ll_root = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.rl_product_price_float = finder.findRequiredViewAsType(source, R.id.rl_product_price_float, "field 'rl_product_price_float'", DesignRelativeLayout.class);
    target.v_mask = finder.findRequiredView(source, R.id.v_mask, "field 'v_mask'");
    // From here on the views only get handlers and no fragment field; the private field is the
    // sole reference kept, needed to detach the listener in unbind.
    view = finder.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The receiver navigation icon shares onViewClicked with the sender one; only the view id
    // distinguishes them.
    view = finder.findRequiredView(source, R.id.iv_receiver_navigation, "method 'onViewClicked'");
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two phone icons likewise share one handler, so the id decides which contact is used.
    view = finder.findRequiredView(source, R.id.iv_deliver_phone, "method 'onViewClicked'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_receiver_phone, "method 'onViewClicked'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon also goes through onViewClicked rather than a dedicated method.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Long presses on the sender and receiver info areas go to target.onLongClick instead of the
    // click handler.
    view = finder.findRequiredView(source, R.id.order_detail_cl_deliver_info, "method 'onLongClick'");
    view2131296952 = view;
    // A plain listener, not debounced like the click ones. The boolean returned by
    // target.onLongClick tells Android whether the press was consumed: true ends handling, false
    // lets the view go on to its normal click handling.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    // Shares onLongClick with the sender area, so the fragment again tells them apart by view id.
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
    // Reads the field into a local once, so the guard and all the writes below act on the same
    // object.
    T target = this.target;
    // A second call finds target already nulled at the end of the first call and throws here
    // instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the destroyed view hierarchy be collected even while the fragment object
    // itself stays alive.
    target.textureMapView = null;
    target.order_encoding_value = null;
    target.tv_deliver_name_key = null;
    target.tv_deliver_address = null;
    target.cl_photo = null;
    target.home_detail_receiver_value = null;
    target.home_detail_receiver_address = null;
    target.llDeliverContact = null;
    target.llReceiverContact = null;
    target.tv_receiver_mobile = null;
    target.tv_deliver_mobile = null;
    target.dll_free_buy = null;
    target.tv_product_des = null;
    target.ll_product_pic_price = null;
    target.iv_product_package = null;
    target.iv_product_price_vote = null;
    target.ll_product_price_note = null;
    target.et_product_price = null;
    target.home_detail_weight = null;
    target.home_detail_goods_type = null;
    target.orderMileageKey = null;
    target.orderMileageValue = null;
    target.placeOrderTimeKey = null;
    target.placeOrderTimeValue = null;
    target.getTimeKey = null;
    target.getTimeValue = null;
    target.deliveryTimeKey = null;
    target.deliveryTimeValue = null;
    target.orderNumKey = null;
    target.orderNumValue = null;
    target.order_remark_key = null;
    target.order_remark_value = null;
    target.homeDetailHaveOrder = null;
    target.homeDetailArrowOne = null;
    target.homeDetailArrowTwo = null;
    target.homeDetailArrowThree = null;
    target.homeDetailArrowFour = null;
    target.pickUpPhoto = null;
    target.receiptPhoto = null;
    target.ll_item = null;
    target.tv_release_order = null;
    target.main_detail_btn = null;
    target.tv_photo_pick_up = null;
    target.tvPickedUp = null;
    target.tvPhotoArrived = null;
    target.tvArrived = null;
    target.tv_errand_price = null;
    target.tvProductInfo = null;
    target.dividerLine = null;
    target.rv_product_info = null;
    target.ivExtend = null;
    target.cl_product_info = null;
    target.tv_oeder_completed = null;
    target.cl_image = null;
    target.ivReceipt = null;
    target.ll_flow_path = null;
    // ll_root and v_mask are cleared like the typed fields, even though they were bound without a
    // type check.
    target.ll_root = null;
    target.rl_product_price_float = null;
    target.v_mask = null;

    // Each anonymous listener captures target, so a view surviving elsewhere would otherwise keep
    // the fragment reachable and could call onViewClicked on a fragment whose view fields are now
    // null.
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    // The two long-press views are cleared with setOnLongClickListener, matching how they were
    // attached; clearing their click listener would leave the fragment reference in place.
    view2131296952.setOnLongClickListener(null);
    view2131296952 = null;
    view2131296955.setOnLongClickListener(null);
    view2131296955 = null;

    // Done last, so if any step above throws, a retry still gets past the guard and is not
    // rejected as already cleared.
    this.target = null;
  }
}
