// Stand-in for MPAndroidChart's CandleEntry (com.github.mikephil.charting.data), not served by the
// registry: the app only reads a candle's high value.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private final float high;

    public CandleEntry(float x, float high) {
        super(x, high);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
