/*
 * Lays out the equipment detail screen. It has a full-size column whose background taps clear
 * keyboard focus, a top app bar with the given title and a back icon, and a bottom drawer that
 * holds the bike-weight editor over the detail body. Drawer state is shared through a
 * Ref.ObjectRef, so this layout, the drawer content and the body all read and drive the same
 * BottomDrawerState element. The dialog visibility flags, firstNumber and secondNumber, the
 * equipment bean, scope and navigator are passed straight through to the body and drawer builders.
 * The whole layout is exposed as a (Composer, Int) function.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

// 最外层用于处理软键盘失去焦点
@OptIn(ExperimentalMaterialApi::class)
internal class EquipmentManagementDetailContent(
    private val drawerState: Ref.ObjectRef<BottomDrawerState>,
    private val activity: EquipmentManagementActivity,
    private val title: String,
    private val equipmentBean: EquipmentBean,
    private val dirty: Int,
    private val scope: CoroutineScope,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
    private val isShowNameEditDialog: MutableState<Boolean>,
    private val isShowBrandEditDialog: MutableState<Boolean>,
    private val isShowLaunchTimeEditDialog: MutableState<Boolean>,
    private val isShowOdaDistanceEditDialog: MutableState<Boolean>,
    private val isShowMaintenanceDistanceEditDialog: MutableState<Boolean>,
    private val isShowPeriodDistanceEditDialog: MutableState<Boolean>,
    private val navigator: NavHostController,
) : (Composer, Int) -> Unit {
    /**
     * The focus manager is read once at the top, so the background tap handler and the drawer
     * effect both clear focus through the same manager.
     */
    private val content: @Composable () -> Unit = {
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(4294111986))
                .pointerInput(Unit) {
                    // pointerInput keyed on Unit installs this tap detector once and keeps it
                    // across recompositions. Taps that no child consumes clear focus from
                    // whichever field holds it.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // shadow together with zIndex 1 draws the bar above its sibling drawer, so the drawer
            // and body beneath it do not cover the bar's shadow.
            TopAppBar(
                title = {
                    Text(title, style = MaterialTheme.typography.subtitle1)
                },
                modifier = Modifier
                    .shadow(1.dp)
                    .zIndex(1f),
                navigationIcon = {
                    EquipmentBackButtonContent(activity)()
                },
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color(4294967295))
            // Keyed on the drawer's isOpen flag, this effect runs on first composition and again
            // each time the drawer opens or closes. Each run clears focus, so no text field keeps
            // focus across the change.
            LaunchedEffect(drawerState.element.isOpen,
                { focusManager.clearFocus() })
            // Gestures are enabled only while the drawer is open. It can be dragged closed but
            // cannot be swiped open; opening must go through the shared drawerState, which the
            // body also receives. The drawer content is built first and then applied to the
            // drawer's column-scope receiver.
            BottomDrawer(
                drawerContent = {
                    BikeWeightEditDrawerContent(
                        activity, scope, drawerState, equipmentBean, firstNumber,
                        secondNumber
                    )(this)
                },
                drawerState = drawerState.element,
                gesturesEnabled = drawerState.element.isOpen,
                drawerShape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
                content = {
                    EquipmentManagementDetailBody(
                        activity,
                        isShowNameEditDialog,
                        isShowBrandEditDialog,
                        isShowLaunchTimeEditDialog,
                        isShowOdaDistanceEditDialog,
                        isShowMaintenanceDistanceEditDialog,
                        isShowPeriodDistanceEditDialog,
                        equipmentBean,
                        dirty,
                        drawerState,
                        scope,
                        firstNumber,
                        secondNumber,
                        navigator
                    )()
                })
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        // 以传入的 Composer 执行 Composable 内容
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, i)
    }
}
