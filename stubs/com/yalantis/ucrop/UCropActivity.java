// Replacement for uCrop: the activity UCrop.start launches (declare it in the app's manifest). It
// shows nothing: it reads the source image, keeps the centre area of the asked aspect ratio,
// scales that down to the largest size asked, writes it to the destination URI (JPEG, or PNG for
// a ".png" name) and finishes with RESULT_OK and the destination URI as the intent's data, or
// RESULT_CANCELED when the image can't be read or written.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    static final String EXTRA_SOURCE = "com.yalantis.ucrop.Source";
    static final String EXTRA_DESTINATION = "com.yalantis.ucrop.Destination";
    static final String EXTRA_ASPECT_X = "com.yalantis.ucrop.AspectX";
    static final String EXTRA_ASPECT_Y = "com.yalantis.ucrop.AspectY";
    static final String EXTRA_MAX_WIDTH = "com.yalantis.ucrop.MaxWidth";
    static final String EXTRA_MAX_HEIGHT = "com.yalantis.ucrop.MaxHeight";

    private static final String TAG = "UCropActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(EXTRA_SOURCE);
        Uri destination = in.getParcelableExtra(EXTRA_DESTINATION);
        try {
            if (source == null || destination == null) throw new IOException("No source or destination URI.");
            Bitmap cropped = crop(source,
                    in.getFloatExtra(EXTRA_ASPECT_X, 0), in.getFloatExtra(EXTRA_ASPECT_Y, 0),
                    in.getIntExtra(EXTRA_MAX_WIDTH, 0), in.getIntExtra(EXTRA_MAX_HEIGHT, 0));
            write(cropped, destination);
            setResult(RESULT_OK, new Intent().setData(destination));
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Crop failed", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap crop(Uri source, float aspectX, float aspectY, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("Not an image: " + source);

        // The centre area of the asked aspect ratio, in the source's pixels.
        int areaW = bounds.outWidth, areaH = bounds.outHeight;
        if (aspectX > 0 && aspectY > 0) {
            if ((float) areaW / areaH > aspectX / aspectY) {
                areaW = Math.max(1, Math.round(areaH * aspectX / aspectY));
            } else {
                areaH = Math.max(1, Math.round(areaW * aspectY / aspectX));
            }
        }
        float scale = 1f; // output size / area size
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / areaW, (float) maxHeight / areaH));
        }

        // Decode at the smallest power-of-two reduction that still leaves the output's pixels.
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (scale * decode.inSampleSize * 2 <= 1f) decode.inSampleSize *= 2;
        Bitmap full;
        try (InputStream in = open(source)) {
            full = BitmapFactory.decodeStream(in, null, decode);
        }
        if (full == null) throw new IOException("Could not decode " + source);

        float toDecoded = (float) full.getWidth() / bounds.outWidth;
        int w = Math.min(full.getWidth(), Math.max(1, Math.round(areaW * toDecoded)));
        int h = Math.min(full.getHeight(), Math.max(1, Math.round(areaH * toDecoded)));
        Bitmap area = Bitmap.createBitmap(full, (full.getWidth() - w) / 2, (full.getHeight() - h) / 2, w, h);
        int outW = Math.max(1, Math.round(areaW * scale));
        int outH = Math.max(1, Math.round(areaH * scale));
        return (outW == w && outH == h) ? area : Bitmap.createScaledBitmap(area, outW, outH, true);
    }

    private void write(Bitmap bitmap, Uri destination) throws IOException {
        String path = destination.getPath();
        boolean png = path != null && path.toLowerCase().endsWith(".png");
        try (OutputStream out = "file".equals(destination.getScheme())
                ? new FileOutputStream(path) : getContentResolver().openOutputStream(destination)) {
            if (out == null) throw new IOException("Can't write " + destination);
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Could not encode the crop.");
            }
        }
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Can't read " + uri);
        return in;
    }
}
