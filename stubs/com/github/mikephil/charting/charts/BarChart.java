// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), not served by the
// registry: each value drawn as a plain bar from zero.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float half = getData().getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : getData().getDataSets()) {
            int i = 0;
            for (BarEntry e : set.getEntries()) {
                paint.setColor(set.getColor(i++));
                // Bars are plain filled rectangles; unlike MPAndroidChart, no value labels,
                // shadows or highlight bars are drawn.
                canvas.drawRect(xPixel(e.getX() - half), yPixel(e.getY()), xPixel(e.getX() + half), yPixel(0f), paint);
            }
        }
    }
}
