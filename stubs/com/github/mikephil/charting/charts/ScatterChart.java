// Stand-in for MPAndroidChart's ScatterChart (com.github.mikephil.charting.charts), not served by the
// registry: each value drawn as a plain dot or square.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

public class ScatterChart extends BarLineChartBase<ScatterData> {

    /**
     * The library's enum also has TRIANGLE, CROSS, X, CHEVRON_UP and CHEVRON_DOWN.
     */
    public enum ScatterShape {
        SQUARE, CIRCLE
    }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        // Every point gets this fixed size, whereas the library reads each set's own shape size.
        float size = 4 * density;
        for (IScatterDataSet set : getData().getDataSets()) {
            int i = 0;
            for (Entry e : set.getEntries()) {
                float x = xPixel(e.getX());
                float y = yPixel(e.getY());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i++));
                if (set.getScatterShape() == ScatterShape.CIRCLE) {
                    canvas.drawCircle(x, y, size, paint);
                    if (set.getScatterShapeHoleRadius() > 0) {
                        paint.setColor(set.getScatterShapeHoleColor());
                        canvas.drawCircle(x, y, set.getScatterShapeHoleRadius() * density, paint);
                    }
                } else {
                    canvas.drawRect(x - size, y - size, x + size, y + size, paint);
                }
            }
        }
    }
}
