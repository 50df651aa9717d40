/*
 * Exception that carries an ErrorBean and uses its msg as the exception message.
 */
package com.melnevel.globalapp.core

class ApiException(val errorData: ErrorBean) :
    Exception(errorData.msg)
