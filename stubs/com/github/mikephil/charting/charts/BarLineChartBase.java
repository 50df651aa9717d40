// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts), not served
// by the registry: a chart with an x axis and left and right y axes; it draws the axis labels, the
// grid and the limit lines, and its subclasses draw the values inside.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is only stored; it is never drawn or used for the y range, unlike
     * MPAndroidChart, which draws it when enabled and can plot data sets against it.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * The pinch, scale, drag and double-tap flags are only stored here; this stub has no zoom or
     * pan gestures, unlike MPAndroidChart, which zooms and drags the chart by them.
     */
    private boolean pinchZoom;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private float borderWidth = 1f;
    /**
     * Never read in this stub, which draws no value labels at all.
     */
    private int maxVisibleValueCount = 100;
    private float minOffset = 15f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleXEnabled || scaleYEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    /** In dp. */
    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** In dp. */
    public void setMinOffset(float offset) {
        minOffset = offset;
    }

    // the drawing area and the value ranges, worked out on each draw
    protected float left;
    protected float top;
    protected float right;
    protected float bottom;
    protected float xMin;
    protected float xMax;
    private float yMin;
    private float yMax;

    private void computeBounds() {
        ChartData<?> data = getData();
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin();
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : data.getXMax();
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        float dataMin = data.getYMin();
        float dataMax = data.getYMax();
        float range = Math.max(Math.abs(dataMax - dataMin), 1f);
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dataMin - axisLeft.getSpaceMin();
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum()
                : dataMax + axisLeft.getSpaceMax() + range * axisLeft.getSpaceTop() / 100f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float inset = minOffset * density;
        // Label room is a fixed 32 dp and 16 dp here, where the library measures the label text.
        float labelWidth = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? 32 * density : 0f;
        float labelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? 16 * density : 0f;
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        left = offsetLeft + inset + labelWidth;
        right = getWidth() - offsetRight - inset;
        top = offsetTop + inset + (xOnTop ? labelHeight : 0f);
        bottom = getHeight() - offsetBottom - inset - (xOnTop ? 0f : labelHeight);
    }

    protected float xPixel(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    protected float yPixel(float y) {
        float fraction = (y - yMin) / (yMax - yMin) * phase;
        return axisLeft.isInverted() ? top + fraction * (bottom - top) : bottom - fraction * (bottom - top);
    }

    @Override
    protected float[] pointOf(Entry e) {
        computeBounds();
        return new float[]{xPixel(e.getX()), yPixel(e.getY())};
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeBounds();
        paint.setStyle(Paint.Style.STROKE);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(borderWidth * density);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawValues(canvas);
        // Only the left axis's limit lines are drawn, and without their labels; the library also
        // draws the x axis's and right axis's limit lines and their labels.
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * density);
            paint.setPathEffect(line.getDashPathEffect());
            float y = yPixel(line.getLimit());
            canvas.drawLine(left, y, right, y, paint);
        }
        paint.setPathEffect(null);
    }

    private void drawYAxis(Canvas canvas) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        int count = Math.max(2, axisLeft.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float y = yPixel(value);
            gridLine(canvas, axisLeft, left, y, right, y);
            if (axisLeft.isDrawLabelsEnabled()) {
                text(canvas, axisLeft, axisLeft.label(value), left - 4 * density, y, Paint.Align.RIGHT);
            }
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            axisLine(canvas, axisLeft, left, top, left, bottom);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean onTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float labelY = onTop ? top - 4 * density : bottom + 14 * density;
        int count = Math.max(2, xAxis.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = xMin + (xMax - xMin) * i / (count - 1);
            float x = xPixel(value);
            gridLine(canvas, xAxis, x, top, x, bottom);
            if (xAxis.isDrawLabelsEnabled()) {
                text(canvas, xAxis, xAxis.label(value), x, labelY, Paint.Align.CENTER);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            float y = onTop ? top : bottom;
            axisLine(canvas, xAxis, left, y, right, y);
        }
    }

    private void gridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (axis.isDrawGridLinesEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(axis.getGridColor());
            paint.setStrokeWidth(axis.getGridLineWidth() * density);
            paint.setPathEffect(axis.getGridDashPathEffect());
            canvas.drawLine(x1, y1, x2, y2, paint);
            paint.setPathEffect(null);
        }
    }

    private void axisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(axis.getAxisLineWidth() * density);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void text(Canvas canvas, AxisBase axis, String text, float x, float y, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTypeface(axis.getTypeface());
        paint.setTextAlign(align);
        canvas.drawText(text == null ? "" : text, x, y, paint);
    }

    /** Draws the values of every data set inside the axes. */
    protected abstract void drawValues(Canvas canvas);
}
