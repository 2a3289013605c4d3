/*
 * Encodes text as a UTF-8 QR code at error correction level H, paints it pixel by pixel into a
 * bitmap, draws the logo over the centre and writes a PNG to the given path. It returns false when
 * encoding or writing fails.
 */
package com.selberen.safehome.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码工具
 */
public class QrCodeUtil {

    /**
     * 生成带logo的二维码并保存为PNG: the logo covers the middle fifth, which the highest error
     * correction level (H) lets a reader restore. False when the code or the file can't be made.
     */
    public static boolean createQrCode(String content, int width, int height, Bitmap logo, String filePath) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of 1 keeps a one-module quiet zone around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules are black and the rest white, filled row by row into a
                    // width-by-height array.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // For a width of 500, left is 200 and the right edge 300, so the logo box is 100
            // pixels: a fifth of each side.
            int left = width * 2 / 5, top = height * 2 / 5;
            // A null source rectangle scales the whole logo into that box, whatever its own size.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, width - left, height - top), null);
            // PNG is lossless, so the quality value has no effect; the result is compress's own
            // success flag.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (WriterException | IOException e) {
            return false;
        }
    }
}
