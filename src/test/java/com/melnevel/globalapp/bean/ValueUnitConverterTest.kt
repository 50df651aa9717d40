/*
 * Checks ValueUnitConverter in both directions: display values derived from metric input under
 * Metric and Statute, and edited Statute values stored back in metric.
 */
package com.melnevel.globalapp.bean

import com.melnevel.globalapp.util.UnitType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The unit conversions every ride, profile and device screen shows its values through. */
class ValueUnitConverterTest {

    @Test
    fun metricValuesPassThroughAndStatuteOnesAreConverted() {
        // distances come in metres and are shown in km or miles
        assertEquals("10.00", ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(10000.0, UnitType.Metric))
        // 10000 m is 10 km, which is about 6.214 miles, shown with two decimals as 6.21.
        assertEquals("6.21", ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(10000.0, UnitType.Statute))
        assertEquals("mile", ValueUnitConverter.getUnitDistanceKm(0.0, UnitType.Statute))
        // 70 kg shows as 154.4 lb at one decimal, and 100 °C shows as 212 °F.
        assertEquals(154.4, ValueUnitConverter.getWeightWithOneDecimalPlace(70.0, UnitType.Statute), 1e-9)
        assertEquals("kg", ValueUnitConverter.getUnitWeight(70.0, UnitType.Metric))
        assertEquals(212.0, ValueUnitConverter.getTemperatureValue(100.0, UnitType.Statute), 1e-9)
        // Height uses the factor 0.394 in both directions, so 180 cm becomes 70.92 and the setter
        // below turns that back into 180.
        assertEquals(180.0 * 0.394, ValueUnitConverter.getHeight(180.0, UnitType.Statute), 1e-9)
    }

    @Test
    fun editedValuesAreStoredBackInMetric() {
        // It is 154.35 lb, not the displayed 154.4, that comes back as exactly 70.0 kg, so the
        // display rounding does not undo cleanly.
        assertEquals(70.0, ValueUnitConverter.setWeightInMetric(154.35, UnitType.Statute), 1e-9)
        assertEquals(70.0, ValueUnitConverter.setWeightInMetric(70.0, UnitType.Metric), 1e-9)
        assertEquals(100.0, ValueUnitConverter.setTemperatureInMetric(212.0, UnitType.Statute), 1e-9)
        assertEquals(180.0, ValueUnitConverter.setHeightInMetric(180.0 * 0.394, UnitType.Statute), 1e-9)
    }
}
