/*
 * Keeps two composable lambdas ready for reuse, one drawing the back image and one drawing the
 * help image at 24 dp. Both are created a single time at object load and stored in static fields;
 * the getters just return those fields, so repeated calls share one instance.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletons_OtherSettingActivityKt {
  @JvmField
  var backIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(key = -985530687, tracked = false, block = @Composable {
          androidx.compose.foundation.Image(painter = painterResource(id = com.melnevel.globalapp.R.mipmap.icon_back_common), contentDescription = "back")
      }) as Function2<Composer, Int, Unit>

  @JvmField
  var helpIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(key = -985538333, tracked = false, block = @Composable {
          // The fixed 24 dp square sizes the help image regardless of the drawable's pixel size,
          // unlike the back image, which has no size modifier.
          androidx.compose.foundation.Image(painter = painterResource(id = com.melnevel.globalapp.R.mipmap.white_circle_ask), contentDescription = "", modifier = Modifier.size(size = 24.dp))
      }) as Function2<Composer, Int, Unit>

  fun `getBackIcon$app_globalRelease`(): Function2<Composer, Int, Unit> { return backIcon }

  fun `getHelpIcon$app_globalRelease`(): Function2<Composer, Int, Unit> { return helpIcon }
}
