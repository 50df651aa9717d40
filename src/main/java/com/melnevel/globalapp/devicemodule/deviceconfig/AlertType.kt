/*
 * Two ways to choose an alert's setting: typed in by hand or picked by zone.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

enum class AlertType {
    Manual, //手动输入
    ByZone  //根据分区选择
}
