/*
 * Turns device names, page types and packed layout codes into what the page-setting screens need
 * to draw a page preview: image resource ids, per-field layout lists, chart-page configs, sample
 * values and the field catalogues users pick from. Three device families are covered. The
 * pixel-LCD BSC200 and the segment-LCD BSC100/BSC100S are mostly chosen by literal name checks,
 * and the iGS630 by its own methods. The layout methods return maps keyed by PageDataStyleType
 * whose lists run in parallel, one entry per field. The chart-page helpers split the screen height
 * between a chart image weight and the rows left for data fields. The object keeps no mutable
 * state, and only the two chart-page config methods touch Android resources.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.util

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.ChartPageConfig
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.constants.PageConstants

/**
 * Holds read-only tables and stateless functions, so calls can come in any order. Most branches
 * below test the literal string "BSC200" or "iGS630" rather than the name lists declared here, so
 * adding a name to a list does not by itself enable those branches.
 */
object PageConfigUtil {

    /**
     * 屏幕为 点阵 LCD 的设备列表
     */
    val PIXEL_LCD_NAME_LIST = listOf("BSC200")

    /**
     * 屏幕为 段式 LCD 的设备列表
     */
    val SECTION_LCD_NAME_LIST = listOf("BSC100", "BSC100S")

    /**
     * 使用新页面设置界面的设备列表
     */
    val NEW_PAGE_SETTING_DEVICE_LIST = listOf("BSC200")

    /**
     * 示例图片预览方式
     */
    enum class PageParamType {
        // PageMode and LineWidth key the tables of packed layout values, and Style keys the
        // preview-image table. The chart-page bundle from getPixelLcdChartPageStyleParamMap has no
        // Style entry.
        PageMode,
        LineWidth,
        Style
    }

    /**
     * 示例图片数据处理(ItemType 渲染页面条目类型, HeightWeight 权重, SpanSize 跨度)
     */
    enum class PageDataStyleType {
        /**
         * Per-field view codes. getPixelLcdPageDataStyleMap never fills this key, so only the
         * iGS630 builders supply it.
         */
        ItemType,
        /**
         * Relative height of each field. For the iGS630 builders the totals work out to five
         * units, as traced on getIGS630PageDataStyleMap.
         */
        HeightWeight,
        /**
         * In every list built in this file, entries of 1 come in adjacent pairs and entries of 2
         * stand alone. A pair of 1s therefore shares one row, while a 2 takes a row to itself.
         */
        SpanSize,
    }

    /**
     * 设备支持显示的行数
     * Key:设备名称，Value:行数
     */
    val DEVICE_TOTAL_ROWS_NUM_MAP = mapOf("BSC200" to 4)


