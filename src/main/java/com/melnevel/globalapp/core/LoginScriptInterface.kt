package com.melnevel.globalapp.core

/**
 * The object the Weibo sign-in page reaches as "app" (the web frame creates it by its class name).
 * Weibo sign-in is a service this build does not carry: the page has nothing to call here.
 */
class LoginScriptInterface
