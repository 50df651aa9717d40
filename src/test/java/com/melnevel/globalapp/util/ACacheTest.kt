/*
 * Runs on Robolectric to check ACache: values put in cache "42" come back from a later
 * ACache.get(context, "42"), writes to cache "43" leave them alone, and clear() empties cache "42"
 * only.
 */
package com.melnevel.globalapp.util

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The disk cache the ride recorder and the home page keep their data in. */
@RunWith(RobolectricTestRunner::class)
class ACacheTest {

    @Test
    fun valuesAreKeptPerCacheUntilCleared() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val ride = ACache.get(context, "42")
        ride.put("sport_data", arrayListOf(1.5, 2.5))
        ride.put("json", "{\"a\":1}")
        ACache.get(context, "43").put("sport_data", "other")

        assertEquals(arrayListOf(1.5, 2.5), ACache.get(context, "42").getAsObject("sport_data"))
        assertEquals("{\"a\":1}", ride.getAsString("json"))
        // A value put as a string cannot be read as an object: getAsObject gives null for it.
        assertNull(ride.getAsObject("json"))

        ride.clear()
        assertNull(ride.getAsObject("sport_data"))
        assertEquals("other", ACache.get(context, "43").getAsString("sport_data"))
    }
}
