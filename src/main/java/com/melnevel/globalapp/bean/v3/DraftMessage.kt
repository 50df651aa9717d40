package com.melnevel.globalapp.bean.v3

/** Text typed but not sent, kept while the app runs: in the feedback chat and the friend chat. */
class DraftMessage {
    var feedbackDraftMessage: String? = null
    var friendChatDraftMessage: String? = null
}
