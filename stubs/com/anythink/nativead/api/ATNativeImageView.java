// Stand-in for AnyThink's native ad image view (com.anythink.nativead.api): an ImageView that
// shows the image at a URL through the ImageLoader stand-in.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.anythink.core.common.res.ImageLoader;
import com.anythink.core.common.res.ResourceEntry;

public class ATNativeImageView extends ImageView {
    private String url;

    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String imageUrl) {
        url = imageUrl;
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageLoader.getInstance(getContext()).load(new ResourceEntry(1, imageUrl),
                getWidth(), getHeight(), new ImageLoader.ImageLoaderListener() {
                    @Override
                    public void onSuccess(String loadedUrl, Bitmap bitmap) {
                        if (TextUtils.equals(loadedUrl, url)) {
                            setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFail(String loadedUrl, String message) {
                    }
                });
    }
}
