/*
 * Walks express orders on the main screen through accepting, weighing and quoting, the payment
 * check, waybill entry and label printing, asserting each step on the server's copy of the order.
 * open grants permissions, opens the main screen, posts an OrderDetailEvent on the default
 * EventBus and waits for a button label. status reads order_status back from the server. openPrint
 * also sets up the Bluetooth adapter with one bonded printer and resets PrinterHelper, whose print
 * count the printing tests check.
 */
package com.evvovia.driver.ui.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.ui.commondialog.event.OrderDetailEvent;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.evvovia.driver.ui.print.BluePrintActivity;
import com.evvovia.driver.ui.print.PrintExpressActivity;
import com.google.gson.JsonObject;

import cpcl.PrinterHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.time.Duration;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 express order detail and J7 e-waybill printing. */
public class ExpressDetailTest extends AppTestCase {

    private String status(String id) {
        return server.order(id).get("order_status").getAsString();
    }

    /**
     * The wait on the button label shows the detail has loaded and offers the action the test
     * expects.
     */
    private void open(String id, String button) {
        grantPermissions();
        openMain();
        EventBus.getDefault().post(new OrderDetailEvent(id, 0));
        host.waitUntil(button, () -> host.texts().contains(button));
    }

    @Test
    public void acceptQuotePayEnterWaybill() {
        open("1001", "立即接单");
        // The right button's action follows the order's status: here it accepts, then it opens
        // weighing, then it checks payment.
        host.tap("main_detail_btn_right");
        host.waitUntil("accepted", () -> host.texts().contains("称重报价"));
        assertEquals("1", status("1001"));

        host.tap("main_detail_btn_right");
        // Confirming a weight of 3 leads to a second input with the price already filled in.
        host.type("et_input", "3");
        host.tap("tv_input_confirm");
        host.waitUntil("price", () -> host.texts().contains("确认报价(元)"));
        // The price worked out for 3 is shown as 22.00, and the next tap confirms it unchanged.
        assertEquals("22.00", ((EditText) host.find("et_input")).getText().toString());
        host.tap("tv_input_confirm");
        host.waitUntil("quoted", () -> host.texts().contains("查看支付"));
        assertEquals("2", status("1001"));
        // The server stores the weight with its unit added, so 3 becomes 3kg.
        assertEquals("3kg", server.order("1001").get("goods_weight").getAsString());

        // Before payment the check only shows a toast. After markPaid, the same tap moves on to
        // waybill entry.
        host.tap("main_detail_btn_right");
        host.waitUntil("unpaid", () -> "用户尚未支付，请稍后再试".equals(host.toast()));
        server.markPaid("1001");
        host.tap("main_detail_btn_right");
        host.waitUntil("paid", () -> host.texts().contains("录入单号"));

        // The left button opens the waybill number input; confirming it sets the status to 4 and
        // stores the number.
        host.tap("main_detail_btn_left");
        host.type("et_input", "ZT1234567890");
        host.tap("tv_input_confirm");
        host.waitUntil("done", () -> host.texts().contains("查看面单"));
        assertEquals("4", status("1001"));
        assertEquals("ZT1234567890", server.order("1001").get("express_number").getAsString());
    }

    private void openPrint(String id, boolean bluetoothOn) {
        // Resetting clears the printed count, so each test counts from zero.
        PrinterHelper.reset();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter bt = shadowOf(adapter);
        // Bluetooth starts on or off as the caller asks; the invalid-address test starts it off.
        bt.setEnabled(bluetoothOn);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("HM-A300");
        // One bonded device named HM-A300 at a fixed address is all the printer picker can list.
        bt.setBondedDevices(Collections.singleton(printer));
        // Printing follows the customer's payment of the quoted order.
        server.markPaid(id);
        open(id, "打印面单");
        // The right button of a paid order opens the print preview.
        host.tap("main_detail_btn_right");
        host.waitUntil("preview", () -> host.current() instanceof PrintExpressActivity);
    }

    @Test
    public void printThroughPickedPrinterReportsAndReloads() {
        openPrint("1005", true);
        // With no saved address, the print tap opens the printer picker rather than printing.
        host.tap("tv_print");
        assertTrue(host.current() instanceof BluePrintActivity);
        assertTrue(host.texts().contains("HM-A300"));
        ((ViewGroup) host.find("rv_blue_print")).getChildAt(0).performClick();
        host.settle();
        assertEquals("00:11:22:33:44:55", SPUtils.getInstance().getString("address"));

        // With an address saved, the same tap prints.
        host.tap("tv_print");
        host.waitUntil("printed", () -> PrinterHelper.getPrintedCount() == 1);
        // Three seconds of main-looper time let the delayed steps after printing run before the
        // success button is tapped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        host.tap("tv_print_success");
        host.waitUntil("reported", () -> host.current() instanceof MainActivity && host.texts().contains("查看面单"));
        // Reporting success marks the order printed and sets its status to 4.
        assertEquals("1", server.order("1005").get("printed").getAsString());
        assertEquals("4", server.order("1005").get("order_status").getAsString());
    }

    /** An order without the sender's phone can't fill the label: the failure is told and a new tap tries again. */
    private void failedPrintLetsTheNextTapTryAgain(String id) {
        JsonObject o = server.order(id);
        // Removing deliver_mobile from the stored order leaves the label without the sender's
        // phone.
        o.remove("deliver_mobile");
        server.putOrder(o);
        // A saved address makes the print tap go straight to the printer, skipping the picker.
        SPUtils.getInstance().put("address", "00:11:22:33:44:55");
        openPrint(id, true);
        // After tap 1 one failure toast is counted, and after tap 2 there are two. A failed
        // attempt therefore leaves the next tap free to try again.
        for (int taps = 1; taps <= 2; taps++) {
            host.tap("tv_print");
            assertEquals(taps, Collections.frequency(host.toasts(), "打印失败"));
        }
        // Neither failed attempt counts as printed.
        assertEquals(0, PrinterHelper.getPrintedCount());
    }

    @Test
    public void failedZtoPrintLetsTheNextTapTryAgain() {
        failedPrintLetsTheNextTapTryAgain("1005");
    }

    @Test
    public void failedOtherCarrierPrintLetsTheNextTapTryAgain() {
        failedPrintLetsTheNextTapTryAgain("1004");
    }

    @Test
    public void invalidPrinterAddressShowsMessage() {
        // printer-1 is not in the form of a Bluetooth hardware address.
        SPUtils.getInstance().put("address", "printer-1");
        openPrint("1005", false);
        // The screen turned Bluetooth on; once the system reports it on, it connects to the saved printer.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        host.waitUntil("message", () -> "蓝牙地址错误".equals(host.toast()));
        assertEquals(0, PrinterHelper.getPrintedCount());
        // Nothing is reported, so the order keeps status 3.
        assertEquals("3", server.order("1005").get("order_status").getAsString());
    }
}
