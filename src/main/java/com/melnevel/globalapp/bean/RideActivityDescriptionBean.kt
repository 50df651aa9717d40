package com.melnevel.globalapp.bean

import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UtilsBigDecimal

import java.io.Serializable
import java.util.Locale

class RideActivityDescriptionBean : Serializable {
    var memberId: Long = 0
    var memberName = ""
    var memberImg = ""

    //活动标题
    var title = ""

    //活动描述 如果有
    var descr = ""

    //骑行城市ID
    var cityID = 0

    //骑行城市名字
    var cityName = ""

    //省名字
    var provinceName = ""

    //是否开放项目 本次 0为未开放
    var openStatus = 0

    //最大梯度
    var fraction = 0.0

    //骑行开始位置纬度
    var startPosLat = 0.0

    //骑行开始位置经度
    var startPosLon = 0.0

    //骑行结束位置纬度
    var endPosLat = 0.0

    //骑行结束位置经度
    var endPosLon = 0.0

    //海拔偏移 单位为m
    var altitudeOffset = 0

    //产品类型 0为B506
    var productType = 0

    //缩略图
    var thumbnail: String? = null

    //xxxx-xx-xxTxx:xx:xx+xx:xx
    var startTime = ""

    //xxxx-xx-xxTxx:xx:xx+xx:xx
    var endTime = ""

    //总时长
    var totalTime = 0

    //骑行时长
    var movingTime = 0

    //骑行距离，单位cm
    var rideDistance: Long = 0

    //卡路里, 单位大卡
    var calorie = 0

    //平均速度
    var avgSpeed = 0.0

    //平均移动速度
    var avgMovingSpeed = 0.0

    //最大速度
    var maxSpeed = 0.0

    //最低心率
    var minHrm = 0

    //平均心率
    var avgHrm = 0

    //最大心率
    var maxHrm = 0

    //平均踏频
    var avgCad = 0

    //最大踏频
    var maxCad = 0

    //平均功率
    var avgPower = 0

    //最大功率
    var maxPower = 0

    //平均海拔 单位米 用户自定义单位(英尺/米)的转换在客户端完成
    var avgAltitude = 0

    //最低海拔
    var minAltitude = 0

    //最高海拔
    var maxAltitude = 0

    //上坡最大坡度
    var upslopeMaxGrade = 0.0

    //下坡最大坡度
    var downslopeMaxGrade = 0.0

    //上坡平均爬升速度 单位 m/h
    var upslopeAvgVerticalSpeed = 0

    //上坡最大爬升速度
    var upslopeMaxVerticalSpeed = 0

    //下坡平均陡降速度 单位 m/h
    var downslopeAvgVerticalSpeed = 0

    //下坡最大陡降速度
    var downslopeMaxVerticalSpeed = 0

    //平均温度
    var avgTemperature = 0

    //最高温度
    var maxTemperature = 0

    //上坡时间
    var upslopeTime = 0

    //上坡距离
    var upslopeDistance = 0

    //上坡平均速度
    var upslopeAvgSpeed = 0.0

    //上坡最大速度
    var upslopeMaxSpeed = 0.0

    //上坡平均踏频
    var upslopeAvgCad = 0

    //上坡最大踏频
    var upslopeMaxCad = 0

    //上坡平均心率
    var upslopeAvgHrm = 0

    //上坡最大心率
    var upslopeMaxHrm = 0

    //上坡平均功率
    var upslopeAvgPower = 0

    //上坡最大功率
    var upslopeMaxPower = 0

    //累计爬升 单位米
    var totalAscent = 0

    //上坡平均坡度
    var upslopeAvgGrade = 0.0

    //下坡时间
    var downslopeTime = 0

    //下坡距离
    var downslopeDistance = 0.0

    //下坡平均速度
    var downslopeAvgSpeed = 0.0

    //下坡最大速度
    var downslopeMaxSpeed = 0.0

    //下坡平均踏频
    var downslopeAvgCad = 0

    //下坡最大踏频
    var downslopeMaxCad = 0

    //下坡平均心率
    var downslopeAvgHrm = 0

    //下坡最大心率
    var downslopeMaxHrm = 0

    //下坡平均功率
    var downslopeAvgPower = 0

    //下坡最大功率
    var downslopeMaxPower = 0

    //累计陡降 单位米
    var totalDescent = 0

    //下坡平均坡度
    var downslopeAvgGrade = 0.0

