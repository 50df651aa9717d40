/*
 * Serializes a request under the BACK service that carries a second-level service type and an
 * operation type. When weatherData is given, it also carries whichever of its weather, pressure
 * and ephemeris parts are non-null. Unlike the other getMessage variants here, it also sets the
 * inherited secondServiceByte, so that byte, data and mainCommandByte are all assigned before
 * confirmCommandByteArray runs.
 */
package com.melnevel.blelib.pbfactory

import com.google.protobuf.ByteString
import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.WeatherData

class EnvironmentInformationServiceFactory: BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK

    /**
     * A null weatherData, or a null part within it, leaves the matching fields unset, while the
     * service and operation types are always written.
     */
    fun getMessage(secondServiceType: Back.BACK_SERVICE_TYPE, operationType: Back.BACK_OPERATE_TYPE, weatherData: WeatherData? = null): Pair<ByteArray, ByteArray> {
        val pb = Back.back_msg.newBuilder()
        pb.serviceType = mainServiceType
        pb.backServiceType = secondServiceType
        pb.backOperateType = operationType
        //3天天气预报数据
        weatherData?.threeDayWeather?.forEach {
            // Each forecast day becomes one entry in list order, and an empty list adds none.
            pb.addThreeDaysMsg(Back.weather_three_days_data_message.newBuilder()
                .setWeatherIndex(it.weatherIndex)
                .setRainProb(it.rainProb)
                .setMaxTemp(it.maxTemp)
                .setMinTemp(it.minTemp)
                .setDate(it.data).build())
        }
        //当前天气数据
        weatherData?.currentWeather?.let {
            pb.setCurMsg(Back.weather_current_data_message.newBuilder()
                .setCurDayMaxTemp(it.maxTemp)
                .setCurDayMinTemp(it.minTemp)
                .setCurTemperature(it.currentTemp)
                .setCurWeather(it.currentWeather)
                .setWindDeg(it.windDeg)
                .setWindSpd(it.windSpeed)
                .setTime(it.time).build())
        }
        //三小时天气数据
        weatherData?.threeHourWeather?.forEach {
            pb.addThreeHoursMsg(Back.weather_three_hour_data_memsage.newBuilder()
                .setWatherIndex(it.weatherIndex)
                .setRainProb(it.rainProb)
                .setTemp(it.temp)
                .setTime(it.time)
                .setWindDeg(it.windDeg)
                .setWindSpd(it.windSpeed).build())
        }
        //气压数据
        weatherData?.airPressure?.let {
            pb.airPressureMsg = Back.air_pressure_data_message.newBuilder()
                .setAirPressure(it.airPressure).build()
        }
        //星历数据
        weatherData?.ephemerisData?.let {
            // copyFrom copies the ephemeris contents, so later edits to that array do not alter
            // the built message.
            pb.ephemerisDataMsg = Back.ephemeris_data_message.newBuilder()
                .setFileName(it.fileName)
                .setContents(ByteString.copyFrom(it.contents))
                .setGpsType(it.gpsType)
                .setAgpsType(it.agpsType).build()
        }
        data = pb.build().toByteArray()
        // toByte keeps the low 8 bits of the second-level type number.
        secondServiceByte = secondServiceType.number.toByte()
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
