/*
 * Records one sport activity per id as a list of points, one per FIT second, and saves it to an
 * ACache under CACHE_NAME after every change. It also turns the activity into a FIT activity file.
 * The status moves from None to Created through createActivity, then between Recording and Pause
 * through startRecording and pauseActivity, and to Finish through finishActivity. onUploadSuccess
 * clears the cache and returns to None. The add methods work only while Recording; a sample in the
 * same FIT second as the last point updates that point, otherwise it appends a new one. checkValid
 * decides whether the stored activity is worth keeping.
 */
package com.melnevel.globalapp.record.tool

import android.content.Context
import android.util.Log
import com.garmin.fit.ActivityMesg
import com.garmin.fit.BufferEncoder
import com.garmin.fit.DateTime
import com.garmin.fit.Event
import com.garmin.fit.EventType
import com.garmin.fit.File
import com.garmin.fit.FileIdMesg
import com.garmin.fit.Fit
import com.garmin.fit.RecordMesg
import com.garmin.fit.SessionMesg
import com.garmin.fit.Sport
import com.melnevel.globalapp.util.ACache
import java.util.Date
import kotlin.math.pow
import kotlin.math.roundToInt

class FitRecorder(val context: Context, val id: Int) {
    companion object {
        const val CACHE_NAME = "ACTIVITY_CACHE"
        const val TAG = "Recorder"

        //5s
        private const val ACTIVITY_TIME_LIMIT = 5
        private const val CYCLING_DISTANCE_LIMIT = 100
        private const val RUNNING_DISTANCE_LIMIT = 50
        private const val WALKING_DISTANCE_LIMIT = 30
        private const val CYCLING_SPEED_LIMIT = 0.8
        private const val RUNNING_SPEED_LIMIT = 0.5
        private const val WALKING_SPEED_LIMIT = 0.3
    }

    /**
     * The cache is keyed by the id, so recorders with different ids keep separate activities.
     */
    private val mCache = ACache.get(context, "$id")

    /**
     * Restored from the cache when the recorder is built, so an activity outlives the object; null
     * when nothing is cached or the cached object is not SportData.
     */
    var sportData: SportData? =
        mCache.getAsObject(CACHE_NAME) as? SportData

    /**
     * A restored activity starts as Pause, so startRecording can resume it without calling
     * createActivity.
     */
    var activityStatus: ActivityStatus =
        if (sportData != null) ActivityStatus.Pause else ActivityStatus.None


    /**
     * Returns the status from before the call. Only None leads to a new SportData stamped with the
     * FIT time, so a non-None result means the existing activity was kept.
     */
    fun createActivity(activityType: ActivityType): ActivityStatus {
        val previous = activityStatus
        if (activityStatus == ActivityStatus.None) {
            val mSportData = SportData(fitTime(), activityType)
            saveCache(mSportData)
            sportData = mSportData
            activityStatus = ActivityStatus.Created
        }
        return previous
    }

    /**
     * Allowed from Created or Pause. Each start appends a wall-clock time in milliseconds, while
     * point times are FIT seconds.
     */
    fun startRecording() {
        if (activityStatus == ActivityStatus.Created || activityStatus == ActivityStatus.Pause) {
            activityStatus = ActivityStatus.Recording
            sportData?.let {
                it.startTime.add(System.currentTimeMillis())
                saveCache(it)
            }
        }
    }

    /**
     * Acts only while Recording and logs the pause moment in milliseconds, matching the startTime
     * entries.
     */
    fun pauseActivity() {
        if (activityStatus == ActivityStatus.Recording) {
            activityStatus = ActivityStatus.Pause
            sportData?.let {
                it.pauseTime.add(System.currentTimeMillis())
                saveCache(it)
            }
        }
    }

