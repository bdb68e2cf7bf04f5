/*
 * Opens the CommonDialog popup over the main screen with a given message. The test checks that an
 * empty message closes the popup at once, leaving MainActivity on top and showing a failure toast.
 */
package com.evvovia.driver.ui.commondialog;

import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.ui.commondialog.activity.CommonDialog;
import com.evvovia.driver.ui.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J10 new express order popup: a message without an order. */
public class CommonDialogTest extends AppTestCase {

    private void start(String message) {
        loggedIn(DRIVER);
        grantPermissions();
        host.launch(MainActivity.class);
        host.settle();
        CommonDialog.start(host.current(), message);
        host.settle();
    }

    @Test
    public void emptyMessageClosesWithToast() {
        start("");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("获取新订单失败", host.toast());
    }
}
