package com.melnevel.globalapp.devicemodule.observer

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.globalapp.devicemodule.util.PhoneUtil
import com.melnevel.globalapp.util.Utils

/**
 * @className SmsDatabaseChangeObserver
 *
 * 功能描述:  短信数据库监听
 *
 */
class SmsDatabaseChangeObserver(
    /** Android应用内容解析器类 */
    private val mResolver: ContentResolver, handler: Handler,
    /** 蓝牙设备管理类对象 */
    private val mIGPDeviceManager: IGPDeviceManager,
    /** 上下文 */
    private val mContext: Context
) : ContentObserver(handler) {

    /**
     * 重写onChange方法，当短信数据库发送改变时，会执行该方法
     */
    override fun onChange(selfChange: Boolean) {
        // Read on every change, so switching the setting takes effect without re-registering the
        // observer.
        val sharedPreferences =
            mContext.getSharedPreferences("ProjectConfig", Context.MODE_PRIVATE)
        val isNotificationOpened =
            sharedPreferences.getBoolean("isNotificationOpened", false)
        Log.e("onChange", "selfChange = $selfChange , isNotificationOpened = $isNotificationOpened")
        if (isNotificationOpened) {
            // While the setting is off, mLastMessageId is not updated, so the next comparison uses
            // the id from before it was switched off.
            onReceiveSms()
        }
    }

    /**
     * 当短信数据库改变时，获取最新的一条短信
     */
    private fun onReceiveSms() {
        var cursor: Cursor? = null
        try {
            cursor = mResolver.query(MMSSMS_ALL_MESSAGE_URI, ALL_DB_FIELD_NAME, null, null, SORT_FIELD_STRING)
            // mLastMessageId lives in the companion and starts at -1, so the first change after
            // start always counts as a new message. A null cursor throws here and is swallowed
            // below.
            val count = cursor!!.count
            mMessageCount = count
            // Rows are sorted by _id ascending, so the last row is the most recently inserted
            // message.
            cursor.moveToLast()
            val lastId = cursor.getLong(cursor.getColumnIndex(DB_FIELD_ID))
            //如果最新短信id不大于记录的最新短信id，则说明是删除短信操作
            if (lastId <= mLastMessageId) {
                mLastMessageId = lastId
                return
            }
            //否则就是收到短信操作
            mLastMessageId = lastId
            val timeStr = cursor.getString(cursor.getColumnIndex(DB_FIELD_DATE))
            // The date column holds epoch milliseconds as text. Null or non-numeric values throw
            // and end up in the catch below.
            val time = timeStr.toLong()
            val nowTime = System.currentTimeMillis()
            // Skips messages dated more than 60,000 ms before now, for example ones written back
            // into the inbox long after arrival.
            if (nowTime - time > DELTA_TIME) {
                return
            }
            val address = cursor.getString(cursor.getColumnIndex(DB_FIELD_ADDRESS))
            val body = cursor.getString(cursor.getColumnIndex(DB_FIELD_BODY))
            val smsId = cursor.getInt(cursor.getColumnIndex(DB_FIELD_ID))
            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(body)) {
                return
            }
            Log.e("onReceiveSms", "new message received")
            //根据电话号获取联系人名字
            val contactName = PhoneUtil.getContactNameFromPhoneNum(mContext, address)
            Log.e("onReceiveSms", "contactName = $contactName")
            //时间转换
            val timeFormat = Utils.convertTimeToSpecifiedFormat(time, "yyyy-MM-dd HH:mm")
            // A "stranger" result is sent as an empty name, so only the address is forwarded.
            if ("stranger" == contactName) {
                mIGPDeviceManager.sendMessageIncomingNotification("", address, body, timeFormat)
            } else {
                mIGPDeviceManager.sendMessageIncomingNotification(contactName, address, body, timeFormat)
            }
        } catch (e: Exception) {
            // By this point mLastMessageId may already be updated, so a message that failed is not
            // retried on the next change.
            e.printStackTrace()
        } finally {
            try {
                cursor?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /** 短信数据库URI，收件箱短信 */
        val MMSSMS_ALL_MESSAGE_URI: Uri = Uri.parse("content://sms/inbox")

        /** 查询内容数据库排序字段字符串 */
        val SORT_FIELD_STRING = "_id asc"

        /** 数据库字段，短信唯一标识id */
        val DB_FIELD_ID = "_id"

        /** 数据库字段，发信人地址 */
        val DB_FIELD_ADDRESS = "address"

        /** 数据库字段，发信人 (联系人) */
        val DB_FIELD_PERSON = "person"

        /** 数据库字段，短信信息内容 */
        val DB_FIELD_BODY = "body"

        /** 数据库字段，日期 */
        val DB_FIELD_DATE = "date"

        /** 数据库字段，类别 */
        val DB_FIELD_TYPE = "type"

        /** 数据库字段，会话id */
        val DB_FIELD_THREAD_ID = "thread_id"

        /** 需要查询的字段，获取以上所有信息 */
        val ALL_DB_FIELD_NAME = arrayOf(
            DB_FIELD_ID, DB_FIELD_ADDRESS, DB_FIELD_PERSON, DB_FIELD_BODY, DB_FIELD_DATE,
            DB_FIELD_TYPE, DB_FIELD_THREAD_ID
        )

        /** 记录的收件箱中消息总数 */
        var mMessageCount = -1

        /** 记录的收件箱中最新短信id */
        private var mLastMessageId = -1L

        /** 短信消息延时阈值 */
        private const val DELTA_TIME = (60 * 1000).toLong()
    }
}
