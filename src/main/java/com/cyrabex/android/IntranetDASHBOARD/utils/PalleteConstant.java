package com.cyrabex.android.IntranetDASHBOARD.utils;

import android.graphics.Bitmap;

/**
 * Blurs the small scaled copy of an image that the full-screen image view uses as its background.
 */
public class PalleteConstant {
    private static final int BLUR_RADIUS = 6;

    /**
     * Returns a new bitmap; each channel is averaged over a box of BLUR_RADIUS pixels on every
     * side, once along the rows and once along the columns.
     */
    public static Bitmap fastblur(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = blurPass(pixels, width, height, 1, width);
        pixels = blurPass(pixels, height, width, width, 1);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Averages along lines of the given length; step moves along a line, lineStep to the next one.
     */
    private static int[] blurPass(int[] pixels, int length, int lines, int step, int lineStep) {
        int[] out = new int[pixels.length];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - BLUR_RADIUS); k <= Math.min(length - 1, i + BLUR_RADIUS); k++) {
                    int pixel = pixels[line * lineStep + k * step];
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                    count++;
                }
                out[line * lineStep + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
        return out;
    }
}
