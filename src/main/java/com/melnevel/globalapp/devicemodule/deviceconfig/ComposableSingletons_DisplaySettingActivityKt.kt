/*
 * Holds a single prebuilt composable that draws the shared back image from the mipmap resources;
 * it is built once when the object loads, and the getter hands out that same stored instance on
 * each call.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

internal object ComposableSingletons_DisplaySettingActivityKt {
  @JvmField
  var backIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(key = -985531023, tracked = false, block = @Composable {
          androidx.compose.foundation.Image(painter = painterResource(id = com.melnevel.globalapp.R.mipmap.icon_back_common), contentDescription = "back")
      }) as Function2<Composer, Int, Unit>

  fun `getBackIcon$app_globalRelease`(): Function2<Composer, Int, Unit> { return backIcon }
}
