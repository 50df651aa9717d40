package com.melnevel.fitwrapper;

/**
 * What FitDecoder gives: the library's decode result (the decoder lives beside the FIT SDK,
 * the result type in the library that hands it on).
 */
public class FitDecodeResult extends com.melnevel.blelib.bean.FitDecodeResult {
}
