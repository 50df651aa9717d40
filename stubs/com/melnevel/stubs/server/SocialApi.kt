package com.melnevel.stubs.server

object SocialApi {
    fun register(s: StandInServer) {}
}
