// Stand-in for HighlightPro's Constraints (com.hyy.highlightpro.parameter), not served by the
// registry: where the tips view sits against the highlighted view.
package com.hyy.highlightpro.parameter

sealed class Constraints {
    object TopToBottomOfHighlight : Constraints()
    object BottomToTopOfHighlight : Constraints()
    object EndToEndOfHighlight : Constraints()

    operator fun plus(other: Constraints): List<Constraints> = listOf(this, other)
}