    /**
     * 获取 点阵式 LCD 设备的 条目区域 图片预览方式
     * 仅折线图类型 (2819 速度, 2822 踏频, 2826 心率, 2830 功率) 在 BSC200 上有预览图
     */
    fun getPixelLcdGraphImgResId(
        deviceName: String, value: Int, heightRatio: Int
    ): Int? {
        // Only the four line-chart codes get an image, and only when the name is exactly "BSC200".
        // Any other device or code yields null, so callers must cope with a missing preview.
        // heightRatio 1 and 2 have their own images, and every other value, 0 and negatives
        // included, falls to the weight-4 image. For example, 2822 with ratio 3 returns
        // icon_cad_weight_4_gray.
        return when (value) {
            2819 -> {
                if (deviceName == "BSC200") {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_spd_weight_1_gray
                        2 -> R.mipmap.icon_spd_weight_2_gray
                        else -> R.mipmap.icon_spd_weight_4_gray
                    }
                } else {
                    null
                }
            }
            2822 -> {
                if (deviceName == "BSC200") {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_cad_weight_1_gray
                        2 -> R.mipmap.icon_cad_weight_2_gray
                        else -> R.mipmap.icon_cad_weight_4_gray
                    }
                } else {
                    null
                }
            }
            2826 -> {
                if (deviceName == "BSC200") {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_hr_weight_1_gray
                        2 -> R.mipmap.icon_hr_weight_2_gray
                        else -> R.mipmap.icon_hr_weight_4_gray
                    }
                } else {
                    null
                }
            }
            2830 -> {
                if (deviceName == "BSC200") {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_pwr_weight_1_gray
                        2 -> R.mipmap.icon_pwr_weight_2_gray
                        else -> R.mipmap.icon_pwr_weight_4_gray
                    }
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Colour previews with no device check. Dashboards and zone charts have three heights, line
     * charts two, and text charts one image whatever heightRatio is. An unknown code returns null
     * rather than a placeholder.
     */
    fun getGraphImgResId(value: Int, heightRatio: Int): Int? {
        return when (value) {
            // 速度仪表盘
            2818 -> {
                // Ratios 1 and 2 pick their own image, and 3 or any other value, 0 and negatives
                // too, uses the weight-3 image. The three zone-chart and the other dashboard
                // branches follow the same rule.
                when (heightRatio) {
                    1 -> R.mipmap.icon_spd_dash_board_weight_1
                    2 -> R.mipmap.icon_spd_dash_board_weight_2
                    else -> R.mipmap.icon_spd_dash_board_weight_3
                }
            }

            // 速度折线图
            2819 -> {
                // Line charts have only two heights, so any ratio other than 1, including 3, gets
                // the weight-2 image.
                if (heightRatio == 1) R.mipmap.icon_spd_line_chart_weight_1
                else R.mipmap.icon_spd_line_chart_weight_2
            }

            // 踏频仪表盘
            2821 -> {
                when (heightRatio) {
                    1 -> R.mipmap.icon_cad_dash_board_weight_1
                    2 -> R.mipmap.icon_cad_dash_board_weight_2
                    else -> R.mipmap.icon_cad_dash_board_weight_3
                }
            }

            // 踏频折线图
            2822 -> {
                if (heightRatio == 1) R.mipmap.icon_cad_line_chart_weight_1
                else R.mipmap.icon_cad_line_chart_weight_2
            }

            // 心率仪表盘
            2824 -> {
                when (heightRatio) {
                    1 -> R.mipmap.icon_hr_dash_board_weight_1
                    2 -> R.mipmap.icon_hr_dash_board_weight_2
                    else -> R.mipmap.icon_hr_dash_board_weight_3
                }
            }

            // 心率区间
            2825 -> {
                when (heightRatio) {
                    1 -> R.mipmap.icon_hr_range_weight_1
                    2 -> R.mipmap.icon_hr_range_weight_2
                    else -> R.mipmap.icon_hr_range_weight_3
                }
            }

            // 心率折线图
            2826 -> {
                if (heightRatio == 1) R.mipmap.icon_hr_line_chart_weight_1
                else R.mipmap.icon_hr_line_chart_weight_2
            }

            // 功率仪表盘
            2828 -> {
                when (heightRatio) {
                    1 -> R.mipmap.icon_pwr_dash_board_weight_1
                    2 -> R.mipmap.icon_pwr_dash_board_weight_2
                    else -> R.mipmap.icon_pwr_dash_board_weight_3
                }
            }

            // 功率区间
            2829 -> {
                when (heightRatio) {
                    1 -> R.mipmap.icon_pwr_range_weight_1
                    2 -> R.mipmap.icon_pwr_range_weight_2
                    else -> R.mipmap.icon_pwr_range_weight_3
                }
            }

            // 功率折线图
            2830 -> {
                if (heightRatio == 1) R.mipmap.icon_pwr_line_chart_weight_1
                else R.mipmap.icon_pwr_line_chart_weight_2
            }

            // 文本图
            2817 -> { R.mipmap.icon_spd_text_chart }
            2820 -> { R.mipmap.icon_cad_text_chart }
            2823 -> { R.mipmap.icon_hr_text_chart }
            2827 -> { R.mipmap.icon_pwr_text_chart }

            else -> null
        }
    }

    fun getPixelLcdDefaultPageList(deviceName: String): List<GeneralPageBean> {
        // Hands back the PageConstants list object itself for BSC200 and an empty list for every
        // other name, including BSC100.
        return if (deviceName == "BSC200") PageConstants.BSC200DefaultPageList
        else emptyList()
    }

    /**
     * 获取始终显示页面列表
     */
    fun getAlwaysDisplayPageTypeList(deviceName: String): List<Config.PAGE_TYPE> {
        // Exact, case-sensitive match: "iGS630" and "BSC200" get their PageField lists, and
        // anything else, such as "igs630" or "BSC100", gets no always-shown pages.
        return if (deviceName == "iGS630") PageField.ALWAYS_DISPLAY_PAGE_630
        else if (deviceName == "BSC200") PageField.ALWAYS_DISPLAY_PAGE_BSC200
        else emptyList()
    }

    /**
     * 获取 点阵式 LCD 设备 数据页及常规图形页的真实数组
     */
    fun getPixelLcdPageDataStyleMap(
        deviceName: String,
        pageMode: Int,
        lineWidth: Int
    ): Map<PageDataStyleType, List<Int>> {
        // BSC200 is the only key in the row table, so any other name makes the !! throw a
        // NullPointerException. With 4 rows, each packed value is read as 12 bits, 3 bits per row.
        val totalRowsNum = DEVICE_TOTAL_ROWS_NUM_MAP[deviceName]!!
        // 构建数组
        // 计算真实页面模式数组
        val pageModeBinaryData = StringUtils.toBinaryString(pageMode, totalRowsNum * 3)
        // Assuming the string is written most significant bit first, reversing the chunks puts the
        // lowest three bits at row 0. For example, "000000001010" splits into 000, 000, 001, 010
        // and becomes [2, 1, 0, 0].
        val pageModeRealArray = pageModeBinaryData
            .chunked(3)
            .reversed()
            .map { it.toInt(2) }

        // 计算真实线宽数组
        val lineWidthBinaryData = StringUtils.toBinaryString(lineWidth, totalRowsNum * 3)
        // Decoded the same way, so lineWidthRealArray[i] is the height weight of row i and lines
        // up index by index with pageModeRealArray[i].
        val lineWidthRealArray = lineWidthBinaryData
            .chunked(3)
            .reversed()
            .map { it.toInt(2) }

        // 填充数组
        val realItemTypeArray = mutableListOf<Int>()
        val realWeightArray = mutableListOf<Int>()

        // Mode 1 gives one full-width item with span 2. Any other mode, 0 included, splits the row
        // into two span-1 halves. For example, modes [2, 1, 0, 0] with widths [1, 1, 1, 1] give
        // spans [1, 1, 2, 1, 1, 1, 1] and seven weights of 1. Four split rows give eight fields,
        // the count getPixelLcdPageMaxDataSize allows for a BSC200 data page.
        pageModeRealArray.forEachIndexed { index, dataMode ->
            if (dataMode == 1) {
                // 常规图形
                realItemTypeArray.add(2)
                // The row weight is added once here, so the weight list and the span list keep
                // exactly one entry per field.
                realWeightArray.add(lineWidthRealArray[index])
            } else {
                // A split row adds two entries, each repeating the row weight, so both halves
                // share the height of their row.
                realItemTypeArray.add(1)
                realItemTypeArray.add(1)
                realWeightArray.add(lineWidthRealArray[index])
                realWeightArray.add(lineWidthRealArray[index])
            }
        }

        // The result carries only the HeightWeight and SpanSize keys, so a lookup of ItemType on
        // it returns null.
        val map = mutableMapOf<PageDataStyleType, List<Int>>()
        map[PageDataStyleType.HeightWeight] = realWeightArray
        map[PageDataStyleType.SpanSize] = realItemTypeArray
        return map
    }

    /**
     * 获取 点阵式 LCD 设备 完整仪表盘/3区仪表盘/指针式仪表盘 样式参数 Map
     */
    fun getPixelLcdPageStyle1ParamMap(
        deviceName: String
    ): Map<PageParamType, Map<Int, Int>> {
        // Bundles the three PageConstants tables for the style-1 dashboards. Any name other than
        // "BSC200" gets an empty map, on which every PageParamType lookup returns null.
        return if (deviceName == "BSC200") mapOf(
            PageParamType.PageMode to PageConstants.pageMode1DataMapBSC200,
            PageParamType.LineWidth to PageConstants.lineWidth1DataMapBSC200,
            PageParamType.Style to PageConstants.pageStyle1ImgResIdMapBSC200,
        ) else mapOf()
    }

    /**
     * 获取 点阵式 LCD 设备 4区仪表盘/5区仪表盘 样式参数 Map
     */
    fun getPixelLcdPageStyle2ParamMap(
        deviceName: String
    ): Map<PageParamType, Map<Int, Int>> {
        // Same shape as the style-1 bundle but built from the style-2 tables, and again empty for
        // any other device.
        return if (deviceName == "BSC200") mapOf(
            PageParamType.PageMode to PageConstants.pageMode2DataMapBSC200,
            PageParamType.LineWidth to PageConstants.lineWidth2DataMapBSC200,
            PageParamType.Style to PageConstants.pageStyle2ImgResIdMapBSC200,
        ) else mapOf()
    }

    /**
     * 获取 点阵式 LCD 设备 常见图形页 样式参数 Map
     */
    fun getPixelLcdChartPageStyleParamMap(
        deviceName: String
    ): Map<PageParamType, Map<Int, Int>> {
        // Only PageMode and LineWidth are present, so a Style lookup returns null even for BSC200.
        return if (deviceName == "BSC200") mapOf(
            PageParamType.PageMode to PageConstants.genericChartPageModeMap,
            PageParamType.LineWidth to PageConstants.genericChartLineWidthMap,
        ) else mapOf()
    }

    /**
     * 获取 IGS630 样式参数
     * 1 行: lineWidth = 5 , 铺满全屏 5 排 (1 + 2 + 2)
     * 2 行: 第 1 行 2 排, 第 2 行 3 排
     *      如果第 2 排显示了图形, 那么第 1 行 1 排只显示文字, 如果显示两排文字, 那么第 1 排列表显示两排文字, 也可显示仪表盘/折线图
     * 3 行: 2 + 2 + 1 + 2 + 2
     * 4 行: 显示规则 同 三行数据页, 两个图形规则同二行数据页
     * 5 行: 2 + 3 + 3 (1 + 2) 中间那一排只能显示两格文字
     * 6 行: 2 + 3 + 4 (2 + 2) 中间那一排可显示图形 + 两行文字
     * 7 行: 2 + 5 (3 + 2)
     * 8 行: 显示规则 同 7 行数据页, 且能显示两个图形
     * 9 行: 2 + 7 (4 + 3)
     * 10 行仪表一行两个, 文本一行 5 个显示规则
     */
    fun getIGS630PageDataStyleMap(
        dataSize: Int,
        pageMode: Int,
        lineWidth: Int,
    ): Map<PageDataStyleType, List<Int>> {

        // For dataSize 1 to 10, each branch returns three lists with exactly dataSize entries,
        // matched by index. Counting each adjacent pair of span-1 entries once, the HeightWeight
        // values of every branch total 5. For example, the alternate layout of case 4 is 2 + 2 +
        // (1,1 pair) 1 = 5. Any other dataSize, 0 and negatives included, falls back to the single
        // five-unit text layout of case 1.
        return when (dataSize) {
            // Cases 1 to 3 and the fallback leave the function through return inside the branch.
            // Cases 4 to 10 give back their map as the value of the when, with the same effect for
            // the caller.
            1 -> {
                //  只允许显示 1 行 5 排
                return mapOf(
                    // 5 排文本
                    PageDataStyleType.ItemType to listOf(1),
                    PageDataStyleType.HeightWeight to listOf(5),
                    PageDataStyleType.SpanSize to listOf(2),
                )
            }
            2 -> {
                // 一行 5 格, 每个透视图铺满一行
                // 一行 3 排 一行 2 排
                return mapOf(
                    PageDataStyleType.ItemType to listOf(2, 5),
                    PageDataStyleType.HeightWeight to listOf(3, 2),
                    PageDataStyleType.SpanSize to listOf(2, 2),
                )
            }
            3 -> {
                return mapOf(
                    // 一行 5 格, 每个透视图铺满一行
                    PageDataStyleType.ItemType to listOf(2, 3, 5),
                    PageDataStyleType.HeightWeight to listOf(2, 2, 1),
                    PageDataStyleType.SpanSize to listOf(2, 2, 2),
                )
            }

            4 -> {
                mutableMapOf<PageDataStyleType, List<Int>>().apply {
                    // Infix and binds tighter than ==, so this tests whether the low 3 bits of
                    // lineWidth equal 1. That is the group getPixelLcdPageDataStyleMap decodes as
                    // row 0. For example, 0b010001 has low bits 001 and takes the first layout,
                    // while 0b000010 takes the second.
                    if (0b111 and lineWidth == 1) {
                        // 全图形页
                        put(PageDataStyleType.ItemType, listOf(2, 3, 3, 5))
                        put(PageDataStyleType.HeightWeight, listOf(1, 2, 1, 1))
                        put(PageDataStyleType.SpanSize, listOf(2, 2, 2, 2))
                    } else {
                        // 图形-文本交替页
                        put(PageDataStyleType.ItemType, listOf(2, 3, 10, 11)) // 数据页 10, 11(Low,High 图形页)
                        put(PageDataStyleType.HeightWeight, listOf(2, 2, 1, 1))
                        put(PageDataStyleType.SpanSize, listOf(2, 2, 1, 1))
                    }
                }
            }

            5 -> mutableMapOf<PageDataStyleType, List<Int>>().apply {
                // Here the whole lineWidth is compared with the PageField entry for 5, not just
                // its low bits. Only an exact match selects the five-row text layout, and every
                // other value selects the layout with split rows at the bottom.
                if (lineWidth != PageField.lineWidth2DataMap630[5]) {
                    // 第 3, 4 排都可显示图形
                    put(PageDataStyleType.ItemType, listOf(2, 3, 3, 10, 11)) // 数据页 10, 11(Low,High 图形页)
                    put(PageDataStyleType.HeightWeight, listOf(1, 2, 1, 1, 1))
                    put(PageDataStyleType.SpanSize, listOf(2, 2, 2, 1, 1))
                } else {
                    // 5 区文本页
                    put(PageDataStyleType.ItemType, listOf(2, 3, 3, 3, 5))
                    put(PageDataStyleType.HeightWeight, listOf(1, 1, 1, 1, 1))
                    put(PageDataStyleType.SpanSize, listOf(2, 2, 2, 2, 2))
                }
            }

            6 -> mutableMapOf<PageDataStyleType, List<Int>>().apply {
                // Same exact-match test, against the entry for 6. A match gives four full rows and
                // one split pair, and anything else gives two full rows over two split pairs, both
                // totalling five units.
                if (lineWidth != PageField.lineWidth2DataMap630[6]) {
                    // 全图形, 且两个图形间隔 1 排进行显示
                    put(PageDataStyleType.ItemType, listOf(2, 3, 8, 9, 10, 11)) // 数据页 10, 11(Low,High 图形页)
                    put(PageDataStyleType.HeightWeight, listOf(1, 2, 1, 1, 1, 1))
                    put(PageDataStyleType.SpanSize, listOf(2, 2, 1, 1, 1, 1))
                } else {
                    // 全文本
                    put(PageDataStyleType.ItemType, listOf(2, 3, 3, 3, 10, 11))
                    put(PageDataStyleType.HeightWeight, listOf(1, 1, 1, 1, 1, 1))
                    put(PageDataStyleType.SpanSize, listOf(2, 2, 2, 2, 1, 1))
                }
            }

            7 -> mutableMapOf<PageDataStyleType, List<Int>>().apply {
                // From seven fields on, the layout switch reads the low 3 bits of pageMode instead
                // of lineWidth, and a value of 1 picks the first layout.
                if (0b111 and pageMode == 1) {
                    // 全文本
                    put(PageDataStyleType.ItemType, listOf(2, 3, 3, 8, 9, 10, 11)) // 数据页 8, 9(仪表盘或指针仪表盘), 10, 11(Low,High 图形页)
                    put(PageDataStyleType.HeightWeight, listOf(1, 1, 1, 1, 1, 1, 1))
                    put(PageDataStyleType.SpanSize, listOf(2, 2, 2, 1, 1, 1, 1))
                } else {
                    // 图形文本交替
                    put(PageDataStyleType.ItemType, listOf(6, 7, 3, 8, 9, 10, 11)) // 数据页 6, 7(爬升页), 8, 9(仪表盘或指针仪表盘), 10, 11(Low,High 图形页)
                    put(PageDataStyleType.HeightWeight, listOf(1, 1, 2, 1, 1, 1, 1))
                    put(PageDataStyleType.SpanSize, listOf(1, 1, 2, 1, 1, 1, 1))
                }
            }

            8 -> mutableMapOf<PageDataStyleType, List<Int>>().apply {
                // Same low-bits test on pageMode as case 7. Both layouts fit eight fields into
                // five units: two full rows plus three pairs, or a pair, two full rows and two
                // more pairs.
                if (0b111 and pageMode == 1) {
                    // 全文本
                    put(PageDataStyleType.ItemType, listOf(2, 3, 8, 9, 8, 9, 10, 11)) // 数据页 8, 9(仪表盘或指针仪表盘), 10, 11(Low,High 图形页)
                    put(PageDataStyleType.HeightWeight, listOf(1, 1, 1, 1, 1, 1, 1, 1))
                    put(PageDataStyleType.SpanSize, listOf(2, 2, 1, 1, 1, 1, 1, 1))
                } else {
                    // 图形文本交替
                    put(PageDataStyleType.ItemType, listOf(6, 7, 3, 3, 8, 9, 10, 11)) // 数据页 6, 7(爬升页), 8, 9(仪表盘或指针仪表盘), 10, 11(Low,High 图形页)
                    put(PageDataStyleType.HeightWeight, listOf(1, 1, 1, 1, 1, 1, 1, 1))
                    put(PageDataStyleType.SpanSize, listOf(1, 1, 2, 2, 1, 1, 1, 1))
                }
            }

            // The layout is fixed whatever pageMode and lineWidth hold: one full-width field over
            // four split pairs, 1 + 4 = 5 units.
            9 -> mutableMapOf<PageDataStyleType, List<Int>>().apply {
                // 只能文本数据 第 2-5 格 可有图形 高度显示 最少足额
                put(PageDataStyleType.ItemType, listOf(2, 8, 9, 8, 9, 8, 9, 10, 11)) // 数据页 8, 9(仪表盘或指针仪表盘), 10, 11(Low,High 图形页)
                put(PageDataStyleType.HeightWeight, listOf(1, 1, 1, 1, 1, 1, 1, 1, 1))
                put(PageDataStyleType.SpanSize, listOf(2, 1, 1, 1, 1, 1, 1, 1, 1))
            }

            // Also fixed: five split pairs, so every one of the ten fields has span 1 and weight
            // 1.
            10 -> mutableMapOf<PageDataStyleType, List<Int>>().apply {
                // 只能文本数据 第 3-6 格 可有图形 高度显示 最少足额
                put(PageDataStyleType.ItemType, listOf(6, 7, 8, 9, 8, 9, 8, 9, 10, 11)) // 数据页 8, 9(仪表盘或指针仪表盘), 10, 11(Low,High 图形页)
                put(PageDataStyleType.HeightWeight, listOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                put(PageDataStyleType.SpanSize, listOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
            }

            else -> {
                // 兼容处理, 当返回 默认
                return mapOf(
                    // 5 排文本
                    PageDataStyleType.ItemType to listOf(1),
                    PageDataStyleType.HeightWeight to listOf(5),
                    PageDataStyleType.SpanSize to listOf(2),
                )
            }
        }

    }

    /**
     * 获取 IGS630 常见图形页样式参数
     */
    fun getIGS630ChartPageDataStyleMap(
        dataSize: Int,
        isDataFieldAboved: Boolean = false,
        pageType: Config.PAGE_TYPE,
    ): Map<PageDataStyleType, List<Int>> {
        // For 1 to 4 fields the lists have dataSize entries, matching the cap of 4 from
        // getIGS630ChartPageMaxDataSize. A dataSize of 0 or above 4 gives an empty map. These
        // field rows plus getIGS630ChartPageImageWeight for the same size and page type always
        // total 5. For example, with 3 fields one full row plus one pair is 2, and the image
        // weight is 3.
        return when (dataSize) {
            1 -> {
                // 全图形页
                mapOf(
                    PageDataStyleType.ItemType to if (isDataFieldAboved) listOf(2) else listOf(5),
                    PageDataStyleType.HeightWeight to if (pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) {
                        listOf(2) // 占两排, 显示上 2 排, 下三排
                    } else {
                        listOf(1)
                    },
                    PageDataStyleType.SpanSize to if (isDataFieldAboved) listOf(2) else listOf(2),
                )
            }

            2 -> {
                // isDataFieldAboved is checked before pageType, so an FEC page with fields above
                // gets item types 6 and 7. Its spans still follow the FEC rule (2, 2), putting
                // each field on its own row. Either way the fields take two units beside the
                // image.
                mapOf(
                    PageDataStyleType.ItemType to if (isDataFieldAboved) listOf(6, 7) else if (pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) listOf(3, 5) else listOf(10, 11),
                    PageDataStyleType.HeightWeight to listOf(1, 1),
                    PageDataStyleType.SpanSize to if (pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) listOf(2, 2) else listOf(1, 1),
                )
            }

            3 -> {
                // isDataFieldAboved only changes the item types here. Spans (2, 1, 1) and weights
                // are the same either way, giving two units beside image weight 3.
                mapOf(
                    PageDataStyleType.ItemType to if (isDataFieldAboved) listOf(2, 8, 9) else listOf(3, 10, 11),
                    PageDataStyleType.HeightWeight to listOf(1, 1, 1),
                    PageDataStyleType.SpanSize to listOf(2, 1, 1),
                )
            }

            4 -> {
                // Four fields form two split pairs, two units in all beside image weight 3,
                // whichever item codes isDataFieldAboved selects.
                mapOf(
                    PageDataStyleType.ItemType to if (isDataFieldAboved) listOf(6, 7, 8, 9) else listOf(8, 9, 10, 11),
                    PageDataStyleType.HeightWeight to listOf(1, 1, 1, 1),
                    PageDataStyleType.SpanSize to listOf(1, 1, 1, 1),
                )
            }

            else -> {
                mapOf()
            }
        }
    }

    /**
     * 获取 IGS630 常见图形页配置
     */
    fun getIGS630ChartPageConfig(pageType: Config.PAGE_TYPE, heightWeight: Int = 5): ChartPageConfig {
        // Page names are read from the application resources obtained through Utils.getApp(), so
        // the text follows the current resource configuration.
        val res = Utils.getApp().resources
        return when (pageType) {
            Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION -> {
                ChartPageConfig(
                    pageName = res.getString(R.string.elevation),
                    chartImgResId = when (heightWeight) {
                        3 -> R.mipmap.icon_elevation_weight_3
                        4 -> R.mipmap.icon_elevation_weight_4
                        5 -> R.mipmap.icon_elevation_weight_5
                        else -> R.mipmap.icon_elevation_weight_3
                    },
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_MAP -> {
                ChartPageConfig(
                    pageName = res.getString(R.string.map),
                    chartImgResId = when (heightWeight) {
                        3 -> R.mipmap.icon_map_weight_3
                        4 -> R.mipmap.icon_map_weight_4
                        5 -> R.mipmap.icon_map_weight_5
                        else -> R.mipmap.icon_map_weight_3
                    },
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS -> {
                ChartPageConfig(
                    pageName = res.getString(R.string.e_compass),
                    chartImgResId = when (heightWeight) {
                        // Compass has no weight-3 picture: 3, 4 and any unlisted weight use the
                        // weight-4 image, and only 5 differs.
                        3 -> R.mipmap.icon_electronic_compass_weight_4
                        4 -> R.mipmap.icon_electronic_compass_weight_4
                        5 -> R.mipmap.icon_electronic_compass_weight_5
                        else -> R.mipmap.icon_electronic_compass_weight_4
                    },
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_LAP -> {
                ChartPageConfig(
                    pageName = res.getString(R.string.lap),
                    chartImgResId = when (heightWeight) {
                        3 -> R.mipmap.icon_lap_weight_3
                        4 -> R.mipmap.icon_lap_weight_4
                        5 -> R.mipmap.icon_lap_weight_5
                        else -> R.mipmap.icon_lap_weight_3
                    },
                )
            }
            // Road book, climb, trainer and course pages use one image whatever heightWeight is
            // passed. An unlisted page type falls to the road-book name with the icon_road_book
            // image.
            Config.PAGE_TYPE.enum_PAGE_TYPE_ROADBOOK -> {
                ChartPageConfig(
                    pageName = res.getString(R.string.road_book),
                    chartImgResId = R.mipmap.icon_road_book_in_page,
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB -> {
                ChartPageConfig(
                    pageName = res.getString(R.string.climb),
                    chartImgResId = R.mipmap.icon_climb,
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC -> {
                ChartPageConfig(
                    pageName = res.getString(R.string.power_trainer),
                    chartImgResId = R.mipmap.icon_power_trainner,
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE -> {
                ChartPageConfig(
                    pageName = res.getString(R.string.training_course),
                    chartImgResId = R.mipmap.icon_training_course,
                )
            }
            else -> {
                // 兼容异常处理
                ChartPageConfig(
                    pageName = res.getString(R.string.road_book),
                    chartImgResId = R.mipmap.icon_road_book,
                )
            }
        }
    }

    /**
     * 获取 IGS630 常见图形页 图像权重
     */
    fun getIGS630ChartPageImageWeight(dataSize: Int, pageType: Config.PAGE_TYPE): Int {
        // Paired with the rows from getIGS630ChartPageDataStyleMap, this fills five units. Zero
        // fields take all 5. One or two fields leave 4, or 3 on FEC pages where the fields use 2.
        // Three or four fields leave 3. Five or more get 2, though the layout map has no entries
        // for those sizes.
        return when (dataSize) {
            0 -> 5
            in 1..2 -> {
                // FEC keeps one extra unit for its fields: weight 2 for a single field, or two
                // full-width rows for two fields.
                if (pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) {
                    3
                } else {
                    4
                }
            }
            in 3..4 -> 3
            else -> 2
        }
    }

    /**
     * 获取 点阵式 LCD 设备 常见图形页 配置
     */
    fun getPixelLcdChartPageConfig(pageType: Config.PAGE_TYPE, heightWeight: Int = 4): ChartPageConfig {
        // Same resource access as the iGS630 variant. The default heightWeight of 4 equals the
        // BSC200 row count in DEVICE_TOTAL_ROWS_NUM_MAP, the zero-field case of
        // getPixelLcdChartPageImageWeight.
        val res = Utils.getApp().resources
        return when (pageType) {
            Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION -> {
                ChartPageConfig(
                    pageName = res.getString(R.string.elevation),
                    chartImgResId = when (heightWeight) {
                        // Only weights 3 and 4 have grey images. Weight 2, which
                        // getPixelLcdChartPageImageWeight gives for more than two fields, lands on
                        // the weight-3 image.
                        3 -> R.mipmap.icon_elevation_weight_3_gray
                        4 -> R.mipmap.icon_elevation_weight_4_gray
                        else -> R.mipmap.icon_elevation_weight_3_gray
                    },
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_MAP -> {
                ChartPageConfig(
                    pageName = res.getString(R.string.map),
                    chartImgResId = when (heightWeight) {
                        3 -> R.mipmap.icon_map_weight_3_gray
                        4 -> R.mipmap.icon_map_weight_4_gray
                        else -> R.mipmap.icon_map_weight_3_gray
                    },
                )
            }
            // Trainer and course pages ignore heightWeight. Any page type not listed here, such as
            // climb, gets the power-trainer name and image.
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC -> {
                ChartPageConfig(
                    pageName = res.getString(R.string.power_trainer),
                    chartImgResId = R.mipmap.icon_training_fec_gray
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE -> {
                ChartPageConfig(
                    pageName = res.getString(R.string.training_course),
                    chartImgResId = R.mipmap.icon_training_course_gray
                )
            }
            else -> {
                // 兼容异常处理
                ChartPageConfig(
                    pageName = res.getString(R.string.power_trainer),
                    chartImgResId = R.mipmap.icon_training_fec_gray
                )
            }
        }
    }

    /**
     * 获取 点阵式 LCD 设备 常见图形页 图像权重
     */
    fun getPixelLcdChartPageImageWeight(deviceName: String, dataSize: Int): Int {
        // Zero fields give the chart every row: the device row count, or 4 for a name missing from
        // the table, so unlike getPixelLcdPageDataStyleMap this never throws. One or two fields
        // leave 3, and larger or negative counts leave 2.
        return when (dataSize) {
            0 -> DEVICE_TOTAL_ROWS_NUM_MAP[deviceName] ?: 4
            in 1..2 -> 3
            else -> 2
        }
    }

    /**
     * 获取Graphical数据替代的文本数据
     */
    fun getGraphicalDataReplacedTextData(value: Int): PageData {
        // Graphic codes are grouped per metric in the same order as getGraphImgResId, with each
        // metric's text, dashboard, zone and line codes next to each other. So 2825, the
        // heart-rate zone chart, becomes heart rate 769. An unknown code falls back to speed 257
        // rather than failing.
        return when (value) {
            in 2817..2819 -> {
                PageData(R.string.speed, 257)
            }
            in 2820..2822 -> {
                PageData(R.string.cadence, 513)
            }
            in 2823..2826 -> {
                PageData(R.string.heart_rate1, 769)
            }
            in 2827..2830 -> {
                PageData(R.string.power, 1025)
            }
            else -> {
                // 兼容
                PageData(R.string.speed, 257)
            }
        }
    }

    /**
     * 获取页面默认数据
     */
    fun getDefaultDataValue(value: Int): String {
        // Checks run top to bottom and the first hit wins, so a value found in two lists gets the
        // earlier sample. Each branch maps its PageField list afresh on every call. Timing entries
        // whose text is R.string.laps are filtered out, so a laps field does not show "42:26" and
        // falls through to the later checks.
        return when {
            PageField.speedDataList.map { it.value }.contains(value) -> {
                "35.7"
            }
            PageField.timingDataList.filter { it.strResId != R.string.laps }.map { it.value }.contains(value) -> {
                "42:26"
            }
            PageField.distanceDataList.map { it.value }.contains(value) -> {
                "28.26"
            }
            PageField.cadenceDataList630.map { it.value }.contains(value) -> {
                "87"
            }
            PageField.hrDataList.map { it.value }.contains(value) -> {
                "158"
            }
            value in PageField.elevationDataFieldList -> {
                "8"
            }
            value in PageField.gradeDataFieldList -> {
                "1.2"
            }
            value in PageField.pwrDataFieldList -> {
                "256"
            }
            else -> {
                // The leftover values are matched one by one. 2052 is the code
                // getBSC100PageDataMap pairs with temperature and 2305 the one it pairs with
                // calories. Anything still unmatched shows "--".
                when (value) {
                    2052 -> "26"
                    2305 -> "100"
                    2055 -> "N"
                    else -> "--"
                }
            }
        }
    }

    /**
     * 获取 IGS630 常见图形页 可添加的最大数据数量
     */
    fun getIGS630ChartPageMaxDataSize(pageType: Config.PAGE_TYPE): Int {
        // Climb, training-course and compass pages allow 2 fields, and every other type allows 4,
        // the largest size getIGS630ChartPageDataStyleMap lays out.
        return when (pageType) {
            Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB,
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
            Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS -> {
                2
            }
            else -> {
                4
            }
        }
    }

    /**
     * 获取 点阵式 LCD 设备 常见图形页 可添加的最小数据数量
     */
    fun getPixelLcdPageMinDataSize(pageType: Config.PAGE_TYPE): Int {
        // These four types need at least one field. Others such as elevation or map may have none,
        // which getPixelLcdChartPageImageWeight handles by giving the chart every row.
        return when (pageType) {
            Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB,
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
            Config.PAGE_TYPE.enum_PAGE_TYPE_DATA-> {
                1
            }
            else -> {
                0
            }
        }
    }

    /**
     * 获取 点阵式 LCD 设备 页面 可添加的最大数据数量
     */
    fun getPixelLcdPageMaxDataSize(deviceName: String, pageType: Config.PAGE_TYPE): Int {
        // Only a BSC200 data page allows 8 fields, four rows each split into two halves by
        // getPixelLcdPageDataStyleMap. Every other page type or device allows 2.
        return if (deviceName == "BSC200") {
            when (pageType) {
                Config.PAGE_TYPE.enum_PAGE_TYPE_DATA -> {
                    8
                }
                else -> {
                    2
                }
            }
        } else {
            2
        }
    }

    /**
     * [BSC100]获取显示数据Map
     */
    fun getBSC100PageDataMap(position: Int, deviceName: String): Map<Int, List<PageData>> {
        // Looked up by device name and then by position 0 to 4. Each result maps a category title
        // resource to the PageData choices under it. mapOf keeps insertion order, so categories
        // appear as written. For positions 0 to 4 the "other" group with the blank option 65535 is
        // always present and last.
        return when(deviceName) {
            "BSC100" -> {
                when (position) {
                    0 -> {
                        mapOf(
                            R.string.speed to listOf(
                                PageData(R.string.speed, 257),
                                PageData(R.string.avg_speed, 258),
                                PageData(R.string.max_speed1, 260),
                            ),
                            R.string.other to listOf(
                                PageData(R.string.blank_data, 65535)
                            ),
                        )
                    }
                    1 -> {
                        mapOf(
                            R.string.speed to listOf(
                                PageData(R.string.speed, 257),
                                PageData(R.string.avg_speed, 258),
                                PageData(R.string.max_speed1, 260),
                            ),
                            R.string.distance to listOf(
                                PageData(R.string.distance, 1281)
                            ),
                            R.string.other to listOf(
                                PageData(R.string.blank_data, 65535)
                            ),
                        )
                    }
                    2 -> {
                        mapOf(
                            R.string.timing to listOf(
                                PageData(R.string.record_time, 1795),
                            ),
                            R.string.other to listOf(
                                PageData(R.string.calories, 2305),
                                PageData(R.string.blank_data, 65535),
                            ),
                        )
                    }
                    3 -> {
                        mapOf(
                            R.string.elevation to listOf(
                                PageData(R.string.grade, 1538),
                                PageData(R.string.avg_grade_plus, 1549),
                                PageData(R.string.max_grade_plus, 1551),
                            ),
                            R.string.other to listOf(
                                PageData(R.string.temperature, 2052),
                                PageData(R.string.blank_data, 65535),
                            ),
                        )
                    }
                    4 -> {
                        mapOf(
                            R.string.elevation to listOf(
                                PageData(R.string.elevation, 1537),
                                PageData(R.string.total_ascent, 1541),
                                PageData(R.string.average_altitude, 1559),
                                PageData(R.string.max_elevation, 1543),
                            ),
                            R.string.distance to listOf(
                                PageData(R.string.distance, 1281),
                                PageData(R.string.odometer, 1286),
                            ),
                            R.string.other to listOf(
                                PageData(R.string.blank_data, 65535)
                            ),
                        )
                    }
                    else -> {
                        mapOf()
                    }
                }
            }
            "BSC100S" -> {
                // BSC100S has the same positions, with heart-rate, cadence or power groups added
                // to each of positions 0 to 3. Position 4 is identical to that of BSC100.
                when (position) {
                    0 -> {
                        mapOf(
                            R.string.speed to listOf(
                                PageData(R.string.speed, 257),
                                PageData(R.string.avg_speed, 258),
                                PageData(R.string.max_speed1, 260),
                            ),
                            R.string.heart_rate to listOf(
                                PageData(R.string.heart_rate1, 769),
                                PageData(R.string.avg_hr, 770),
                                PageData(R.string.max_hr, 771),
                            ),
                            R.string.cadence to listOf(
                                PageData(R.string.cadence, 513),
                                PageData(R.string.avg_cad, 514),
                                PageData(R.string.max_cad, 515),
                            ),
                            R.string.power to listOf(
                                PageData(R.string.power, 1025),
                                PageData(R.string.avg_power, 1026),
                                PageData(R.string.max_power, 1027),
                            ),
                            R.string.other to listOf(
                                PageData(R.string.blank_data, 65535)
                            ),
                        )
                    }
                    1 -> {
                        mapOf(
                            R.string.speed to listOf(
                                PageData(R.string.speed, 257),
                                PageData(R.string.avg_speed, 258),
                                PageData(R.string.max_speed1, 260),
                            ),
                            R.string.distance to listOf(
                                PageData(R.string.distance, 1281),
                            ),
                            R.string.power to listOf(
                                PageData(R.string.power, 1025),
                                PageData(R.string.avg_power, 1026),
                                PageData(R.string.max_power, 1027),
                            ),
                            R.string.other to listOf(
                                PageData(R.string.blank_data, 65535)
                            ),
                        )
                    }
                    2 -> {
                        mapOf(
                            R.string.timing to listOf(
                                PageData(R.string.record_time, 1795),
                            ),
                            R.string.cadence to listOf(
                                PageData(R.string.cadence, 513),
                                PageData(R.string.avg_cad, 514),
                                PageData(R.string.max_cad, 515),
                            ),
                            R.string.other to listOf(
                                PageData(R.string.calories, 2305),
                                PageData(R.string.blank_data, 65535),
                            ),
                        )
                    }
                    3 -> {
                        mapOf(
                            R.string.elevation to listOf(
                                PageData(R.string.grade, 1538),
                                PageData(R.string.avg_grade_plus, 1549),
                                PageData(R.string.max_grade_plus, 1551),
                            ),
                            R.string.heart_rate to listOf(
                                PageData(R.string.heart_rate1, 769),
                                PageData(R.string.avg_hr, 770),
                                PageData(R.string.max_hr, 771),
                            ),
                            R.string.other to listOf(
                                PageData(R.string.temperature, 2052),
                                PageData(R.string.blank_data, 65535),
                            ),
                        )
                    }
                    4 -> {
                        mapOf(
                            R.string.elevation to listOf(
                                PageData(R.string.elevation, 1537),
                                PageData(R.string.total_ascent, 1541),
                                PageData(R.string.average_altitude, 1559),
                                PageData(R.string.max_elevation, 1543),
                            ),
                            R.string.distance to listOf(
                                PageData(R.string.distance, 1281),
                                PageData(R.string.odometer, 1286),
                            ),
                            R.string.other to listOf(
                                PageData(R.string.blank_data, 65535)
                            ),
                        )
                    }
                    else -> {
                        mapOf()
                    }
                }
            }
            else -> {
                // Any other name, BSC200 and iGS630 included, gets an empty map. An unknown
                // position also gets an empty map within each device branch.
                return mapOf()
            }
        }
    }

    /**
     * 获取全数据Map
     */
    fun getConfigurablePageDataMap(deviceName: String): Map<Int, List<PageData>> {
        // Only BSC200 has its own catalogue. Every other name, unknown ones included, gets the
        // shared PageField.pageDataMap.
        return if (deviceName == "BSC200") PageField.pageDataMapBsc200 else PageField.pageDataMap
    }

}
