package com.evvovia.driver.ui.order;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.ui.commondialog.event.OrderDetailEvent;
import com.evvovia.driver.ui.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen of the seeded driver, with his details opened as the popups open them. */
public abstract class OrderTestCase extends AppTestCase {

    @Before
    public void openMain() {
        loggedIn(DRIVER);
        grantPermissions();
        host.launch(MainActivity.class);
        // The seed assigns him an express order: its popup comes first and is put aside.
        host.waitUntil("system order", () -> host.texts().contains("系统派单"));
        host.back();
    }

    protected void open(String id, int type) {
        EventBus.getDefault().post(new OrderDetailEvent(id, type));
        host.waitUntil("detail " + id, () -> host.texts().contains(server.order(id).get("order_sn").getAsString()));
    }

    /** Plays the camera: fills the file the screen asked for with a JPEG, answers RESULT_OK, waits for the upload. */
    protected void takePhoto(String id) throws Exception {
        ImageView view = (ImageView) host.find(id);
        Drawable before = view.getDrawable();
        view.performClick();
        ShadowActivity.IntentForResult shot = shadowOf(host.current()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The FileProvider's "pictures" root is the external Pictures folder.
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + out.getLastPathSegment());
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(host.current()).callOnActivityResult(shot.requestCode, Activity.RESULT_OK, null);
        host.waitUntil("uploaded " + id, () -> view.getDrawable() != null && view.getDrawable() != before);
    }
}
