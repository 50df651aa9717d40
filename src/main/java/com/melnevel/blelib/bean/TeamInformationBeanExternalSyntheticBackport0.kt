/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.melnevel.blelib.bean

class `TeamInformationBean$$ExternalSyntheticBackport0`
