/*
 * Keeps one composable lambda instance of `MapSearchNoResultsContent` in a singleton, so callers
 * reuse it instead of building it again.
 */
package com.melnevel.globalapp.devicemodule.route_planning.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsMapSearchActivity {
    @Suppress("UNCHECKED_CAST")
    internal var noResultsContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -985535618, false,
        MapSearchNoResultsContent
    ) as Function2<Composer, Int, Unit>
}
