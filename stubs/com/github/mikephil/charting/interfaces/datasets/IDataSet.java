// Stand-in for MPAndroidChart's IDataSet (com.github.mikephil.charting.interfaces.datasets), not
// served by the registry: what a chart reads from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {

    List<T> getEntries();

    String getLabel();

    /** The colour of the entry at index (the colours repeat). */
    int getColor(int index);

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();
}
