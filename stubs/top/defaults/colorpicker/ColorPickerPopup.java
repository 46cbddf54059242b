// Replacement for the colour picker top.defaults.colorpicker: a dialog built in code (no layout
// resources) with a palette of twelve colours, optional brightness and alpha sliders, an optional
// swatch of the colour so far and its #AARRGGBB value. The OK button reports the colour to the
// observer's onColorPicked; Cancel reports nothing.
package top.defaults.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Builds a fresh dialog on each show() from the settings the Builder copied in. Picking works on
 * shared state: an HSV array and a one-element alpha array, both seeded from the initial colour. A
 * swatch click overwrites all three HSV values, keeps the alpha and moves the brightness bar to
 * match. That move comes from code, so fromUser is false and the listener ignores it. The sliders
 * change only brightness or alpha. After each change, refresh redraws the swatch and the #AARRGGBB
 * text. OK builds its colour from the same arrays. With alpha disabled, alpha stays 255, so the
 * initial colour's own alpha is dropped.
 */
public class ColorPickerPopup {
    private static final int[] PALETTE = {
            Color.BLACK, Color.GRAY, Color.WHITE, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835,
            0xFF43A047, 0xFF00897B, 0xFF1E88E5, 0xFF3949AB, 0xFF8E24AA, 0xFFD81B60,
    };
    private static final int PER_ROW = 6;

    private final Context context;
    private final int initialColor;
    private final boolean brightnessEnabled;
    private final boolean alphaEnabled;
    private final String okTitle;
    private final String cancelTitle;
    private final boolean indicatorShown;
    private final boolean valueShown;

    private ColorPickerPopup(Builder b) {
        context = b.context;
        initialColor = b.initialColor;
        brightnessEnabled = b.brightnessEnabled;
        alphaEnabled = b.alphaEnabled;
        okTitle = b.okTitle;
        cancelTitle = b.cancelTitle;
        indicatorShown = b.indicatorShown;
        valueShown = b.valueShown;
    }

    /** Opens the dialog (centred on the screen; the anchor view only starts it). */
    public void show(View anchor, final ColorPickerObserver observer) {
        final float density = context.getResources().getDisplayMetrics().density;
        final float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        final int[] alpha = {alphaEnabled ? Color.alpha(initialColor) : 255};

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = px(16, density);
        root.setPadding(pad, pad, pad, 0);

        final View indicator = new View(context);
        final TextView value = new TextView(context);
        final SeekBar brightness = new SeekBar(context);
        final SeekBar alphaBar = new SeekBar(context);
        final Runnable refresh = () -> {
            int color = Color.HSVToColor(alpha[0], hsv);
            indicator.setBackgroundColor(color);
            value.setText(String.format("#%08X", color));
        };

        if (indicatorShown) {
            root.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px(40, density)));
        }
        if (valueShown) {
            value.setPadding(0, px(4, density), 0, px(4, density));
            root.addView(value);
        }

        LinearLayout row = null;
        for (int i = 0; i < PALETTE.length; i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                root.addView(row);
            }
            final int swatchColor = PALETTE[i];
            View swatch = new View(context);
            swatch.setBackgroundColor(swatchColor);
            swatch.setContentDescription(String.format("#%06X", swatchColor & 0xFFFFFF));
            swatch.setOnClickListener(v -> {
                Color.colorToHSV(swatchColor, hsv);
                brightness.setProgress(Math.round(hsv[2] * 100));
                refresh.run();
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(px(36, density), px(36, density));
            lp.setMargins(px(4, density), px(4, density), px(4, density), px(4, density));
            row.addView(swatch, lp);
        }

        if (brightnessEnabled) {
            brightness.setMax(100);
            brightness.setProgress(Math.round(hsv[2] * 100));
            brightness.setOnSeekBarChangeListener(new ProgressListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (!fromUser) return;
                    hsv[2] = progress / 100f;
                    refresh.run();
                }
            });
            root.addView(brightness);
        }
        if (alphaEnabled) {
            alphaBar.setMax(255);
            alphaBar.setProgress(alpha[0]);
            alphaBar.setOnSeekBarChangeListener(new ProgressListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (!fromUser) return;
                    alpha[0] = progress;
                    refresh.run();
                }
            });
            root.addView(alphaBar);
        }
        refresh.run();

        new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(okTitle != null ? okTitle : context.getString(android.R.string.ok),
                        (dialog, which) -> observer.onColorPicked(Color.HSVToColor(alpha[0], hsv)))
                .setNegativeButton(cancelTitle != null ? cancelTitle : context.getString(android.R.string.cancel), null)
                .show();
    }

    private static int px(int dp, float density) {
        return Math.round(dp * density);
    }

    private abstract static class ProgressListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /** Told the colour the user chose. */
    public abstract static class ColorPickerObserver {
        public abstract void onColorPicked(int color);
    }

    public static class Builder {
        private final Context context;
        private int initialColor = Color.WHITE;
        private boolean brightnessEnabled = true;
        private boolean alphaEnabled;
        private String okTitle;
        private String cancelTitle;
        private boolean indicatorShown = true;
        private boolean valueShown = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            brightnessEnabled = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            alphaEnabled = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            indicatorShown = show;
            return this;
        }

        public Builder showValue(boolean show) {
            valueShown = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
