/*
 * Supplies the user's activities as a cold flow of Result values, read from the disk cache first
 * and then from the server. Each new collection reads the cache again. A successful, non-null
 * cached list is emitted first, then the server call's result is emitted whether it succeeded or
 * failed. Only a successful server list is written back to the cache. With a cached list and no
 * network, for example, a collector gets a cached success followed by a failure.
 */
package com.melnevel.globalapp.competition.my_activities

import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.core.MyActivitiesResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyActivitiesViewModel:BaseViewModel() {
    fun getMyActivitiesData(): Flow<Result<List<MyActivitiesResponse>>> {
        return flow {
            // Emit the cached list first, then the fresh one from the server
            var cache =
                AppCacheDiskManager.getInstance().getContestChallengeList()
            // A cache failure or null data is skipped without emitting, so the server request
            // still runs.
            if (cache.isSuccess) {
                val data = cache.getOrNull()
                if (data != null) {
                    emit(Result.success(data))
                }
            }
            // runCatching turns an exception from the request into a failure Result that is
            // emitted rather than thrown, so the collector sees it as data and not through catch.
            val result= runCatching {
                NewApiService.getInstance().getMyActivities().data
            }
            // The result is emitted before the cache write, so the screen updates before the disk
            // is touched.
            emit(result)
            result.onSuccess {
                AppCacheDiskManager.getInstance().putContestChallengeList(it)
            }
        }
    }
    private  fun getTestData():List<MyActivitiesResponse>{
        return listOf<MyActivitiesResponse>(
            MyActivitiesResponse("","十月自行车持久挑战赛","https://files.example/images/workout1.png","385",0,"2022/10/01","2022/10/30",
                listOf<String>("https://files.example/images/workout1.png",
                    "https://files.example/images/workout1.png",
                    "https://files.example/images/workout1.png")),
            MyActivitiesResponse("","十月自行车持久挑战赛","https://files.example/images/workout1.png","1385",1,"2022/10/01","2022/10/30",
                listOf<String>("https://files.example/images/workout1.png",
                    "https://files.example/images/workout1.png",
                    "https://files.example/images/workout1.png")),
            MyActivitiesResponse("","十月自行车持久挑战赛","https://files.example/images/workout1.png","38",2,"2022/10/01","2022/10/30",
                listOf<String>("https://files.example/images/workout1.png",
                    "https://files.example/images/workout1.png",
                    "https://files.example/images/workout1.png")),
        )
    }
}
