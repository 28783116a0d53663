/*
 * Traces a closed polygon of POINTS + 1 vertices around the centre, with a radius that follows a
 * six-lobed sine wave scaled by the clamped volume. It then advances phase by speed, so the lobes
 * rotate from frame to frame. It requests the next frame itself while a volume meter is set and
 * the view is visible; with no meter it draws a plain circle once.
 */
package de.meldalio.tpd.vvm.audio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import de.meldalio.tpd.vvm.audio.recorder.VolumeMeter;

/**
 * Ring around the microphone whose edge wobbles with the input volume; speed is the phase step per
 * frame.
 */
public class WobblyView extends View {

    private static final int WAVES = 6;
    private static final int POINTS = 90;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private VolumeMeter volumeMeter;
    private float speed;
    private float phase;

    public WobblyView(Context context) {
        super(context);
        init();
    }

    public WobblyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.argb(0x60, 0xE2, 0x00, 0x74));
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setVolumeMeter(VolumeMeter volumeMeter) {
        this.volumeMeter = volumeMeter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        // The size is zero before layout, so nothing is drawn and no frame is requested.
        if (maxRadius <= 0) {
            return;
        }
        float volume = volumeMeter != null ? Math.max(0f, Math.min(1f, volumeMeter.getVolume())) : 0f;
        float baseRadius = maxRadius * 0.75f;
        // The wobble uses the outer quarter of the radius: with maxRadius 100 and volume 1, r
        // swings between 50 and 100; at volume 0 it is a circle of radius 75.
        float amplitude = (maxRadius - baseRadius) * volume;
        path.reset();
        // i runs up to POINTS inclusive, so the last vertex lands at angle 2*pi, on top of the
        // first.
        for (int i = 0; i <= POINTS; i++) {
            double angle = 2 * Math.PI * i / POINTS;
            // phase, counted in turns, is converted to radians; WAVES puts six crests on each
            // revolution.
            double r = baseRadius + amplitude * Math.sin(WAVES * angle + phase * 2 * Math.PI);
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
        // The modulo keeps the phase below 1; a speed of 0.02 shifts the pattern by one full wave
        // period every 50 frames.
        phase = (phase + speed) % 1f;
        if (volumeMeter != null && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
