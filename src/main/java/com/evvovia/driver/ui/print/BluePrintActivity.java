/*
 * Only devices already bonded are listed; no discovery scan is started, so an unpaired printer has
 * to be paired in system settings first. The same devices list feeds the adapter and the click
 * handler, so a clicked position always maps to the row's device. The chosen printer is stored in
 * the default preferences, and the calling screen reads it after this activity finishes.
 */
package com.evvovia.driver.ui.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovia.driver.R;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.SimpleActivity;
import com.evvovia.driver.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Lists the Bluetooth devices paired with this phone. Tapping one saves it as the printer
 * (Constants.BlueConnect NAME and ADDRESS) and returns RESULT_OK to PrintExpressActivity.
 */
public class BluePrintActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_blue_print;
    }

    @Override
    protected void initEventAndData() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        List<BluetoothDevice> devices = new ArrayList<>();
        // getDefaultAdapter returns null on a phone without Bluetooth; the list then stays empty
        // and the empty hint shows.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtil.shortShow("设备不支持蓝牙");
        } else {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                devices.addAll(bonded);
            }
        }
        // The hint is set once here, because the list is not rebuilt while this screen is open.
        findViewById(R.id.tv_blue_empty).setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);

        BaseQuickAdapter<BluetoothDevice, BaseViewHolder> deviceAdapter =
                new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_blue_print, devices) {
                    @Override
                    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
                        // Devices whose name is unavailable are shown as 未知设备 with their address.
                        helper.setText(R.id.tv_blue_name, item.getName() == null ? "未知设备" : item.getName())
                                .setText(R.id.tv_blue_address, item.getAddress());
                    }
                };
        deviceAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
            BluetoothDevice device = devices.get(position);
            // A null name is stored as an empty string, so readers of NAME get "" instead of null;
            // the address always identifies the device.
            SPUtils.getInstance().put(Constants.BlueConnect.NAME, device.getName() == null ? "" : device.getName());
            SPUtils.getInstance().put(Constants.BlueConnect.ADDRESS, device.getAddress());
            // RESULT_OK is set only on a pick, so leaving by back returns the default cancelled
            // result.
            setResult(RESULT_OK);
            finish();
        });
        RecyclerView recyclerView = findViewById(R.id.rv_blue_print);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(deviceAdapter);
    }
}
