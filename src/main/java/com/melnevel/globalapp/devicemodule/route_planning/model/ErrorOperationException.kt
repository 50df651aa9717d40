/*
 * Exception with a fixed message for an invalid operation and no extra data.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

class ErrorOperationException() : Exception("错误的操作") {

}
