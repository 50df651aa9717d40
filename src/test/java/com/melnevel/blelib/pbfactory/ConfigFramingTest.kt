package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The pages of a riding mode as they go to the device: the 20-byte frame announces the payload's
 * service, operation and size, and the payload itself is read back into the same message.
 */
class ConfigFramingTest {

    @Test
    fun pageSettingsSurviveTheFraming() {
        val sent = Config.config_msg.newBuilder()
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE)
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
            .apply {
                for (index in 1..8) addPageMessage(
                    Config.page_msg.newBuilder().setPageIndex(index).setPageName("Page $index")
                        .setPageType(Config.PAGE_TYPE.enum_PAGE_TYPE_DATA).setStatus(1)
                        .addAllData((1..10).map { it * 100 })
                )
            }
            .build()
        val (payload, head) = ComputerConfigureServiceFactory().getMessage(sent)

        val frame = TransmitCompleteCommand(head)

        // the service index is not set: the message's default names the configuration service
        assertEquals(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte(), frame.mainService)
        assertEquals(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE.number.toByte(), frame.secondService)
        assertEquals(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET.number.toByte(), frame.mainOperation)
        // more than 255 bytes: the size takes both length bytes
        assertEquals(payload.size, frame.dataSize)

        val received = Config.config_msg.parseFrom(payload.toData().value)
        assertEquals(sent, received)
        assertEquals(listOf(100, 200, 300, 400, 500, 600, 700, 800, 900, 1000), received.pageMessageList[7].dataList)
    }
}
