/*
 * Wraps java.util.Timer so that at most one timeout callback is pending. startTimer first stops
 * any previous timer, then schedules a new TimerTask on a new Timer. stopTimer cancels and drops
 * both, so the callback does not fire. Both methods are synchronized on the instance, so starting
 * and stopping cannot interleave.
 */
package com.melnevel.blelib.utils

import android.util.Log
import java.util.Timer
import java.util.TimerTask

/**
 * 计时器，超时后执行回调
 */
class TimeoutTimer {
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null


    /**
     * 启动计时器
     * 回调任务不会在主线程执行
     */
    @Synchronized
    fun startTimer(timeout: Long, timeoutProcessing: () -> Unit) {
        //停止计时器
        stopTimer()
        mTimerTask = MyTimerTask(timeoutProcessing)
        //创建计时器
        mTimer = Timer()
        try {
            //开始计时
            mTimer!!.schedule(mTimerTask, timeout)
        } catch (e: Exception) {
            // A NullPointerException retries the whole start. An IllegalStateException, which
            // Timer.schedule throws for a cancelled timer or task, is only logged. Anything else
            // propagates.
            if (e is NullPointerException) {
                //递归调用，再次尝试启动计时器
                startTimer(timeout, timeoutProcessing)
                //打印日志
                Log.e(
                    "BleManager startTimer",
                    " $e \n---------------------------------------------------------------------------------"
                )
            } else if (e is IllegalStateException) {
                //打印异常日志
                e.printStackTrace()
                //打印日志
                Log.e(
                    "BleManager startTimer",
                    " $e  Timer already cancelled. \n----------------------------------------------------"
                )
            } else {
                throw e
            }
        }
    }

    /**
     * 停止计时器，超时任务将不会执行
     */
    @Synchronized
    fun stopTimer(): Boolean {
        if (mTimer == null) {
            // Returning false tells the caller that no timer was pending to cancel.
            return false
        }
        mTimer!!.cancel()
        mTimer!!.purge()
        mTimer = null
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
            mTimerTask = null
        }
        return true
    }

    /**
     * 用于计时器计时,生成一个新的定时器任务
     */
    class MyTimerTask(val timeoutProcessing: () -> Unit) : TimerTask() {
        override fun run() {
            timeoutProcessing()
        }
    }
}
