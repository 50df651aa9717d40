/*
 * Describes one piece of equipment, giving a default to every field. It implements Serializable,
 * so any field added later needs a serializable type for the bean to be stored or passed whole.
 */
package com.melnevel.globalapp.equipment

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also makes a no-argument constructor. equals and
 * hashCode compare all fields, including launchedTimestamp, which reads the clock at creation, so
 * two default beans made a millisecond apart are not equal. Fields declared val change only
 * through copy().
 */
data class EquipmentBean(
    var memberId:String? = null,             //装备所属memberId
    var bikeWeight : Int = 10000,            //装备总重量
    val connectedActivitiesNumber : Int = 0, //关联的活动数量(单次),后台不可以改这个字段
    val equipmentMileage : Int = 0,          //装备总公里数(单次),后台不可以改这个字段
    var imageUrl : String? = "",             //图片路径
    var equipmentBrand : String = "",        //装备品牌
    var equipmentName : String = "",         //装备名称
    var crankLength : Double = 170.0,        //曲柄长度，只针对自行车
    var initialMileage : Int = 0,            //初始里程数
    var periodMileage : Int = 0,             //周期里程数
    var maintainMileage : Int = 500000,      //提醒保养公里数
    val equipmentType : Int = 0,             //装备类型,0:自行车,1:训练台等,后台不可以改这个字段
    val id:String? = null,                   //装备唯一id,后台不可以改这个字段
    var launchedTimestamp : Long = System.currentTimeMillis(), //启用装备时间，对应UI--启用日期
    var quotaMileage : Int = 99999000,                         //配额周期,100公里为单位，如等于99999000即为无限配额
    var wheelSize : Int = 2096,             //车圈周长，只针对自行车
    var isActivated:Int = 0,                 //是否激活，1为激活，0为没激活
    var isRetired:Int = 0,                   //是否退役，1为退役，0为未退役
    var tips : String = "",                  //小技巧
):Serializable
