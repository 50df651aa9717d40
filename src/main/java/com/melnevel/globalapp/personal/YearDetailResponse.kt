/*
 * Gives a list of month groups a single class name.
 */
package com.melnevel.globalapp.personal

class YearDetailResponse : ArrayList<YearDetailResponseItem>(){
    /**
     * Delegates to removeAt, so it returns the removed item and throws on an out-of-range index.
     */
    fun remove_2(index: Int) = removeAt(index)
}
