// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), not served by
// the registry: a text drawn in the chart's bottom right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
