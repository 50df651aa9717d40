// Stand-in for Android-PickerView 4.x's TimePickerView (com.bigkoo.pickerview.view), not served by
// the registry: wheels for the chosen fields of a date and time within the range; submit reports
// the date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : yearStart(1900);
        end = options.endDate != null ? options.endDate : yearStart(2100);
        if (options.date != null) {
            selected.setTime(options.date.getTime());
        }
        clampToRange();
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = FIELDS[i];
            pickers[i] = addWheel(options.labels[i], (picker, oldVal, newVal) -> {
                if (field == Calendar.YEAR) {
                    selected.set(Calendar.YEAR, start.get(Calendar.YEAR) + newVal);
                } else if (field == Calendar.DAY_OF_MONTH) {
                    selected.set(field, newVal + 1);
                } else if (field == Calendar.MONTH) {
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(Calendar.MONTH, newVal);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    selected.set(field, newVal);
                }
                clampToRange();
                fillWheels();
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
                }
            });
            pickers[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        fillWheels();
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    private void clampToRange() {
        if (selected.before(start)) {
            selected.setTime(start.getTime());
        } else if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
    }

    private void fillWheels() {
        int firstYear = start.get(Calendar.YEAR);
        setWheel(pickers[0], numbers(firstYear, end.get(Calendar.YEAR)), selected.get(Calendar.YEAR) - firstYear);
        // In this stub, all twelve months and every day are listed even in the first and last year
        // of the range, and a choice outside the range is pulled back by clampToRange, while the
        // library narrows those wheels to the range.
        setWheel(pickers[1], numbers(1, 12), selected.get(Calendar.MONTH));
        setWheel(pickers[2], numbers(1, selected.getActualMaximum(Calendar.DAY_OF_MONTH)), selected.get(Calendar.DAY_OF_MONTH) - 1);
        setWheel(pickers[3], numbers(0, 23), selected.get(Calendar.HOUR_OF_DAY));
        setWheel(pickers[4], numbers(0, 59), selected.get(Calendar.MINUTE));
        setWheel(pickers[5], numbers(0, 59), selected.get(Calendar.SECOND));
    }

    private static String[] numbers(int from, int to) {
        String[] texts = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(from + i);
        }
        return texts;
    }

    @Override
    protected void onSubmit(View submit) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(new Date(selected.getTimeInMillis()), submit);
        }
    }
}
