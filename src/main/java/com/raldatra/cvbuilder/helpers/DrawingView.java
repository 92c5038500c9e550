/*
 * Collects touch points into one Path that onDraw strokes with a fixed paint. Each finger-down
 * starts a new stroke within that path, clear empties it, and save renders the same path into a
 * bitmap and writes it to a file.
 */
package com.raldatra.cvbuilder.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The signature pad: a finger draws black strokes; save writes them as a PNG with a transparent
 * background, the size of the view.
 */
public class DrawingView extends View {

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Four density-independent pixels: at density 2.0 the stroke is 8 px wide.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Points batched since the last event are added too, so fast strokes stay smooth
                // instead of turning into long straight segments.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(event.getX(), event.getY());
                break;
            // Up, cancel and other actions add nothing and skip the redraw, but still consume the
            // event.
            default:
                return true;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what makes the following moves come to this view.
        return true;
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    public void save(String pngPath) {
        // Must be called after layout, because with a width or height of 0 createBitmap throws
        // IllegalArgumentException. The new bitmap starts transparent, so only the strokes show.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPath(path, paint);
        try (FileOutputStream out = new FileOutputStream(pngPath)) {
            // The quality of 100 has no effect for PNG, which is lossless. A failure is only
            // logged; the caller gets no sign of it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("DrawingView", "Signature not saved: " + pngPath, e);
        }
    }
}
