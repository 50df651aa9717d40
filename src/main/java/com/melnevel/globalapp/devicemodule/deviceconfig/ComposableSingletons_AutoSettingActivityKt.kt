/*
 * Holds prebuilt composable lambdas for one settings screen: a back image and a 24 dp help image.
 * Each is built once when the object first loads and is kept in a static field, so every caller
 * that reads it through its getter gets the same instance.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletons_AutoSettingActivityKt {
  @JvmField
  var backIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(key = -985531328, tracked = false, block = @Composable {
          androidx.compose.foundation.Image(painter = painterResource(id = com.melnevel.globalapp.R.mipmap.icon_back_common), contentDescription = "back")
      }) as Function2<Composer, Int, Unit>

  @JvmField
  var helpIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(key = -985530781, tracked = false, block = @Composable {
          // Modifier.size pins both width and height to 24 dp, while the back image has no
          // modifier and keeps the painter's own size.
          androidx.compose.foundation.Image(painter = painterResource(id = com.melnevel.globalapp.R.mipmap.white_circle_ask), contentDescription = "", modifier = Modifier.size(size = 24.dp))
      }) as Function2<Composer, Int, Unit>

  fun `getBackIcon$app_globalRelease`(): Function2<Composer, Int, Unit> { return backIcon }

  fun `getHelpIcon$app_globalRelease`(): Function2<Composer, Int, Unit> { return helpIcon }
}
