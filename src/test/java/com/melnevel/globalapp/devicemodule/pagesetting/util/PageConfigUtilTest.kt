package com.melnevel.globalapp.devicemodule.pagesetting.util

import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The default BSC200 pages (a new plan, a reset) are written to the device as page mode, line width
 * and graphic bits, and shown by the app from each field's span, height and graph flag: both must
 * describe the same layout.
 */
@RunWith(RobolectricTestRunner::class)
class PageConfigUtilTest {

    @Test
    fun defaultDataPagesLayOutTheirFieldsAsTheirModeAndLineWidthSay() {
        val pages = PageConfigUtil.getPixelLcdDefaultPageList("BSC200")
        val dataPages = pages.filter { it.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA }
        assertEquals(4, dataPages.size)
        val graphical = PageField.graphicalDataListBSC200.map { it.value }
        for (page in dataPages) {
            val style = PageConfigUtil.getPixelLcdPageDataStyleMap("BSC200", page.pageMode, page.lineWidth!!)
            val spans = style[PageConfigUtil.PageDataStyleType.SpanSize]!!
            val heights = style[PageConfigUtil.PageDataStyleType.HeightWeight]!!
            page.dataFieldList.forEachIndexed { i, field ->
                assertEquals("${page.name} field ${i + 1} span", spans[i], field.spanSize)
                assertEquals("${page.name} field ${i + 1} height", heights[i], field.heightWeight)
                // a graph only in a full-width cell, and only for a field that has one
                if (field.isShowGraph == true) assertTrue(field.spanSize == 2 && field.value in graphical)
            }
            val bits = page.dataFieldList.map { if (it.isShowGraph == true) 1 else 0 }.reversed().joinToString("").toInt(2)
            assertEquals("${page.name} graphic bits", bits, page.graphicDisplay)
        }
        assertEquals((1..8).toList(), pages.map { it.pageIndex })
        assertEquals(listOf(true, false, false, false, false, false, false, false), pages.map { it.isMainPage })
    }
}
