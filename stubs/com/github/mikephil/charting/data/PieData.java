// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting.data), not served by the registry.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
