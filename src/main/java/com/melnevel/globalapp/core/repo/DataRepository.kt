/*
 * Gathers the app's network requests for friend recommendations, follows, user search, messages,
 * avatars, workouts, routes and segments behind one injectable class. One-shot requests are
 * suspend functions that forward to a lazily created API service and return its response
 * unchanged. List requests wrap a paging source in a Pager, with filters fixed when the Pager is
 * built. Both kinds share that one service instance and one lazily read encrypted member id, which
 * is added to follow, search, follow-list and member-material requests. Search and follow lists
 * return the Pager itself so the caller collects its flow; the other lists return the flow
 * directly.
 */
package com.melnevel.globalapp.core.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.melnevel.globalapp.core.AddFollowResponse
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.core.EditAvatarRequestBean
import com.melnevel.globalapp.core.EditAvatarsResponse
import com.melnevel.globalapp.core.FollowByIDRequestBean
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.core.MemberMaterialResponse
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.RecommendUsersResponse
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.SearchedUser
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.core.SystemAvatarsResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.route_planning.model.CollectedRoutesPagingSource
import com.melnevel.globalapp.devicemodule.route_planning.model.RecommendSegmentPagingSource
import com.melnevel.globalapp.devicemodule.route_planning.model.RoutesFindPagingSource
import com.melnevel.globalapp.devicemodule.route_planning.model.SegmentFindPagingSource
import com.melnevel.globalapp.devicemodule.sportsdetail.model.RideAllSegmentPagingSource
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutPagingSource
import com.melnevel.globalapp.friends.add.SearchUsersPagingSource
import com.melnevel.globalapp.friends.list.FollowListPagingSource
import com.melnevel.globalapp.friends.list.FollowerListPagingSource
import com.melnevel.globalapp.main.RecommendRoutesPagingSource
import com.melnevel.globalapp.message.MessagePagingSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * 所有好友network数据请求提供
 */
class DataRepository @Inject constructor() {

    companion object {
        /**
         * Page size for every list here except recommended routes; with PagingConfig's default
         * initial load of three pages, the first request asks for 30 items.
         */
        const val PAGE_SIZE = 10
    }

    /**
     * Read once per repository instance, on the first call that needs it; later calls reuse that
     * value instead of building a new UserIdentity.
     */
    private val memberId by lazy {
        UserIdentity().userIdEncrypted
    }

    /**
     * Built on first use and then shared by the direct calls and by every paging source this class
     * creates.
     */
    private val apiService: NewApiService by lazy {
        NewApiService.create()
    }

    /**
     * 换一批-推荐好友关注
     */
    suspend fun getRecommendUsers(isIndividuationRecommend: Boolean): RecommendUsersResponse {
        // The flag is passed straight through; this call and getInterestUsers differ only in which
        // service endpoint they reach.
        return apiService.getRecommendUsers(isIndividuationRecommend)
    }

    /**
     * 获取可能感兴趣的用户
     */
    suspend fun getInterestUsers(isIndividuationRecommend: Boolean): RecommendUsersResponse {
        return apiService.getInterestUsers(isIndividuationRecommend = isIndividuationRecommend)

    }

    //关注别人
    suspend fun addFollowing(followUserId: Int): AddFollowResponse {
        // The request pairs the cached member id with the target user id, so the caller only
        // supplies whom to follow.
        return apiService.addFollowing(
            FollowByIDRequestBean(
                memberId,
                followUserId
            )
        )
    }

    //取消关注
    suspend fun delFollowing(followUserId: Int): NewCommonResponse {
        // Builds the same request body as addFollowing; only the endpoint differs, and the generic
        // response carries no follow data.
        return apiService.delFollowing(
            FollowByIDRequestBean(
                memberId,
                followUserId
            )
        )
    }


