/* Stand-in for the photo-filter library's Filter, which no registry here serves: a colour matrix, by default one that changes nothing. */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class Filter {
    private final ColorMatrix matrix;

    public Filter() {
        this(new ColorMatrix());
    }

    public Filter(ColorMatrix matrix) {
        this.matrix = matrix;
    }

    /**
     * Leaves the input unchanged, unlike the library's Filter.
     */
    public Bitmap processFilter(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
