/*
 * Compresses a Bitmap to JPEG and writes the bytes to a file. It either keeps full size at quality
 * 20, or draws the image at one eighth of each side and encodes it at quality 100. Both methods
 * build the whole JPEG in memory before opening the file.
 */
package com.rennorio.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {
    public static void qualityCompress(Bitmap bitmap, File outFile) {
        //压缩图片质量
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Quality 20 out of 100 trades heavy detail loss for a small file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, os);
        // Write errors are printed, not rethrown; the stream is closed either way.
        try (FileOutputStream fos = new FileOutputStream(outFile)) {
            fos.write(os.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void sizeCompress(Bitmap bitmap, File outFile) {
        //缩小图片尺寸
        Bitmap smallBitmap = Bitmap.createBitmap(bitmap.getWidth() / 8, bitmap.getHeight() / 8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(smallBitmap);
        Rect rect = new Rect(0, 0, bitmap.getWidth() / 8, bitmap.getHeight() / 8);
        // A null source rect draws the whole bitmap, scaled down into the smaller target rect.
        canvas.drawBitmap(bitmap, null, rect, null);
        //压缩图片质量
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Size reduction already shrank the file, so the encode keeps full quality.
        smallBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        try (FileOutputStream fos = new FileOutputStream(outFile)) {
            fos.write(os.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
