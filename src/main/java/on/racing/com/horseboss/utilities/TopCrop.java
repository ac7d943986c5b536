/*
 * A Glide bitmap transformation that scales a bitmap into the requested size and crops it.
 * transform draws the source through a matrix onto a bitmap taken from the pool. equals, hashCode
 * and updateDiskCacheKey all come from one fixed ID, so Glide's caches treat every instance as the
 * same transformation.
 */
package on.racing.com.horseboss.utilities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Scales the image, keeping its ratio, until it fills the target size, then keeps the top of it:
 * a tall image loses its bottom, a wide one is cut equally on both sides.
 */
public class TopCrop extends BitmapTransformation {

    private static final String ID = "on.racing.com.horseboss.utilities.TopCrop";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // When the source is already the requested size, it is returned as is and no pooled bitmap
        // is taken.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }
        float scale;
        float dx = 0;
        // This compares the two aspect ratios by cross-multiplying instead of dividing. For a
        // 200x100 source into 100x100, 20000 > 10000, so the source is wider. It is then scaled by
        // height (scale 1), and dx = (100 - 200) * 0.5 = -50 shifts it left to centre it.
        if (toTransform.getWidth() * outHeight > outWidth * toTransform.getHeight()) {
            scale = (float) outHeight / toTransform.getHeight();
            dx = (outWidth - toTransform.getWidth() * scale) * 0.5f;
        } else {
            // For a taller or equally shaped source, the scale comes from the width and there is
            // no vertical shift. A 100x300 source into 100x100 keeps rows 0 to 99 and loses the
            // rest.
            scale = (float) outWidth / toTransform.getWidth();
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), 0);

        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(outWidth, outHeight, config);
        TransformationUtils.setAlpha(toTransform, result);
        TransformationUtils.getBitmapDrawableLock().lock();
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(toTransform, matrix, new Paint(TransformationUtils.PAINT_FLAGS));
            canvas.setBitmap(null);
        } finally {
            TransformationUtils.getBitmapDrawableLock().unlock();
        }
        return result;
    }

    /**
     * All TopCrop instances are equal, and they match hashCode and the disk cache key, which are
     * built from the same ID.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof TopCrop;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
