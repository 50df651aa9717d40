package com.melnevel.globalapp.bean.v3

/** One help article of the FAQ search: its id (the help page's id) and its title. */
class FAQBean {
    var id = 0
    var title: String? = null
}
