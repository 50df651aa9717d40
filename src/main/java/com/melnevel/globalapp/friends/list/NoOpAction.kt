package com.melnevel.globalapp.friends.list

// No-op action singleton for FriendsActivity
// Represents a no-operation callback.
object NoOpAction : () -> Unit { override fun invoke() = Unit }
