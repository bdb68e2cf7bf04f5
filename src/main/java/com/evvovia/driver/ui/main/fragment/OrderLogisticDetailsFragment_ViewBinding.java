/*
 * Connects an OrderLogisticDetailsFragment to its inflated layout. The constructor finds each
 * required view in source through the ButterKnife Finder, stores it in the fragment's fields, and
 * attaches debouncing listeners that call the fragment's onClickView. Fourteen views get
 * listeners. Seven of them are also fragment fields; the other seven are kept only in this
 * object's private fields so their listeners can be detached later. unbind reverses the
 * constructor by nulling every fragment field it set and removing each listener. It can run only
 * once, because it clears target and a second call throws.
 */
package com.evvovia.driver.ui.main.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.evvovia.driver.R;

public class OrderLogisticDetailsFragment_ViewBinding<T extends OrderLogisticDetailsFragment> implements Unbinder {
    /**
     * Fragment being bound; it is set by the constructor and cleared only by unbind, and its null
     * value is what marks the bindings as cleared.
     */
    protected T target;

    /**
     * Each private *_view field keeps a clickable view so unbind can remove its listener; the
     * anonymous listeners capture target, so a listener left attached keeps the fragment reachable
     * from its view.
     */
    private View iv_back_view;

    private View iv_back2_view;

    private View iv_customer_service_view;

    private View iv_customer_service2_view;

    private View tv_bottom_status_view;

    private View iv_after_loading_view;

    private View iv_driver_and_truck_view;

    private View iv_110_view;

    private View iv_refresh_view;

    private View rl_routes_view;

    private View iv_call_up_view;

    private View ll_see_details_view;

    private View ll_see_details_timeout_view;

    private View tv_copy_order_number_view;

