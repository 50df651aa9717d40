/*
 * Exercises the private chat screen against StandInServer.shared. Friends are accounts made on
 * that server, and letters are read from its letters table or written through the same API the app
 * calls, using the friend's token. Each test opens ChatActivity with the friend's name and id as
 * extras, then waits on the chat list or the table. Matching is done by content, so addresses and
 * picture bytes are made unique per run wherever they could clash with earlier tests.
 */
package com.melnevel.globalapp.activity.v3

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.pickImages
import com.melnevel.globalapp.textView
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.d
import com.melnevel.stubs.server.i
import com.melnevel.stubs.server.put
import com.melnevel.stubs.server.s
import de.hdodenhof.circleimageview.CircleImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Date
import java.util.Locale

/**
 * Private chat: what the rider types reaches the friend as a letter; blank text is not sent. A route or ride a
 * friend shares shows as its card, the history oldest at the top. Pictures picked go as one letter a pick.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    @Test
    fun typedTextIsSentToTheFriendAndBlankTextIsNot() {
        val server = StandInServer.shared
        val friend = server.state.createAccount("friend-${System.nanoTime()}@example.org", "Secret-123")
        // the chat shows the friend's avatar
        friend.profile.put("avatar", server.state.fileUrl("avatar-of-the-friend.png"))
        val me = SignedInRider.signIn(server, "chatter-${System.nanoTime()}@example.org")
        val letters = server.state.table("letters")
        // Queried again on each call, so waits see letters as they arrive.
        fun sentToFriend() = letters.where { it.i("from") == me.memberId && it.i("to") == friend.id }

        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra(ChatActivity.USER_NAME, "Friend").putExtra(ChatActivity.USER_ID, friend.id)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val text = activity.findViewById<EditText>(R.id.edit_text)
        val send = activity.findViewById<Button>(R.id.btn_send)

        text.setText("   ")
        // The blank text is sent first, so any letter made from it would reach the server before
        // the real one.
        send.performClick()
        text.setText("Ride on Sunday?")
        send.performClick()

        eventually { sentToFriend().isNotEmpty() }
        // The pause leaves room for any further letter to arrive, so the exact list check below
        // proves only one letter was sent.
        Thread.sleep(300)
        assertEquals(listOf("Ride on Sunday?"), sentToFriend().map { it.s("content") })
        // After a send the input box is emptied.
        assertTrue(activity.findViewById<EditText>(R.id.edit_text).text.isEmpty())
    }

    @Test
    fun aSecondPickOfPicturesWhileTheFirstUploadsIsSentAsItsOwnLetter() {
        val server = StandInServer.shared
        val friend = server.state.createAccount("pictures-${System.nanoTime()}@example.org", "Secret-123")
        val me = SignedInRider.signIn(server, "picker-${System.nanoTime()}@example.org")
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra(ChatActivity.USER_NAME, "Friend").putExtra(ChatActivity.USER_ID, friend.id)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // nanoTime makes each picture's bytes unique, so an uploaded file can be matched to its
        // pick by content alone.
        val pictures = listOf("pic-a", "pic-b", "pic-c").associateWith { "picture $it ${System.nanoTime()}" }
        val files = pictures.mapValues { (name, content) -> File.createTempFile(name, ".jpg").apply { writeText(content) }.path }

        // The first pick takes two pictures and the second takes one, made while the first is
        // still uploading.
        pickImages(activity.findViewById(R.id.iv_take_photo), files["pic-a"]!!, files["pic-b"]!!)
        pickImages(activity.findViewById(R.id.iv_take_photo), files["pic-c"]!!)
        // all three uploads answer (on their own threads) before the screen's main thread runs again
        while (pictures.values.any { p -> server.state.files.values.none { String(it) == p } }) Thread.sleep(20)
        // Gives the screen's queued work time to turn the finished uploads into letters.
        Thread.sleep(500)

        // Type 1 letters hold comma-separated file keys. Each key is read back as its picture's
        // text, so every letter becomes the set of pictures it carries.
        fun sent() = server.state.table("letters").where { it.i("from") == me.memberId && it.i("type") == 1 }
            .map { letter -> letter.s("content")!!.split(",").map { String(server.state.fileAt(it)!!) }.toSet() }.toSet()
        eventually { sent().size == 2 }
        // Two letters are expected: a and b together from the first pick, and c alone from the
        // second, not merged into one.
        assertEquals(setOf(setOf(pictures["pic-a"], pictures["pic-b"]), setOf(pictures["pic-c"])), sent())
    }

    @Test
    fun aRouteAFriendSharesShowsAsItsCardWithTheDayItWasMade() {
        val server = StandInServer.shared
        val friend = server.state.createAccount("sharer-${System.nanoTime()}@example.org", "Secret-123")
        friend.profile.put("avatar", server.state.fileUrl("avatar-of-the-friend.png"))
        val me = SignedInRider.signIn(server, "reader-${System.nanoTime()}@example.org")
        // the friend saves a route and sends it, as the route detail's "send to friend" does
        val token = SignedInRider.authorization(server.state.issueToken(friend))
        fun post(path: String, body: String) = SignedInRider.post(server, "/service/mobile/api/$path", body, token)
        val point = """{"latitude":22.54,"longitute":114.05,"alt":3}"""
        // The route uses one point as start, end and its only track point, and the answer's
        // data.routeId names the route.
        val route = post("v2/Routes/CreateRoutes", """{"title":"Lake loop","distance":4200,"routeInfo":{"startPoint":$point,"endPoint":$point,"points":[],"tracks":[$point]}}""")
            .getAsJsonObject("data").get("routeId").asInt
        // A type 3 letter whose content is the route's id is how a shared route is sent.
        post("v2/Buddy/AddLetter", """{"userId":${me.memberId},"strCon":"$route","type":3}""")

        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra(ChatActivity.USER_NAME, "Friend").putExtra(ChatActivity.USER_ID, friend.id)
        val list = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get().findViewById<View>(R.id.chat_list)
        // The card is the parent of the matching title, and its date field is read from it.
        val card = awaitValue { list.textView("Lake loop")?.parent as View? }!!
        // the card's date is the route's creation time as the app reads it ("yyyy-MM-dd HH:mm:ss"), shown dd/MM/yyyy,HH:mm
        assertTrue(card.findViewById<TextView>(R.id.tv_start_time3).text.matches(Regex("""\d\d/\d\d/\d{4},\d\d:\d\d""")))
    }

    @Test
    fun aSharedRideShowsItsKilometresAboveTheLetterSentAfterIt() {
        val server = StandInServer.shared
        val friend = server.state.createAccount("rider-${System.nanoTime()}@example.org", "Secret-123")
        friend.profile.put("avatar", server.state.fileUrl("avatar-of-the-friend.png"))
        val me = SignedInRider.signIn(server, "reader-${System.nanoTime()}@example.org")
        // A ride of the default 600 s starting now, owned by the friend.
        val ride = RidesOnServer.add(server, friend.id, Date())
        val token = SignedInRider.authorization(server.state.issueToken(friend))
        // Type 2 sends the ride by its id, and the type 0 text is sent after it.
        SignedInRider.post(server, "/service/mobile/api/v2/Buddy/AddLetter", """{"userId":${me.memberId},"strCon":"${ride.i("rideId")}","type":2}""", token)
        SignedInRider.post(server, "/service/mobile/api/v2/Buddy/AddLetter", """{"userId":${me.memberId},"strCon":"Nice one?","type":0}""", token)

        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra(ChatActivity.USER_NAME, "Friend").putExtra(ChatActivity.USER_ID, friend.id)
        val list = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.chat_list)
        // Walks up from the matching text to the list's direct child, which is the view whose
        // adapter position can be read.
        fun row(text: String): View? = list.textView(text)?.let { var v: View = it; while (v.parent !== list) v = v.parent as View; v }
        val card = awaitValue { row(ride.s("title")!!) }!!
        // rideDistance divided by 100,000 gives kilometres with two decimals in English form, so
        // 466,000 would show as "4.66".
        assertEquals(String.format(Locale.ENGLISH, "%.2f", ride.d("rideDistance") / 100_000), card.findViewById<TextView>(R.id.tv_ride_distance2).text.toString())
        // A lower adapter position sits higher up the list.
        assertTrue(list.getChildAdapterPosition(card) < list.getChildAdapterPosition(row("Nice one?")!!))
    }

    @Test
    fun aChatWithARiderWithoutAPhotoShowsItsLettersAndNoPicture() {
        val server = StandInServer.shared
        // Unlike the other friends, this one gets no avatar on the profile.
        val friend = server.state.createAccount("nophoto-${System.nanoTime()}@example.org", "Secret-123")
        val me = SignedInRider.signIn(server, "reader-${System.nanoTime()}@example.org")
        val token = SignedInRider.authorization(server.state.issueToken(friend))
        SignedInRider.post(server, "/service/mobile/api/v2/Buddy/AddLetter", """{"userId":${me.memberId},"strCon":"Coffee after the ride?","type":0}""", token)

        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra(ChatActivity.USER_NAME, "Friend").putExtra(ChatActivity.USER_ID, friend.id)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        awaitValue { activity.findViewById<View>(R.id.chat_list).textView("Coffee after the ride?") }!!
        // With no photo, the avatar view is left without a drawable.
        assertNull(activity.findViewById<CircleImageView>(R.id.cv_avatar).drawable)
    }
}
