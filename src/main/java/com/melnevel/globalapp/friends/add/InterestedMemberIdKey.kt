package com.melnevel.globalapp.friends.add

import com.melnevel.globalapp.core.RecommendUser

/** Lazy list key for an interested user: its member id. */
internal object InterestedMemberIdKey : (RecommendUser) -> Any {
    /**
     * Member ids must be unique in the list, because Compose rejects duplicate lazy keys.
     */
    override fun invoke(item: RecommendUser): Any {
        return item.memberId
    }
}
