package com.melnevel.globalapp.bean.v3

/** The ride sync's state, held by CacheManager (no screen reads a field of it). */
class SyncStatus
