/*
 * Binds each function entry to a row by setting its icon resource and its name.
 */
package com.melnevel.globalapp.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.bean.FunctionInfoBean

class EquipmentFunctionAdapter : BaseQuickAdapter<FunctionInfoBean, BaseViewHolder>(R.layout.item_equipment_function) {

    override fun convert(helper: BaseViewHolder?, item: FunctionInfoBean?) {
        // A null item returns before any view is set, so a recycled row keeps whatever it last
        // showed.
        if (item == null) {
            return
        }

        helper?.setImageResource(R.id.ivIcon, item.img)
        helper?.setText(R.id.tvFunctionName, item.name)
    }
}
