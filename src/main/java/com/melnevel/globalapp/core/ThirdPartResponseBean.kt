package com.melnevel.globalapp.core

/**
{
  "status": 0,
  "msg": "success",
  "data": [
    {
        dataBean : ThirdpartBean
    }
  ]
}
 */
data class ThirdPartResponseBean(
    val data: List<ThirdPartBean>,
    val msg: String,
    val status: Int
)
