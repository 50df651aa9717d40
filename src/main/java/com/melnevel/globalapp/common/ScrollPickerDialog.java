/*
 * Shows wheel-picker dialogs built on MaterialNumberPicker. The two public methods each set up a
 * builder, either for a numeric range or for indexes into a string array shown through a
 * formatter. They pass it to showDialog, which centres the picker in an AlertDialog and reports
 * the chosen value and the caller's tag through PickerCallback when OK is pressed. For the item
 * picker the reported value is an index, not the label.
 */
package com.melnevel.globalapp.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.melnevel.globalapp.R;

public class ScrollPickerDialog {

    private Activity mActivity;

    public ScrollPickerDialog(Activity activity){
        mActivity = activity;
    }

    private void showDialog(final String title, int defaultValue, int min, int max, final int parent, MaterialNumberPicker.Builder builder, final PickerCallback callback){
        // The container fills the dialog content area, so the centring rules below place the
        // picker in the middle of it.
        RelativeLayout rl = new RelativeLayout(mActivity.getApplicationContext());
        rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The picker takes its range, default, colours and any formatter from the caller's
        // builder.
        final MaterialNumberPicker picker = builder.build();

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        picker.setLayoutParams(rlp);

        rl.addView(picker);
        // Create AlertDialog Builder
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        AlertDialog alertDialog = alertDialogBuilder
                .setView(rl)
                .setTitle(title)
                .setPositiveButton(mActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The value is read when OK is clicked, so it is the wheel's final
                        // position. Closing the dialog any other way does not call the callback.
                        callback.onPicked(picker.getValue(),parent);
                    }
                })
                .create();

        // Show Alert Dialog
        alertDialog.show();
    }

    /**
     * 显示数字滚轮选择器
     * @param title
     * @param defaultValue
     * @param min
     * @param max
     * @param parent
     * @param callback
     */
    public void showNumberPickerDialog(String title, int defaultValue, int min, int max, int parent, PickerCallback callback) {

        // Values run from min to max inclusive, so a negative min allows negative choices.
        MaterialNumberPicker.Builder builder = new MaterialNumberPicker.Builder(mActivity.getApplicationContext())
                //min：有效值下限。在需要取负值时有用
                .minValue(min)
                //max：有效值上限
                .maxValue(max)
                //defaultValue：默认值
                .defaultValue(defaultValue)
                //textSize：数字文字大小
                .textSize(14)
                //分隔条颜色
                .separatorColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.colorAccent))
                //文字颜色
                .textColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.colorText));

        showDialog(title, defaultValue, min, max, parent, builder, callback);
    }

    /**
     * 显示带选项的滚轮选择器
     * @param title
     * @param items
     * @param defaultValue
     * @param parent
     * @param callback
     */
    public void showItemPickerDialog(String title, final String[] items, int defaultValue, int parent, PickerCallback callback) {

        // The range is 0 to items.length-1, one step per item. For items {"A","B","C"} the max is
        // 2, and picking "B" reports 1.
        MaterialNumberPicker.Builder builder = new MaterialNumberPicker.Builder(mActivity.getApplicationContext())
                //min：有效值下限。在需要取负值时有用
                .minValue(0)
                //max：有效值上限
                .maxValue(items.length-1)
                //defaultValue：默认值
                .defaultValue(defaultValue)
                //textSize：数字文字大小
                .textSize(14)
                //分隔条颜色
                .separatorColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.colorAccent))
                //文字颜色
                .textColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.colorText))
                .formatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        // Turns the wheel index into its label. The range set above keeps value
                        // within the array bounds.
                        return items[value];

                    }
                });

        // min and max are passed as the same 0 and items.length-1 bounds given to the builder.
        showDialog(title, defaultValue, 0, items.length-1, parent, builder, callback);
    }

    /**
     * 滚轮选择器的回调接口
     */
    public interface  PickerCallback{
        /**
         * 完成选择的回调函数
         * @param value 选择的值
         * @param parent 选择器挂靠的控件
         */
        void onPicked(int value, int parent);
    }

}
