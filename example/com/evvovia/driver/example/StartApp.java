package com.evvovia.driver.example;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app (build/start.sh): Robolectric is the host. Starts the server stand-in,
 * launches the launcher activity and reads commands from standard input:
 * tap ID | type ID TEXT | back | push JSON | location LAT LNG (a GPS fix) |
 * show (lets 2.5 s pass for timers and animations, then settles) | quit.
 * After each command it prints the current activity, its visible texts and the toasts that the
 * command showed, and writes screens/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = LaidOutWebView.class)
public class StartApp {
    /** How many of the toasts shown so far earlier reports have printed. */
    private static int toastsReported;

    @Test
    public void run() throws Exception {
        Host host = new Host();
        System.out.println("server stand-in at " + Host.server().baseUrl());
        // The device has Bluetooth on and one label printer paired.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("标签打印机");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        host.start();
        host.settle();
        int n = 0;
        report(host, n++);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap": host.tap(w[1]); break;
                    case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": host.back(); break;
                    case "push": push(line.trim().substring(4).trim()); host.settle(); break;
                    case "location": host.location(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
                    case "show": Host.sleep(2500); host.passTime(Duration.ofMillis(2500)); host.settle(); break;
                    case "quit": return;
                    case "": continue;
                    default: System.out.println("commands: tap ID | type ID TEXT | back | push JSON | location LAT LNG | show | quit"); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            report(host, n++);
        }
    }

    private static void push(String json) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, json);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    private static void report(Host host, int n) throws Exception {
        if (host.current() == null) {
            System.out.println("== (no activity: the app has closed)");
            return;
        }
        System.out.println("== " + host.current().getClass().getSimpleName()
                + (host.topDialog() != null ? " + dialog" : ""));
        for (String t : host.texts()) {
            System.out.println("  " + t);
        }
        List<String> toasts = host.toasts();
        for (String t : toasts.subList(toastsReported, toasts.size())) {
            if (t != null) {
                System.out.println("  (toast) " + t);
            }
        }
        toastsReported = toasts.size();
        File png = new File("screens/screen-" + n + ".png");
        host.screenshot(png);
        System.out.println("  [" + png.getPath() + "]");
        System.out.flush();
    }
}
