// Replacement for ML Kit text recognition: hands out recognisers that run Tesseract (see
// TextRecognizer).
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(KoreanTextRecognizerOptions options) {
        return new TextRecognizer(options.getTesseractLanguages());
    }
}
