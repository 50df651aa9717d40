// Stand-in for AndroidPicker's WheelView formatter (com.github.gzuliyujiang.wheelview.contract),
// not served by the registry: the text shown for an item.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}
