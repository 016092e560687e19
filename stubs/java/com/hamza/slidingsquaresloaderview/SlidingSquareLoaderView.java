// Stand-in for the SlidingSquaresLoaderView library (not served here): a loading indicator that,
// while started, draws three squares in a row of four cells, the empty cell moving one step per tick.
package com.hamza.slidingsquaresloaderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SlidingSquareLoaderView extends View {

    private static final int CELLS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int duration = 300;
    private int delay = 100;
    private boolean started;
    private int step;

    // One tick = one slide (duration) plus the pause after it (delay).
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step++;
            invalidate();
            postDelayed(this, duration + delay);
        }
    };

    public SlidingSquareLoaderView(Context context) {
        super(context);
    }

    public SlidingSquareLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (!started) {
            started = true;
            postDelayed(tick, duration + delay);
            invalidate();
        }
    }

    public void stop() {
        started = false;
        removeCallbacks(tick);
        invalidate();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) {
            return;
        }
        float cell = Math.min(getHeight(), getWidth() / (float) CELLS);
        float gap = cell / 8;
        int empty = step % CELLS;
        for (int i = 0; i < CELLS; i++) {
            if (i != empty) {
                canvas.drawRect(i * cell + gap, gap, (i + 1) * cell - gap, cell - gap, paint);
            }
        }
    }
}