    /**
     * Builds the FIT file in memory and passes the creation time and the bytes to onFinish.
     * sportData must be set and hold at least one point, since both are read with !!. The status
     * becomes Finish whatever it was before.
     */
    fun finishActivity(onFinish: (time: Long, fit: ByteArray) -> Unit) {
        activityStatus = ActivityStatus.Finish
        sportData?.let {
            saveCache(it)
        }
        val encoder = BufferEncoder(Fit.ProtocolVersion.V1_0)

        val fileId = FileIdMesg()
        fileId.manufacturer= 115
        fileId.type=File.ACTIVITY
        fileId.product =2000
        fileId.serialNumber=id.toLong()
        fileId.timeCreated= DateTime(DateTime(sportData!!.createTime))

        val records =sportData?.points?.map {
            RecordMesg().apply {
                timestamp=DateTime(it.time)
                if (it.lat!=null&&it.lng!=null) {
                    // Degrees become FIT semicircles by scaling with 2^31/180; for example, 90
                    // degrees gives 2^30 = 1073741824. A point without both coordinates gets no
                    // position.
                    positionLat = (it.lat!! *(2.0.pow(31) /180.0)).roundToInt()
                    positionLong = (it.lng!! *(2.0.pow(31) /180.0)).roundToInt()
                }
                it.speed?.let { speed=it.toFloat() }
                altitude=it.altitude.toFloat()
                it.distance?.let { distance=it.toFloat() }
                it.heartRate?.let { heartRate=it.toShort() }
                it.cadence?.let { cadence=it.toShort() }
            }
        }

        val activity =ActivityMesg().apply {
            timestamp=DateTime(sportData?.points?.lastOrNull()?.time?:0)
            numSessions=1
            event=Event.ACTIVITY
            eventType=EventType.STOP
            // Point times are FIT seconds, so the timer time is the span from the first point to
            // the last in seconds; for example, 1000 to 1600 gives 600.
            totalTimerTime = (timestamp.timestamp-sportData?.points?.firstOrNull()?.time!!).toFloat()
        }

        val session = SessionMesg().apply {
            startTime = DateTime(sportData?.points?.firstOrNull()?.time!!)
            timestamp = DateTime(sportData?.points?.lastOrNull()?.time?:0)
            totalElapsedTime = (timestamp.timestamp-startTime.timestamp).toFloat()
            totalTimerTime = totalElapsedTime
            totalMovingTime=totalTimerTime

            sport= when(sportData?.activityType){
                ActivityType.Walking-> Sport.WALKING
                ActivityType.Running-> Sport.RUNNING
                ActivityType.Cycling-> Sport.CYCLING
                else-> Sport.ALL
            }
            event=Event.SESSION
            eventType=EventType.STOP

            // Point calorie values are running totals from addCalorie, so the largest one is the
            // session total.
            totalCalories=sportData?.points?.map {
                it.calorie
            }?.maxOrNull()?:0

            // Zero speeds are dropped before averaging, so speeds 0, 2 and 4 give 3, while
            // maxSpeed still sees them all. Points without a speed are skipped by mapNotNull.
            avgSpeed= sportData?.points?.mapNotNull { it.speed }?.filter { it!=0.0 }?.toDoubleArray()?.average()?.toFloat()
            maxSpeed =sportData?.points?.mapNotNull { it.speed }?.toDoubleArray()?.maxOrNull()?.toFloat()

            totalDistance= sportData?.totalDistance?.toFloat()

            // The first point that has a latitude supplies the start position.
            sportData?.points?.firstOrNull { it.lat!=null }?.let {
                startPositionLat = (it.lat!! *(2.0.pow(31) /180.0)).roundToInt()
                startPositionLong = (it.lng!! *(2.0.pow(31) /180.0)).roundToInt()
            }
            // 累积爬升、下降
            var totalAscent = 0.0
            var totalDescent = 0.0
            var temp = 0.0
            // Positive altitude steps add to ascent and all other steps to descent; altitudes 100,
            // 105, 102 give ascent 5 and descent 3.
            sportData?.points?.forEachIndexed { index, it ->
                if (index==0) {
                    temp = it.altitude
                } else {
                    val current=it.altitude-temp
                    if (current>0) {
                        totalAscent += current
                    } else {
                        totalDescent += (-current)
                    }
                    temp=it.altitude
                }
            }

            // toInt truncates, so a sum of 4.9 is stored as 4.
            this.totalAscent =totalAscent.toInt()
            this.totalDescent =totalDescent.toInt()
        }

        // The file id message goes first, as the FIT format requires; the records follow the
        // activity and session summaries.
        encoder.write(fileId)
        encoder.write(activity)
        encoder.write(session)
        encoder.write(records)

        // close finishes the encoding and returns the complete file bytes.
        onFinish(
            sportData!!.createTime,
            encoder.close()
        )
    }

    /**
     * Wiping the cache means the next recorder built with this id starts at None.
     */
    fun onUploadSuccess(){
        mCache.clear()
        sportData = null
        activityStatus = ActivityStatus.None
    }

    /**
     * point is latitude then longitude in degrees, which the semicircle conversion in
     * finishActivity relies on. Like every add method, it throws ActivityNotRecordingException
     * unless the status is Recording.
     */
    fun addCoordinate(point: Pair<Double, Double>) {
        checkIsRecording()
        val time = fitTime()
        sportData?.let {
            if (checkInOneSecond(it, time)) {
                it.points.last().let {
                    it.lat = point.first
                    it.lng = point.second
                }
            } else {
                // A new point copies the current cumulative distance, so records carry a distance
                // even when this second had no distance sample.
                DataBean(time, lat = point.first, lng = point.second, distance = it.totalDistance).run {
                    it.points.add(this)
                }
            }
            saveCache(it)
        }
    }

    fun addSpeed(speed: Double) {
        // 速度
        checkIsRecording()
        val time = fitTime()
        Log.e(TAG, time.toString())
        sportData?.let {
            if (checkInOneSecond(it, time)) {
                it.points.last().speed = speed
            } else {
                DataBean(time, speed = speed, distance = it.totalDistance).run {
                    it.points.add(this)
                }
            }
            saveCache(it)
        }
    }

