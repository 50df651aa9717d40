/*
 * Signals that a recommended-segment page came back with no items.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

class NoDataError : Exception()
