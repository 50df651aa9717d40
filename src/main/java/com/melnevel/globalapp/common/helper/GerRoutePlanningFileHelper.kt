/*
 * Declares an empty class with no members or behavior.
 */
package com.melnevel.globalapp.common.helper

class GerRoutePlanningFileHelper {

}