    fun addDistance(distance: Double) {
        // 总距离
        checkIsRecording()
        val time = fitTime()
        sportData?.let {
            // distance is a delta. The running total is what points store and what checkValid and
            // the session use.
            it.totalDistance += distance
            if (checkInOneSecond(it, time)) {
                it.points.last().distance = it.totalDistance
            } else {
                DataBean(time,  distance = it.totalDistance).run {
                    it.points.add(this)
                }
            }
            saveCache(it)
        }
    }

    fun addAltitude(altitude: Double) {
        // 当前海拔
        checkIsRecording()
        val time = fitTime()
        sportData?.let {
            if (checkInOneSecond(it, time)) {
                it.points.last().altitude = altitude
            } else {
                DataBean(time, altitude = altitude, distance = it.totalDistance).run {
                    it.points.add(this)
                }
            }
            saveCache(it)
        }
    }

    fun addCalorie(calorie: Int) {
        // 总大卡
        checkIsRecording()
        val time = fitTime()
        sportData?.let {
            // Calories accumulate the same way. The new point here is built without a distance,
            // unlike in the other add methods.
            it.totalCalories += calorie
            if (checkInOneSecond(it, time)) {
                it.points.last().calorie = it.totalCalories
            } else {
                DataBean(time, calorie = it.totalCalories).run {
                    it.points.add(this)
                }
            }
            saveCache(it)
        }
    }

    fun addHeartRate(heartRate: Int) {
        //心率
        checkIsRecording()
        val time = fitTime()
        sportData?.let {
            if (checkInOneSecond(it, time)) {
                it.points.last().heartRate = heartRate
            } else {
                DataBean(time,distance = it.totalDistance, heartRate = heartRate).run {
                    it.points.add(this)
                }
            }
            saveCache(it)
        }
    }

    fun addCadence(cadence: Int) {
        //踏频
        checkIsRecording()
        val time = fitTime()
        sportData?.let {
            if (checkInOneSecond(it, time)) {
                it.points.last().cadence = cadence
            } else {
                DataBean(time,distance = it.totalDistance, cadence = cadence).run {
                    it.points.add(this)
                }
            }
            saveCache(it)
        }
    }

    /**
     * Rejects missing or empty data and activities under 5 FIT seconds from first to last point.
     * It also rejects activities whose average speed or total distance is below the limits for
     * their type, and any activity of another type.
     */
    fun checkValid(): Boolean {
        val data = sportData
        if (data == null) return false
        if (data.points.isNullOrEmpty()) return false
        //时间是否大于5s
        val endTime = (data.points.lastOrNull()?.time ?: 0) - (data.points.firstOrNull()?.time ?: 0)
        if (endTime < ACTIVITY_TIME_LIMIT) return false
        // 平均速度 不能小于
        val averageSpeed = data.points.mapNotNull { it.speed }.toDoubleArray().average()
        val totalDistance = sportData?.totalDistance ?: 0.0
        when (sportData?.activityType) {
            ActivityType.Cycling -> {
                if (averageSpeed < CYCLING_SPEED_LIMIT) {
                    return false
                }
                // For example, a ride with a total distance of 80 and enough speed still fails
                // against CYCLING_DISTANCE_LIMIT of 100.
                if (totalDistance < CYCLING_DISTANCE_LIMIT) {
                    return false
                }
            }

            ActivityType.Running -> {
                if (averageSpeed < RUNNING_SPEED_LIMIT) {
                    return false
                }
                if (totalDistance < RUNNING_DISTANCE_LIMIT) {
                    return false
                }
            }
            ActivityType.Walking -> {
                if (averageSpeed < WALKING_SPEED_LIMIT) {
                    return false
                }
                if (totalDistance < WALKING_DISTANCE_LIMIT) {
                    return false
                }
            }
            else -> return false
        }

        return true
    }

    /**
     * 确保在当前模式为记录中
     */
    private fun checkIsRecording() {
        // Every add method calls this guard, so a sample arriving outside Recording raises an
        // exception instead of being dropped.
        if (activityStatus != ActivityStatus.Recording)
            throw ActivityNotRecordingException()
    }


    /**
     * 不满一秒
     */
    private fun checkInOneSecond(sportData: SportData, time: Long): Boolean =
        ((time - (sportData.points.lastOrNull()?.time ?: 0)) == 0L)


    /**
     * 保存到缓存
     */
    private fun saveCache(sportData: SportData) {
        // Stores the whole SportData each time, so the cache holds the state after the latest
        // sample.
        mCache.put(CACHE_NAME, sportData)
    }

    private fun fitTime(): Long {
        // FIT DateTime counts whole seconds from the FIT epoch, so checkInOneSecond merges only
        // samples with the same second. With an empty point list it compares against 0, which a
        // current time never equals, so the first sample always appends.
        return DateTime(Date(System.currentTimeMillis())).timestamp
    }
}
