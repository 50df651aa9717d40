/*
 * Keeps two reusable composables built once at object load: the back image, and a drawer body that
 * is a fixed-height, full-width column with nothing inside it. The drawer lambda takes a
 * ColumnScope argument, which it ignores, so it fits any parameter typed as column-scoped content.
 * The getters return the stored instances.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletons_SoundSettingActivityKt {
  @JvmField
  var backIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(key = -985531739, tracked = false, block = @Composable {
          androidx.compose.foundation.Image(painter = painterResource(id = com.melnevel.globalapp.R.mipmap.icon_back_common), contentDescription = "back")
      }) as Function2<Composer, Int, Unit>

  // Bottom drawer content: an empty white column
  @JvmField
  var emptyDrawerContent: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(key = -985530604, tracked = false, block = @Composable { _: ColumnScope ->
          androidx.compose.foundation.layout.Column(modifier = Modifier.height(height = 280.dp).fillMaxWidth().background(color = androidx.compose.ui.graphics.Color.White).padding(bottom = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = androidx.compose.ui.Alignment.Start) {}
      }) as Function3<ColumnScope, Composer, Int, Unit>

  fun `getBackIcon$app_globalRelease`(): Function2<Composer, Int, Unit> { return backIcon }

  /**
   * The drawer returned here is 280 dp tall; since padding follows background in the modifier
   * chain, the white fill covers the full 280 dp and the 16 dp bottom padding only shrinks the
   * inner area to 264 dp.
   */
  fun `getEmptyDrawerContent$app_globalRelease`(): Function3<ColumnScope, Composer, Int, Unit> { return emptyDrawerContent }
}
