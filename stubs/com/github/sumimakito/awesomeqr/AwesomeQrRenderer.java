// Stand-in for AwesomeQR's renderer (library not served): encodes with zxing and paints the modules as dots.
package com.github.sumimakito.awesomeqr;

import android.graphics.Bitmap;

import com.github.sumimakito.awesomeqr.option.RenderOption;
import com.github.sumimakito.awesomeqr.option.color.Color;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class AwesomeQrRenderer {

    /**
     * A size × size bitmap: the border in the background colour, inside it the code (error
     * correction H, UTF-8) on the light colour, each dark module a dot of patternScale of the
     * module (a circle if roundedPatterns), the three finder patterns drawn whole.
     */
    public static RenderResult render(RenderOption options) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);
        // Requested size 0: one pixel per module.
        BitMatrix matrix = new QRCodeWriter().encode(options.getContent(), BarcodeFormat.QR_CODE, 0, 0, hints);
        int modules = matrix.getWidth();
        int size = options.getSize();
        int border = options.getBorderWidth();
        double unit = (size - 2.0 * border) / modules;
        double half = options.getPatternScale() / 2.0;
        Color color = options.getColor();
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                double mx = (x + 0.5 - border) / unit;
                double my = (y + 0.5 - border) / unit;
                int pixel = color.getBackground();
                if (mx >= 0 && my >= 0 && mx < modules && my < modules) {
                    int col = (int) mx;
                    int row = (int) my;
                    double dx = Math.abs(mx - col - 0.5);
                    double dy = Math.abs(my - row - 0.5);
                    boolean finder = (col < 7 || col >= modules - 7) && row < 7 || col < 7 && row >= modules - 7;
                    boolean inDot = options.getRoundedPatterns() ? dx * dx + dy * dy <= half * half : dx <= half && dy <= half;
                    pixel = matrix.get(col, row) && (finder || inDot) ? color.getDark() : color.getLight();
                }
                pixels[y * size + x] = pixel;
            }
        }
        return new RenderResult(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888));
    }
}
