/*
 * Codes for FIT repair results. FitNative returns -1000 itself for empty input and -1001 when no
 * output appears.
 */
package com.melnevel.blelib.utils

enum class FitResultCode(val code: Int) {
    Ok(0),
    FileException(1),
    StructuralError2(2),
    StructuralError3(3),
    DataError(4),
    FileExceptionDataError(5),
    StructuralError6(6),
    StructuralError7(7),
    CanNotFix(8),

    FileIsEmpty(-1000),//c库解析前判断为空
    CLibraryParsingFailed(-1001),//c库解析结果为空
    CLibraryReturnsEmpty(-2000),//c返回空
}
