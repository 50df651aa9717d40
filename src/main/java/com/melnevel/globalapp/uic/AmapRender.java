/*
 * Draws recorded tracks on an AMap map and frames the camera around them. The two list entry
 * points (raw lat/lng arrays or TracksBean items) drop points that GpsMath.outOfChina rejects,
 * convert the rest with GpsMath.gcj_encrypt, and track the raw south, north, west and east
 * extremes. rendeMapByLatLngs then places start and finish markers and a red polyline, converts
 * and pads the corner box, and hands it to fitMap, which moves the camera and sets the shared
 * static isCnMapLoadingCompleted flag. toGaoDe does the same filtering and conversion without
 * touching a map, and getMapAndViewScreenShot renders a view tree into a bitmap.
 */
package com.melnevel.globalapp.uic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.melnevel.fitwrapper.GpsMath;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.common.LogUtils;
import com.melnevel.globalapp.devicemodule.bean.TracksBean;

import java.util.ArrayList;
import java.util.List;

public class AmapRender {

    /**
     * Set to true by fitMap after it moves the camera; nothing in this class sets it back to
     * false, and it stays unchanged when fitMap returns early on an out-of-range corner.
     */
    public static boolean isCnMapLoadingCompleted = false;

    /**
     * 绘制轨迹地图
     *
     * @param list         轨迹数据
     * @param topLeft      西南角纬度
     * @param topRight     西南角经度
     * @param bottomLeft   东北角纬度
     * @param bottomRight  东北角经度
     * @param extendBounds 是否在四边留出额外空白
     */
    public static void rendeMapByLatLngs(Activity activity, AMap map, List<LatLng> list, double topLeft, double topRight, double bottomLeft, double bottomRight, boolean extendBounds) {
        // Null or empty input draws nothing; callers that filtered out every point also end here
        // with an empty list.
        if (list == null) {
            return;
        }
        if (list.size() < 1) {
            return;
        }
        // The first and last entries get the start and finish icons, so the list must be in track
        // order; a one-point list puts both markers on the same spot.
        addMarker(activity, map, list.get(0), R.drawable.ic_track_start_marker);
        addMarker(activity, map, list.get(list.size() - 1), R.drawable.ic_track_finish_marker);
        map.addPolyline(new PolylineOptions()
                .addAll(list)
                .geodesic(true).color(0xffff0000));


        // The corner arguments are raw coordinates, so they get the same conversion the track
        // points got, giving [lat, lng] pairs for the south-west and north-east corners.
        double[] topLeftArray = GpsMath.gcj_encrypt(topLeft, topRight);
        double[] topRightArray = GpsMath.gcj_encrypt(bottomLeft, bottomRight);

        //扩展矩形范围
        double Distance = GpsMath.distance(topLeftArray[0], topLeftArray[1], topRightArray[0], topRightArray[1]) * 0.2;//获取轨迹区域对角距离，然后适当扩张，让轨迹更为突出
        // The padding is a fifth of the diagonal distance scaled by these two constants; for
        // Distance 1000 (a diagonal of 5000) it gives 1000 * 9.999999974752427e-07 /
        // 0.11131954938173294, about 0.00898, applied to latitude and longitude alike.
        double latOff = Distance * 9.999999974752427e-07;
        latOff = latOff / 0.11131954938173294;

        // Pads outward: subtracting moves the south-west corner further south and west, adding
        // moves the north-east corner further north and east.
        fitMap(map, topLeftArray[0] - latOff, topLeftArray[1] - latOff, topRightArray[0] + latOff, topRightArray[1] + latOff, extendBounds);

    }

