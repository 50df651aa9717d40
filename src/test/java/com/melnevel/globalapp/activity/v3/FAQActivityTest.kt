/*
 * Drives FAQActivity against the shared StandInServer: two FAQ rows are inserted, the list is
 * polled until both show, a blank search is checked for its toast, and a keyword search is checked
 * to narrow the list to one row. titles() keeps only rows that start with this run's tag, so rows
 * other tests leave in the shared table do not change the counts.
 */
package com.melnevel.globalapp.activity.v3

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.bean.v3.FAQBean
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** After-sales FAQ: the help articles are listed, a search narrows them, an empty search asks for a key. */
@RunWith(RobolectricTestRunner::class)
class FAQActivityTest {

    @Test
    fun articlesAreListedAndSearchedAndAnEmptySearchAsksForAKey() {
        val server = StandInServer.shared
        SignedInRider.signIn(server, "faq-${System.nanoTime()}@example.org")
        // System.nanoTime() makes the tag unique to this run, which lets the checks below expect
        // exactly two rows and then exactly one.
        val tag = "Q${System.nanoTime()}"
        server.state.table("faq").insert(obj("title" to "$tag How do I pair a cadence sensor?"))
        server.state.table("faq").insert(obj("title" to "$tag Why does the battery drain?"))

        val activity = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.lv_faq)
        fun titles() = (0 until list.adapter.count).map { (list.adapter.getItem(it) as FAQBean).title }.filter { it!!.startsWith(tag) }
        eventually { titles().size == 2 }

        val search = activity.findViewById<EditText>(R.id.et_search)
        // The text is two spaces rather than nothing, so the test expects whitespace alone to be
        // treated as no key and to show the please_input_key toast.
        search.setText("  ")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_input_key), ShadowToast.getTextOfLatestToast())

        search.setText("cadence")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        eventually { titles() == listOf("$tag How do I pair a cadence sensor?") }
    }
}
