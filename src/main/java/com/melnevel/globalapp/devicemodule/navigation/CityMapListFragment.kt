/*
 * Shows the city maps of one country and lets the user send a chosen map to the device through the
 * host's listener. newInstance packs the country name, country code and the device's current map
 * list into arguments. onViewCreated reads them back, sets the title, registers the city-list
 * observer, builds the adapter and then asks the activity-scoped view model for the cities of that
 * code. Each time the city list arrives, it is handed to the adapter together with the device
 * list, so each row can show whether it is downloaded.
 */
package com.melnevel.globalapp.devicemodule.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.MapData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.devicemodule.bean.CountryMapInfo
import java.io.Serializable

class CityMapListFragment : Fragment() {

    private lateinit var cityMapListAdapter: CityMapListAdapter
    private var listener: OnListFragmentInteractionListener? = null
    private var countryName: String? = null
    private var viewModel: NavigationMapViewModel? = null
    private var mapListFromDevice: List<MapData>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        }

        // The view model is only obtained when the host is NavigationMapActivity; it is scoped to
        // that activity, so it is shared with the activity's other fragments. With any other host
        // it stays null, and no city list is ever requested.
        if (context is NavigationMapActivity) {
            viewModel = ViewModelProviders.of((context)).get(NavigationMapViewModel::class.java)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that clicks after detaching reach no host.
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_city_map_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        countryName = arguments?.getString("countryName")
        val code = arguments?.getString("code")
        // The cast is non-nullable, so the fragment must be created through newInstance, which
        // always supplies this argument.
        mapListFromDevice = arguments?.getSerializable("mapListFromDevice") as List<MapData>

        requireView().findViewById<TextView>(R.id.tvTitle).text = countryName
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            listener?.onBackClicked()
        }
        initObserver()
        initRecyclerView()
        viewModel?.requestCityMapList(code)
    }

    private fun initObserver() {
        viewModel?.cityListLiveData?.observe(this, Observer {
            cityMapListAdapter.setNewData(it)
            // Refreshes the device list along with the data, so the downloaded icons and the click
            // check use the list passed in arguments.
            cityMapListAdapter.mapListFromDevice = mapListFromDevice
        })
    }

    private fun initRecyclerView() {
        val rvCity = requireView().findViewById<RecyclerView>(R.id.rvCity)
        rvCity.layoutManager = LinearLayoutManager(requireContext())
        cityMapListAdapter = CityMapListAdapter()
        rvCity.adapter = cityMapListAdapter
        // The click rebuilds the item as a CountryMapInfo, with state 1 if its code is already on
        // the device and 0 otherwise, and uses that state to choose the branch below.
        cityMapListAdapter.setOnItemClickListener { _, _, position ->
            cityMapListAdapter.getItem(position)?.let {

                //没下载的 创建mapData 将其发送给硬件
                val countryMapInfo = CountryMapInfo(
                    it.name,
                    it.size,
                    if (cityMapListAdapter.hasItBeenDownloaded(it.code)) 1 else 0,
                    it.id, it.code, 4, it.fileUrl, it.verCode, it.subItem
                )
                Log.e("sendDownloadMap2", "curState = ${countryMapInfo.state} , data = $countryMapInfo")
                if (countryMapInfo.state == 1) {
                    Toast.makeText(context, getString(R.string.thie_map_is_already_downloaded), Toast.LENGTH_SHORT).show()
                } else {
                    //拼接地图下载路径
                    val mapUrl = StringUtil.spliceAvatarUrl(Constants.API_HOST, countryMapInfo.url)
                    Log.e("sendDownloadMap2", "mapUrl = $mapUrl")
                    listener?.onDownloadMap(
                        MapData(
                            countryMapInfo.mapId, countryMapInfo.areaId, countryMapInfo.version, mapUrl,
                            countryMapInfo.size, countryMapInfo.areaType
                        )
                    )
                }

                // Runs after either branch, so the screen is closed whether or not a download was
                // sent; the host gets onBackClicked twice for one click.
                listener?.onBackClicked()
                listener?.onBackClicked()
            }
        }
    }

    companion object {
        fun newInstance(countryName: String, code: String, mapListFromDevice: List<MapData>) =
            CityMapListFragment().apply {
                arguments = Bundle().apply {
                    putString("countryName", countryName)
                    putString("code", code)
                    // The list passed in must really be Serializable, or this cast throws when the
                    // fragment is created.
                    putSerializable("mapListFromDevice", mapListFromDevice as Serializable)
                }
            }
    }
}
