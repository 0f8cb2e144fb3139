package com.torvorix.aier.app.doctor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torvorix.aier.app.doctor.app.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picked avatar before it is uploaded. The copy goes to one file in the app's cache,
 * which deleteCacheFile removes after the upload.
 */
public class BitmapUtils {

    private static final int MAX_SIDE = 800;

    private static File cacheFile() {
        return new File(MyApp.app.getCacheDir(), "upload_avater.jpg");
    }

    /**
     * Returns the path of a JPEG copy at most 800 px on its longer side, or srcPath itself when
     * the image cannot be read or written.
     */
    public static String compressImageUpload(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        File file = cacheFile();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return srcPath;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void deleteCacheFile() {
        cacheFile().delete();
    }
}
