package com.melnevel.globalapp.common

/**
 * 记录场景
 */

enum class RecordScene{
    /**
     * 空
     */
    Null,
    /**
     * 查看数据统计
     */
    ViewStatistics,
    /**
     * 查看所有运动详情
     */
    ViewSportDetails,
    /**
     * 分享
     */
    Share,
    /**
     * 活动另存为线路
     */
    ActivitySaveAsRoute,
    /**
     * 关注用户
     */
    FollowUser,
    /**
     * 点赞或收藏线路
     */
    LikeOrCollectRoute,
    /**
     * 创建线路
     */
    CreateRoute,
    /**
     * 导入线路文件
     */
    ImportRouteFile,
    /**
     * 导入三方路书
     */
    ImportThirdPartyRoadBook,}
