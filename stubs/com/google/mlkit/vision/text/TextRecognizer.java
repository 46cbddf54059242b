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

    /** Each process() call ends its own Tesseract handle, so nothing is left to release here. */
    public void close() {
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

    /**
     * Tesseract's page layout analysis (PSM_AUTO) finds the blocks, as ML Kit does, but on some
     * images (e.g. plain Korean lines without rules) it drops most lines, where reading the page
     * as one block (PSM_SINGLE_BLOCK) gets them; on ruled tables it's the other way round. Both
     * are read and the one with more characters is kept.
     */
    private Text recognize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == 0 || height == 0) return new Text(new ArrayList<Text.TextBlock>());
        ByteBuffer pixels = rgbBytes(bitmap);

        TessAPI api = TessAPI.INSTANCE;
        TessBaseAPI handle = api.TessBaseAPICreate();
        try {
            String dataPath = System.getProperty(TESSDATA_PROPERTY, TESSDATA_DEFAULT);
            if (api.TessBaseAPIInit3(handle, dataPath, languages) != 0) {
                throw new IllegalStateException("Tesseract could not load '" + languages
                        + "' from " + dataPath + " (set -D" + TESSDATA_PROPERTY + ").");
            }
            Text best = null;
            for (int mode : new int[] {TessPageSegMode.PSM_AUTO, TessPageSegMode.PSM_SINGLE_BLOCK}) {
                api.TessBaseAPISetPageSegMode(handle, mode);
                api.TessBaseAPISetImage(handle, pixels, width, height, 3, width * 3);
                if (api.TessBaseAPIRecognize(handle, null) != 0) {
                    throw new IllegalStateException("Tesseract failed to recognise the image.");
                }
                Text text = collect(api, handle);
                if (best == null || letters(text) > letters(best)) best = text;
            }
            return best;
        } finally {
            api.TessBaseAPIEnd(handle);
            api.TessBaseAPIDelete(handle);
        }
    }

    /**
     * Walks the recognised words into blocks and lines. A Tesseract line is split where a gap
     * between two words is wider than the line is high, so separate cells of a table row become
     * separate lines, as ML Kit gives them.
     */
    private static Text collect(TessAPI api, TessBaseAPI handle) {
        List<Text.TextBlock> blocks = new ArrayList<>();
        TessResultIterator results = api.TessBaseAPIGetIterator(handle);
        if (results == null) return new Text(blocks); // nothing found
        try {
            TessPageIterator page = api.TessResultIteratorGetPageIterator(results);
            api.TessPageIteratorBegin(page);
            List<Text.Line> lines = new ArrayList<>();
            StringBuilder run = new StringBuilder();
            Rect runBox = new Rect();
            int lineHeight = 0;
            IntBuffer l = IntBuffer.allocate(1), t = IntBuffer.allocate(1);
            IntBuffer r = IntBuffer.allocate(1), b = IntBuffer.allocate(1);
            do {
                boolean blockStart = api.TessPageIteratorIsAtBeginningOf(page, TessPageIteratorLevel.RIL_BLOCK) != 0;
                boolean lineStart = api.TessPageIteratorIsAtBeginningOf(page, TessPageIteratorLevel.RIL_TEXTLINE) != 0;
                if (lineStart) {
                    endRun(run, runBox, lines);
                    if (blockStart && !lines.isEmpty()) {
                        blocks.add(new Text.TextBlock(lines));
                        lines = new ArrayList<>();
                    }
                    if (api.TessPageIteratorBoundingBox(page, TessPageIteratorLevel.RIL_TEXTLINE, l, t, r, b) != 0) {
                        lineHeight = b.get(0) - t.get(0);
                    }
                }
                Pointer utf8 = api.TessResultIteratorGetUTF8Text(results, TessPageIteratorLevel.RIL_WORD);
                if (utf8 == null) continue;
                String word = utf8.getString(0, StandardCharsets.UTF_8.name()).trim();
                api.TessDeleteText(utf8);
                if (word.isEmpty()
                        || api.TessPageIteratorBoundingBox(page, TessPageIteratorLevel.RIL_WORD, l, t, r, b) == 0) {
                    continue;
                }
                Rect box = new Rect(l.get(0), t.get(0), r.get(0), b.get(0));
                if (run.length() > 0 && box.left - runBox.right > lineHeight) endRun(run, runBox, lines);
                if (run.length() == 0) {
                    runBox.set(box);
                } else {
                    run.append(' ');
                    runBox.union(box);
                }
                run.append(word);
            } while (api.TessPageIteratorNext(page, TessPageIteratorLevel.RIL_WORD) != 0);
            endRun(run, runBox, lines);
            if (!lines.isEmpty()) blocks.add(new Text.TextBlock(lines));
        } finally {
            api.TessResultIteratorDelete(results);
        }
        return new Text(blocks);
    }

    private static void endRun(StringBuilder run, Rect runBox, List<Text.Line> lines) {
        if (run.length() == 0) return;
        lines.add(new Text.Line(run.toString(), new Rect(runBox)));
        run.setLength(0);
    }

    private static int letters(Text text) {
        return text.getText().replaceAll("\\s", "").length();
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
