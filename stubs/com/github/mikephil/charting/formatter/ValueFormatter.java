// Stand-in for MPAndroidChart 3.1's ValueFormatter (com.github.mikephil.charting.formatter), not
// served by the registry: the text of a value or of an axis label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
