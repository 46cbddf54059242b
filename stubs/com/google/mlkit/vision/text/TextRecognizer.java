// Replacement for ML Kit text recognition: process() hands the image to Tesseract through tess4j
// (the machine's libtesseract and its traineddata) and returns the text as blocks and lines with
// their boxes. The work runs on a background thread; the Task's listeners are called on the main
// looper, as ML Kit's are.
// Traineddata folder: system property "tessdata.path", default Debian's
// /usr/share/tesseract-ocr/5/tessdata (packages tesseract-ocr, tesseract-ocr-kor).
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI.TessBaseAPI;
import net.sourceforge.tess4j.ITessAPI.TessPageIterator;
import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel;
import net.sourceforge.tess4j.ITessAPI.TessPageSegMode;
import net.sourceforge.tess4j.ITessAPI.TessResultIterator;
import net.sourceforge.tess4j.TessAPI;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TextRecognizer {
    private static final String TESSDATA_PROPERTY = "tessdata.path";
    private static final String TESSDATA_DEFAULT = "/usr/share/tesseract-ocr/5/tessdata";

    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "tesseract-text-recognizer");
        t.setDaemon(true);
        return t;
    });

    private final String languages;

    TextRecognizer(String languages) {
        this.languages = languages;
    }

    public Task<Text> process(final InputImage image) {
        return Tasks.call(WORKER, () -> recognize(uprightBitmap(image)));
    }

    private static Bitmap uprightBitmap(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) {
            throw new IllegalArgumentException("Only images made with InputImage.fromBitmap are read here.");
        }
        int rotation = image.getRotationDegrees();
        if (rotation == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private Text recognize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        List<Text.TextBlock> blocks = new ArrayList<>();
        if (width == 0 || height == 0) return new Text(blocks);

        TessAPI api = TessAPI.INSTANCE;
        TessBaseAPI handle = api.TessBaseAPICreate();
        try {
            String dataPath = System.getProperty(TESSDATA_PROPERTY, TESSDATA_DEFAULT);
            if (api.TessBaseAPIInit3(handle, dataPath, languages) != 0) {
                throw new IllegalStateException("Tesseract could not load '" + languages
                        + "' from " + dataPath + " (set -D" + TESSDATA_PROPERTY + ").");
            }
            // Let Tesseract find the blocks itself, as ML Kit does.
            api.TessBaseAPISetPageSegMode(handle, TessPageSegMode.PSM_AUTO);
            api.TessBaseAPISetImage(handle, rgbBytes(bitmap), width, height, 3, width * 3);
            if (api.TessBaseAPIRecognize(handle, null) != 0) {
                throw new IllegalStateException("Tesseract failed to recognise the image.");
            }

            TessResultIterator results = api.TessBaseAPIGetIterator(handle);
            if (results == null) return new Text(blocks); // nothing found
            try {
                TessPageIterator page = api.TessResultIteratorGetPageIterator(results);
                api.TessPageIteratorBegin(page);
                List<Text.Line> lines = new ArrayList<>();
                IntBuffer left = IntBuffer.allocate(1), top = IntBuffer.allocate(1);
                IntBuffer right = IntBuffer.allocate(1), bottom = IntBuffer.allocate(1);
                do {
                    if (api.TessPageIteratorIsAtBeginningOf(page, TessPageIteratorLevel.RIL_BLOCK) != 0
                            && !lines.isEmpty()) {
                        blocks.add(new Text.TextBlock(lines));
                        lines = new ArrayList<>();
                    }
                    Pointer utf8 = api.TessResultIteratorGetUTF8Text(results, TessPageIteratorLevel.RIL_TEXTLINE);
                    if (utf8 == null) continue;
                    String lineText = utf8.getString(0, StandardCharsets.UTF_8.name()).trim();
                    api.TessDeleteText(utf8);
                    if (lineText.isEmpty()) continue;
                    api.TessPageIteratorBoundingBox(page, TessPageIteratorLevel.RIL_TEXTLINE, left, top, right, bottom);
                    lines.add(new Text.Line(lineText, new Rect(left.get(0), top.get(0), right.get(0), bottom.get(0))));
                } while (api.TessPageIteratorNext(page, TessPageIteratorLevel.RIL_TEXTLINE) != 0);
                if (!lines.isEmpty()) blocks.add(new Text.TextBlock(lines));
            } finally {
                api.TessResultIteratorDelete(results);
            }
            return new Text(blocks);
        } finally {
            api.TessBaseAPIEnd(handle);
            api.TessBaseAPIDelete(handle);
        }
    }

    /** The bitmap as packed RGB rows, see-through pixels laid on white. */
    private static ByteBuffer rgbBytes(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 3);
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int c = row[x];
                int a = Color.alpha(c);
                buffer.put((byte) onWhite(Color.red(c), a));
                buffer.put((byte) onWhite(Color.green(c), a));
                buffer.put((byte) onWhite(Color.blue(c), a));
            }
        }
        buffer.flip();
        return buffer;
    }

    private static int onWhite(int channel, int alpha) {
        return (channel * alpha + 255 * (255 - alpha)) / 255;
    }
}
