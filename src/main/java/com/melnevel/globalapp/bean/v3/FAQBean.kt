package com.melnevel.globalapp.bean.v3

/**
 * One help entry of More/GetHelpList: its id opens the detail page, its title is the list text.
 */
data class FAQBean(
    val id: Int,
    val title: String?
)