    /**
     * Decodes the drawable resource into a new bitmap on every call and adds a fixed, flat marker
     * at the point straight onto the map.
     */
    public static void addMarker(Activity activity, AMap aMap, LatLng latLng, int icon) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), icon)));
        markerOptions.setFlat(true);
        aMap.addMarker(markerOptions);
    }

    /**
     * Builds the same flat, non-draggable marker from a caller-supplied bitmap but only returns
     * the options; the caller must add them to a map itself.
     */
    public static MarkerOptions createMarker(LatLng latLng, Bitmap bitmap) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        markerOptions.setFlat(true);
        return markerOptions;
    }


    //移动镜头到轨迹绘制区域
    public static void rendeMapByListArray(Activity activity, AMap map, List<Double[]> list) {
        if (list == null) {
            return;
        }
        if (list.size() < 1) {
            return;
        }
        List<LatLng> newList = new ArrayList<>();
        // Sentinels lie outside any valid coordinate, so the first accepted point replaces all
        // four; despite the names, topLeft ends as the minimum latitude, bottomRight the maximum
        // latitude, bottomLeft the minimum longitude and topRight the maximum longitude.
        double topLeft = 65535;
        double bottomRight = -65535;
        double topRight = -65535;
        double bottomLeft = 65535;
        for (int i = 0; i < list.size(); i++) {
            Double[] latlng = list.get(i);
            double lat = latlng[0];
            double lng = latlng[1];
            // Rejected points are left out of both the drawn line and the bounds.
            if (GpsMath.outOfChina(lat, lng)) {
                //无效坐标，直接跳过
                continue;
            }
            if (lat < topLeft) {//南
                topLeft = lat;
            }
            if (lat > bottomRight) {//北
                bottomRight = lat;
            }
            if (lng < bottomLeft) {//西
                bottomLeft = lng;
            }
            if (lng > topRight) {//东
                topRight = lng;
            }
            double[] latlng2 = GpsMath.gcj_encrypt(lat, lng);
            LatLng l = new LatLng(latlng2[0], latlng2[1]);
            newList.add(l);
        }
        // This argument order maps the extremes onto the callee's south-west lat, south-west lng,
        // north-east lat, north-east lng; true asks fitMap for the larger top and bottom padding.
        rendeMapByLatLngs(activity, map, newList, topLeft, bottomLeft, bottomRight, topRight, true);

    }

    /**
     * Same filter and conversion as rendeMapByListArray, returning the converted points without
     * drawing anything.
     */
    public static List<LatLng> toGaoDe(List<Double[]> list) {

        List<LatLng> newList = new ArrayList<>();
        double topLeft = 65535;
        double bottomRight = -65535;
        double topRight = -65535;
        double bottomLeft = 65535;
        for (int i = 0; i < list.size(); i++) {
            Double[] latlng = list.get(i);
            double lat = latlng[0];
            double lng = latlng[1];
            if (GpsMath.outOfChina(lat, lng)) {
                //无效坐标，直接跳过
                continue;
            }
            if (lat < topLeft) {//南
                topLeft = lat;
            }
            if (lat > bottomRight) {//北
                bottomRight = lat;
            }
            if (lng < bottomLeft) {//西
                bottomLeft = lng;
            }
            if (lng > topRight) {//东
                topRight = lng;
            }
            double[] latlng2 = GpsMath.gcj_encrypt(lat, lng);
            LatLng l = new LatLng(latlng2[0], latlng2[1]);
            newList.add(l);
        }
        return newList;
    }


    //移动镜头到轨迹绘制区域
    public static void rendeMapByTracks(Activity activity, AMap map, ArrayList<TracksBean> list) {
        if (list == null) {
            return;
        }
        if (list.size() < 1) {
            return;
        }
        List<LatLng> newList = new ArrayList<>();
        double topLeft = 65535;
        double bottomRight = -65535;
        double topRight = -65535;
        double bottomLeft = 65535;
        for (int i = 0; i < list.size(); i++) {
            TracksBean latlng = list.get(i);
            double lat = latlng.getLatitude();
            double lng = latlng.getLongitute();
            if (GpsMath.outOfChina(lat, lng)) {
                //无效坐标，直接跳过
                continue;
            }
            if (lat < topLeft) {//南
                topLeft = lat;
            }
            if (lat > bottomRight) {//北
                bottomRight = lat;
            }
            if (lng < bottomLeft) {//西
                bottomLeft = lng;
            }
            if (lng > topRight) {//东
                topRight = lng;
            }
            double[] latlng2 = GpsMath.gcj_encrypt(lat, lng);
            LatLng l = new LatLng(latlng2[0], latlng2[1]);
            newList.add(l);
        }
        // Unlike the array variant, frames the track with only the uniform 12-pixel padding.
        rendeMapByLatLngs(activity, map, newList, topLeft, bottomLeft, bottomRight, topRight, false);
    }

    /**
     * 设置轨迹适配视图
     */
    public static void fitMap(AMap map, double topLeft, double topRight, double bottomLeft, double bottomRight, boolean extendBounds) {
        LogUtils.d("rendeMapByListArray: 西南:(" + topLeft + "," + topRight + "),东北:(" + bottomLeft + "," + bottomRight + ")");
        // Either corner failing the range check skips the camera move and leaves
        // isCnMapLoadingCompleted as it was.
        if (GpsMath.outOfChina(topLeft, topRight) || GpsMath.outOfChina(bottomLeft, bottomRight)) {
            return;
        }
        LatLngBounds bounds = new LatLngBounds(new LatLng(topLeft, topRight), new LatLng(bottomLeft, bottomRight));
        if (extendBounds) { //是否延展边缘
            // Padding order is left, right, top, bottom: 12 px at the sides, 56 dp plus the status
            // bar height plus 12 px at the top, and 250 dp plus 12 px at the bottom, so the track
            // is fitted into the area left between them.
            map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 12, 12,
                    SizeUtils.dp2px(56) + BarUtils.getStatusBarHeight() + 12, SizeUtils.dp2px(250) + 12));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 12));
        }
        isCnMapLoadingCompleted = true;
    }


    /**
     * Draws the whole view hierarchy under root at its current size; root must already be laid
     * out, since Bitmap.createBitmap rejects a zero width or height.
     */
    public static Bitmap getMapAndViewScreenShot(ViewGroup root, MapView mapView) {
        //创建一个bitmap
        Bitmap root_bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        //创建一个画布
        Canvas canvas = new Canvas(root_bitmap);
        root.draw(canvas);
        return root_bitmap;
    }
}
