/*
 * Holds the views of one home-order card, each looked up by id once in the constructor so that
 * binds can set them directly. Express and errand views sit in the same layout, and expressGroup
 * and errandGroup let the adapter show one set and hide the other. A long time value rides along
 * with the holder through getTime and setTime. equals and hashCode depend only on two of its
 * views, which fits use in hash-based sets such as the adapter's Set of holders.
 */
package com.evvovia.driver.ui.main.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovia.driver.R;

public class MainHomeVH extends RecyclerView.ViewHolder {

    /**
     * Starts at 0 and changes only through setTime; it plays no part in equals or hashCode.
     */
    private long time;

    /**
     * Bound to R.id.home_ds. The adapter hides it on every bind, and updateTime writes the
     * remaining-time text into it.
     */
    public TextView mCountDownTv;
    public TextView orderTypeTv;
    public ImageView appointmentIv;
    public TextView statusTv;
    public TextView expressTv;

    //发货人（就近购买）
    public TextView deliverNameTv;
    //发货地址（指定商家）
    public TextView deliverAddressTv;
    //距离
    public TextView distanceTv;
    //收件人
    public TextView receiverNameTv;
    //收货地址
    public TextView receiverAddressTv;

    public ImageView grabIv;

    //下单时间（年月日）
    public TextView orderingDayTv;
    //下单时间（时分）
    public TextView orderingHourTv;
    //取货时间（年月日）
    public TextView getDayTv;
    //取货时间（时分）
    public TextView getHourTv;
    //物品重量
    public TextView weightTv;
    //物品类型
    public TextView typeTv;
    //备注
    public TextView tvRemark;

    public final TextView errandDistance;
    public final TextView errandOrderDayTv;
    public final TextView errandOrderHourTv;
    public final TextView errandGetDayTv;
    public final TextView errandGetHourTv;
    public final TextView errandArriveDayTv;
    public final TextView errandArriveHourTv;

    /**
     * A ConstraintLayout Group applies its visibility to all the views it references. Setting one
     * group's visibility therefore shows or hides a whole set of express or errand fields.
     */
    public final Group expressGroup;
    public final Group errandGroup;

    /**
     * Lookups run once per holder, not once per bind. An id that the inflated view lacks leaves
     * that field null, and the final fields cannot be reassigned afterwards.
     */
    public MainHomeVH(@NonNull View view) {
        super(view);
        mCountDownTv = view.findViewById(R.id.home_ds);
        orderTypeTv = view.findViewById(R.id.home_blue);
        appointmentIv = view.findViewById(R.id.home_boob);
        statusTv = view.findViewById(R.id.home_price);
        expressTv = view.findViewById(R.id.running_ing_add);

        deliverNameTv = view.findViewById(R.id.running_leg_add);
        deliverAddressTv = view.findViewById(R.id.home_address);
        distanceTv = view.findViewById(R.id.mode_distance);
        receiverNameTv = view.findViewById(R.id.home_receipt);
        receiverAddressTv = view.findViewById(R.id.home_home_receipt);
        grabIv = view.findViewById(R.id.home_grab);

        orderingDayTv = view.findViewById(R.id.home_year);
        orderingHourTv = view.findViewById(R.id.home_time);
        getDayTv = view.findViewById(R.id.home_expected);
        getHourTv = view.findViewById(R.id.home_estimated_time);
        weightTv = view.findViewById(R.id.home_article);
        typeTv = view.findViewById(R.id.home_file);
        tvRemark = view.findViewById(R.id.order_remark);

        errandDistance = view.findViewById(R.id.errand_distance_value);
        errandOrderDayTv = view.findViewById(R.id.errand_order_time_year);
        errandOrderHourTv = view.findViewById(R.id.errand_order_time_value);
        errandGetDayTv = view.findViewById(R.id.errand_get_time_year);
        errandGetHourTv = view.findViewById(R.id.errand_get_time_value);
        errandArriveDayTv = view.findViewById(R.id.errand_arrive_time_year);
        errandArriveHourTv = view.findViewById(R.id.errand_arrive_time_value);

        expressGroup = view.findViewById(R.id.group_express);
        errandGroup = view.findViewById(R.id.group_errand);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Equality compares only the mCountDownTv and orderTypeTv references. Views keep Object
     * identity equality, so two holders are equal only when they hold the same views. time is not
     * part of equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MainHomeVH that = (MainHomeVH) o;

        if (mCountDownTv != null ? !mCountDownTv.equals(that.mCountDownTv) : that.mCountDownTv != null) {
            return false;
        }

        return orderTypeTv != null ? orderTypeTv.equals(that.orderTypeTv) : that.orderTypeTv == null;
    }

    @Override
    public int hashCode() {
        // Combines the same two view references as equals with a 31 multiplier, counting a null
        // view as 0, so equal holders always produce equal hashes.
        int result = mCountDownTv != null ? mCountDownTv.hashCode() : 0;
        result = (31 * result) + (orderTypeTv != null ? orderTypeTv.hashCode() : 0);
        return result;
    }
}
