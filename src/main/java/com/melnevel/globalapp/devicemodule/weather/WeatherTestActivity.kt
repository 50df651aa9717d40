/*
 * Fetches a weather forecast when the user pulls to refresh, and lets the user push that forecast
 * to the connected BLE device. onRefresh clears the screen and asks the BLE manager handler for
 * weather through a listener. Permission, location and network failures are reported to the device
 * as weather error commands and stop the spinner. A successful result is stored in mWeatherData
 * and used to fill the header and the list. The send button reads mWeatherData, so it only has
 * data after a successful refresh, because both onResume and onRefresh reset the field to null.
 */
package com.melnevel.globalapp.devicemodule.weather

import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WeatherErrorType
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.android.synthetic.main.activity_weather_test.*
import java.io.InterruptedIOException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class WeatherTestActivity : AppCompatActivity() ,SwipeRefreshLayout.OnRefreshListener{



    /**
     * Used only for the header date; each list row builds its own formats.
     */
    val format = SimpleDateFormat("yyyy.MM.dd")

    /**
     * Latest successful weather result, with null meaning there is nothing to send. It is set by
     * onEnvironmentInformationSuccess and cleared by initEmptyUI.
     */
    var mWeatherData: WeatherData? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather_test)
        swipeRefreshLayout.setOnRefreshListener(this)
        // The spinner starts off and only appears when the user pulls down.
        swipeRefreshLayout.isRefreshing = false
        iv_back.setOnClickListener {
            onBackPressed()
        }

        sendToDeviceButton.setOnClickListener{
            // Copied into a local so the null check smart-casts, because a refresh can reset the
            // field.
            val weatherData = mWeatherData
            if(weatherData== null){
                toast(getString(R.string.weather_was_not_obtained_successfully))
                return@setOnClickListener
            }
            // Every link in this chain is nullable, so if the service, handler or manager is
            // absent, the send is skipped without any message.
            val manager = MelnevelApp.igpDeviceService?.bleManagerHandler?.manager
            manager?.sendWeatherInformation(weatherData)?.enqueue{ _, b, e ->
                if (e?.errorType == CommandErrorType.OK) {

                }

            }
            // Shown right after enqueueing, without waiting for the command callback.
            toast(getString(R.string.weather_sent_see_the_device))
        }

    }

    override fun onResume() {
        super.onResume()
        // Each resume wipes earlier data, so weather must be fetched again after returning to this
        // screen.
        initEmptyUI()
        toast(getString(R.string.pleasepull_down_to_refresh_for_weather))
    }

    private fun initEmptyUI(){
        // Placeholder header with today's date, and dashes where the rain probability will go.
        currentTimeAndRainProperTextView.text =  format.format(Date()) +" | "+ getString(R.string.rainfall_probability)+"-- %"
        currentTempTextView.text = "-- " +getString(R.string.degree)
        latLngTextView.text = "--"
        weatherListView.adapter = null
        mWeatherData = null
    }


    override fun onRefresh() {
        // Clears the screen before requesting, so a failed refresh leaves no stale data for the
        // send button.
        initEmptyUI()
        MelnevelApp.igpDeviceService?.bleManagerHandler?.requestWeatherInformation(object :DeviceBleManagerHandler.OnRequestWeatherProgressListener{
            override fun onLocationPermissionError() {
                // 定位权限问题
                toast("Permission Error")
                // Each failure callback reports a matching WeatherErrorType to the device and then
                // stops the spinner. The device's reply is only logged when the result is OK.
                MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.sendWeatherError(WeatherErrorType.LocationPermissionError)?.enqueue{ _, b, e ->
                    if (e?.errorType == CommandErrorType.OK) {
                        LogUtils.d("sendWeatherError  $b")
                    }
                }
                swipeRefreshLayout.isRefreshing = false
            }

            override fun onLocationFailed() {
                toast("Location Failed")
                MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.sendWeatherError(WeatherErrorType.LocationFailed)?.enqueue{ _, b, e ->
                    if (e?.errorType == CommandErrorType.OK) {
                        LogUtils.d("sendWeatherError  $b")
                    }
                }
                swipeRefreshLayout.isRefreshing = false
            }

            /**
             * 定位成功时会调用
             */
            override fun onLocation(location: Location) {
                // Updates the coordinates on the UI thread. The spinner keeps running until the
                // weather result or an error arrives.
                runOnUiThread {
                    latLngTextView.text = "东经："+location.longitude+"\n北纬："+location.latitude
                }

            }

            override fun onNetworkException(exception: Exception) {
                // UnknownHostException means the host name could not be resolved.
                // InterruptedIOException, which includes SocketTimeoutException, means a timeout.
                // Any other exception gets a generic message.
                val errorMessage = when (exception) {
                    is UnknownHostException -> "网络错误,无法解析Http地址"
                    is InterruptedIOException -> "网络超时错误"
                    else -> "未知网络错误"
                }
                toast(errorMessage)
                MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.sendWeatherError(WeatherErrorType.NetworkError)?.enqueue{ _, b, e ->
                    if (e?.errorType == CommandErrorType.OK) {
                        LogUtils.d("sendWeatherError  $b")
                    }
                }
                swipeRefreshLayout.isRefreshing = false
            }

            override fun onEnvironmentInformationSuccess(weatherData:WeatherData) {
                swipeRefreshLayout.isRefreshing = false
                // Stored before the UI update, so the send button can use it at once.
                mWeatherData = weatherData
                runOnUiThread {
                    // Requires currentWeather and threeHourWeather to be non-null, or !! throws.
                    // The header's rain probability comes from the first three-hour entry, so an
                    // empty list throws NoSuchElementException.
                    currentTempTextView.text = "${weatherData.currentWeather!!.currentTemp} 度"
                    currentTimeAndRainProperTextView.text =
                        format.format(Date()) + " | " + "降雨概率：${weatherData.threeHourWeather!!.first().rainProb} %"
                    // 填充ListView 的数据
                    val listAdapter = object : BaseAdapter() {
                        override fun getCount(): Int {
                            // One row for each three-hour entry.
                            return weatherData.threeHourWeather!!.size
                        }

                        override fun getItem(position: Int): Any {
                            return Any()
                        }

                        override fun getItemId(position: Int): Long {
                            // The row position doubles as its id.
                            return position.toLong()
                        }

                        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                            val view = layoutInflater.inflate(R.layout.weather_item, null)
                            // The entry time is parsed as "yyyy-MM-dd HH:mm" in the default zone,
                            // then shifted by that zone's raw offset (DST excluded) and shown as
                            // HH:mm. For example, at UTC+8 an entry at 06:00 shows as 14:00. A
                            // malformed time throws ParseException.
                            view.findViewById<TextView>(R.id.listTimeTextView).text =
                                SimpleDateFormat("HH:mm").format(
                                    Date(SimpleDateFormat("yyyy-MM-dd HH:mm").parse(weatherData.threeHourWeather!![position].time).time+Calendar.getInstance().timeZone.rawOffset)
                                )
                            view.findViewById<TextView>(R.id.listTemperatureTextView).text =
                                "${weatherData.threeHourWeather!![position].temp} 度"
                            view.findViewById<TextView>(R.id.listRainProperTextView).text =
                                "${weatherData.threeHourWeather!![position].rainProb} %"
                            return view
                        }
                    }
                    weatherListView.adapter = listAdapter
                    listAdapter.notifyDataSetChanged()
                }
            }

        })
    }

    /**
     * Long toast posted through runOnUiThread, so the listener callbacks can call it from any
     * thread.
     */
    fun toast(text : String){
        runOnUiThread {
            Toast.makeText(this , text, Toast.LENGTH_LONG).show()
        }
    }
}
