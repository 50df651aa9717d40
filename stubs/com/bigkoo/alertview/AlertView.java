// Stand-in for AlertView (com.bigkoo.alertview), not served by the registry: an alert or an action
// sheet shown as a dialog. Items are numbered from 0 (destructive ones first, then the others);
// cancel reports -1.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    public static final int CANCELPOSITION = -1;

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        if (style == Style.Alert && items.size() <= 2) {
            builder.setMessage(msg);
            if (items.size() > 0) {
                builder.setPositiveButton(items.get(0), (d, which) -> click(onItemClickListener, 0));
            }
            if (items.size() > 1) {
                builder.setNeutralButton(items.get(1), (d, which) -> click(onItemClickListener, 1));
            }
        } else {
            // In this branch the message is not shown, because a platform dialog that has a
            // message drops its item list; AlertView shows the title and message above its items
            // in both styles.
            builder.setItems(items.toArray(new String[0]), (d, which) -> click(onItemClickListener, which));
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> click(onItemClickListener, CANCELPOSITION));
        }
        dialog = builder.create();
    }

    private void click(OnItemClickListener listener, int position) {
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }

    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
