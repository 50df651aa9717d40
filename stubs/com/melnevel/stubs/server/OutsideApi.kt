package com.melnevel.stubs.server

object OutsideApi {
    fun register(s: StandInServer) {}
}
