/*
 * Static helpers that turn a value held in the metric unit named by each region comment into the
 * unit chosen by a UnitType, and back. Each method builds a new unit-value object (weight,
 * distance in km or m, wheel diameter, height, altitude, vertical speed, horizontal speed or
 * temperature) from its input and reads one result from it: the number, its unit label or a
 * formatted string. Rounding and decimal formatting done here sit on top of that number. The
 * set*InMetric methods turn a user-edited value back into the stored metric value. No state is
 * kept between calls.
 */
package com.melnevel.globalapp.bean;

import com.melnevel.globalapp.util.AltitudeValueUnit;
import com.melnevel.globalapp.util.DistanceValueUnitKm;
import com.melnevel.globalapp.util.DistanceValueUnitMeter;
import com.melnevel.globalapp.util.HeightValueUnit;
import com.melnevel.globalapp.util.HorizontalSpeedValueUnit;
import com.melnevel.globalapp.util.TemperatureValueUnit;
import com.melnevel.globalapp.util.UnitType;
import com.melnevel.globalapp.util.VerticalSpeedValueUnit;
import com.melnevel.globalapp.util.WeightValueUnit;
import com.melnevel.globalapp.util.WheelDiameterValueUnit;

import java.util.Locale;

/**
 * 描述：单位转换器
 */
public class ValueUnitConverter {

    //region Weight 公制单位kg,英制单位lbs
    //获取不同单位的体重
    public static double getWeight(double valueKg, UnitType unitType) {
        // A fresh object per call, so getWeight and getUnitWeight on the same input build two
        // separate objects.
        WeightValueUnit valueUnit = new WeightValueUnit(valueKg, unitType);
        return valueUnit.getValue();
    }
    //获取不同单位的整数体重
    public static int getWeightInteger(double valueKg, UnitType unitType) {
        // Math.round rounds half up to a long, which is then narrowed to int; for example 154.5
        // gives 155 and -0.5 gives 0.
        return (int) Math.round(getWeight(valueKg, unitType));
    }
    //获取不同单位的体重(保留一位小数）
    public static double getWeightWithOneDecimalPlace(double valueKg, UnitType unitType)
    {
        double weight = getWeight(valueKg, unitType);
        // Locale.ENGLISH forces '.' as the decimal mark; under a locale that uses a comma, "%.1f"
        // would give a string parseDouble cannot read. Example: 72.46 formats as "72.5" and parses
        // back to 72.5.
        String weightstr = String.format(Locale.ENGLISH, "%.1f", weight);
        return Double.parseDouble(weightstr);
    }

    //获取不同单位体重单位字符串
    public static String getUnitWeight(double valueKg, UnitType unitType) {
        WeightValueUnit valueUnit = new WeightValueUnit(valueKg, unitType);
        return valueUnit.getUnit();
    }
    //获取不同单位带单位的整数体重字符串
    public static String getWeightWithUnit(double valueKg, UnitType unitType) {
        WeightValueUnit valueUnit = new WeightValueUnit(valueKg, unitType);
        return valueUnit.getValueIntegerWithUnit();
    }

    //用户编辑了体重后，统一转换为公制单位kg
    public static double setWeightInMetric(double value, UnitType unitType) {
        WeightValueUnit valueUnit = new WeightValueUnit(value, unitType);
        // The same value goes to the constructor and to setValue; the result is what setValue
        // returns, not getValue.
        return valueUnit.setValue(value);
    }
//endregion

