/*
 * Reads an image file into a byte array, either re-encoded as JPEG from a decoded bitmap or as the
 * file's raw bytes.
 */
package com.obtarel.qhimserver.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片文件转字节（上传用）。
 */
public class ImageUtils {

    /**
     * 读出图片文件的字节；compress 为 true 时重新压成质量 70 的 JPEG。读不到时返回空数组。
     */
    public static byte[] getImageBytes(String imagePath, boolean compress) {
        if (compress) {
            // Decodes the whole image at full size; the output is JPEG whatever the source format
            // was.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                return new byte[0];
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            return out.toByteArray();
        }
        // The raw path copies the file unchanged in 8 KB chunks. Any read failure gives the empty
        // array, the same result as an undecodable file above.
        try (FileInputStream in = new FileInputStream(imagePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
