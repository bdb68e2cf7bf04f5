package com.evvovia.driver.ui.web;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovia.driver.R;
import com.evvovia.driver.base.SimpleFragment;
import com.evvovia.driver.util.Utils;
import com.evvovia.driver.widget.X5WebView;

/**
 * Shows a web page (e.g. the price rules of a logistics order) under an optional title bar.
 */
public class H5Fragment extends SimpleFragment {

    @BindView(R.id.cl_title)
    View cl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.x5)
    X5WebView x5WebView;

    private String title;
    private String url;
    private boolean showTitle;

    public static H5Fragment newInstance(String title, String url, boolean showTitle) {
        H5Fragment fragment = new H5Fragment();
        fragment.title = title;
        fragment.url = url;
        fragment.showTitle = showTitle;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h5;
    }

    @Override
    protected void initEventAndData() {
        setVisibility(cl_title, showTitle ? View.VISIBLE : View.GONE);
        tv_title.setText(Utils.getNotNull(title));
        if (!TextUtils.isEmpty(url)) {
            x5WebView.loadUrl(url);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        pop();
    }
}
