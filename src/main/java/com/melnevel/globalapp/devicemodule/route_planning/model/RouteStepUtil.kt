/*
 * Keeps an undo/redo history of up to CACHE_STEP route structures, with currentPreviewStep marking
 * the state being shown. addStep throws away any steps after the shown one, appends the new step
 * and drops the oldest when over the limit. undoStep and redoStep find the shown step with indexOf
 * and move one place back or forward. indexOf matches the exact instance because RouteStructure
 * equality includes a random number. Undoing from index 0 returns an empty RouteStructure that is
 * not stored in the list, so its index is -1 and redo returns steps[0].
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

class RouteStepUtil {

    private var steps: MutableList<RouteStructure> = mutableListOf()

    private var currentPreviewStep: RouteStep? = null

    /**
     * Set once the oldest step has been removed; after that, undo stops at steps[0] instead of
     * reaching the empty route.
     */
    private var hasDroppedStep: Boolean = false

    /**
     * When true, steps[0] is treated as the starting route, so undo cannot go past it.
     */
    var isInitial: Boolean = false

    companion object {
        /**
         * 缓存最大步骤
         */
        const val CACHE_STEP = 10
    }

    fun addStep(step: RouteStructure): RouteStep {
        currentPreviewStep?.let {
            val currentIndex = steps.indexOf(it.routeStructure)
            // Steps after the shown one are only left when it is not last, that is, after an undo.
            if (currentIndex < steps.size - 1) {
                steps.removeAll {
                    steps.indexOf(it) > currentIndex
                }
            }
        }
        steps.add(step)
        if (steps.size > CACHE_STEP) {
            steps.removeAt(0)
            hasDroppedStep = true
        }
        val stepRoute = RouteStep(
            routeStructure = steps.last(),
            canUndo = !(isInitial && steps.size == 1),
            canRedo = false
        )
        currentPreviewStep = stepRoute
        return stepRoute
    }

    fun undoStep(
    ): RouteStep {
        // Throws if the shown step forbids undo or nothing is stored.
        if (currentPreviewStep?.canUndo == false || steps.isEmpty()) {
            throw ErrorOperationException()
        }

        val currentIndex = currentPreviewStep?.let { steps.indexOf(it.routeStructure) } ?: -1
        val step = if (currentIndex == 0) {
            RouteStep(
                canRedo = true,
                canUndo = false,
                routeStructure = RouteStructure(null, null, null, null)
            )
        } else {
            RouteStep(
                canRedo = true,
                canUndo = !((isInitial && currentIndex == 1) || (hasDroppedStep && currentIndex == 1)),
                routeStructure = steps[currentIndex - 1]
            )
        }
        currentPreviewStep = step
        return step
    }

    fun redoStep(
    ): RouteStep {
        if (currentPreviewStep?.canRedo == false || steps.isEmpty()) {
            throw ErrorOperationException()
        }

        val currentIndex = currentPreviewStep?.let { steps.indexOf(it.routeStructure) } ?: -1
        val step = RouteStep(
            canRedo = currentIndex < steps.size - 2,
            canUndo = true,
            routeStructure = steps[currentIndex + 1]
        )
        currentPreviewStep = step
        return step
    }
}
