/*
 * Shows a list of plain strings, each written unchanged into the single text view of its row, with
 * the string list handed directly to BaseQuickAdapter.
 */
package com.evvovia.driver.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovia.driver.R;

import java.util.List;

public class UpdateDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UpdateDetailsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.setText(R.id.tv_update_details, bean);
    }
}
