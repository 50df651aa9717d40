// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener), not
// served by the registry: the options confirmed with the submit button.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
