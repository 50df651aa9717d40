// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts), not served by the
// registry: a view that keeps its data and draws it plainly. A tap selects the nearest value, which
// is reported to the OnChartValueSelectedListener and shown with the marker.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density = getResources().getDisplayMetrics().density;
    private final Description description = new Description();
    /**
     * The legend is kept but never drawn, unlike MPAndroidChart, which draws it when enabled.
     */
    private final Legend legend = new Legend();
    /**
     * A bare handler that this stub's drawing never reads, unlike the library, where it holds the
     * content area and the zoom.
     */
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final GestureDetector gestureDetector;
    protected float offsetLeft;
    protected float offsetTop;
    protected float offsetRight;
    protected float offsetBottom;
    protected float phase = 1f;
    private T data;
    private String noDataText = "No chart data available.";
    private MarkerView marker;
    private boolean drawMarkers = true;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    /**
     * Stored only; nothing here decelerates a drag.
     */
    private float dragDecelerationFrictionCoef = 0.9f;
    private Highlight highlighted;
    private Entry highlightedEntry;
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (highlightPerTapEnabled) {
                    selectAt(e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        highlightedEntry = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /** Extra space around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left * density;
        offsetTop = top * density;
        offsetRight = right * density;
        offsetBottom = bottom * density;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public float getYMax() {
        return data == null ? 0f : data.getYMax();
    }

    public float getYMin() {
        return data == null ? 0f : data.getYMin();
    }

    /** Selects the given values (the first one); null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlighted = null;
        highlightedEntry = null;
        if (highs != null && highs.length > 0 && data != null && highs[0].getDataSetIndex() < data.getDataSetCount()) {
            for (Entry e : data.getDataSetByIndex(highs[0].getDataSetIndex()).getEntries()) {
                if (e.getX() == highs[0].getX()) {
                    highlighted = highs[0];
                    highlightedEntry = e;
                    break;
                }
            }
        }
        invalidate();
    }

    /**
     * Only redraws; the bounds are worked out again on every draw here, where the library
     * recalculates axis ranges and offsets in this call.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Only the y phase is animated, over the longer of the two durations, unlike MPAndroidChart,
     * which animates x and y each with its own duration.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animateY(Math.max(durationMillisX, durationMillisY));
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void selectAt(float x, float y) {
        if (data == null) {
            return;
        }
        float best = Float.MAX_VALUE;
        Highlight bestHighlight = null;
        Entry bestEntry = null;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            if (!data.getDataSetByIndex(i).isHighlightEnabled()) {
                continue;
            }
            for (Entry e : data.getDataSetByIndex(i).getEntries()) {
                float[] p = pointOf(e);
                float d = (p[0] - x) * (p[0] - x) + (p[1] - y) * (p[1] - y);
                if (d < best) {
                    best = d;
                    bestEntry = e;
                    bestHighlight = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        highlighted = bestHighlight;
        highlightedEntry = bestEntry;
        invalidate();
        if (selectionListener != null) {
            if (bestEntry != null) {
                selectionListener.onValueSelected(bestEntry, bestHighlight);
            } else {
                selectionListener.onNothingSelected();
            }
        }
    }

    /** Where an entry is drawn, in view pixels. */
    protected abstract float[] pointOf(Entry e);

    /** Draws the data. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize() * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 4 * density, getHeight() - 4 * density, paint);
        }
        if (highlightedEntry != null && marker != null && drawMarkers) {
            float[] p = pointOf(highlightedEntry);
            marker.refreshContent(highlightedEntry, highlighted);
            marker.draw(canvas, p[0], p[1]);
        }
    }
}
