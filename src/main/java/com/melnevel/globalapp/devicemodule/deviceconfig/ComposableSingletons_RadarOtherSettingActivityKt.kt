/*
 * Stores one reusable composable for the back image, created once when the object is first loaded;
 * because the block captures nothing, a single static instance can serve every call to the getter.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

internal object ComposableSingletons_RadarOtherSettingActivityKt {
  @JvmField
  var backIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(key = -985531730, tracked = false, block = @Composable {
          androidx.compose.foundation.Image(painter = painterResource(id = com.melnevel.globalapp.R.mipmap.icon_back_common), contentDescription = "back")
      }) as Function2<Composer, Int, Unit>

  fun `getBackIcon$app_globalRelease`(): Function2<Composer, Int, Unit> { return backIcon }
}
