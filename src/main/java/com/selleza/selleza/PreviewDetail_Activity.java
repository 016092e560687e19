package com.selleza.selleza;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * The preview screen; the rest of the app uses only its image encoder.
 */
public class PreviewDetail_Activity extends AppCompatActivity {

    /** Compresses image in the given format and quality and returns the bytes as Base64 text. */
    public static String encodeToBase64(Bitmap image, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(format, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
