/*
 * Empty class with no members, so its instances carry no state.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

class ChinaCities {
}
