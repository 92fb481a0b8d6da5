// Stand-in for the GIF view library, which no registry serves: a small working replacement that
// decodes the GIF resource with the platform's ImageDecoder (API 28+) and plays it.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the GIF resource, animated when the platform decodes it as an animation.
     */
    public void setGifResource(int resId) {
        Drawable drawable;
        try {
            drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a GIF resource: " + resId, e);
        }
        setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