    //平路时间
    var flatTime = 0

    //平路距离
    var flatDistance: Long = 0

    //平路平均速度
    var flatAvgSpeed = 0.0

    //平路最大速度
    var flatMaxSpeed = 0.0

    //平路平均踏频
    var flatAvgCad = 0

    //平路最大踏频
    var flatMaxCad = 0

    //平路平均心率
    var flatAvgHrm = 0

    //平路最大心率
    var flatMaxHrm = 0

    //平路平均功率
    var flatAvgPower = 0

    //平路最大功率
    var flatMaxPower = 0

    //json下载链接
    var jsonUrl = ""

    //fit 数据下载链接
    var fitUrl = ""

    //状态码 0为成功
    var status = 0

    //错误类型
    var errorType = 0

    //分享链接
    var shareUrl = ""

    //骑行运动类型， 0为户外 1为热身 2为放松 3为耐力 4为循环 5为间歇 6为功率 7为冲刺 8为耐久跑
    var exerciseType = 0
    /**
     * From here on the setters are private, so outside code can only read these values; they stay
     * null until filled from outside normal assignment.
     */
    var pwrIF: String? = null
        private set
    var pwrNP: String? = null
        private set
    var pwrTSS: String? = null
        private set
    var avgBalance: List<Double>? = null
        private set
    var avgTQEffect: List<Double>? = null
        private set
    var avgPedSmooth: List<Double>? = null
        private set
    var avgPowerPhaseStart: List<Double>? = null
        private set
    var avgPowerPhaseEnd: List<Double>? = null
        private set
    var avgPowerPhasePeakStart: List<Double>? = null
        private set
    var avgPowerPhasePeakEnd: List<Double>? = null
        private set
    var avgPco: List<Double>? = null
        private set
    var powerZoom: List<ZoomBean>? = null
        private set
    var hrZoom: List<ZoomBean>? = null
        private set
    var peakPower: List<PeakPowerBean>? = null
        private set
    var dataSyncStravaStatus //0 == 未同步 1 == 已同步
            = 0
        private set
    var spZoom: List<ZoomBean>? = null
        private set
    var cadZoom: List<ZoomBean>? = null
        private set
    var upAndDownSlopeZoom: List<UpAndDownSlopeZoomBean>? = null
        private set
    var deviceInfo: DeviceInfoBean? = null
        private set
    var equipmentInfo: EquipmentInfo? = null
        private set
    var fitFixed: Boolean? = null
        private set
    var segmentCount = 0
        private set
    var segmentList: List<SegmentInfo>? = null
        private set

    /**
     * 是否为官方活动 默认false
     */
    var isOfficial = false
        get() = field
        private set

    data class DeviceInfoBean(
        val deviceName: String,
        val deviceImage: String,
        val softwareVersion: String
    )

    /**
     * Equality and hashing for this data class use only type, so two instances with different
     * distance or percentage compare equal.
     */
    data class UpAndDownSlopeZoomBean(var type : Int) {
        /**
         * The getter does not return what was stored: the fraction is multiplied by 100, so 0.25
         * reads back as 25. Keep it fed with fractions, not percentages.
         */
        var percentage = 0f
            get() = UtilsBigDecimal.mul(field.toDouble(), 100.0, 1).toFloat()
        var distance = "0"
            get() {
                // The unit setting is read on every access, so a change to the user's distance
                // unit shows on the next read without rebuilding the bean.
                val type = CommonUtils.getUnitType("distance")
                return "${
                    String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        ValueUnitConverter.getDistanceKm(field.toDouble(), type)
                    )
                }${ValueUnitConverter.getUnitDistanceKm(field.toDouble(), type)}"
            }
    }

    /**
     * imageUrl is the only nullable field, so callers must handle an equipment entry without an
     * image.
     */
    data class EquipmentInfo(
        val id:String,
        val equipmentName:String,
        val equipmentMileage:Int,
        val imageUrl:String?
    )

    /**
     * Every property takes part in equality here, unlike UpAndDownSlopeZoomBean.
     */
    data class ZoomBean(
        var grade: Int,
        var zoom: String,
        var percentage: Float,
        var startNum: Int,
        var endNum: Int,
        var describe: String? = null,
    )

    class PeakPowerBean {
        var type = ""
        val maxPower = ""
        var idx = 0
            private set
        var isSelected = false
    }
}
