/*
 * Holds reusable composable lambdas for an equipment management screen: back, add and menu icons,
 * two dark 12 sp row labels, a white 16 sp add-bike label and an empty lazy-list item. Each lambda
 * sits in a JVM field of one singleton object. Callers read the field and invoke it inside their
 * own composition. The object keeps no other state and needs no call order.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * A Kotlin object is created once, so every reader of a field here gets the same lambda instance.
 */
object ComposableSingletonsEquipmentManagementActivityKt {
    /**
     * Each field is a public mutable var, so assigning a new lambda changes the content everywhere
     * it is read. lambda_1, lambda_3, lambda_4 and crankSizeBackIcon draw the same back icon.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        //icon_back_common
        Image(
            painter = painterResource(id = R.mipmap.icon_back_common),
            contentDescription = "back"
        )
    }

    /**
     * Unlike the back icons, this image is fixed at 24 dp. The others draw at the painter's
     * intrinsic size.
     */
    @JvmField
    var addEquipmentIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.mipmap.ic_add),
            contentDescription = "", modifier = Modifier.size(24.dp)
        )
    }

    @JvmField
    var lambda_3: @Composable () -> Unit =
        {
            //icon_back_common
            Image(
                painter = painterResource(id = R.mipmap.icon_back_common),
                contentDescription = "back"
            )
        }

    @JvmField
    var lambda_4: @Composable () -> Unit =
        {
            //icon_back_common
            Image(
                painter = painterResource(id = R.mipmap.icon_back_common),
                contentDescription = "back"
            )
        }

    @JvmField
    var crankSizeBackIcon: @Composable () -> Unit =
        {
            //icon_back_common
            Image(
                painter = painterResource(id = R.mipmap.icon_back_common),
                contentDescription = "back"
            )
        }

    @JvmField
    var deviceMenuIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.mipmap.device_menu),
            contentDescription = "Device Edit Button"
        )
    }

    /**
     * The RowScope receiver means this lambda can only be invoked inside a Row, such as a button's
     * content slot.
     */
    @JvmField
    var comebackEquipmentLabel: @Composable RowScope.() -> Unit = {

        Text(text = stringResource(id = R.string.comeback_equipment),
            color = Color(0xff242328), fontSize = 12.sp)

    }

    /**
     * Uses the same color and size as the comeback label, so the two labels look alike.
     */
    @JvmField
    var removeEquipmentLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.remove_quipment),
        color = Color(0xff242328), fontSize = 12.sp)

    }

    /**
     * This lambda draws nothing, so an item using it is empty.
     */
    @JvmField
    var emptyLoadingItem: @Composable LazyItemScope.() -> Unit =
        {

        }

    /**
     * Modifier.align with a vertical alignment is only reachable through the RowScope receiver. It
     * centers the text vertically in its row.
     */
    @JvmField
    var addBikeButtonLabel: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.add_bike),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = Color(0xffffffff),
            fontSize = 16.sp
        )
    }


}
