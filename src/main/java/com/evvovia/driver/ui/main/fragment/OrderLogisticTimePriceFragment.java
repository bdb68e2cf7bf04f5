/*
 * Shows the waiting-time charges of a logistics order: one row per entry, the totals, and an
 * overtime fee if there is one. newInstance copies the price rule link and the waiting detail out
 * of a LogisticBean into fields, and initEventAndData reads them to fill the bound layout. A back
 * click pops this fragment, and the price rule text opens a web page at the stored link.
 */
package com.evvovia.driver.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovia.driver.R;
import com.evvovia.driver.base.SimpleFragment;
import com.evvovia.driver.model.bean.LogisticBean;
import com.evvovia.driver.ui.web.H5Fragment;
import com.evvovia.driver.util.Utils;

import java.util.List;

public class OrderLogisticTimePriceFragment extends SimpleFragment {
    @BindView(R.id.tv_timeout_price)
    TextView                           tv_timeout_price;
    @BindView(R.id.rl_bottom)
    View                               rl_bottom;
    @BindView(R.id.ll_content_route_time)
    LinearLayout                       ll_content_route_time;
    @BindView(R.id.tv_total_time)
    TextView                           tv_total_time;
    @BindView(R.id.tv_out_time)
    TextView                           tv_out_time;
    /**
     * These are set only in newInstance, so a fragment built any other way has both fields null:
     * no rows are drawn and the rule page gets a null link.
     */
    private   String                   price_rule_link;
    private   LogisticBean.WaitingDetail waitingDetail;

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistic_details_time_price;
    }

    public static OrderLogisticTimePriceFragment newInstance(LogisticBean logisticBean) {
        OrderLogisticTimePriceFragment fragment = new OrderLogisticTimePriceFragment();
        fragment.price_rule_link = logisticBean.getPrice_rule_link();
        fragment.waitingDetail = logisticBean.getWaiting_detail();
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // If there is no waiting detail, every view keeps the content its layout gives it.
        if (waitingDetail == null) return;
        List<List<String>> detail = waitingDetail.getDetail();
        // Clears old rows first, so a second call does not add the rows twice.
        ll_content_route_time.removeAllViews();
        int size = detail.size();
        for (int i = 0; i < size; i++) {
            List<String> row = detail.get(i);
            // each row is expected as [name, time]
            if (row == null || row.size() != 2) continue;
            View view = getLayoutInflater().inflate(R.layout.fragment_logistic_details_time_price_item, null);
            ll_content_route_time.addView(view);
            TextView tv_route_name = view.findViewById(R.id.tv_route_name);
            TextView tv_route_time = view.findViewById(R.id.tv_route_time);
            View v_divider = view.findViewById(R.id.v_divider);
            // The divider is hidden for the last index only; with three rows, rows 0 and 1 keep a
            // divider and row 2 does not.
            if (i == size - 1) setVisibility(v_divider, View.GONE);
            else setVisibility(v_divider, View.VISIBLE);
            tv_route_name.setText(Utils.getNotNull(row.get(0)));
            tv_route_time.setText(Utils.getNotNull(row.get(1)));
        }
        List<String> total = waitingDetail.getTotal();
        // Only a two-element total is shown, the first element as total time and the second as out
        // time; any other size leaves both views unchanged.
        if (total != null && total.size() == 2) {
            tv_total_time.setText(Utils.getNotNull(total.get(0)));
            tv_out_time.setText(Utils.getNotNull(total.get(1)));
        }
        String fee = waitingDetail.getFee();
        // The bottom bar is made visible only when the fee converts to a number above zero, so
        // "12.5" shows it and "0" leaves it as the layout sets it.
        if (Utils.toDouble(fee) > 0) {
            setVisibility(rl_bottom, View.VISIBLE);
            tv_timeout_price.setText(fee);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_price_rule})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.tv_price_rule:
                // Opens the page at the link captured in newInstance.
                start(H5Fragment.newInstance("时间计费规则", price_rule_link, true));
                break;
        }
    }
}
