/*
 * Shared empty callback, usable wherever a () -> Unit is required but a click must do nothing.
 */
package com.melnevel.globalapp.userinfo.fragment

internal val NoOpAction: () -> Unit = {}
