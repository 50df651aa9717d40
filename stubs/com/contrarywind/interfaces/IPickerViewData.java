// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces), not served by the
// registry: an option that gives the text the wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
