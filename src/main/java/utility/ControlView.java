package utility;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Drawing helpers for views.
 */
public class ControlView {

    /** bmp on a slightly larger bitmap with a thin white circle around it, as a rounded drawable. */
    public static RoundedBitmapDrawable createRoundedBitmapDrawableWithBorder(Resources res, Bitmap bmp) {
        int border = Math.max(2, Math.min(bmp.getWidth(), bmp.getHeight()) / 25);
        Bitmap out = Bitmap.createBitmap(bmp.getWidth() + 2 * border, bmp.getHeight() + 2 * border, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(bmp, border, border, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(border);
        canvas.drawCircle(out.getWidth() / 2f, out.getHeight() / 2f,
                (Math.min(out.getWidth(), out.getHeight()) - border) / 2f, paint);
        return RoundedBitmapDrawableFactory.create(res, out);
    }
}
