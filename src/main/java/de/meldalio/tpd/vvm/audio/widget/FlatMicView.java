/*
 * On every frame, draws a disc whose radius follows the clamped volume from BaseMicView and, in
 * playback mode, an arc whose sweep is progress over playbackDuration. Colour and ring depend on
 * the controller: with no controller the disc is grey and no ring is drawn. onDraw ends with
 * scheduleNextFrame, so redrawing continues while the base class allows it.
 */
package de.meldalio.tpd.vvm.audio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Flat microphone: a disc that grows with the input volume, red while recording, with a ring
 * showing playback progress against the playback duration.
 */
public class FlatMicView extends BaseMicView {

    private static final int COLOR_RECORDING = Color.rgb(0xE2, 0x00, 0x74);
    private static final int COLOR_IDLE = Color.rgb(0x7C, 0x7C, 0x7C);
    private static final int COLOR_PROGRESS = Color.rgb(0x00, 0x91, 0xD2);

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    public FlatMicView(Context context) {
        super(context);
        init();
    }

    public FlatMicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(COLOR_PROGRESS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        // The size is zero before layout; returning here also skips scheduleNextFrame, so no
        // frames are requested.
        if (maxRadius <= 0) {
            return;
        }
        // The stroke is a tenth of the radius, e.g. 10 px for maxRadius 100 in a 200x300 view.
        float stroke = maxRadius / 10f;
        boolean recording = controller != null && controller.isRecording();
        discPaint.setColor(recording ? COLOR_RECORDING : COLOR_IDLE);
        float baseRadius = maxRadius * 0.6f;
        // Volume 0 gives 60% of maxRadius, and volume 1 reaches the inner edge of the ring: with
        // maxRadius 100 and volume 0.5, 60 + 30 * 0.5 = 75.
        float radius = baseRadius + (maxRadius - stroke - baseRadius) * getVolume();
        canvas.drawCircle(cx, cy, radius, discPaint);

        if (playbackDuration > 0 && controller != null && !controller.isRecordMode()) {
            ringPaint.setStrokeWidth(stroke);
            // Inset by half the stroke, so the whole stroke stays inside the view.
            ringBounds.set(cx - maxRadius + stroke / 2, cy - maxRadius + stroke / 2,
                    cx + maxRadius - stroke / 2, cy + maxRadius - stroke / 2);
            // Progress is capped at the duration, and the playbackDuration > 0 check above avoids
            // division by zero; 15000 of 60000 ms gives 90 degrees, drawn clockwise from -90, the
            // top.
            float sweep = 360f * Math.min(progress, playbackDuration) / playbackDuration;
            canvas.drawArc(ringBounds, -90, sweep, false, ringPaint);
        }
        scheduleNextFrame();
    }
}
