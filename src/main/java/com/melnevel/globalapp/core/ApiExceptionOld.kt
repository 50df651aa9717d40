/*
 * Exception that carries an ErrorBeanOld and uses its errmsg as the exception message.
 */
package com.melnevel.globalapp.core

class ApiExceptionOld(val errorData: ErrorBeanOld) : Exception(errorData.errmsg)
