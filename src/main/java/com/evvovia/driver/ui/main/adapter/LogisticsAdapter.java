/*
 * Binds LogisticsListBean order entries into list rows, with BaseQuickAdapter calling convert for
 * each row it binds. Every bind recomputes the text and visibility of the truck/income/distance
 * row, the start and end addresses, the grab button, the extra-info text and the delivery-time row
 * from the current item. A recycled row therefore takes its content from the order it now shows.
 * Taps on the grab button reach the adapter's child-click listener rather than being handled here.
 */
package com.evvovia.driver.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovia.driver.R;
import com.evvovia.driver.model.bean.LogisticsListBean;
import com.evvovia.driver.util.Utils;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsListBean.LogisticsOrderBean, BaseViewHolder> {

    public LogisticsAdapter(int layoutResId, @Nullable List<LogisticsListBean.LogisticsOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsListBean.LogisticsOrderBean item) {
        helper.setText(R.id.tv_loading_times, Utils.getNotNull(item.getLoading_time()));

        TextView truckNameTv = helper.getView(R.id.tv_truck_name_price);
        // The truck/income/distance row starts hidden and the truck text empty on each bind; the
        // row is shown again by any one of car type, income or distance being present.
        helper.setGone(R.id.rl_truck_name_income_distance, false);
        truckNameTv.setText("");
        if (Utils.isValidString(item.getCar_type())){
            helper.setGone(R.id.rl_truck_name_income_distance, true);
            truckNameTv.setText(Utils.getNotNull(item.getCar_type()));
        }
        if (item.getIncome() != null && Utils.toDouble(item.getIncome().getTotal_fee()) > 0){
            helper.setGone(R.id.rl_truck_name_income_distance, true);
            // The income text is appended to whatever car-type text is already in the view, e.g.
            // car type "Van" with total_fee "120" gives "Van（预估收入¥120）". Income alone starts from
            // the empty text set above. A fee that does not convert to more than 0 adds nothing.
            String estIncome = "（预估收入¥"+ item.getIncome().getTotal_fee()+"）";
            truckNameTv.setText(truckNameTv.getText() + estIncome);
        }
        if (Utils.isValidString(item.getDistance())){
            helper.setGone(R.id.rl_truck_name_income_distance, true);
            helper.setGone(R.id.tv_distance_start, true);
            helper.setText(R.id.tv_distance_start, Utils.getNotNull(item.getDistance()));
        } else {
            helper.setGone(R.id.tv_distance_start, false);
        }

        List<String> list = item.getAddress_show();
        // With two or more address entries, the first is the start and the last is the end, so
        // middle stops are not shown; e.g. [A, B, C] shows A and C. Fewer than two entries clear
        // both views.
        if (list.size() > 1){
            helper.setText(R.id.tv_start_address_name, Utils.getNotNull(list.get(0)));
            helper.setText(R.id.tv_end_address_name, Utils.getNotNull(list.get(list.size()-1)));
        } else {
            helper.setText(R.id.tv_start_address_name, "");
            helper.setText(R.id.tv_end_address_name, "");
        }
        int status = Utils.toInt(item.getOrder_status());
        // The grab button is visible only when the status converts to 2, and every other value
        // hides it.
        if (status == 2){
            helper.setGone(R.id.iv_grab_order, true);
        } else{
            helper.setGone(R.id.iv_grab_order, false);
        }
        // Registering on each bind routes grab-button taps to the adapter's child-click listener
        // with this row's position.
        helper.addOnClickListener(R.id.iv_grab_order);

        if (Utils.isValidString(item.getRequire_and_service())){
            helper.setGone(R.id.tv_other_info, true);
            helper.setText(R.id.tv_other_info, item.getRequire_and_service());
        } else {
            helper.setGone(R.id.tv_other_info, false);
        }

        // v170 is visible only when an arrive time exists and the requirements text is absent. The
        // date row appears with its fixed label whenever an arrive time is present.
        if (Utils.isValidString(item.getArrive_time())){
            if (Utils.isValidString(item.getRequire_and_service())){
                helper.setGone(R.id.v170, false);
            } else {
                helper.setGone(R.id.v170, true);
            }
            helper.setGone(R.id.rl_date, true);
            helper.setText(R.id.tv_date_name, "送达时间");
            helper.setText(R.id.tv_date, item.getArrive_time());
        } else{
            helper.setGone(R.id.v170, false);
            helper.setGone(R.id.rl_date, false);
        }
    }
}
