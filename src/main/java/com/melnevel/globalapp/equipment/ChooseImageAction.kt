/*
 * Lets the user pick one image for an equipment item and keeps the compressed file on the view
 * model as tempImage. It then uploads that file and, only after a successful upload, passes the
 * returned object name to the view model inside the given coroutine scope.
 */
package com.melnevel.globalapp.equipment

import com.luck.picture.lib.config.SelectModeConfig
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.OssUtil
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChooseImageAction(val activity: EquipmentManagementActivity, val scope: CoroutineScope, val equipmentBean: EquipmentBean) : Function0<Unit> {
   override fun invoke() {
      CommonUtils.chooseImage(activity, activity, selectionMode = SelectModeConfig.SINGLE, maxSelectNum = 1, listener = object : CommonUtils.OnImageSelectListener {
         override fun onResult(result: MutableList<LocalMedia>) {
            // Only the first entry is read, so the picker must hand back at least one item
            // whenever it reports a result.
            val file = File(result.get(0).getCompressPath())
            activity.viewModel.tempImage = file
            // Upload the compressed image, then attach the uploaded object to the equipment
            OssUtil.uploadFile(result.get(0).getCompressPath(), callback = object : OssUtil.OnUploadListener {
               override fun onUploadSuccess(objectName: String) {
                  // Launching in the passed scope ties the follow-up view model call to that
                  // scope's lifetime rather than to the upload callback.
                  scope.launch {
                     activity.viewModel.uploadImage(equipmentBean, objectName)
                  }
               }

               // A failed upload is only logged, so tempImage stays set but uploadImage is never
               // called.
               override fun onUploadFailure(errorType: OssUtil.ErrorType, code: Int, errorMsg: String, objectName: String) {
                  LogUtils.e("errorType = $errorType")
               }
            })
         }

         override fun onCancel() {}
      })
   }
}
