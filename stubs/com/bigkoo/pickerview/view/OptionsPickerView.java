// Stand-in for Android-PickerView 4.x's OptionsPickerView (com.bigkoo.pickerview.view), not served by
// the registry: one wheel per level of options (the second level follows the first); submit
// reports the selected indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<?> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(options.labels[0], (picker, oldVal, newVal) -> firstChanged(newVal));
        wheel2 = addWheel(options.labels[1], (picker, oldVal, newVal) -> selectionChanged());
        wheel2.setVisibility(View.GONE);
    }

    private void firstChanged(int option1) {
        if (options2Items != null) {
            fillSecond(option1, options.restoreItem ? 0 : wheel2.getValue());
        }
        selectionChanged();
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    /** options2Items: for each first-level option, the list of its second-level options. */
    public void setPicker(List<?> options1Items, List<?> options2Items) {
        this.options2Items = options2Items;
        setWheel(wheel1, texts(options1Items), options.option1);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        if (options2Items != null) {
            fillSecond(wheel1.getValue(), options.option2);
        }
    }

    public void setSelectOptions(int option1) {
        options.option1 = option1;
        wheel1.setValue(Math.max(wheel1.getMinValue(), Math.min(option1, wheel1.getMaxValue())));
        if (options2Items != null) {
            fillSecond(wheel1.getValue(), 0);
        }
    }

    private void fillSecond(int option1, int option2) {
        List<?> items = option1 < options2Items.size() ? (List<?>) options2Items.get(option1) : null;
        setWheel(wheel2, texts(items), option2);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    private int second() {
        return options2Items == null ? 0 : wheel2.getValue();
    }

    private void selectionChanged() {
        if (options.optionsSelectChangeListener != null) {
            // The third index is always 0 in this stub, which has no third wheel, while the
            // library's setPicker also takes a third level of options and reports its index.
            options.optionsSelectChangeListener.onOptionsSelectChanged(wheel1.getValue(), second(), 0);
        }
    }

    @Override
    protected void onSubmit(View submit) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), second(), 0, submit);
        }
    }
}