    //region 距离 公制KM，英制MILE。 小段距离单位为M
    public static Double getDistanceKm(double valueKm, UnitType unitType) {
        DistanceValueUnitKm valueUnit = new DistanceValueUnitKm(valueKm, unitType);
        // The result is a boxed Double, unlike the double returned by most getters here.
        return valueUnit.getValue();
    }
    public static String getDistanceKmWithTwoDecimalPlaces(double valueKm, UnitType unitType) {
        Double value = getDistanceKm(valueKm, unitType);
        // Formats to two decimals with '.', for example 3.14159 becomes "3.14".
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    public static String getDistanceKmWithOneDecimalPlaces(double valueKm, UnitType unitType) {
        Double value = getDistanceKm(valueKm, unitType);
        return String.format(Locale.ENGLISH, "%.1f", value);
    }
    public static String getDistanceKmWithOneDecimalPlacesAndUnit(double valueKm, UnitType unitType) {
        // Number and unit label are joined with no space; the label comes from a second object
        // built from the same input.
        return getDistanceKmWithOneDecimalPlaces(valueKm, unitType) + getUnitDistanceKm(valueKm, unitType);
    }
    public static String getDistanceKmWithTwoDecimalPlacesAndUnit(double valueKm, UnitType unitType) {
        return getDistanceKmWithTwoDecimalPlaces(valueKm, unitType) + getUnitDistanceKm(valueKm, unitType);
    }
    public static String getDistanceMeterWithOneDecimalPlaces(double valueM, UnitType unitType){
        double distanceMeter = getDistanceMeter(valueM, unitType);
        return String.format(Locale.ENGLISH, "%.1f", distanceMeter);
    }
    public static int getDistanceKmInteger(double valueKm, UnitType unitType) {
        // Rounds half up like getWeightInteger, so 2.5 gives 3.
        return (int) Math.round(getDistanceKm(valueKm, unitType));
    }


    public static String getUnitDistanceKm(double valueKM, UnitType unitType) {
        DistanceValueUnitKm valueUnit = new DistanceValueUnitKm(valueKM, unitType);
        return valueUnit.getUnit();
    }
    public static String getUnitDistanceMeter(double valueM, UnitType unitType) {
        // Unit label from the meter-based distance class, not the km-based one above.
        DistanceValueUnitMeter valueUnit = new DistanceValueUnitMeter(valueM, unitType);
        return valueUnit.getUnit();
    }


    public static String getDistanceKmWithUnit(double valueKm, UnitType unitType) {
        DistanceValueUnitKm valueUnit = new DistanceValueUnitKm(valueKm, unitType);
        return valueUnit.getValueWithUnit();
    }

    public static double setDistanceKmInMetric(double value, UnitType unitType) {
        DistanceValueUnitKm valueUnit = new DistanceValueUnitKm(value, unitType);
        // Returns setValue's result for the value the user entered in the chosen unit.
        return valueUnit.setValue(value);
    }
//endregion

    //region 大段距离单位为M
    public static String getDistanceMeterWithUnit(double valueM, UnitType unitType) {
        DistanceValueUnitMeter valueUnit = new DistanceValueUnitMeter(valueM, unitType);
        return valueUnit.getValueWithUnit();
    }

    public static double getDistanceMeter(double valueM, UnitType unitType) {
        DistanceValueUnitMeter valueUnit = new DistanceValueUnitMeter(valueM, unitType);
        return valueUnit.getValue();
    }

    public static int getDistanceMeterInteger(double valueM, UnitType unitType) {
        // Rounds half up to a whole number, for example 1234.5 gives 1235.
        return (int) Math.round(getDistanceMeter(valueM, unitType));
    }

    //用户编辑了距离后，统一转换为公制单位m
    public static double setDistanceMeterInMetric(double value, UnitType unitType) {
        DistanceValueUnitMeter valueUnit = new DistanceValueUnitMeter(value, unitType);
        return valueUnit.setValue(value);
    }


//endregion

    //region 轮径统一为mm
    public static String getWheelDiameterWithUnit(double valueMM, UnitType unitType) {
        // Wheel diameter offers only a labelled string and the reverse conversion here.
        WheelDiameterValueUnit valueUnit = new WheelDiameterValueUnit(valueMM, unitType);
        return valueUnit.getValueWithUnit();
    }

    public static double setWheelDiameterInMetric(double value, UnitType unitType) {
        WheelDiameterValueUnit valueUnit = new WheelDiameterValueUnit(value, unitType);
        return valueUnit.setValue(value);
    }
//endregion

    //region 身高 公制CM，英制Feet
    //获取不同单位的身高
    public static double getHeight(double valueCM, UnitType unitType) {
        HeightValueUnit valueUnit = new HeightValueUnit(valueCM, unitType);
        return valueUnit.getValue();
    }
    //获取不同单位的整数身高
    public static int getHeightInteger(int valueCM, UnitType unitType) {
        // The int input is widened to double before conversion, and the converted result is
        // rounded again.
        return (int) Math.round(getHeight(valueCM, unitType));
    }
    //获取不同单位身高单位字符串
    public static String getUnitHeight(double valueCM, UnitType unitType) {
        HeightValueUnit valueUnit = new HeightValueUnit(valueCM, unitType);
        return valueUnit.getUnit();
    }
    //获取不同单位带单位的身高字符串
    public static String getHeightWithUnit(double valueCM, UnitType unitType) {
        HeightValueUnit valueUnit = new HeightValueUnit(valueCM, unitType);
        return valueUnit.getValueWithUnit();
    }

    //用户编辑了身高后，统一转换为公制单位cm
    public static double setHeightInMetric(double value, UnitType unitType) {
        HeightValueUnit valueUnit = new HeightValueUnit(value, unitType);
        return valueUnit.setValue(value);
    }
    public static double setHeightInMetric(int value, UnitType unitType) {
        // Forwards to the double version so the int and double overloads give the same result.
        return setHeightInMetric((double) value, unitType);
    }
//endregion

    //region 海拔 公制M，英制Feet
    //获取不同单位的海拔
    public static double getAltitude(double valueM, UnitType unitType) {
        AltitudeValueUnit valueUnit = new AltitudeValueUnit(valueM, unitType);
        return valueUnit.getValue();
    }
    //获取不同单位的整数海拔
    public static int getAltitudeInteger(double valueM, UnitType unitType) {
        return (int) Math.round(getAltitude(valueM, unitType));
    }
    //获取不同单位海拔单位字符串
    public static String getUnitAltitude(double valueM, UnitType unitType) {
        AltitudeValueUnit valueUnit = new AltitudeValueUnit(valueM, unitType);
        return valueUnit.getUnit();
    }
    //获取不同单位带单位的整数海拔字符串
    public static String getAltitudeWithUnit(double valueM, UnitType unitType) {
        AltitudeValueUnit valueUnit = new AltitudeValueUnit(valueM, unitType);
        // The integer format is defined by the unit class, while getAltitudeIntegerWithUnit below
        // joins the rounded number and label itself with no space.
        return valueUnit.getValueIntegerWithUnit();
    }
    public static String getAltitudeIntegerWithUnit(double valueM, UnitType unitType) {
        return getAltitudeInteger(valueM, unitType) + getUnitAltitude(valueM, unitType);
    }

    //用户编辑了海拔后，统一转换为公制单位
    public static Double setAltitudeInMetric(double value, UnitType unitType) {
        AltitudeValueUnit valueUnit = new AltitudeValueUnit(value, unitType);
        // Returns a boxed Double, unlike the other set*InMetric methods, which return double.
        return valueUnit.setValue(value);
    }
//endregion

    //region 垂直速度
    //获取不同单位垂直速度单位字符串
    public static String getUnitVerticalSpeed(double valueM, UnitType unitType) {
        VerticalSpeedValueUnit valueUnit = new VerticalSpeedValueUnit(valueM, unitType);
        return valueUnit.getUnit();
    }
    //获取不同单位带单位的整数垂直速度字符串
    public static String getVerticalSpeedIntegerWithUnit(double valueM, UnitType unitType) {
        VerticalSpeedValueUnit valueUnit = new VerticalSpeedValueUnit(valueM, unitType);
        return valueUnit.getValueIntegerWithUnit();
    }
    //获取垂直速度数值
    public static double getVerticalSpeed(double valueM, UnitType unitType) {
        VerticalSpeedValueUnit valueUnit = new VerticalSpeedValueUnit(valueM, unitType);
        return valueUnit.getValue();
    }
    public static double getVerticalSpeedInteger(double valueM, UnitType unitType) {
        // Rounds to an int but the method returns double, so 1.6 comes back as 2.0.
        return (int) Math.round(getVerticalSpeed(valueM, unitType));
    }

    //用户编辑了垂直速度后，统一转换为公制单位
    public static double setVerticalSpeedInMetric(double value, UnitType unitType) {
        VerticalSpeedValueUnit valueUnit = new VerticalSpeedValueUnit(value, unitType);
        return valueUnit.setValue(value);
    }
//endregion

    //region 速度 公制KPH，英制MPH
    public static double getHorizontalSpeed(double valueKph, UnitType unitType) {
        HorizontalSpeedValueUnit valueUnit = new HorizontalSpeedValueUnit(valueKph, unitType);
        return valueUnit.getValue();
    }
    public static int getHorizontalSpeedInteger(double valueKph, UnitType unitType) {
        // Same half-up rounding, narrowed from long to int.
        return (int) Math.round(getHorizontalSpeed(valueKph, unitType));
    }
    public static String getUnitHorizontalSpeed(double valueKph, UnitType unitType) {
        HorizontalSpeedValueUnit valueUnit = new HorizontalSpeedValueUnit(valueKph, unitType);
        return valueUnit.getUnit();
    }
    public static String getHorizontalSpeedWithUnit(double valueKph, UnitType unitType){
        // One decimal then the unit label with no space, for example 25.04 gives "25.0" followed
        // directly by the label.
        return String.format(Locale.ENGLISH, "%.1f", getHorizontalSpeed(valueKph, unitType)) + getUnitHorizontalSpeed(valueKph, unitType);
    }

    public static String getHorizontalSpeedWithOneDecimalPlaces(double valueKph, UnitType unitType){
        return String.format(Locale.ENGLISH, "%.1f", getHorizontalSpeed(valueKph, unitType));
    }
    public static double setHorizontalSpeedInMetric(double value, UnitType unitType) {
        HorizontalSpeedValueUnit valueUnit = new HorizontalSpeedValueUnit(value, unitType);
        return valueUnit.setValue(value);
    }

    //endregion

    //region 温度
    //获取不同单位带单位的温度字符串
    public static String  getTemperatureWithUnit(double valueC, UnitType unitType) {
        TemperatureValueUnit valueUnit = new TemperatureValueUnit(valueC, unitType);
        // The number format in this string is chosen by the temperature class, not here.
        return valueUnit.getValueWithUnit();
    }
    //获取不同单位的整数温度
    public static String getTemperatureIntegerWithUnit(double valueC, UnitType unitType) {
        TemperatureValueUnit valueUnit = new TemperatureValueUnit(valueC, unitType);
        return valueUnit.getValueIntegerWithUnit();
    }
    //获取不同单位的温度数值
    public static Double getTemperatureValue(double valueC, UnitType unitType) {
        TemperatureValueUnit valueUnit = new TemperatureValueUnit(valueC, unitType);
        return valueUnit.getValue();
    }

    //获取不同单位温度单位字符串
    public static String getTemperatureUnit(double valueC, UnitType unitType) {
        TemperatureValueUnit valueUnit = new TemperatureValueUnit(valueC, unitType);
        return valueUnit.getUnit();
    }

    //用户编辑了温度后，统一转换为公制单位
    public static double setTemperatureInMetric(double value, UnitType unitType) {
        TemperatureValueUnit valueUnit = new TemperatureValueUnit(value, unitType);
        // Turns a temperature entered in the chosen unit back into the stored value.
        return valueUnit.setValue(value);
    }
//endregion
}
