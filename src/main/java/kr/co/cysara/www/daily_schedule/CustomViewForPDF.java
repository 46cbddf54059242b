package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a fixed figure in raw pixel coordinates, which do not scale with the view's size or
 * density. The figure is a closed white polyline, a horizontal white line, and a gray band from x
 * 50 to 550 and y 120 to 150 edged by gray lines. A single Paint is reused: its style and colour
 * change between draws, but its 30-pixel stroke width stays for every stroke.
 */
public class CustomViewForPDF extends View {

    public CustomViewForPDF(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewForPDF(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Allocated on every draw, so nothing carries over between frames.
        Paint p = new Paint();
        p.setStrokeWidth(30);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.WHITE);

        Path path = new Path();
        path.moveTo(450, 500);
        path.lineTo(450, 500);
        path.lineTo(230, 600);
        path.lineTo(330, 600);
        path.lineTo(450, 700);
        path.lineTo(350, 800);
        path.lineTo(450, 700);
        path.lineTo(250, 800);
        path.lineTo(500, 700);
        path.lineTo(600, 600);
        path.lineTo(500, 600);
        // Closes the path back to (450, 500), the starting point.
        path.close();
        canvas.drawPath(path, p);

        // Centre alignment affects only text, and no text is drawn.
        p.setTextAlign(Paint.Align.CENTER);

        // Draw horizontal line
        canvas.drawLine(150, 100, 450, 100, p);

        int sharedColor = Color.GRAY;

        p.setColor(Color.GRAY);

        p.setStyle(Paint.Style.FILL);
        // FILL style paints the rectangle solid. The lines that follow are still drawn with the
        // 30-pixel stroke, so they extend 15 pixels above and below each edge.
        canvas.drawRect(new Rect(50, 120, 550, 150), p);

        p.setColor(sharedColor);
        canvas.drawLine(50, 120, 550, 120, p);

        p.setColor(sharedColor);
        canvas.drawLine(50, 150, 550, 150, p);

        p.setTextSize(10);
        p.setColor(Color.WHITE);

    }

}
