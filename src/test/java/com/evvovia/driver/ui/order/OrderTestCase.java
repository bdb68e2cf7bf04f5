package com.evvovia.driver.ui.order;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.ui.commondialog.event.OrderDetailEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;

/** The main screen of the seeded driver, with his details opened as the popups open them. */
public abstract class OrderTestCase extends AppTestCase {

    @Before
    public void openMainScreen() {
        grantPermissions();
        openMain();
    }

    protected void open(String id, int type) {
        EventBus.getDefault().post(new OrderDetailEvent(id, type));
        host.waitUntil("detail " + id, () -> host.texts().contains(server.order(id).get("order_sn").getAsString()));
    }

    /** Taps a photo slot: the host's camera answers with a JPEG; waits for the upload to show it. */
    protected void takePhoto(String id) {
        ImageView view = (ImageView) host.find(id);
        Drawable before = view.getDrawable();
        host.tap(id);
        host.waitUntil("uploaded " + id, () -> view.getDrawable() != null && view.getDrawable() != before);
    }
}
