/*
 * Decodes one FIT activity, read either from a file path or from an in-memory byte array, into a
 * FitDecodeResult that also carries a RideActivityResult summary and per-record WaypointArray
 * series. startDecode creates the result object, registers four message listeners on a
 * MesgBroadcaster and runs it over the input stream. Each listener fills in values as its messages
 * arrive: file id, activity timezone offset, session totals and per-record samples. The record
 * listener also builds a bounding box and a filtered track distance in instance fields, which
 * startDecode turns into a center point and total after the stream ends. Call startDecode before
 * getDecodeResult, because the result object only exists once decoding has started.
 */
package com.melnevel.fitwrapper;

import android.util.Log;

import com.garmin.fit.ActivityMesg;
import com.garmin.fit.ActivityMesgListener;
import com.garmin.fit.Decode;
import com.garmin.fit.Field;
import com.garmin.fit.FileIdMesg;
import com.garmin.fit.FileIdMesgListener;
import com.garmin.fit.Fit;
import com.garmin.fit.FitRuntimeException;
import com.garmin.fit.Mesg;
import com.garmin.fit.MesgBroadcaster;
import com.garmin.fit.RecordMesg;
import com.garmin.fit.RecordMesgListener;
import com.garmin.fit.SessionMesg;
import com.garmin.fit.SessionMesgListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FitDecoder {
    /**
     * Input path; when non-null, startDecode reads from this file and ignores _byteArray.
     */
    private String _filename;

    private WaypointArray _waypointArray;
    private RideActivityResult _rideActivity;
    private FitDecodeResult _fitDecodeResult;
    private final String TAG = this.getClass().getName();

    /**
     * Input bytes used only when _filename is null, which is the case after the byte-array
     * constructor.
     */
    private byte[] _byteArray;
    /**
     * Previous accepted point of the distance sum; only points that pass the coordinate filter in
     * the record listener are stored here.
     */
    private Point _lastPoint;
    /**
     * Running sum of the accepted segment lengths, copied into the ride summary at the end of
     * startDecode.
     */
    private double _trackDistance;

    public FitDecoder(String fileName)
    {
        _filename = fileName;
        _waypointArray = new WaypointArray();
        _rideActivity = new RideActivityResult();
    }

    public FitDecoder(byte[] byteArray)
    {
        _byteArray =byteArray;
        _waypointArray = new WaypointArray();
        _rideActivity = new RideActivityResult();
    }

    // Names of the fields present in the message; missing fields are stored as MAX_VALUE placeholders
    private List<String> getFields(Mesg message)
    {
        // Callers test field names with contains on this list, so each message is walked once here
        // and the getters are only called for fields the message actually carries.
        Collection<Field> collectionField = message.getFields();
        List<String> valueList = new ArrayList<String>();
        for (Field field : collectionField) {
            valueList.add(field.getName());
        }
        return valueList;
    }

    public FitDecodeResult getDecodeResult()
    {
        // Attaches the summary and series that the listeners filled; they are the same instances,
        // so this holds whatever has been decoded so far.
        _fitDecodeResult.setRideActivity(_rideActivity);
        _fitDecodeResult.setWaypoints(_waypointArray);
        return _fitDecodeResult;
    }

    private FileIdMesgListener _fileIdMesgListener = new FileIdMesgListener() {
        @Override
        public void onMesg(FileIdMesg mesg) {
            List<String> valueList = getFields(mesg);
            // A missing creation time becomes null, while a missing product or serial becomes the
            // MAX_VALUE of its type.
            _fitDecodeResult.setCreateTime(valueList.contains("time_created") ? mesg.getTimeCreated().getDate() : null);
            _fitDecodeResult.setProduct(valueList.contains("product") ? mesg.getProduct().intValue() : Integer.MAX_VALUE);
            _fitDecodeResult.setSerial(valueList.contains("serial_number") ? mesg.getSerialNumber() : Long.MAX_VALUE);
        }
    };

    private ActivityMesgListener _activityMesgListener = new ActivityMesgListener() {
        @Override
        public void onMesg(ActivityMesg mesg) {
            List<String> valueList = getFields(mesg);
            if (valueList.contains("timestamp") && valueList.contains("local_timestamp")) {
                // The offset is the local timestamp minus the UTC one, in the units of these two
                // values; for example 1003600 and 1000000 give 3600, and 0 means local time equals
                // UTC.
                long timeZone = mesg.getLocalTimestamp() - mesg.getTimestamp().getTimestamp() ;
                _fitDecodeResult.setTimeZoneOffset(timeZone);
            }
            else {
                // Long.MAX_VALUE marks that the offset could not be computed because one of the
                // two timestamps is absent.
                _fitDecodeResult.setTimeZoneOffset(Long.MAX_VALUE);
            }
        }
    };

    /**
     * Bounding box of accepted track points. Double.MAX_VALUE means that no accepted point has
     * been seen yet, so the first accepted point sets all four values.
     */
    private double maxLat = Double.MAX_VALUE;
    private double minLat = Double.MAX_VALUE;
    private double maxLon = Double.MAX_VALUE;
    private double minLon = Double.MAX_VALUE;

    private SessionMesgListener _sessionMesgListener = new SessionMesgListener() {
        @Override
        public void onMesg(SessionMesg mesg) {
            List<String> valueList = getFields(mesg);
            // Every setter here overwrites the previous value, so with several session messages
            // the last one decoded wins.
            _fitDecodeResult.setSport(valueList.contains("sport") ? mesg.getSport().getValue() : Short.MAX_VALUE);
            _fitDecodeResult.setStartTime(valueList.contains("start_time") ? mesg.getStartTime().getDate() : null);

            _rideActivity.setStartTime(valueList.contains("start_time") ? mesg.getStartTime().getTimestamp() : Long.MAX_VALUE);
            _rideActivity.setStartPostionLat(valueList.contains("start_position_lat") ? mesg.getStartPositionLat() : Integer.MAX_VALUE);
            _rideActivity.setStartPostionLong(valueList.contains("start_position_long") ? mesg.getStartPositionLong() : Integer.MAX_VALUE);
            _rideActivity.setTotalElapsedTime(valueList.contains("total_elapsed_time") ? mesg.getTotalElapsedTime().intValue() : Integer.MAX_VALUE);              //获取运动持续（总）的时间
            _rideActivity.setTotalTimerTime(valueList.contains("total_timer_time") ? mesg.getTotalTimerTime().intValue() : Integer.MAX_VALUE);                    //获取运动（总）的时间。Excludes pauses
            _rideActivity.setTotalDistance(valueList.contains("total_distance") ? mesg.getTotalDistance().intValue() : Integer.MAX_VALUE);
            _rideActivity.setNecLat(valueList.contains("nec_lat") ? mesg.getNecLat() : Integer.MAX_VALUE);
            _rideActivity.setNecLong(valueList.contains("nec_long") ? mesg.getNecLong() : Integer.MAX_VALUE);
            _rideActivity.setSwcLat(valueList.contains("swc_lat") ? mesg.getSwcLat() : Integer.MAX_VALUE);
            _rideActivity.setSwcLong(valueList.contains("swc_long") ? mesg.getSwcLong() : Integer.MAX_VALUE);

            // The box is built only when all four corners are present; a single MAX_VALUE corner
            // would give a box with a meaningless edge.
            if (_rideActivity.getNecLat() != Integer.MAX_VALUE &&
                    _rideActivity.getNecLong() != Integer.MAX_VALUE &&
                    _rideActivity.getSwcLat() != Integer.MAX_VALUE &&
                    _rideActivity.getSwcLong() != Integer.MAX_VALUE) {
                Point NE = new Point(FitUtil.getRealCoordinate(_rideActivity.getNecLat()), FitUtil.getRealCoordinate(_rideActivity.getNecLong()));
                Point SW = new Point(FitUtil.getRealCoordinate(_rideActivity.getSwcLat()), FitUtil.getRealCoordinate(_rideActivity.getSwcLong()));
                _fitDecodeResult.setNortheast(NE);
                _fitDecodeResult.setSouthwest(SW);
            } else {
                // The box falls back to points that hold Double.MAX_VALUE in both coordinates,
                // matching the placeholder the record listener uses for points without a position.
                _fitDecodeResult.setNortheast(new Point(Double.MAX_VALUE, Double.MAX_VALUE));
                _fitDecodeResult.setSouthwest(new Point(Double.MAX_VALUE, Double.MAX_VALUE));
            }

            _rideActivity.setTotalMovingTime(valueList.contains("total_moving_time") ? mesg.getTotalMovingTime().intValue() : Integer.MAX_VALUE);
            _rideActivity.setTotalCalories(valueList.contains("total_calories") ? mesg.getTotalCalories() : Integer.MAX_VALUE);
            _rideActivity.setAvgSpeed(valueList.contains("avg_speed") ? mesg.getAvgSpeed() : Float.MAX_VALUE);
            _rideActivity.setMaxSpeed(valueList.contains("max_speed") ? mesg.getMaxSpeed() : Float.MAX_VALUE);
            _rideActivity.setAvgPower(valueList.contains("avg_power") ? mesg.getAvgPower() : Integer.MAX_VALUE);
            _rideActivity.setMaxPower(valueList.contains("max_power") ? mesg.getMaxPower() : Integer.MAX_VALUE);
            _rideActivity.setTotalAscent(valueList.contains("total_ascent") ? mesg.getTotalAscent() : Integer.MAX_VALUE);
            _rideActivity.setTotalDescent(valueList.contains("total_descent") ? mesg.getTotalDescent() : Integer.MAX_VALUE);
            _rideActivity.setAvgAltitude(valueList.contains("avg_altitude") ? mesg.getAvgAltitude() : Float.MAX_VALUE);
            _rideActivity.setMaxAltitude(valueList.contains("max_altitude") ? mesg.getMaxAltitude() : Float.MAX_VALUE);
            _rideActivity.setAvgGrade(valueList.contains("avg_grade") ? mesg.getAvgGrade() : Float.MAX_VALUE);
            _rideActivity.setAvgPosGrade(valueList.contains("avg_pos_grade") ? mesg.getAvgPosGrade() : Float.MAX_VALUE);
            _rideActivity.setAvgNegGrade(valueList.contains("avg_neg_grade") ? mesg.getAvgNegGrade() : Float.MAX_VALUE);
            _rideActivity.setMaxPosGrade(valueList.contains("max_pos_grade") ? mesg.getMaxPosGrade() : Float.MAX_VALUE);
            _rideActivity.setMaxNegGrade(valueList.contains("max_neg_grade") ? mesg.getMaxNegGrade() : Float.MAX_VALUE);


            _rideActivity.setAvgPosVerticalSpeed(valueList.contains("avg_pos_vertical_speed") ? mesg.getAvgPosVerticalSpeed() : Float.MAX_VALUE);
            _rideActivity.setAvgNegVerticalSpeed(valueList.contains("avg_neg_vertical_speed") ? mesg.getAvgNegVerticalSpeed() : Float.MAX_VALUE);
            _rideActivity.setMaxPosVerticalSpeed(valueList.contains("max_pos_vertical_speed") ? mesg.getMaxPosVerticalSpeed() : Float.MAX_VALUE);
            _rideActivity.setMaxNegVerticalSpeed(valueList.contains("max_neg_vertical_speed") ? mesg.getMaxNegVerticalSpeed() : Float.MAX_VALUE);
            _rideActivity.setMinAltitude(valueList.contains("min_altitude") ? mesg.getMinAltitude() : Float.MAX_VALUE);
            _rideActivity.setAvgHeartRate(valueList.contains("avg_heart_rate") ? mesg.getAvgHeartRate() : Short.MAX_VALUE);
            _rideActivity.setMaxHeartRate(valueList.contains("max_heart_rate") ? mesg.getMaxHeartRate() : Short.MAX_VALUE);
            _rideActivity.setAvgCadence(valueList.contains("avg_cadence") ? mesg.getAvgCadence() : Short.MAX_VALUE);
            _rideActivity.setMaxCadence(valueList.contains("max_cadence") ? mesg.getMaxCadence() : Short.MAX_VALUE);
            _rideActivity.setAvgTemperature(valueList.contains("avg_temperature") ? mesg.getAvgTemperature() : Byte.MAX_VALUE);
            _rideActivity.setMaxTemperature(valueList.contains("max_temperature") ? mesg.getMaxTemperature() : Byte.MAX_VALUE);
            _rideActivity.setMinHeartRate(valueList.contains("min_heart_rate") ? mesg.getMinHeartRate() : Short.MAX_VALUE);
            _rideActivity.setEnhancedAvgSpeed(valueList.contains("enhanced_avg_speed") ? mesg.getEnhancedAvgSpeed() : Float.MAX_VALUE);
            _rideActivity.setEnhancedMaxSpeed(valueList.contains("enhanced_max_speed") ? mesg.getEnhancedMaxSpeed() : Float.MAX_VALUE);
            _rideActivity.setEnhancedAvgAltitude(valueList.contains("enhanced_avg_altitude") ? mesg.getEnhancedAvgAltitude() : Float.MAX_VALUE);
            _rideActivity.setEnhancedMaxAltitude(valueList.contains("enhanced_max_altitude") ? mesg.getEnhancedMaxAltitude() : Float.MAX_VALUE);
            _rideActivity.setEnhancedMinAltitude(valueList.contains("enhanced_min_altitude") ? mesg.getEnhancedMinAltitude() : Float.MAX_VALUE);
        }
    };

    private RecordMesgListener _recordMesgListener = new RecordMesgListener() {
        @Override
        public void onMesg(RecordMesg mesg) {
            List<String> valueList = getFields(mesg);

            // Each record appends exactly one entry to every series, using a MAX_VALUE placeholder
            // when a field is absent, so index i in every list refers to the same record.
            _waypointArray.getSpeed().add(valueList.contains("speed") ? mesg.getSpeed() : Float.MAX_VALUE);
            _waypointArray.getVerticalSpeed().add(valueList.contains("vertical_speed") ? mesg.getVerticalSpeed() : Float.MAX_VALUE);
            _waypointArray.getTimes().add(valueList.contains("timestamp") ? mesg.getTimestamp().getTimestamp() : Long.MAX_VALUE);
            _waypointArray.getTemperature().add(valueList.contains("temperature") ? mesg.getTemperature() : Byte.MAX_VALUE);
            _waypointArray.getAltitudes().add(valueList.contains("altitude") ? mesg.getAltitude() : Float.MAX_VALUE);
            _waypointArray.getCadence().add(valueList.contains("cadence") ? mesg.getCadence() : Short.MAX_VALUE);
            _waypointArray.getCalorie().add(valueList.contains("calories") ? mesg.getCalories() : Integer.MAX_VALUE);

            // A position needs both latitude and longitude; with only one of them the record gets
            // the placeholder point in the else branch.
            if (valueList.contains("position_lat") && valueList.contains("position_long") ) {
                Point point = new Point();
                double latitude = FitUtil.getRealCoordinate(mesg.getPositionLat());
                double longitude = FitUtil.getRealCoordinate(mesg.getPositionLong());
                point.setLat(latitude);
                point.setLon(longitude);

                _waypointArray.getCoords().add(point);
                // The start point is the first record with a position even if it is out of range;
                // the end point follows the latest one.
                if (_fitDecodeResult.getStartPoint() == null)
                    _fitDecodeResult.setStartPoint(point);
                _fitDecodeResult.setEndPoint(point);

                // A point is accepted for the box, the start/end fix-up and the distance only when
                // it lies strictly inside ±90 latitude and ±180 longitude, has neither coordinate
                // at 0 and has differing latitude and longitude; rejected points stay in the
                // coords list.
                if (latitude != longitude && latitude > -90 && latitude < 90 && longitude > -180 && longitude < 180 && latitude != 0 && longitude != 0) {
                    if (maxLat == Double.MAX_VALUE)
                        maxLat = latitude;
                    else {
                        if (latitude > maxLat)
                            maxLat = latitude;
                    }

                    if (minLat == Double.MAX_VALUE)
                        minLat = latitude;
                    else {
                        if (latitude < minLat)
                            minLat = latitude;
                    }

                    if (maxLon == Double.MAX_VALUE)
                        maxLon = longitude;
                    else {
                        if (longitude > maxLon)
                            maxLon = longitude;
                    }

                    if (minLon == Double.MAX_VALUE)
                        minLon = longitude;
                    else {
                        if (longitude < minLon)
                            minLon = longitude;
                    }


                    if (!_fitDecodeResult.getStartPoint().isCorrect())
                        _fitDecodeResult.setStartPoint(point);
                    _fitDecodeResult.setEndPoint(point);

                    if (_lastPoint != null) // 第一个点的的话不用计算
                    {
                        // Distance from the previous accepted point; records that failed the
                        // filter are skipped, so a gap is measured straight across.
                        double segmentDistance = GpsMath.distance(point.getLat(), point.getLon(),_lastPoint.getLat(),_lastPoint.getLon());//得到每段位移

                        // Segments of 5000 or more are treated as jumps and left out; for example,
                        // segments of 12, 6000 and 8 add only 20.
                        if (segmentDistance < 5000)
                        {
                            // The running sum is kept as a double and only the total is narrowed
                            // to int: three segments of 2.9 give 8.
                            _trackDistance += segmentDistance;
                        }
                    }

                    _lastPoint = point;
                }
            } else {
                // Records without a position still append a point, holding Double.MAX_VALUE in
                // both coordinates, so coords stays aligned with the other series.
                Point point = new Point();
                point.setLat(Double.MAX_VALUE);
                point.setLon(Double.MAX_VALUE);
                _waypointArray.getCoords().add(point);
            }

            _waypointArray.getDistances().add(valueList.contains("distance") ? mesg.getDistance() : Float.MAX_VALUE);
            _waypointArray.getHeartRate().add(valueList.contains("heart_rate") ? mesg.getHeartRate() : Short.MAX_VALUE);
            _waypointArray.getPower().add(valueList.contains("power") ? mesg.getPower() : Integer.MAX_VALUE);
            // These series use -0xFFFF (-65535) rather than a MAX_VALUE as their absent marker;
            // elements 0 and 1 of each phase array go into the separate start and end lists.
            _waypointArray.leftPowerPhaseStart.add(valueList.contains("left_power_phase") ? mesg.getLeftPowerPhase(0) : -0xFFFF);
            _waypointArray.leftPowerPhaseEnd.add(valueList.contains("left_power_phase") ? mesg.getLeftPowerPhase(1) : -0xFFFF);
            _waypointArray.rightPowerPhaseStart.add(valueList.contains("right_power_phase") ? mesg.getRightPowerPhase(0) : -0xFFFF);
            _waypointArray.rightPowerPhaseEnd.add(valueList.contains("right_power_phase") ? mesg.getRightPowerPhase(1) : -0xFFFF);

            _waypointArray.leftPowerPhaseStartPeak.add(valueList.contains("left_power_phase_peak") ? mesg.getLeftPowerPhasePeak(0) : -0xFFFF);
            _waypointArray.leftPowerPhaseEndPeak.add(valueList.contains("left_power_phase_peak") ? mesg.getLeftPowerPhasePeak(1) : -0xFFFF);
            _waypointArray.rightPowerPhaseStartPeak.add(valueList.contains("right_power_phase_peak") ? mesg.getRightPowerPhasePeak(0) : -0xFFFF);
            _waypointArray.rightPowerPhaseEndPeak.add(valueList.contains("right_power_phase_peak") ? mesg.getRightPowerPhasePeak(1) : -0xFFFF);
            _waypointArray.leftPCO.add(valueList.contains("left_pco") ? mesg.getLeftPco() : -0xFFFF);
            _waypointArray.rightPCO.add(valueList.contains("right_pco") ? mesg.getRightPco() : -0xFFFF);
            _waypointArray.stepLength.add(valueList.contains("step_length") ? mesg.getStepLength() : -0xFFFF);
            _waypointArray.verticalRatio.add(valueList.contains("vertical_ratio") ? mesg.getVerticalRatio() : -0xFFFF);
            _waypointArray.verticalOscillation.add(valueList.contains("vertical_oscillation") ? mesg.getVerticalOscillation() : -0xFFFF);
            _waypointArray.stanceTimeBalance.add(valueList.contains("stance_time_balance") ? mesg.getStanceTimeBalance() : -0xFFFF);
            _waypointArray.stanceTime.add(valueList.contains("stance_time") ? mesg.getStanceTime() : -0xFFFF);
        }
    };


    public void startDecode() throws IOException, FitRuntimeException {
        // A new result is created on each call, but the box fields, _lastPoint, _trackDistance,
        // the summary and the series are kept by the instance and carry over into any later call.
        _fitDecodeResult = new FitDecodeResult();

        Decode decode = new Decode();
        MesgBroadcaster mesgBroadcaster = new MesgBroadcaster(decode);
        Log.d(TAG, Fit.PROTOCOL_VERSION_MAJOR + "." + Fit.PROTOCOL_VERSION_MINOR + "." + 20.43 + ".Release");

        InputStream bais = null;
        // A file path takes precedence; File.length() reports 0 for a file that does not exist,
        // and the FileInputStream constructor then throws.
        if (_filename != null) {
            File file = new File(_filename);
            _fitDecodeResult.setFileLength(file.length());
            bais = new FileInputStream(file);
        }
        else
        {
            _fitDecodeResult.setFileLength(_byteArray.length);
            bais = new ByteArrayInputStream(_byteArray);
        }

        // The listeners must be registered before run, because the broadcaster hands each message
        // to them as soon as it is decoded; _fitDecodeResult must already exist because they write
        // into it.
        mesgBroadcaster.addListener(_fileIdMesgListener);
        mesgBroadcaster.addListener(_activityMesgListener);
        mesgBroadcaster.addListener(_sessionMesgListener);
        mesgBroadcaster.addListener(_recordMesgListener);

        // The stream is closed even if decoding throws; the exception still reaches the caller,
        // and the center point and track distance below are then not set.
        try {
            mesgBroadcaster.run(bais);
        } finally {
            bais.close();
        }


        // The center is set only if at least one point was accepted; for latitudes 30.0 to 31.0
        // and longitudes 120.0 to 121.0 it is (30.5, 120.5).
        if (minLat != Double.MAX_VALUE && maxLat != Double.MAX_VALUE && minLon != Double.MAX_VALUE && maxLon != Double.MAX_VALUE)
        {
            _fitDecodeResult.setCenterPoint(new Point((maxLat + minLat) / 2 , (minLon + maxLon) / 2));
        }

        // The track distance is stored only after the whole stream is read, so the summary holds
        // it only once startDecode returns normally.
        _rideActivity.setTrackDistance((int) _trackDistance);
    }

}
