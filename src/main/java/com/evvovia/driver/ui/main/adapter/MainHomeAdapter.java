/*
 * A RecyclerView adapter for home-screen order cards, each an express order (type "0") or an
 * errand order (type "1") taken from a MainHomeListBean list. The list passed to the constructor
 * is kept by reference. setNewData replaces its contents and setMoreData appends to it, and both
 * then redraw every row. onBindViewHolder uses the order type to pick which of the holder's two
 * view groups is visible, fills sender, receiver, times, price and status, and wires the card and
 * its grab button to the single OnItemClickListener. Each callback receives the order id and the
 * order type parsed as an int.
 */
package com.evvovia.driver.ui.main.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovia.driver.R;
import com.evvovia.driver.model.bean.MainHomeListBean;
import com.evvovia.driver.util.DateUtil;
import com.evvovia.driver.util.Utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainHomeAdapter extends RecyclerView.Adapter<MainHomeVH> {
    private List<MainHomeListBean> itemList;
    private Activity activity;
    /**
     * Shared scratch array overwritten at the start of every bind before it is read, so it only
     * ever holds the current row's parts.
     */
    private String[] estimatedTimeParts;
    /**
     * Null until setItemClickListener is called; taps arriving while it is null are ignored.
     */
    private OnItemClickListener listener;
    private Set<MainHomeVH> mHolders;

    /**
     * A null list is rejected because every other method reads or modifies it. The activity is
     * only used by updateTime to post work to the UI thread.
     */
    public MainHomeAdapter(Activity activity, List<MainHomeListBean> itemList) {
        if (itemList == null) {
            throw new IllegalArgumentException("params can't be null");
        }
        this.activity = activity;
        this.itemList = itemList;
        this.mHolders = new HashSet<>();
    }

    /**
     * Appends after the existing items and redraws every row with notifyDataSetChanged rather than
     * a ranged insert.
     */
    public void setMoreData(List<MainHomeListBean> data) {
        itemList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place, so the list object, and any outside reference to it, stays
     * the same.
     */
    public void setNewData(List<MainHomeListBean> data) {
        itemList.clear();
        itemList.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public MainHomeVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home, parent, false);
        return new MainHomeVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainHomeVH holder, int position) {
        MainHomeVH vh = holder;
        MainHomeListBean bean = itemList.get(position);
        /**
         * 是否为跑腿
         */
        boolean isErrand = "6".equals(bean.getErrand_source()) && "1".equals(bean.getOrder_type());

        //是否为预约单
        boolean isAppointment = "1".equals(itemList.get(position).getIs_order());
        // The appointment icon depends only on is_order being "1"; any other value, including
        // null, hides it.
        holder.appointmentIv.setVisibility(isAppointment ? View.VISIBLE : View.GONE);

        // Errand orders from source "6" with buy_type "1" get the nearby-purchase label and a
        // blank address. Any other buy_type shows the designated-merchant label with the deliver
        // address. Non-errand orders show the prefixed sender name.
        if (isErrand) {
            if ("1".equals(bean.getBuy_type())) {
                vh.deliverNameTv.setText("就近购买");
                vh.deliverAddressTv.setText("");
            } else {
                vh.deliverNameTv.setText("指定商家");
                vh.deliverAddressTv.setText(bean.getDeliver_address());
            }
        } else {
            vh.deliverNameTv.setText("发货人：" + bean.getDeliver_name());
            vh.deliverAddressTv.setText(bean.getDeliver_address());
        }
        vh.receiverNameTv.setText(bean.getReceiver_name());
        vh.receiverAddressTv.setText(bean.getReceiver_address());
        vh.distanceTv.setText(bean.getDistance());

        // The estimated time is expected as a day part and a time part separated by whitespace, so
        // estimatedTimeParts[0] goes to the day view and estimatedTimeParts[1] to the time view. An
        // empty value gives two blanks; a single part leaves the time view blank.
        if (!TextUtils.isEmpty(bean.getEstimated_time())) {
            estimatedTimeParts = bean.getEstimated_time().split("\\s+");
        } else {
            estimatedTimeParts = new String[]{"", ""};
        }

        if (TextUtils.isEmpty(bean.getRemark())){
            vh.tvRemark.setVisibility(View.GONE);
        } else {
            vh.tvRemark.setVisibility(View.VISIBLE);
            // The "备注:" prefix is three characters, so the red span covers indices 0 to 3 and the
            // black span covers 3 to the end. Changing the prefix means changing both offsets.
            SpannableStringBuilder builder = new SpannableStringBuilder("备注:"+bean.getRemark());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FD4C17"));
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#313131"));
            builder.setSpan(redSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(blackSpan, 3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.tvRemark.setText(builder);
        }

        // Order types other than "0" and "1" set none of the views handled in this switch.
        switch (bean.getOrder_type()) {
            //快递
            case "0":
                vh.orderTypeTv.setText("快递订单");
                vh.expressGroup.setVisibility(View.VISIBLE);
                vh.errandGroup.setVisibility(View.GONE);
                vh.getDayTv.setText(estimatedTimeParts[0]);
                vh.getHourTv.setText(estimatedTimeParts.length > 1 ? estimatedTimeParts[1] : "");
                vh.orderingDayTv.setText(DateUtil.formatDate(bean.getOrder_time(), "yyyy/MM/dd"));
                vh.orderingHourTv.setText(DateUtil.formatDate(bean.getOrder_time(), "HH:mm"));
                vh.expressTv.setText(bean.getExpress_company() + "(¥" + Utils.formatPrice(bean.getPreshared_price(), 2) + ")");
                vh.weightTv.setText(bean.getGoods_weight());
                vh.typeTv.setText(bean.getGoods_type());

                // For "0" (not taken), the status text is INVISIBLE, so it keeps its space, and
                // the grab button is shown. Every other status hides the button.
                switch (bean.getOrder_status()) {
                    case "0":
                        vh.statusTv.setText("未接单");
                        vh.statusTv.setVisibility(View.INVISIBLE);
                        vh.grabIv.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        vh.statusTv.setText("已接单");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    case "2":
                        vh.statusTv.setText("已报价");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    case "3":
                        vh.statusTv.setText("已支付");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    case "4":
                        vh.statusTv.setText("已完成");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        vh.statusTv.setVisibility(View.GONE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                }
                break;
            //跑腿
            case "1":
                vh.orderTypeTv.setText("跑腿订单");
                vh.expressGroup.setVisibility(View.GONE);
                vh.errandGroup.setVisibility(View.VISIBLE);

                // Errand cards reuse expressTv, writing the errand source text and the price in
                // place of the express company.
                vh.expressTv.setText(bean.getErrand_source_text() + "(¥" + Utils.formatPrice(bean.getPreshared_price(), 2) + ")");
                vh.errandDistance.setText(bean.getErrand_distance());
                vh.errandOrderDayTv.setText(DateUtil.formatDate(bean.getOrder_time(), "yyyy/MM/dd"));
                vh.errandOrderHourTv.setText(DateUtil.formatDate(bean.getOrder_time(), "HH:mm"));
                vh.errandGetDayTv.setText(estimatedTimeParts[0]);
                vh.errandGetHourTv.setText(estimatedTimeParts.length > 1 ? estimatedTimeParts[1] : "");
                vh.errandArriveDayTv.setText(DateUtil.formatDate(bean.getArrive_time(), "yyyy/MM/dd"));
                vh.errandArriveHourTv.setText(DateUtil.formatDate(bean.getArrive_time(), "HH:mm"));

                // Errand statuses read differently from express ones. Here "2" is picked up and
                // "3" is finished, while for express "2" is quoted, "3" is paid and "4" is
                // finished.
                switch (bean.getOrder_status()) {
                    case "0":
                        vh.statusTv.setText("未接单");
                        vh.statusTv.setVisibility(View.INVISIBLE);
                        vh.grabIv.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        vh.statusTv.setText("已接单");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    case "2":
                        vh.statusTv.setText("已取货");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    case "3":
                        vh.statusTv.setText("已完成");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        vh.statusTv.setVisibility(View.GONE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                }
                break;
        }

        // Both lambdas capture this bind's bean, so a recycled holder reports the order it
        // currently shows, not an earlier one.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(bean.getId(), Integer.parseInt(bean.getOrder_type()));
        });

        holder.grabIv.setOnClickListener(v -> {
            if (listener != null)
                listener.onGrabBtn(bean.getId(), Integer.parseInt(bean.getOrder_type()));
        });

        // The countdown view is hidden on every bind.
        holder.mCountDownTv.setVisibility(View.GONE);
    }

    /**
     * 更新倒计时
     *
     * @param vh
     * @param time
     */
    private void updateTime(final MainHomeVH vh, final long time) {
        // runOnUiThread puts the text update on the main thread, so this can be called from a
        // timer thread. Remaining seconds are (target millis minus now) / 1000 with integer
        // division; e.g. a target 90999 ms ahead gives 90.
        activity.runOnUiThread(() -> {
            String t = DateUtil.transformSecondToDate((time - System.currentTimeMillis()) / 1000);
            vh.mCountDownTv.setText(t);
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Both callbacks get the bean's id string and its order type converted with Integer.parseInt.
     */
    public interface OnItemClickListener {
        void onItemClick(String id, int orderType);

        void onGrabBtn(String id, int orderType);
    }

    /**
     * Replaces any earlier listener; passing null makes both kinds of tap do nothing.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
