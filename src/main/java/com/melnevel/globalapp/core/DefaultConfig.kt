/*
 * Holds one configuration string, AgpsToken; data-class equality compares only that field.
 */
package com.melnevel.globalapp.core

data class DefaultConfig(
         val AgpsToken: String
 )
