// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data), not served by the registry.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
