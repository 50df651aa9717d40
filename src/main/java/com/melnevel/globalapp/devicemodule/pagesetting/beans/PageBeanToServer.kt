/*
 * Wraps all page configurations in one list under the property Page.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class PageBeanToServer(
    val Page: List<PageConfig>
)
