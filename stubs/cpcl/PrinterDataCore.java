// Stand-in for the CPCL label printer SDK's PrinterDataCore: turns a bitmap into the 1-bit raster
// a CPCL graphics command carries (plain stand-in of the printer device's image path).
package cpcl;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Rows of dots, 8 per byte, most significant bit first, 1 = black; each row padded to whole
 * bytes. A pixel is black when its luminance, blended over white by its alpha, is under the
 * threshold: 128 when {@link #HalftoneMode} is 0, else a 4x4 ordered-dither threshold.
 * {@link #ScaleMode} n &gt; 0 prints each pixel as (n+1)x(n+1) dots.
 */
public class PrinterDataCore {

    /** Output of {@link #PrintDataFormat}: two upper-case hex digits per byte (CPCL "EG"). */
    public static final int FORMAT_HEX = 0;
    /** Output of {@link #PrintDataFormat}: the raster bytes themselves (CPCL "CG"). */
    public static final int FORMAT_BINARY = 1;

    private static final int[][] DITHER = {{0, 8, 2, 10}, {12, 4, 14, 6}, {3, 11, 1, 9}, {15, 7, 13, 5}};
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public byte HalftoneMode;
    public byte ScaleMode;

    /** Dots per row of the raster made from a bitmap of this width. */
    public int dotWidth(Bitmap bitmap) {
        return bitmap.getWidth() * scale();
    }

    public int dotHeight(Bitmap bitmap) {
        return bitmap.getHeight() * scale();
    }

    /** Bytes per row of the raster made from a bitmap of this width. */
    public int byteWidth(Bitmap bitmap) {
        return (dotWidth(bitmap) + 7) / 8;
    }

    public byte[] PrintDataFormat(Bitmap bitmap, int mode) {
        int scale = scale();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = byteWidth(bitmap);
        int dotHeight = height * scale;
        byte[] raster = new byte[rowBytes * dotHeight];
        int[] pixels = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int pixel = pixels[x];
                int alpha = Color.alpha(pixel);
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                int shown = 255 - alpha * (255 - luminance) / 255;
                for (int dy = 0; dy < scale; dy++) {
                    int row = y * scale + dy;
                    for (int dx = 0; dx < scale; dx++) {
                        int column = x * scale + dx;
                        int threshold = HalftoneMode == 0 ? 128 : DITHER[row & 3][column & 3] * 16 + 8;
                        if (shown < threshold) {
                            raster[row * rowBytes + (column >> 3)] |= (byte) (0x80 >> (column & 7));
                        }
                    }
                }
            }
        }
        if (mode != FORMAT_HEX) {
            return raster;
        }
        byte[] hex = new byte[raster.length * 2];
        for (int i = 0; i < raster.length; i++) {
            hex[2 * i] = (byte) HEX[(raster[i] >> 4) & 0xF];
            hex[2 * i + 1] = (byte) HEX[raster[i] & 0xF];
        }
        return hex;
    }

    private int scale() {
        return ScaleMode > 0 ? ScaleMode + 1 : 1;
    }
}
