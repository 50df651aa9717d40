/*
 * Wraps a list of PhotoBean entries that can be replaced as a whole.
 */
package com.melnevel.globalapp.broadcast.bean

data class PhotoPathList(var photoPathList: List<PhotoBean>)
