// Stand-in for the Mapbox Search SDK v1's results (com.mapbox.search.result), not served by the registry.
package com.mapbox.search.result

import android.os.Parcel
import android.os.Parcelable
import com.mapbox.geojson.Point

class SearchAddress(
    val street: String? = null,
    val locality: String? = null,
    val place: String? = null,
    val district: String? = null,
    val region: String? = null,
    val country: String? = null,
)

/** [coordinate]: where the service placed it, which a selection answers. */
class SearchSuggestion(val name: String, val address: SearchAddress?, internal val coordinate: Point? = null)

/** Parcelable, as the SDK's is: the place pickers hand a result back in an Intent. */
class SearchResult(val name: String, val address: SearchAddress?, val coordinate: Point?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeStringArray(address?.run { arrayOf(street, locality, place, district, region, country) })
        dest.writeDoubleArray(coordinate?.run { doubleArrayOf(longitude(), latitude()) })
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResult> {
            override fun createFromParcel(p: Parcel): SearchResult {
                val name = p.readString().orEmpty()
                val a = p.createStringArray()
                val c = p.createDoubleArray()
                return SearchResult(name, a?.let { SearchAddress(it[0], it[1], it[2], it[3], it[4], it[5]) },
                    c?.let { Point.fromLngLat(it[0], it[1]) })
            }

            override fun newArray(size: Int) = arrayOfNulls<SearchResult>(size)
        }
    }
}
