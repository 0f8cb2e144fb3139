package com.torvorix.aier.app.doctor.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that scales the bitmap to the target ImageView's width, keeping its
 * proportions. Before the view is laid out (width 0) the bitmap is left as it is.
 */
public class ProportionTransformation implements Transformation {

    private final ImageView target;

    public ProportionTransformation(ImageView target) {
        this.target = target;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = target.getWidth();
        if (width <= 0 || width == source.getWidth()) {
            return source;
        }
        int height = Math.max(1, Math.round(width * (float) source.getHeight() / source.getWidth()));
        Bitmap result = Bitmap.createScaledBitmap(source, width, height, false);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "ProportionTransformation";
    }
}
