/*
 * Glide bitmap transformation that makes a circular image. It cuts the centred square out of the
 * source, then paints that square through a shader as a filled circle onto a size-by-size
 * ARGB_8888 bitmap, taking one from Glide's pool when it can. The requested output width and
 * height are ignored; the side of the result is the source's shorter side.
 */
package com.qb.jidian.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 将图片居中裁剪成正方形后绘制为圆形。
 */
public class CircleCropTransformation extends BitmapTransformation {

    public CircleCropTransformation(Context context) {
        super(context);
    }

    private static Bitmap cropToCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap result;
        int size = Math.min(source.getWidth(), source.getHeight());
        // Example: a 300x200 source gives size 200, x = 50 and y = 0, so the middle 200x200 square
        // is kept.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            // An empty pool returns null, so a new bitmap of the same size is made.
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        // The square is exactly the size of the result, so the shader maps it pixel for pixel and
        // CLAMP matters only at the edges.
        BitmapShader shader = new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    /** {@inheritDoc} */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth,
                               int outHeight) {
        return cropToCircle(pool, bitmap);
    }

    /** {@inheritDoc} */
    @Override
    public String getId() {
        // The class name is the cache id, so every instance shares cached results.
        return getClass().getName();
    }
}
