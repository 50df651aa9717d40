// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), not served by the
// registry (this chart draws no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
