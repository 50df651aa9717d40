package com.melnevel.globalapp.lineplan

/**
 * Custom exception, indicating that there is no data
 */
class NoDataError : Exception()
