// Stand-in for MPAndroidChart's IScatterDataSet (com.github.mikephil.charting.interfaces.datasets),
// not served by the registry.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;

public interface IScatterDataSet extends IDataSet<Entry> {

    ScatterChart.ScatterShape getScatterShape();

    float getScatterShapeHoleRadius();

    int getScatterShapeHoleColor();
}
