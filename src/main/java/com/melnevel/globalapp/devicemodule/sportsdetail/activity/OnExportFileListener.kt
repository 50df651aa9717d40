/*
 * Callbacks a host implements to save or share an export file by name; isFromShare defaults to
 * false.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

interface OnExportFileListener {
    fun onSaveActivityFile(fileName: String, requestCode: Int, isFromShare: Boolean = false)
    fun onShareFile(fileName: String, isFromShare: Boolean = false)
}
