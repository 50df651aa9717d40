// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation), not served by the registry.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    private Easing() {
    }

    public interface EasingFunction extends TimeInterpolator {
    }

    /**
     * Only EaseInOutQuad exists here; the library has many more.
     */
    public static final EasingFunction EaseInOutQuad = input -> {
        input *= 2f;
        if (input < 1f) {
            return input * input / 2f;
        }
        input -= 1f;
        return -(input * (input - 2f) - 1f) / 2f;
    };
}
