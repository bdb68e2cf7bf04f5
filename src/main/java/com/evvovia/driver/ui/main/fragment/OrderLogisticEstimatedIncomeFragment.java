/*
 * Shows the estimated income breakdown of a logistics order. newInstance copies the car type, the
 * fee rule link and the income object from a LogisticBean into fields, and initEventAndData later
 * writes them into the bound TextViews. A back click pops this fragment, and a click on the price
 * rule opens the link in an H5Fragment.
 */
package com.evvovia.driver.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovia.driver.R;
import com.evvovia.driver.base.SimpleFragment;
import com.evvovia.driver.model.bean.LogisticBean;
import com.evvovia.driver.ui.web.H5Fragment;
import com.evvovia.driver.util.Utils;

/**
 * 物流订单的预估收入
 */
public class OrderLogisticEstimatedIncomeFragment extends SimpleFragment {

    /**
     * Set only by newInstance; the fragment reads these fields rather than arguments, so it has to
     * be created through newInstance.
     */
    private String car_type;

    private String price_rule_link;

    private LogisticBean.Income income;

    @BindView(R.id.tv_car_type)
    TextView tv_car_type;

    @BindView(R.id.ll_freight_fee)
    View ll_freight_fee;

    @BindView(R.id.tv_freight_fee)
    TextView tv_freight_fee;

    @BindView(R.id.ll_carry_fee)
    View ll_carry_fee;

    @BindView(R.id.tv_carry_fee)
    TextView tv_carry_fee;

    @BindView(R.id.ll_tip)
    View ll_tip;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.tv_waiting)
    TextView tv_waiting;

    @BindView(R.id.tv_total_fee)
    TextView tv_total_fee;

    @BindView(R.id.tv_estimate_income_fee)
    TextView tv_estimate_income_fee;

    @BindView(R.id.tv_illustration)
    TextView tv_illustration;

    public static OrderLogisticEstimatedIncomeFragment newInstance(LogisticBean logisticBean) {
        OrderLogisticEstimatedIncomeFragment fragment = new OrderLogisticEstimatedIncomeFragment();
        fragment.car_type = logisticBean.getCar_type();
        fragment.price_rule_link = logisticBean.getPrice_rule_link();
        fragment.income = logisticBean.getIncome();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistic_details_estimated_income;
    }

    @Override
    protected void initEventAndData() {
        // Each amount goes through Utils.formatPrice with a precision argument of 2 and gets 元
        // appended; the headline income figure repeats total_fee without the suffix.
        tv_car_type.setText(Utils.getNotNull(car_type));
        tv_freight_fee.setText(Utils.formatPrice(income.getFreight_fee(), 2) + "元");
        tv_carry_fee.setText(Utils.formatPrice(income.getCarry_fee(), 2) + "元");
        tv_tip.setText(Utils.formatPrice(income.getTip(), 2) + "元");
        tv_waiting.setText(Utils.formatPrice(income.getWaiting_fee(), 2) + "元");
        tv_total_fee.setText(Utils.formatPrice(income.getTotal_fee(), 2) + "元");
        tv_estimate_income_fee.setText(Utils.formatPrice(income.getTotal_fee(), 2));
        tv_illustration.setText(Utils.getNotNull(income.getIllustration()));
    }

    @OnClick({R.id.iv_back, R.id.tv_price_rule})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.tv_price_rule:
                // Starts an H5Fragment titled 收费标准 on price_rule_link from this fragment.
                start(H5Fragment.newInstance("收费标准", price_rule_link, true));
                break;

        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
}
