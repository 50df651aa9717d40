/*
 * Shared singleton callback that does nothing, for any place that needs a () -> Unit.
 */
package com.melnevel.globalapp.modelmanagement

object ModelItemNoOp : () -> Unit {
    override fun invoke() {
    }
}
