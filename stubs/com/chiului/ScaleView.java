// Stand-in for ScaleView (com.chiului.ScaleView), not served by the registry: a plain horizontal
// ruler from the min to the max index; dragging it moves the current index, which is reported to
// the listener.
package com.chiului;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleView extends View {

    public interface OnScaleChangeListener {
        void onScaleChanged(double index);
    }

    private final float tickSpacing = 10 * getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int minIndex = 0;
    private int maxIndex = 100;
    private int nowIndex = 0;
    private float lastX;
    private float dragRemainder;
    private OnScaleChangeListener listener;

    public ScaleView(Context context) {
        super(context);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinIndex(int minIndex) {
        this.minIndex = minIndex;
        invalidate();
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
        invalidate();
    }

    public void setNowIndex(int nowIndex) {
        this.nowIndex = Math.max(minIndex, Math.min(maxIndex, nowIndex));
        invalidate();
    }

    public void setMinIndex(double minIndex) {
        setMinIndex((int) Math.round(minIndex));
    }

    public void setMaxIndex(double maxIndex) {
        setMaxIndex((int) Math.round(maxIndex));
    }

    public void setNowIndex(double nowIndex) {
        setNowIndex((int) Math.round(nowIndex));
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragRemainder = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragRemainder += lastX - event.getX();
                lastX = event.getX();
                int steps = (int) (dragRemainder / tickSpacing);
                if (steps != 0) {
                    dragRemainder -= steps * tickSpacing;
                    int old = nowIndex;
                    setNowIndex(nowIndex + steps);
                    if (nowIndex != old && listener != null) {
                        listener.onScaleChanged(nowIndex);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float height = getHeight();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(tickSpacing / 5);
        for (int i = minIndex; i <= maxIndex; i++) {
            float x = center + (i - nowIndex) * tickSpacing;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            canvas.drawLine(x, 0, x, height * (i % 10 == 0 ? 0.6f : i % 5 == 0 ? 0.45f : 0.3f), paint);
        }
        paint.setColor(Color.RED);
        canvas.drawLine(center, 0, center, height * 0.75f, paint);
    }
}
