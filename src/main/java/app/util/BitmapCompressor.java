/*
 * Re-encodes an image file at a chosen quality and writes the bytes to another file, returning
 * true only if every step succeeds. The output format follows the source file's extension. The
 * whole encoded image is held in memory before the single write.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressor {
    /**
     * 图片压缩
     *
     * @param file       被压缩的图片
     * @param quality    图片压缩的质量1-100，超出范围时使用30
     * @param targetFile 压缩成功的文件
     */
    public static boolean compressImageFile(File file, int quality, File targetFile) {
        if (!file.exists() || file.isDirectory()) {
            return false;
        }

        Bitmap.CompressFormat format = null;
        // The extension test is case-sensitive, so ".JPG" or ".jpeg" returns false.
        if (file.getPath().endsWith(".jpg")) {
            format = Bitmap.CompressFormat.JPEG;
        } else if (file.getPath().endsWith(".png")) {
            format = Bitmap.CompressFormat.PNG;
        } else if (file.getPath().endsWith(".webp")) {
            format = Bitmap.CompressFormat.WEBP;
        }
        if (format == null) {
            return false;
        }
        Bitmap srcBmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (srcBmp == null) {
            return false;
        }
        // For example, 0 or 150 becomes 30, while 80 stays 80. PNG is lossless and ignores this
        // value.
        quality = (quality > 100 || quality <= 0) ? 30 : quality;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean compress = srcBmp.compress(format, quality, out);
        if (!compress) {
            return false;
        }
        try {
            // This overwrites an existing targetFile. If the write fails, false is returned, but
            // the target may already have been created or partly written.
            FileOutputStream fos = new FileOutputStream(targetFile);
            fos.write(out.toByteArray());
            fos.flush();
            fos.close();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
