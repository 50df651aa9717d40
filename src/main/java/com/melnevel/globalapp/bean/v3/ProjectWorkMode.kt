package com.melnevel.globalapp.bean.v3

/** The app's work mode, held by CacheManager (no screen reads a setting of it). */
class ProjectWorkMode
