// Stand-in for the CPCL label printer SDK's PrinterHelper: a plain stand-in of the Bluetooth
// printer device. It builds the CPCL job a printer would receive and keeps what was printed.
package cpcl;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * One port at a time. printBitmap adds a graphics command to the open label, Print closes the
 * label with PRINT and "prints" it: the job is kept and counted by getPrintedCount.
 */
public final class PrinterHelper {

    private static final Charset ASCII = Charset.forName("US-ASCII");

    private static String portAddress;
    private static final ByteArrayOutputStream label = new ByteArrayOutputStream();
    private static int labelHeight;
    private static final List<byte[]> printedJobs = new ArrayList<>();

    private PrinterHelper() {
    }

    /** 0 when the port to the printer at this Bluetooth address is open, -2 for a malformed address. */
    public static synchronized int PortOpenBT(String address) {
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return -2;
        }
        portAddress = address;
        label.reset();
        labelHeight = 0;
        return 0;
    }

    public static synchronized void PortClose() throws Exception {
        portAddress = null;
        label.reset();
        labelHeight = 0;
    }

    /**
     * Adds the bitmap at dot (x, y) of the label: a CPCL "CG" command with binary raster data when
     * {@code compress}, else "EG" with hex data. Returns 0, or -1 when no port is open.
     */
    public static synchronized int printBitmap(int x, int y, Bitmap bitmap, boolean compress) throws Exception {
        if (portAddress == null) {
            return -1;
        }
        PrinterDataCore core = new PrinterDataCore();
        byte[] data = core.PrintDataFormat(bitmap, compress ? PrinterDataCore.FORMAT_BINARY : PrinterDataCore.FORMAT_HEX);
        int height = core.dotHeight(bitmap);
        String command = (compress ? "CG " : "EG ") + core.byteWidth(bitmap) + " " + height + " " + x + " " + y + " ";
        label.write(command.getBytes(ASCII));
        label.write(data);
        label.write("\r\n".getBytes(ASCII));
        labelHeight = Math.max(labelHeight, y + height);
        return 0;
    }

    /** Prints the open label (one copy). Returns 0, or -1 when no port is open. */
    public static synchronized int Print() throws Exception {
        if (portAddress == null) {
            return -1;
        }
        ByteArrayOutputStream job = new ByteArrayOutputStream();
        job.write(("! 0 200 200 " + labelHeight + " 1\r\n").getBytes(ASCII));
        label.writeTo(job);
        job.write("PRINT\r\n".getBytes(ASCII));
        printedJobs.add(job.toByteArray());
        label.reset();
        labelHeight = 0;
        return 0;
    }

    /** How many labels were printed since the class was loaded or {@link #reset()}. */
    public static synchronized int getPrintedCount() {
        return printedJobs.size();
    }

    /** Closes the port and forgets everything printed, as after switching the printer off and on. */
    public static synchronized void reset() {
        portAddress = null;
        label.reset();
        labelHeight = 0;
        printedJobs.clear();
    }
}
