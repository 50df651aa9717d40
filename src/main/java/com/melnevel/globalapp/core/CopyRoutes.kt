/*
 * Wraps a single integer route id as a data class value.
 */
package com.melnevel.globalapp.core

data class CopyRoutes(val routeId: Int)
