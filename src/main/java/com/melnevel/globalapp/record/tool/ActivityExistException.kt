/*
 * Exception subclass with no message or cause; only its type carries meaning.
 */
package com.melnevel.globalapp.record.tool

class ActivityExistException : Exception()
