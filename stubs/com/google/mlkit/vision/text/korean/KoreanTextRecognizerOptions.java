// Replacement for ML Kit Korean text recognition: the options that pick the Korean recogniser.
// Here they name the Tesseract languages used: Korean, plus English for the Latin letters and
// digits ML Kit's Korean model also reads.
package com.google.mlkit.vision.text.korean;

public final class KoreanTextRecognizerOptions {
    private final String tesseractLanguages;

    private KoreanTextRecognizerOptions(String tesseractLanguages) {
        this.tesseractLanguages = tesseractLanguages;
    }

    /** Tesseract's language string, e.g. "kor+eng". For TextRecognition. */
    public String getTesseractLanguages() {
        return tesseractLanguages;
    }

    public static final class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions("kor+eng");
        }
    }
}
