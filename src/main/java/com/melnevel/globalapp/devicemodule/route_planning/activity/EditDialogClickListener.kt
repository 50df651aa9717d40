/*
 * Keeps sixteen references captured when an edit dialog is built and, on each click, hands them
 * unchanged to onEditDialogClick, called through the RoadBookAndSegmentActivity class name rather
 * than through the activity field. The listener adds no logic of its own, so what a click does is
 * decided entirely by onEditDialogClick.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.functions.Function11

/**
 * Forwards a click to RoadBookAndSegmentActivity.onEditDialogClick with every captured view, the
 * list, the callback and the dialog, in constructor order, and the clicked view last. The
 * Function11 callback takes eleven arguments; its twelfth type parameter is the return type.
 */
class EditDialogClickListener(
    text0: EditText,
    text1: EditText,
    text2: EditText,
    text3: EditText,
    activity: RoadBookAndSegmentActivity,
    view0: ImageView,
    view1: ImageView,
    view2: ImageView,
    view3: ImageView,
    view4: ImageView,
    view5: ImageView,
    view6: ImageView,
    view7: ImageView,
    list: List<*>,
    function: Function11<*, *, *, *, *, *, *, *, *, *, *, *>,
    dialog: BottomSheetDialog,
) : View.OnClickListener {
    /**
     * Every field below only stores its constructor argument as a public val, so the values are
     * fixed for the listener's lifetime. The listener keeps the activity and dialog reachable for
     * as long as it stays attached to a view.
     */
    val text0: EditText = text0

    val text1: EditText = text1

    val text2: EditText = text2

    val text3: EditText = text3

    val activity: RoadBookAndSegmentActivity = activity

    val view0: ImageView = view0

    val view1: ImageView = view1

    val view2: ImageView = view2

    val view3: ImageView = view3

    val view4: ImageView = view4

    val view5: ImageView = view5

    val view6: ImageView = view6

    val view7: ImageView = view7

    val list: List<*> = list

    /**
     * The star projections leave this class unable to call the callback with typed arguments. It
     * can only pass the callback on.
     */
    val function: Function11<*, *, *, *, *, *, *, *, *, *, *, *> = function

    val dialog: BottomSheetDialog = dialog

    /**
     * The view that was clicked is the only value not captured at construction. It comes last,
     * after the sixteen stored references, so the callee can tell which view fired.
     */
    override fun onClick(view: View) {
        com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookAndSegmentActivity.onEditDialogClick(
            text0,
            text1,
            text2,
            text3,
            activity,
            view0,
            view1,
            view2,
            view3,
            view4,
            view5,
            view6,
            view7,
            list,
            function,
            dialog,
            view
        )
    }
}
