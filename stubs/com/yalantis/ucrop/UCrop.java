// Replacement for uCrop: UCrop.of(source, destination) with an aspect ratio and a largest size
// starts UCropActivity (this folder), which crops the source image to the centre area of that
// aspect ratio, scales it down to fit the largest size, writes it to the destination URI and
// answers RESULT_OK with the destination URI, which getOutput reads from the result intent.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class UCrop {
    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The crop area's width:height. Without one (or with a zero side) the whole image is kept. */
    public UCrop withAspectRatio(float x, float y) {
        this.aspectX = x;
        this.aspectY = y;
        return this;
    }

    /** The largest output, in pixels; a larger crop is scaled down to fit, keeping its shape. */
    public UCrop withMaxResultSize(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
        return this;
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /** Starts the crop for a result that comes back to fragment's onActivityResult. */
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent intent = new Intent(context, UCropActivity.class)
                .putExtra(UCropActivity.EXTRA_SOURCE, source)
                .putExtra(UCropActivity.EXTRA_DESTINATION, destination)
                .putExtra(UCropActivity.EXTRA_ASPECT_X, aspectX)
                .putExtra(UCropActivity.EXTRA_ASPECT_Y, aspectY)
                .putExtra(UCropActivity.EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(UCropActivity.EXTRA_MAX_HEIGHT, maxHeight);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The cropped image's URI from a RESULT_OK intent. */
    public static Uri getOutput(Intent result) {
        return result.getData();
    }

    public static final class Options {
        boolean freeStyleCropEnabled;

        /**
         * Lets a user drag the crop frame freely. Kept, but UCropActivity has no frame to drag:
         * it crops the starting frame (the aspect-ratio centre area) either way.
         */
        public void setFreeStyleCropEnabled(boolean enabled) {
            this.freeStyleCropEnabled = enabled;
        }
    }
}