    /**
     * Every lookup is required: if an id is missing from source, or the view found is not of the
     * requested class, the Finder throws IllegalStateException quoting the description string, so
     * the layout must contain all these ids with matching types.
     */
    public OrderLogisticDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The map view is cast to the AMap TextureMapView class; a view of any other class under
        // this id fails the lookup.
        target.map_view = finder.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", TextureMapView.class);
        // tl_title and tv_title are stored as plain View with no cast, so any widget class under
        // these ids is accepted.
        target.tl_title = finder.findRequiredView(source, R.id.tl_title, "field 'tl_title'");
        target.tv_title = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        // A view that is both a field and a click target is found once, cast for the field,
        // remembered in iv_back_view for unbind, and then given a listener; its description names
        // both uses, so a lookup failure reports both.
        View view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClickView'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        iv_back_view = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the
        // main thread has run, so a quick double tap reaches onClickView once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged, which is the only way onClickView can
                // tell the fourteen sources apart.
                target.onClickView(p0);
            }
        });
        // Second back button, bound like iv_back and sent to the same handler.
        View view2 = finder.findRequiredView(source, R.id.iv_back2, "field 'iv_back2' and method 'onClickView'");
        target.iv_back2 = finder.castView(view2, R.id.iv_back2, "field 'iv_back2'", ImageView.class);
        iv_back2_view = view2;
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Both customer service icons share onClickView with the back buttons.
        View view3 = finder.findRequiredView(source, R.id.iv_customer_service, "field 'iv_customer_service' and method 'onClickView'");
        target.iv_customer_service = finder.castView(view3, R.id.iv_customer_service, "field 'iv_customer_service'", ImageView.class);
        iv_customer_service_view = view3;
        view3.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        View view4 = finder.findRequiredView(source, R.id.iv_customer_service2, "field 'iv_customer_service2' and method 'onClickView'");
        target.iv_customer_service2 = finder.castView(view4, R.id.iv_customer_service2, "field 'iv_customer_service2'", ImageView.class);
        iv_customer_service2_view = view4;
        view4.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The containers and background views below are only looked up and stored; none of them
        // gets a listener here.
        target.rl_110_refresh = finder.findRequiredView(source, R.id.rl_110_refresh, "field 'rl_110_refresh'");
        target.v_background_top_half = finder.findRequiredView(source, R.id.v_background_top_half, "field 'v_background_top_half'");
        target.v_background_bottom_half = finder.findRequiredView(source, R.id.v_background_bottom_half, "field 'v_background_bottom_half'");
        target.nsv_content = finder.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsv_content'", NestedScrollView.class);
        target.ll_content = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ll_first_item = finder.findRequiredViewAsType(source, R.id.ll_first_item, "field 'll_first_item'", LinearLayout.class);

        // rl_before and ll_after are plain View fields assigned without a cast.
        target.rl_before = finder.findRequiredView(source, R.id.rl_before, "field 'rl_before'");
        target.ll_after = finder.findRequiredView(source, R.id.ll_after, "field 'll_after'");
        target.rl_address_contact_info = finder.findRequiredView(source, R.id.rl_address_contact_info, "field 'rl_address_contact_info'");
        target.tv_address_contact_info = finder.findRequiredViewAsType(source, R.id.tv_address_contact_info, "field 'tv_address_contact_info'", TextView.class);
        target.tv_contact_tips = finder.findRequiredViewAsType(source, R.id.tv_contact_tips, "field 'tv_contact_tips'", TextView.class);
        target.ll_timeout_parent = finder.findRequiredView(source, R.id.ll_timeout_parent, "field 'll_timeout_parent'");
        target.tv_timeout = finder.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tv_timeout'", TextView.class);
        // tv_bottom_status is both a TextView field and a click target.
        View view5 = finder.findRequiredView(source, R.id.tv_bottom_status, "field 'tv_bottom_status' and method 'onClickView'");
        target.tv_bottom_status = finder.castView(view5, R.id.tv_bottom_status, "field 'tv_bottom_status'", TextView.class);
        tv_bottom_status_view = view5;
        view5.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tv_title_left = finder.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
        target.tv_title_right = finder.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
        target.tv_prompt_line1 = finder.findRequiredViewAsType(source, R.id.tv_prompt_line1, "field 'tv_prompt_line1'", TextView.class);
        target.tv_prompt_line2 = finder.findRequiredViewAsType(source, R.id.tv_prompt_line2, "field 'tv_prompt_line2'", TextView.class);

        // Route address views: the midway stop has both a container view and a text view, while
        // start and end have only text views.
        target.tv_route_start_address_name = finder.findRequiredViewAsType(source, R.id.tv_route_start_address_name, "field 'tv_route_start_address_name'", TextView.class);
        target.ll_route_midway_address_name = finder.findRequiredView(source, R.id.ll_route_midway_address_name, "field 'll_route_midway_address_name'");
        target.tv_route_midway_address_name = finder.findRequiredViewAsType(source, R.id.tv_route_midway_address_name, "field 'tv_route_midway_address_name'", TextView.class);
        target.tv_route_end_address_name = finder.findRequiredViewAsType(source, R.id.tv_route_end_address_name, "field 'tv_route_end_address_name'", TextView.class);

        // Order summary TextViews; each is cast to TextView, so the layout must declare every one
        // of these ids on a TextView or a subclass.
        target.tv_truck_name = finder.findRequiredViewAsType(source, R.id.tv_truck_name, "field 'tv_truck_name'", TextView.class);
        target.tv_truck_require = finder.findRequiredViewAsType(source, R.id.tv_truck_require, "field 'tv_truck_require'", TextView.class);
        target.tv_optional_services = finder.findRequiredViewAsType(source, R.id.tv_optional_services, "field 'tv_optional_services'", TextView.class);
        target.tv_estimated_income = finder.findRequiredViewAsType(source, R.id.tv_estimated_income, "field 'tv_estimated_income'", TextView.class);
        target.tv_using_time = finder.findRequiredViewAsType(source, R.id.tv_using_time, "field 'tv_using_time'", TextView.class);
        target.tv_order_number = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);

        target.ll_photo = finder.findRequiredView(source, R.id.ll_photo, "field 'll_photo'");
        // iv_after_loading and iv_driver_and_truck are ImageView fields that also forward clicks.
        View view6 = finder.findRequiredView(source, R.id.iv_after_loading, "field 'iv_after_loading' and method 'onClickView'");
        target.iv_after_loading = finder.castView(view6, R.id.iv_after_loading, "field 'iv_after_loading'", ImageView.class);
        iv_after_loading_view = view6;
        view6.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        View view7 = finder.findRequiredView(source, R.id.iv_driver_and_truck, "field 'iv_driver_and_truck' and method 'onClickView'");
        target.iv_driver_and_truck = finder.castView(view7, R.id.iv_driver_and_truck, "field 'iv_driver_and_truck'", ImageView.class);
        iv_driver_and_truck_view = view7;
        view7.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        // From here on, views are bound for clicks only: the description names just the method, no
        // fragment field is written, and the private field is the only reference used to detach
        // the listener.
        View view8 = finder.findRequiredView(source, R.id.iv_110, "method 'onClickView'");
        iv_110_view = view8;
        view8.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        View view9 = finder.findRequiredView(source, R.id.iv_refresh, "method 'onClickView'");
        iv_refresh_view = view9;
        view9.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        View view10 = finder.findRequiredView(source, R.id.rl_routes, "method 'onClickView'");
        rl_routes_view = view10;
        view10.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        View view11 = finder.findRequiredView(source, R.id.iv_call_up, "method 'onClickView'");
        iv_call_up_view = view11;
        view11.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        View view12 = finder.findRequiredView(source, R.id.ll_see_details, "method 'onClickView'");
        ll_see_details_view = view12;
        view12.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        // The timeout details entry is bound before the copy order number entry; each binding is
        // independent, so this order has no effect.
        View view14 = finder.findRequiredView(source, R.id.ll_see_details_timeout, "method 'onClickView'");
        ll_see_details_timeout_view = view14;
        view14.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        View view13 = finder.findRequiredView(source, R.id.tv_copy_order_number, "method 'onClickView'");
        tv_copy_order_number_view = view13;
        view13.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy, so that the null check and all the field writes use a single reference.
        T target = this.target;
        // A second unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every fragment field the constructor assigned, so the fragment keeps no references
        // to views of a discarded layout. The seven click-only views were never stored on the
        // fragment and need nothing here.
        target.map_view = null;
        target.tl_title = null;
        target.tv_title = null;
        target.iv_back = null;
        target.iv_back2 = null;
        target.iv_customer_service = null;
        target.iv_customer_service2 = null;
        target.rl_110_refresh = null;
        target.v_background_top_half = null;
        target.v_background_bottom_half = null;
        target.nsv_content = null;
        target.ll_content = null;
        target.ll_first_item = null;

        target.rl_before = null;
        target.ll_after = null;
        target.rl_address_contact_info = null;
        target.tv_address_contact_info = null;
        target.tv_contact_tips = null;
        target.ll_timeout_parent = null;
        target.tv_timeout = null;
        target.tv_bottom_status = null;
        target.tv_title_left = null;
        target.tv_title_right = null;
        target.tv_prompt_line1 = null;
        target.tv_prompt_line2 = null;

        target.tv_route_start_address_name = null;
        target.ll_route_midway_address_name = null;
        target.tv_route_midway_address_name = null;
        target.tv_route_end_address_name = null;

        target.tv_truck_name = null;
        target.tv_truck_require = null;
        target.tv_optional_services = null;
        target.tv_estimated_income = null;
        target.tv_using_time = null;
        target.tv_order_number = null;

        target.ll_photo = null;
        target.iv_after_loading = null;
        target.iv_driver_and_truck = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to target; the private field is then nulled.
        iv_back_view.setOnClickListener(null);
        iv_back_view = null;

        iv_back2_view.setOnClickListener(null);
        iv_back2_view = null;

        iv_customer_service_view.setOnClickListener(null);
        iv_customer_service_view = null;

        iv_customer_service2_view.setOnClickListener(null);
        iv_customer_service2_view = null;

        tv_bottom_status_view.setOnClickListener(null);
        tv_bottom_status_view = null;

        iv_after_loading_view.setOnClickListener(null);
        iv_after_loading_view = null;

        iv_driver_and_truck_view.setOnClickListener(null);
        iv_driver_and_truck_view = null;

        // Click-only views are detached the same way, because their private fields are the only
        // handles this class has on them.
        iv_110_view.setOnClickListener(null);
        iv_110_view = null;

        iv_refresh_view.setOnClickListener(null);
        iv_refresh_view = null;

        rl_routes_view.setOnClickListener(null);
        rl_routes_view = null;

        iv_call_up_view.setOnClickListener(null);
        iv_call_up_view = null;

        ll_see_details_view.setOnClickListener(null);
        ll_see_details_view = null;

        ll_see_details_timeout_view.setOnClickListener(null);
        ll_see_details_timeout_view = null;

        tv_copy_order_number_view.setOnClickListener(null);
        tv_copy_order_number_view = null;

        // Clearing target last marks the binding as spent, which is the condition the null check
        // above tests.
        this.target = null;
    }
}
