/*
 * Abstract BaseQuickAdapter base class for lists of DeviceActivityHistoryBean, so each subclass
 * provides its own row binding. Its companion holds a shared table that turns server result codes
 * into string resource ids for messages.
 */
package com.melnevel.globalapp.adapter.v3

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.v3.DeviceActivityHistoryBean

abstract class DeviceHistoryDataAdapter(layoutResId: Int, data: List<DeviceActivityHistoryBean>)
    : BaseQuickAdapter<DeviceActivityHistoryBean, BaseViewHolder>(layoutResId, data) {

    companion object {
        /**
         * Both -1 and 401 map to system_busy. Any code not listed gives null from a lookup, so
         * callers need their own fallback message.
         */
        val errorMap: Map<Int, Int> = mapOf(
            -1 to R.string.system_busy,
            401 to R.string.system_busy,
            -10 to R.string.not_support_file_format,
            -1023 to R.string.save_to_database_failed,
            -1053 to R.string.invalid_member_id,

            -2001 to R.string.fit_parse_failed,
            -2002 to R.string.fit_parse_real_data_failed,
            -2003 to R.string.igs_file_invalid,
            -2066 to R.string.the_line_already_exists_but_update_failed,

            -3003 to R.string.upload_file_is_not_selected,
            -3076 to R.string.upload_file_is_too_large,
            -3127 to R.string.upload_fit_file_is_too_large,
            -3128 to R.string.netwo_err
        )
    }
}
