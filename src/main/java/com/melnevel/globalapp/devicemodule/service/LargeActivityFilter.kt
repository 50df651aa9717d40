/*
 * Keeps an activity only when its size times 1024 reaches 200, so 0.2 (204.8) passes and 0.19
 * (194.56) does not.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.HistoryActivity

internal val LargeActivityFilter: (HistoryActivity) -> Boolean = { log ->
    log.size * 1024 >= 200.0
}
