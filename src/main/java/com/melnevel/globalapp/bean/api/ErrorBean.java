package com.melnevel.globalapp.bean.api;

/**
 * The errcode/errmsg answer of the older member, calendar and route endpoints: ApiErrorBean under the name these callers use.
 */
public class ErrorBean extends com.melnevel.globalapp.bean.ApiErrorBean {
}