    /**
     * 搜索用户
     * @param key 搜索的用户名
     */
    fun getSearchUsers(key: String): Pager<Int, SearchedUser> {
        // The factory lambda runs each time Paging needs a fresh source, such as after
        // invalidation, and each new source reuses the same key; searching for a different name
        // needs a new Pager.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { SearchUsersPagingSource(apiService, memberId, key) }
        )
    }

    /**
     * 获取消息列表
     * @param groupType 消息分类Type
     */
    fun getMessages(groupType: Int): Flow<PagingData<MsgCenterBean>> {
        // Unlike the friend lists, no member id is passed here; the source gets only the service
        // and the group type.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { MessagePagingSource(apiService, groupType) }
        ).flow
    }

    /**
     * 获取我的界面-头像
     */
    suspend fun getMemberMaterial(userId: Int): MemberMaterialResponse {
        // Sends both the user being viewed and the cached member id, so the service receives the
        // viewer as well as the profile owner.
        return apiService.getMemberMaterial(userId, memberId)
    }

    /**
     * 获取系统预设头像
     */
    suspend fun getSystemAvatars(): SystemAvatarsResponse{
        // No arguments; the response is returned without filtering.
        return apiService.getSystemAvatars()
    }

    /**
     * 修改头像
     * @param type 修改类型
     * @param avatarUrl 头像地址
     */
    suspend fun editAvatar(type: Int, avatarUrl: String): EditAvatarsResponse{
        // The request bean takes the URL first and the type second, the reverse of this method's
        // parameter order.
        return apiService.editAvatar(EditAvatarRequestBean(avatarUrl,type))
    }

    /**
     * 获取关注列表
     * @param key 根据用户名搜索用户（用户关注列表Key）
     * @param isGetCache 是否获取缓存数据
    */
    fun getFollowList(key: String? = null, isGetCache: Boolean = false): Pager<Int, FollowingItem> {
        // Search key and cache flag are captured in the factory lambda, so each refresh builds a
        // source with the same values; null key is passed through as is.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = {
                FollowListPagingSource(apiService, memberId, key, isGetCache)
            }
        )
    }

    /**
     * 获取粉丝列表
     * @param key 根据用户名搜索用户（用户粉丝列表Key）
     * @param isGetCache 是否获取缓存数据
     */
    fun getFollowerList(key: String? = null, isGetCache: Boolean = false): Pager<Int, FollowingItem> {
        // Built the same way as getFollowList, differing only in the paging source class.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = {
                FollowerListPagingSource(apiService, memberId, key, isGetCache)
            }
        )
    }

    /**
     * 获取训练-训练计划
     * @param uidEncrypted 加密的用户Id
     * @param lang 语言
     */
    fun getCustomWorkoutList(uidEncrypted: String, lang: Int): Flow<PagingData<CustomWorkoutItemBean>> {
        // Takes the encrypted user id from the caller rather than the cached member id.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { WorkoutPagingSource(apiService, uidEncrypted, lang) }
        ).flow
    }

    /**
     * 获取推荐线路
     * @param latitude 纬度
     * @param longitude 经度
     */
    fun getRoutesRecommendList(latitude: Double? = null, longitude: Double? = null):Flow<PagingData<RouteInfo>>{
        // Uses a page size of 3 instead of PAGE_SIZE, so the default initial load requests 9
        // routes; null coordinates are forwarded unchanged.
        return Pager(
            config = PagingConfig(pageSize = 3),
            pagingSourceFactory = { RecommendRoutesPagingSource(apiService, latitude, longitude) }
        ).flow
    }

    /**
     * 获取发现线路列表
     */
    fun getFindRouteList(
        isAll: Boolean,
        latitude: Double? = null,
        longitude: Double? = null,
        key: String? = null,
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        exerciseType: Int? = null,
        roadBookType: Int? = null,
        isFriendPriority: Boolean? = null,
        isCollectPriority: Boolean? = null,
        sortType: Int? = null
    ):Flow<PagingData<RouteInfo>>{
        // All thirteen filter values are captured at call time and handed positionally to the
        // paging source, so their order here must match its constructor; changing a filter
        // requires calling this method again.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { RoutesFindPagingSource(apiService,latitude,longitude, isAll, key, minDistance, maxDistance, minAscent, maxAscent, exerciseType,roadBookType, isFriendPriority, isCollectPriority, sortType) }
        ).flow
    }

    /**
     * 获取我收藏的线路
     */
    fun getCollectedRoutes(
        key: String? = null,
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        exerciseType: Int? = null,
        roadBookType: Int? = null,
        sortType: Int? = null
    ):Flow<PagingData<RouteInfo>>{
        // Same filter set as getFindRouteList minus location, the isAll flag and the two priority
        // flags; passed positionally, in the order the source expects.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { CollectedRoutesPagingSource(apiService, key, minDistance, maxDistance, minAscent, maxAscent, exerciseType,roadBookType, sortType) }
        ).flow
    }

    /**
     * 获取端推荐区间列表
     * @param latitude 纬度
     * @param longitude 经度
     */
    fun getRecommendSegmentList(latitude: Double? = null, longitude: Double? = null):Flow<PagingData<SegmentInfo>>{
        // Built the same way as getRoutesRecommendList but with the standard page size of 10.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { RecommendSegmentPagingSource(apiService, latitude, longitude) }
        ).flow
    }

    /**
     * 获取区间相关信息
     */
    fun getSegmentFindList(
        findType: Int,
        key: String? = null,
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        segmentsType: Int? = null,
        roadSurfaceStatus: Int? = null,
        sortType: Int? = null
    ):Flow<PagingData<SegmentInfo>>{
        // findType is required and comes before the optional filters, which are forwarded
        // positionally as given, including nulls.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { SegmentFindPagingSource(apiService, findType, key, minDistance, maxDistance, minAscent, maxAscent, segmentsType,roadSurfaceStatus, sortType) }
        ).flow
    }

    /**
     * 根据骑行Id获取区间列表
     * @param rideId 骑行Id
     */

    fun getRideAllSegments(rideId: Int):Flow<PagingData<SegmentInfo>>{
        // Pages through segments for a single ride id; no member id or filters are sent.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { RideAllSegmentPagingSource(apiService, rideId) }
        ).flow
    }
}
