package com.melnevel.globalapp.bindingprocess.activity

/**
 * Implemented by BindingProcessActivity. isNetWorkError defaults to false and only changes the
 * PageBaseInfoConfig step there.
 */
interface OnBindingProcessModuleListener {

    // 点击回退按钮
    fun onBackClicked()

    /*
    * Description：完成当前的绑定流程
    * 通知 Activity 的 ViewModel 调用配置同步
    * */
    fun onBtnDone(pageName: BindingProcessActivity.Companion.PageName)

    /*
    * Description：点击下一步的时候执行
    * pageName：当前页面
    * isNetWorkError：是否网络连接异常 默认false: 正常
    * */
    fun onBtnNextClicked(pageName: BindingProcessActivity.Companion.PageName, isNetWorkError: Boolean = false)

    /*
    * Description：编辑用户信息时执行
    * */
    fun onBtnEditUserClicked()
}
