/*
 * Starts a route file upload. It marks the view model as saving and requesting, reads the name and
 * description fields, and hands the stream to the view model with success, error and
 * network-failure callbacks.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.uic.ClearableEditText
import java.io.InputStream

suspend fun RoadBookAndSegmentActivity.uploadRouteFile(
    etRouteDesc: ClearableEditText,
    data: InputStream,
    fileName: String,
    etRoadBookName: ClearableEditText
) {
    viewModel.isSavingFile = true
    viewModel.gpxFileUri.value = null
    viewModel.isRequesting().postValue(true)
    val routeDesc = etRouteDesc.text.toString()
    // Longer names are cut, so a 25-character name keeps only its first 18 characters.
    val routeName = etRoadBookName.text.toString().take(18)
    viewModel.uploadRouteFile(
        data,
        fileName,
        routeName,
        if (routeDesc.isEmpty()) "" else routeDesc,
        UploadSuccessCallback(this),
        UploadErrorCallback(this),
        NetworkErrorCallback(this)
    )
}
