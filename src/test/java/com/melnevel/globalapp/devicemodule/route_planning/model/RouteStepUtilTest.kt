package com.melnevel.globalapp.devicemodule.route_planning.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The planner's undo/redo history: what undo and redo give back, and when they are refused. */
class RouteStepUtilTest {
    private fun step(n: Int) = RouteStructure(Location(n.toDouble(), n.toDouble()), null, null, null)

    @Test
    fun undoAndRedoWalkTheHistoryAndAddingAfterUndoDropsTheUndoneSteps() {
        val util = RouteStepUtil()
        val a = step(1); val b = step(2); val c = step(3)
        util.addStep(a); util.addStep(b)
        assertSame(a, util.undoStep().routeStructure)
        val empty = util.undoStep()
        assertNull(empty.routeStructure.startLocation)
        assertFalse(empty.canUndo)
        assertSame(a, util.redoStep().routeStructure)
        val added = util.addStep(c)
        assertFalse(added.canRedo)
        // b was undone and then replaced by c, so undo from c goes back to a
        assertSame(a, util.undoStep().routeStructure)
    }

    @Test
    fun anOpenedRouteCannotBeUndoneAndRefusedMovesThrow() {
        val util = RouteStepUtil()
        util.isInitial = true
        assertFalse(util.addStep(step(1)).canUndo)
        assertThrows { util.undoStep() }
        assertThrows { util.redoStep() }
        assertTrue(util.addStep(step(2)).canUndo)
    }

    @Test
    fun theHistoryKeepsTheLastTenSteps() {
        val util = RouteStepUtil()
        val steps = (1..12).map { step(it) }
        steps.forEach { util.addStep(it) }
        var undone = 0
        while (true) {
            val s = util.undoStep()
            undone++
            if (!s.canUndo) break
        }
        // From step 12 back to step 4; steps 1 and 2 were dropped and 3 is the oldest kept one
        assertEquals(9, undone)
    }

    @Test
    fun tenEditsCanAllBeUndoneToTheEmptyRoute() {
        val util = RouteStepUtil()
        val steps = (1..10).map { step(it) }
        steps.forEach { util.addStep(it) }
        repeat(8) { util.undoStep() }
        val oldest = util.undoStep()
        assertSame(steps[0], oldest.routeStructure)
        // nothing was dropped, so the route before the first edit was empty
        assertTrue(oldest.canUndo)
        assertNull(util.undoStep().routeStructure.startLocation)
    }

    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: ErrorOperationException) {
            return
        }
        throw AssertionError("expected ErrorOperationException")
    }
}
