// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview.configure), not served by
// the registry: what the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    public String titleText = "";
    public int titleColor = Color.BLACK;
    public int titleSize = 18;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = Color.WHITE;
    public String submitText = "OK";
    public int submitColor = 0xFF057DFF;
    public String cancelText = "Cancel";
    public int cancelColor = 0xFF057DFF;
    public int contentTextSize = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean outSideCancelable = true;
    public boolean centerLabel = true;
    public boolean restoreItem;
    public boolean isDialog;
    public String[] labels = new String[6];
    public int option1;
    public int option2;
    public int option3;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    /**
     * This stub's constructor takes the context and sets nothing else, while the library's
     * PickerOptions constructor takes a build type that picks the layout, and the builder sets the
     * context afterwards.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
