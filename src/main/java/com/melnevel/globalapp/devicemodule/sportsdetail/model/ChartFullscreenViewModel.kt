package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

/*
* @description: 图表全屏查看 ViewModel
**/
class ChartFullscreenViewModel : BaseViewModel()
