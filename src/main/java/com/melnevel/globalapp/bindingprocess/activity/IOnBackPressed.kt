/*
 * Lets a fragment veto its host activity's back navigation.
 */
package com.melnevel.globalapp.bindingprocess.activity

interface IOnBackPressed {

    /*
    * Description：fragment回退到上一个界面的时候调用
    * true:表示回退；false:不回退
    * */
    fun onBackPressed(): Boolean
}
