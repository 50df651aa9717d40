/*
 * Holds a PersonalBestBean list, msg text and an integer status, with data first in the
 * constructor, unlike LanguagePackInfo.
 */
package com.melnevel.globalapp.core

data class PersonalBestResponse(val data: List<PersonalBestBean>, val msg: String, val status: Int)
