/*
 * Shows one stop of a logistics route. newInstance stores the LogisticBean.Address, and
 * initEventAndData writes its name and detail text. When the address has a Detail, it also shows
 * the duration and two images loaded through ImageLoader. A back click pops the fragment.
 */
package com.evvovia.driver.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovia.driver.R;
import com.evvovia.driver.base.SimpleFragment;
import com.evvovia.driver.component.ImageLoader;
import com.evvovia.driver.model.bean.LogisticBean;
import com.evvovia.driver.util.Utils;

/**
 * 物流订单的路线详情
 */
public class OrderLogisticRouteDetailFragment extends SimpleFragment {

    /**
     * Set only through newInstance; null is allowed and leaves every view as inflated.
     */
    private LogisticBean.Address address;

    @BindView(R.id.tv_route_name)
    TextView tv_route_name;

    @BindView(R.id.tv_route_detail)
    TextView tv_route_detail;

    @BindView(R.id.tv_used_time)
    TextView tv_used_time;

    @BindView(R.id.iv_goods_picture)
    ImageView iv_goods_picture;

    @BindView(R.id.iv_goods_driver_picture)
    ImageView iv_goods_driver_picture;

    public static OrderLogisticRouteDetailFragment newInstance(LogisticBean.Address address) {
        OrderLogisticRouteDetailFragment fragment = new OrderLogisticRouteDetailFragment();
        fragment.address = address;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistic_details_route_detail;
    }

    @Override
    protected void initEventAndData() {
        // With no address nothing is written, so the layout's default texts and images stay.
        if (address == null){
            return;
        }
        tv_route_name.setText(Utils.getNotNull(address.getAddress_name()));
        tv_route_detail.setText(Utils.getNotNull(address.getAddress_detail()));
        LogisticBean.Address.Detail detail = address.getDetail();
        // Without a Detail the name and detail still show, but the used time and both pictures
        // stay unset.
        if (detail != null) {
            tv_used_time.setText(Utils.getNotNull(detail.getDuring_time()));
            // ImageLoader receives this fragment together with the image URL and the target view.
            ImageLoader.load(this, detail.getGoods_image(), iv_goods_picture);
            ImageLoader.load(this, detail.getCommon_image(), iv_goods_driver_picture);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                pop();
                break;
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
}
