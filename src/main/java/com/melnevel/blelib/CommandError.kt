/*
 * Exception carrying an optional error category and its check bytes.
 */
package com.melnevel.blelib

class CommandError (val errorType: CommandErrorType? = null,val checkData: ByteArray? = null): Exception()
