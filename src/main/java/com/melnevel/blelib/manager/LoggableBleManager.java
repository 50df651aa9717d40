/*
 * Sends log output from a Nordic BLE manager to Logcat. The tag-and-message variant also goes to
 * an optional callback and to an append-mode log file. That variant records the caller's stack
 * frame into static fields under a class-wide lock and formats it into the Logcat line. The file
 * writer is opened on the first write after mLogFile is set and stays open for later calls.
 */
package com.melnevel.blelib.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.LegacyBleManager;

public abstract class LoggableBleManager<T extends BleManagerCallbacks> extends LegacyBleManager<T> {


    protected File mLogFile;
    private PrintWriter mPrintWriter;

    protected LoggerCallBack mLoggerCallBack;

    /***
     * Constructor
     * @param context
     */
    public LoggableBleManager(final Context context) {
        super(context);
    }

    @Override
    public void log(final int priority, final String message) {
        Log.println(priority, "BleManager", message);
    }

    static String className;//类名
    static String methodName;//方法名
    static int lineNumber;//行数

    /**
     * 打印日志
     * @param tag
     * @param message
     */

    public void log(String tag, String message) {


        //创建Throwable示例的时候便存储了栈数据
        Throwable ex = new Throwable();
        //通过Throwable实例获得栈数据
        StackTraceElement[] stackElements = ex.getStackTrace();

        // The file, method and line fields are static and shared by every instance. Holding the
        // class lock around both capture and formatting stops two concurrent calls from mixing one
        // caller's location with another's message.
        synchronized (LoggableBleManager.class) {
            getMethodNames(stackElements);

            Log.println(Log.ERROR,"BleManager",createLog(tag+" "+message));
        }
        // The callback gets only the tag and message, without the caller location that the Logcat
        // line carries.
        if(mLoggerCallBack!=null){
            mLoggerCallBack.onLog(tag+" "+message);
        }

        if (mLogFile != null) {
            try {
                if (mPrintWriter == null) {
                    // The writer is created once in append mode and reused, so it keeps writing to
                    // whichever file mLogFile named at the first write.
                    mPrintWriter = new PrintWriter(new FileWriter(mLogFile, true));
                }
                mPrintWriter.println(tag +" " + message );
                mPrintWriter.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String createLog(String message) {
        return methodName+"【(" + className + ":" + lineNumber + ")" + message;
    }


    private static void getMethodNames(StackTraceElement[] sElements) {
        try {
            // Index 0 is log itself, where the Throwable was built, so index 1 is the method that
            // called log. A shorter stack is caught here and leaves the previous values in place.
            className = sElements[1].getFileName();
            methodName = sElements[1].getMethodName();
            lineNumber = sElements[1].getLineNumber();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
