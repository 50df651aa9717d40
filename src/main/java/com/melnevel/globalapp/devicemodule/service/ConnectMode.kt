/*
 * Connection modes, each carrying a fixed integer code, 1 through 3.
 */
package com.melnevel.globalapp.devicemodule.service

enum class ConnectMode(val model: Int) {
   /** 未绑定 */
   NotBound(1),
   /** 绑定模式  */
   BindMode(2),
   /** 绑定验证码 */
   VerificationCode(3)
}
