/*
 * Shows a dialog with one text field and an optional unit label, then passes the typed text and
 * the caller's int tag to EditDialogCallback. Each show call inflates a new view and replaces the
 * stored field and callback references. Because of that, clear acts on the field from the most
 * recent show.
 */
package com.melnevel.globalapp.common;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melnevel.globalapp.R;

public class InLineEditDialog {

    private Activity mActivity;
    private Context mContext;
    private EditText mEditText;
    private TextView mTextUnit;
    /**
     * Tag supplied by the caller and handed back unchanged in onEditComplete.
     */
    private int mParent=0;
    private EditDialogCallback mcb;

    public InLineEditDialog(Activity act){
        mActivity=act;
        mContext=act.getApplicationContext();
    }

    public void show(String title, String hint, String value, String unit, int inputType, int parent, EditDialogCallback eck){
        View v= LayoutInflater.from(mContext).inflate(R.layout.dlg_for_line_edit,null);
        mEditText=v.findViewById(R.id.dlg_line_edit_text);
        mTextUnit=v.findViewById(R.id.dlg_line_edit_unit);
        mEditText.setInputType(inputType);
        mParent=parent;
        mcb=eck;

        // A non-empty value fills the field; the hint is used only when value is null or empty.
        if(StringUtil.isNullOrEmpty(value))mEditText.setHint(hint);
        else mEditText.setText(value);

        if(!StringUtil.isNullOrEmpty(unit)){
            mTextUnit.setText(unit);
            mTextUnit.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the label's space in the layout, so the field width stays the same
            // with or without a unit.
            mTextUnit.setVisibility(View.INVISIBLE);
        }

        final AlertDialog alertDialog=new AlertDialog.Builder(mActivity)
                .setView(v)
                .setTitle(title)
                .setPositiveButton(mActivity.getString(R.string.ok), null)
                .create();

        alertDialog.show();
        // The button exists only after show(). A custom listener replaces the default one, which
        // would always close the dialog.
        Button mOk= alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value=mEditText.getText().toString();
                // When the field is empty, the callback is not called and the dialog stays open.
                if (value.length() < 1) {
                    return;
                }
                mcb.onEditComplete(mParent,value);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Needs an earlier show call, because mEditText is assigned only there.
     */
    public void clear(){

        mEditText.setText("");
    }

    public interface EditDialogCallback{

        void onEditComplete(int parent, String result);
    }


}
