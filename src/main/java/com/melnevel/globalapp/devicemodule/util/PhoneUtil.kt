/*
 * Phone helpers with no shared state: hanging up a call through hidden telephony APIs, checking a
 * number's format, and finding a contact's name for a number. The contact lookup uses remove to
 * strip spaces from stored numbers before comparing them.
 */
package com.melnevel.globalapp.devicemodule.util

import android.content.Context
import android.os.IBinder
import android.provider.ContactsContract
import com.android.internal.telephony.ITelephony
import com.melnevel.globalapp.common.LogUtils
import java.util.regex.Pattern

object PhoneUtil {
    /**
     * 挂断电话
     */
    fun endCall() {
        try {
            // Reflection reaches the hidden ServiceManager to get the telephony binder. Any
            // exception along the way is printed and swallowed, so the caller cannot tell whether
            // the call ended.
            val forName = Class.forName("android.os.ServiceManager")
            val method = forName.getMethod("getService", String::class.java)
            val binder = method.invoke(null, Context.TELEPHONY_SERVICE) as IBinder
            val telephony = ITelephony.Stub.asInterface(binder)
            telephony.javaClass.getMethod("endCall").invoke(telephony)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 是否是有效的手机号
     */
    fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // Accepts only 11 digits grouped 3-3-5 or 3-4-4, with optional parentheses around the
        // first group and an optional dash or space between groups. For example, (138) 1234-5678
        // matches the second pattern, and 13812345678 matches both.
        val expression1 = "^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{5})$"
        val pattern1: Pattern = Pattern.compile(expression1)
        val matcher1: java.util.regex.Matcher = pattern1.matcher(phoneNumber)
        val expression2 = "^\\(?(\\d{3})\\)?[- ]?(\\d{4})[- ]?(\\d{4})$"
        val pattern2 = Pattern.compile(expression2)
        val matcher2 = pattern2.matcher(phoneNumber)
        return matcher1.matches() || matcher2.matches()
    }

    /**
     * @param phoneNum 电话号码
     * @return 联系人姓名
     */
    fun getContactNameFromPhoneNum(context: Context, phoneNum: String?): String {
        var phoneNum = phoneNum
        if (phoneNum != null) {
            phoneNum = phoneNum.trim { it <= ' ' }
        }
        // Scans every phone row in the contacts provider and returns the first display_name that
        // matches. It returns an empty string when nothing matches or phoneNum is null.
        val cursor = context.contentResolver
            .query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, null
            )
        var contactName = ""
        while (cursor!!.moveToNext()) {
            val data1 = cursor
                .getString(cursor.getColumnIndex("data1"))
            val addressNumber = remove(data1, ' ')
            // Equal lengths need an exact match. Otherwise the longer number must end with the
            // shorter one, which must be over 6 characters; for example, +8613812345678 matches
            // stored 13812345678.
            if (phoneNum != null
                && phoneNum.length == addressNumber.length
            ) {
                LogUtils.e("phoneNum1 = $phoneNum , addressNumber1 = $addressNumber")
                if (phoneNum == addressNumber) {
                    contactName = cursor
                        .getString(cursor.getColumnIndex("display_name"))
                    break
                }
            } else if ((phoneNum?.length ?: 0) > addressNumber.length) {
                LogUtils.e("phoneNum2 = $phoneNum , addressNumber2 = $addressNumber")
                if (phoneNum != null
                    && phoneNum.endsWith(addressNumber)
                    && addressNumber.length > 6
                ) {
                    contactName = cursor
                        .getString(cursor.getColumnIndex("display_name"))
                    break
                }
            } else {
                LogUtils.e("phoneNum3 = $phoneNum , addressNumber3 = $addressNumber")
                if (addressNumber.endsWith(
                                phoneNum ?: ""
                )
                    && (phoneNum?.length ?: 0) > 6
                ) {
                    contactName = cursor
                        .getString(cursor.getColumnIndex("display_name"))
                    break
                }
            }
        }
        cursor.close()
        return contactName
    }

    /**
     * Copies every character except ch; for example, remove("138 1234 5678", ' ') gives
     * "13812345678". pos always equals the index just tested.
     */
    fun remove(resource: String, ch: Char): String {
        val buffer = StringBuffer()
        var i = 0
        var pos = 0
        while (i < resource.length) {
            if (resource[i++] != ch) buffer.append(resource[pos])
            pos++
        }
        return buffer.toString()
    }
}
