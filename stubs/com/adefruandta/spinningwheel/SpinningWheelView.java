// Stand-in for the SpinningWheelView widget, written from its callers: a wheel of text slices
// under a pointer at the top, turned by rotate() and slowing down until it stops.
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SpinningWheelView extends View {
    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    private static final int[] COLORS = {0xFFFFD54F, 0xFF81D4FA, 0xFFA5D6A7, 0xFFF48FB1};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] items = {};
    private OnRotationListener<String> listener;
    private float angle;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(int arrayResId) {
        items = getResources().getStringArray(arrayResId);
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        this.listener = listener;
    }

    /** Turns by up to maxAngle a step, every interval ms (1 at least) for duration ms, slowing down. */
    public void rotate(final float maxAngle, final long duration, long interval) {
        final long step = Math.max(interval, 1);
        if (listener != null) {
            listener.onRotation();
        }
        post(new Runnable() {
            long elapsed;

            @Override
            public void run() {
                angle = (angle + maxAngle * (duration - elapsed) / duration) % 360;
                invalidate();
                elapsed += step;
                if (elapsed < duration) {
                    postDelayed(this, step);
                } else if (listener != null) {
                    listener.onStopRotation(itemAtPointer());
                }
            }
        });
    }

    private String itemAtPointer() {
        float sweep = 360f / items.length;
        return items[(int) (((360 - angle) % 360) / sweep) % items.length];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / Math.max(items.length, 1);
        paint.setTextSize(r / 6);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < items.length; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90 + i * sweep, sweep, true, paint);
            double middle = Math.toRadians(-90 + (i + 0.5) * sweep);
            paint.setColor(Color.BLACK);
            canvas.drawText(items[i], cx + (float) Math.cos(middle) * r * 0.65f,
                    cy + (float) Math.sin(middle) * r * 0.65f + paint.getTextSize() / 3, paint);
        }
        canvas.restore();
        Path pointer = new Path();
        pointer.moveTo(cx - r / 10, cy - r - r / 10);
        pointer.lineTo(cx + r / 10, cy - r - r / 10);
        pointer.lineTo(cx, cy - r + r / 10);
        paint.setColor(Color.RED);
        canvas.drawPath(pointer, paint);
    }
}
