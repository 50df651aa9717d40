/*
 * Bundles memberid with oldpwd and newpwd strings, none of which can be reassigned after
 * construction.
 */
package com.melnevel.globalapp.core

data class ModifyPasswordRequestBean(val memberid:String,val oldpwd:String,val newpwd:String)
