package com.evvovia.driver.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.evvovia.driver.app.App;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.model.bean.MainHomeListBean;
import com.evvovia.driver.model.bean.NewOrderBean;
import com.evvovia.driver.ui.commondialog.activity.CommonDialog;
import com.evvovia.driver.ui.commondialog.activity.ErrandOrderDialog;
import com.evvovia.driver.ui.main.event.RefreshPaidEvent;
import com.evvovia.driver.util.LogUtil;
import com.evvovia.driver.util.SpeechUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives the push service's custom messages, JSON {"code": int, "data": {...}}: a new express
 * (60001) or errand (50001) order is announced and shown in its popup over the top screen; a paid
 * logistics order (80002, data {"id"}) is refreshed where it is shown.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(message);
            int code = json.getInt("code");
            JSONObject data = json.getJSONObject("data");
            Activity top = App.getInstance().getTopActivity();
            switch (code) {
                case Constants.PushType.EXPRESS_ORDER:
                    NewOrderBean expressOrder = GsonUtils.fromJson(data.toString(), NewOrderBean.class);
                    // the same text CommonDialog takes out of the queue when the order is grabbed
                    announce("您有一个快递订单,揽件地址:" + expressOrder.getDeliver_address() + ",请及时接单");
                    if (top != null) {
                        CommonDialog.start(top, message);
                    }
                    break;
                case Constants.PushType.ERRAND_ORDER:
                    MainHomeListBean errandOrder = GsonUtils.fromJson(data.toString(), MainHomeListBean.class);
                    // the same text ErrandOrderDialog takes out of the queue when the order is grabbed
                    announce("您有一个同城订单,从" + errandOrder.getDeliver_address() + "配送到" +
                            errandOrder.getReceiver_address() + ",请及时接单");
                    if (top != null) {
                        ErrandOrderDialog.start(top, true, message);
                    }
                    break;
                case Constants.PushType.LOGISTICS_PAID:
                    EventBus.getDefault().post(new RefreshPaidEvent(data.getString("id")));
                    break;
                default:
                    LogUtil.d("Push", "unhandled message " + code);
                    break;
            }
        } catch (JSONException e) {
            LogUtil.e("bad push message: " + message);
        }
    }

    private void announce(String text) {
        App.getInstance().getListQueue().add(text);
        SpeechUtil.speakQueue();
    }
}
