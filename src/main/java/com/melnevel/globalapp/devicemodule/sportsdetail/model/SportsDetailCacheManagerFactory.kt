/*
 * Acts as a no-argument function that builds a new cache manager on each call.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.cache.SportsDetailCacheManager

internal object SportsDetailCacheManagerFactory : () -> SportsDetailCacheManager {
    override fun invoke(): SportsDetailCacheManager = SportsDetailCacheManager()
}
