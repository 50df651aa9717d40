/*
 * Sends training events to the server on a background coroutine, tagging each with two shared
 * source values. Callers set listSource and detailSource before calling logEvent. The coroutine
 * reads those values only when it runs, not when logEvent is called.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TrainingAnalysis {

    companion object {

        /**
         * Shared process-wide state that stays null until assigned, so events logged earlier carry
         * null sources.
         */
        var listSource: Int? = null
        var detailSource: Int? = null

        /**
         * Reports a training event of the given type to the server, tagged with the current sources.
         */
        fun logEvent(
            type: Int,
            trainingId: Int? = null,
            trainingCreateTime: Int? = null,
            isOfficial: Int? = null
        ) {
            // Runs the request on the IO dispatcher, so logEvent returns to the caller at once.
            MainScope().launch(Dispatchers.IO) {
                // Any exception from building or sending the event is caught and dropped, and only
                // a success is logged.
                kotlin.runCatching {
                    val bean = TrainingEventBean(
                        source = listSource,
                        sourceTwo = detailSource,
                        trainingId = trainingId,
                        trainingCreateTime = trainingCreateTime,
                        isOfficial = isOfficial,
                        type = type,
                    )

                    NewApiService.getInstance().logTrainingEvent(bean)
                }.onSuccess {
                    LogUtils.d("TrainingAnalysis: type = $type , listSource = $listSource, detailSource = $detailSource")
                }
            }
        }
    }
}
