/*
 * Item type codes that PhotoBean.type holds and the album adapter checks.
 */
package com.melnevel.globalapp.broadcast.bean

const val ITEM_TYPE_PHOTO = 0

const val ITEM_TYPE_ADD = 1
