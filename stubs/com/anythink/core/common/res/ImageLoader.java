// Stand-in for AnyThink's image loader (com.anythink.core.common.res.ImageLoader): reads the URL
// (http, https, file) on a worker thread, decodes it no larger than needed for the given size
// (when positive) and answers on the main looper.
package com.anythink.core.common.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    public interface ImageLoaderListener {
        void onSuccess(String url, Bitmap bitmap);

        void onFail(String url, String message);
    }

    private static ImageLoader instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void load(final ResourceEntry request, final int width, final int height,
                     final ImageLoaderListener callback) {
        new Thread(() -> {
            Bitmap bitmap = null;
            String error = null;
            try {
                byte[] data = read(request.url);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                int sample = 1;
                while (width > 0 && height > 0
                        && opts.outWidth / (sample * 2) >= width
                        && opts.outHeight / (sample * 2) >= height) {
                    sample *= 2;
                }
                opts = new BitmapFactory.Options();
                opts.inSampleSize = sample;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                if (bitmap == null) {
                    error = "not an image";
                }
            } catch (Exception e) {
                error = String.valueOf(e);
            }
            final Bitmap result = bitmap;
            final String message = error;
            main.post(() -> {
                if (result != null) {
                    callback.onSuccess(request.url, result);
                } else {
                    callback.onFail(request.url, message);
                }
            });
        }, "ImageLoader").start();
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
