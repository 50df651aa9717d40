/*
 * Shows recording time, distance and the GPS track on a Mapbox map, reading LiveData from the host
 * RecordActivity's RecordingViewModel. Each non-empty update of gpsCoordinatePoints asks the
 * MapView for its map. The ready callback clears the map, redraws the whole track as a polyline
 * with start and finish markers, and eases the camera to fit the track. The lifecycle overrides
 * pass each stage on to the MapView, as the Mapbox view requires.
 */
package com.melnevel.globalapp.record.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melnevel.fitwrapper.Point
import com.melnevel.globalapp.R
import com.melnevel.globalapp.record.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.record.activity.RecordActivity
import com.melnevel.globalapp.record.model.RecordingViewModel
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import java.util.Locale
import kotlin.math.abs

class RecordingMapFragment : Fragment() {
  /**
   * Set in onAttach and cleared in onDetach, so close clicks after detaching are ignored.
   */
  private var listener: OnListFragmentInteractionListener? = null
  /**
   * Stays null until the first map-ready callback; the drawing helpers fail fast through
   * checkNotNull if it is still unset.
   */
  private var mMapboxMap: MapboxMap? = null
  lateinit var recordingViewModel: RecordingViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Throws ClassCastException unless the host is RecordActivity; onAttach runs earlier, so the
    // listener check has already passed.
    val recordActivity = activity as RecordActivity
    recordingViewModel = recordActivity.recordingViewModel
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val rootView = inflater.inflate(R.layout.fragment_record_map, container, false)
    val mapView = rootView.findViewById<MapView>(R.id.mapView)
    // The MapView gets its saved state here, before the later lifecycle calls are passed on to it.
    mapView.onCreate(savedInstanceState)
    rootView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
      listener?.onCloseMapClicked()
    }
    // recordingTime is in milliseconds and integer division truncates, e.g. 65900 ms shows as 65
    // seconds.
    recordingViewModel.recordingTime.observe(viewLifecycleOwner, {
      rootView.findViewById<TextView>(R.id.tv_recording_time)
        .text = DigitalDisplayUtil.secondToTime((it / 1000).toInt())
    })
    // Distance is in metres. 850.456 shows as "850.46" with unit (m), while 1234.5 becomes 1.2345
    // and shows as "1.23" (km). Locale.ENGLISH keeps the decimal point a dot.
    recordingViewModel.distance.observe(viewLifecycleOwner, {
      if (it < 1000.0) {
        rootView.findViewById<TextView>(R.id.tv_distance).apply {
          text = String.format(Locale.ENGLISH, "%.2f", it)
        }
        rootView.findViewById<TextView>(R.id.tv_dist_unit).text =
          "${rootView.context.getString(R.string.distance)}(m)"
      } else {
        rootView.findViewById<TextView>(R.id.tv_distance).apply {
          text = String.format(Locale.ENGLISH, "%.2f", it / 1000)
        }
        rootView.findViewById<TextView>(R.id.tv_dist_unit).text =
          "${rootView.context.getString(R.string.distance)}(km)"
      }
    })
    // Bound to viewLifecycleOwner, so it stops after onDestroyView. An empty list leaves whatever
    // track was drawn before.
    recordingViewModel.gpsCoordinatePoints.observe(viewLifecycleOwner, {
      if (it.isEmpty()) return@observe
      rootView.findViewById<MapView>(R.id.mapView).getMapAsync(mapReadyCallback)
    })

    return rootView
  }

  /**
   * Reads the LiveData's current value rather than the emitted one and redraws everything, so each
   * callback shows the full, latest track.
   */
  private val mapReadyCallback = OnMapReadyCallback { mapboxMap ->
    this.mMapboxMap = mapboxMap
    // Remove the previously drawn line and markers before drawing the current list.
    mapboxMap.clear()
    val data = recordingViewModel.gpsCoordinatePoints.value!!
    val coords = mutableListOf<LatLng>()
    // The box starts inverted, with the north-east corner at the minimum and the south-west at the
    // maximum, so the first valid point sets all four edges.
    var fit_nec_lat = -90.0; var fit_nec_long = -180.0
    var fit_swc_lat = +90.0; var fit_swc_long = +180.0
    data.forEach {
      // A point at exactly (0, 0) is taken as a missing fix and skipped.
      if (it.latitude == 0.0 && it.longitude == 0.0) {
        return@forEach
      }
      // Absolute values test both signs at once. A point outside ±90/±180 is neither drawn nor
      // counted in the box.
      val lat = abs(it.latitude)
      val long = abs(it.longitude)
      if (lat in 0.0..90.0 && long in 0.0..180.0) {
        coords.add(LatLng(it.latitude, it.longitude))
      } else {
        return@forEach
      }
      if (fit_swc_lat > it.latitude) fit_swc_lat = it.latitude
      if (fit_swc_long > it.longitude) fit_swc_long = it.longitude
      if (fit_nec_lat < it.latitude) fit_nec_lat = it.latitude
      if (fit_nec_long < it.longitude) fit_nec_long = it.longitude
    }
    val nec = Point(fit_nec_lat, fit_nec_long)
    val swc = Point(fit_swc_lat, fit_swc_long)
    // With a single valid point, the start and finish markers sit at the same spot.
    if (coords.size > 0) {
      drawCoordsOnMap(coords, swc, nec)
      drawMarker(coords[0], R.drawable.track_start_marker)
      drawMarker(coords[coords.size - 1], R.drawable.track_finish_marker)
    }
  }

  override fun onStart() {
    super.onStart()
    // Each forwarding override looks the MapView up again from the fragment's root view.
    view!!.findViewById<MapView>(R.id.mapView).onStart()
  }

  override fun onPause() {
    super.onPause()
    view!!.findViewById<MapView>(R.id.mapView).onPause()
  }

  override fun onStop() {
    super.onStop()
    view!!.findViewById<MapView>(R.id.mapView).onStop()
  }

  override fun onResume() {
    super.onResume()
    view!!.findViewById<MapView>(R.id.mapView).onResume()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    view!!.findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
  }

  override fun onLowMemory() {
    super.onLowMemory()
    view!!.findViewById<MapView>(R.id.mapView).onLowMemory()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The MapView is destroyed together with the view that created it, because a new view brings a
    // new MapView.
    view!!.findViewById<MapView>(R.id.mapView).onDestroy()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Any host that does not implement the listener fails at attach time.
    if (context is OnListFragmentInteractionListener) {
      listener = context
    } else {
      throw RuntimeException("$context must implement OnListFragmentInteractionListener")
    }
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }


  private fun drawCoordsOnMap(coords: List<LatLng>, nec: Point?, swc: Point?) {
    // Throws IllegalStateException if called before the map is ready; the shown caller is the
    // ready callback itself.
    val mMap = checkNotNull(this.mMapboxMap)
    mMap.addPolyline(
      PolylineOptions()
        .addAll(coords)
        .color(ContextCompat.getColor(requireContext(), R.color.map_polyline_color))
        .width(2F)
    )
    if (nec == null || swc == null) {
      Log.e(this.javaClass.name, "onMapReady: fit数据中,nec或swc有null值，因此无法确定地图视图区域!")
    } else {
      val necLat = nec.lat
      val necLong = nec.lon
      val swcLat = swc.lat
      val swcLong = swc.lon
      // 只在经纬度均非0且未越界时移动镜头
      if (necLat != 0.0 && (necLat > -90.0) && (necLat < 90.0)
        && necLong != 0.0 && (necLong > -180.0) && (necLong < 180.0)
        && swcLat != 0.0 && (swcLat > -90.0) && (swcLat < 90.0)
        && swcLong != 0.0 && (swcLong > -180.0) && (swcLong < 180.0)
      ) {
        // Both corners are included, so the built bounds enclose every valid point whichever
        // corner is which.
        val bounds = LatLngBounds.Builder()
          .include(LatLng(necLat, necLong))
          .include(LatLng(swcLat, swcLong))
          .build()
        // Pads the bounds by 100 on each side and animates the camera over 500 ms.
        checkNotNull(mMapboxMap).easeCamera(
          CameraUpdateFactory.newLatLngBounds(
            bounds,
            100
          ), 500
        )
      }
    }
  }

  private fun drawMarker(coord: LatLng, resourceId: Int): Marker {
    // The icon comes from the drawable resource that the caller passes in.
    val iconFactory = IconFactory.getInstance(requireActivity())
    val icon = iconFactory.fromResource(resourceId)
    val mMap = checkNotNull(this.mMapboxMap)
    return mMap.addMarker(
      MarkerOptions()
        .position(coord)
        .icon(icon)
    )
  }

  companion object {
    fun newInstance(): RecordingMapFragment {
      return RecordingMapFragment()
    }

    const val TAG = "RecordingMapFragment"
  }

}
