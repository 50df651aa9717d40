/*
 * Supplies four image icons for the group track screen as composable lambdas built once, when the
 * object is first used, so every caller reuses the same instance. Each is wrapped by
 * composableLambdaInstance with its own key and tracked set to false, then cast to the function
 * type its slot expects.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

// Shared composable lambdas used by the group track screen; keys are fixed composition keys.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsGroupTrackActivity {

  /**
   * Back icon; its contentDescription gives it an accessibility label.
   */
  val backIcon: @Composable () -> Unit = composableLambdaInstance(
    -985534966,
    false,
    @Composable {
      Image(
        painter = painterResource(R.mipmap.icon_back_common),
        contentDescription = "back",
      )
    },
  ) as @Composable () -> Unit

  /**
   * The add-member and exit-group icons are both drawn at 24.dp, so they match in size.
   */
  val addMemberIcon: @Composable () -> Unit = composableLambdaInstance(
    -985542568,
    false,
    @Composable {
      Image(
        painter = painterResource(R.mipmap.icon_add_group_member),
        contentDescription = "",
        modifier = Modifier.size(24.dp),
      )
    },
  ) as @Composable () -> Unit

  val exitGroupIcon: @Composable () -> Unit = composableLambdaInstance(
    -985541716,
    false,
    @Composable {
      Image(
        painter = painterResource(R.mipmap.icon_exit_group),
        contentDescription = "",
        modifier = Modifier.size(24.dp),
      )
    },
  ) as @Composable () -> Unit

  /**
   * Has a RowScope receiver so it can be passed where row content is expected. It ignores the
   * scope and draws at 32.dp.
   */
  val dismissButtonIcon: @Composable RowScope.() -> Unit = composableLambdaInstance(
    -985562556,
    false,
    @Composable { _: RowScope ->
      Image(
        painter = painterResource(R.mipmap.circle_cancel_button),
        contentDescription = "dismiss button",
        modifier = Modifier.size(32.dp),
      )
    },
  ) as @Composable RowScope.() -> Unit
}
