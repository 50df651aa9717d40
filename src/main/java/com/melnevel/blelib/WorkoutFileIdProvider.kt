/*
 * Returns the id of the command's sendWorkoutFileBean, read at each call; both arguments are
 * ignored.
 */
package com.melnevel.blelib

internal class WorkoutFileIdProvider(private val command: FileCommand<Long>) : (ByteArray?, ByteArray?) -> Long {
    override fun invoke(content: ByteArray?, response: ByteArray?): Long {
        return command.sendWorkoutFileBean.id
    }
}
