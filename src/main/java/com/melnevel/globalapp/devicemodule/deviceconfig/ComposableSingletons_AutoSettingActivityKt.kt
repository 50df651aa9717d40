package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Holds each slot lambda once, so every call site gets the same instance instead of a new one per
 * recomposition.
 */
internal object ComposableSingletons_AutoSettingActivityKt {
  @JvmField
  var lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(key = -985531328, tracked = false, block = @Composable {
          // Back arrow icon; "back" is the label screen readers announce.
          androidx.compose.foundation.Image(painter = painterResource(id = com.melnevel.globalapp.R.mipmap.icon_back_common), contentDescription = "back")
      }) as Function2<Composer, Int, Unit>

  @JvmField
  var lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(key = -985530781, tracked = false, block = @Composable {
          // The help icon is pinned to a 24dp square regardless of the bitmap's own size.
          androidx.compose.foundation.Image(painter = painterResource(id = com.melnevel.globalapp.R.mipmap.white_circle_ask), contentDescription = "", modifier = Modifier.size(size = 24.dp))
      }) as Function2<Composer, Int, Unit>

  fun `getLambda_1$app_globalRelease`(): Function2<Composer, Int, Unit> { return lambda_1 }

  fun `getLambda_2$app_globalRelease`(): Function2<Composer, Int, Unit> { return lambda_2 }
}
