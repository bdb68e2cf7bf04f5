/*
 * Lists the goods entries of a RunOrderDetailBean, one row per entry, showing its name and its
 * count prefixed with "X"; e.g. a count of 3 shows "X3".
 */
package com.evvovia.driver.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovia.driver.R;
import com.evvovia.driver.model.bean.RunOrderDetailBean;

import java.util.List;

public class ProductInfoAdapter extends BaseQuickAdapter<RunOrderDetailBean.GoodsListBean, BaseViewHolder> {

    public ProductInfoAdapter(int layoutResId, @Nullable List<RunOrderDetailBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RunOrderDetailBean.GoodsListBean bean) {
        // setText returns the helper, which lets both calls chain.
        helper.setText(R.id.tv_product_info_name, bean.getName())
                .setText(R.id.tv_product_info_number, "X" + bean.getCount());
    }
}
