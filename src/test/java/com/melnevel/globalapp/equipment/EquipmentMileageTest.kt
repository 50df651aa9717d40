package com.melnevel.globalapp.equipment

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The bike's mileage dialogs: the value typed in kilometres is stored in metres; a value the
 * field does not allow (negative start or period mileage, zero maintenance mileage, text that is
 * no number) is refused and the dialog stays open.
 */
@RunWith(RobolectricTestRunner::class)
class EquipmentMileageTest {

    private val activity = Robolectric.buildActivity(EquipmentManagementActivity::class.java).setup().get()

    @Test
    fun startMileageMustNotBeNegative() {
        val bike = EquipmentBean(initialMileage = 7000)
        val open = mutableStateOf(true)
        SaveOdaDistance(activity, bike, mutableStateOf("-1"), open)()
        assertEquals(7000, bike.initialMileage)
        assertTrue(open.value)

        SaveOdaDistance(activity, bike, mutableStateOf("12.5"), open)()
        assertEquals(12500, bike.initialMileage)
        assertFalse(open.value)
    }

    @Test
    fun maintenanceMileageMustBePositiveAndPeriodMileageANumber() {
        val bike = EquipmentBean(maintainMileage = 500000, periodMileage = 3000)
        val open = mutableStateOf(true)
        ConfirmMaintainMileageAction(activity, bike, mutableStateOf("0"), open)()
        ConfirmPeriodMileageAction(activity, bike, mutableStateOf("many"), open)()
        assertEquals(500000, bike.maintainMileage)
        assertEquals(3000, bike.periodMileage)
        assertTrue(open.value)

        ConfirmPeriodMileageAction(activity, bike, mutableStateOf("42"), open)()
        assertEquals(42000, bike.periodMileage)
        assertFalse(open.value)
    }
}
