// Replacement for uCrop: the activity UCrop.start launches (declare it in the app's manifest). It
// shows nothing: it reads the source image, keeps the centre area of the asked aspect ratio,
// scales that down to the largest size asked, writes it as JPEG to the destination URI and
// finishes with RESULT_OK and the destination URI as the intent's data (UCrop.getOutput reads it),
// or RESULT_CANCELED when the image can't be read or written.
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
        Bitmap full;
        try (InputStream in = open(source)) {
            full = BitmapFactory.decodeStream(in);
        }
        if (full == null) throw new IOException("Could not decode " + source);

        // The centre area of the asked aspect ratio.
        int w = full.getWidth(), h = full.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((float) w / h > aspectX / aspectY) {
                w = Math.max(1, Math.round(h * aspectX / aspectY));
            } else {
                h = Math.max(1, Math.round(w * aspectY / aspectX));
            }
        }
        Bitmap area = Bitmap.createBitmap(full, (full.getWidth() - w) / 2, (full.getHeight() - h) / 2, w, h);
        if (maxWidth <= 0 || maxHeight <= 0 || (w <= maxWidth && h <= maxHeight)) return area;
        float scale = Math.min((float) maxWidth / w, (float) maxHeight / h);
        return Bitmap.createScaledBitmap(area, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    private void write(Bitmap bitmap, Uri destination) throws IOException {
        try (OutputStream out = "file".equals(destination.getScheme())
                ? new FileOutputStream(destination.getPath()) : getContentResolver().openOutputStream(destination)) {
            if (out == null) throw new IOException("Can't write " + destination);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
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
