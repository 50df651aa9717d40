/*
 * Request body that joins a member id, an integer product id and a PageBeanToServer payload.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageBeanToServer

data class AddPageConfigRequestBean(val memberid:String, val productid: Int, val data: PageBeanToServer)
