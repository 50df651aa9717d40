/*
 * Shows a chat conversation of Letter items in a RecyclerView, using ten row kinds split by sender
 * and message type. getItemViewType compares each letter's sendMemberId with the current user id
 * and maps its type to one of the view-type constants in the companion object. onCreateViewHolder
 * then inflates the layout for that constant, and onBindViewHolder fills the resulting holder
 * according to its class. Every row gets its time label from getDisplayTime. Clickable rows
 * forward taps to one optional OnItemClickListener stored in the adapter.
 */
package com.melnevel.globalapp.adapter.v3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.Letter
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.uic.BubbleImageView
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The context is used for Glide loads and string resources. unitTypeLength is passed to
 * ValueUnitConverter for every distance and unit label. The list is read by position in
 * getItemViewType, onBindViewHolder and getItemCount.
 */
class FriendChatAdapter(
    private val context: Context,
    val unitTypeLength: UnitType,
    private val list: List<Letter>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Click lambdas read this field when the tap happens, not when the row is bound. A listener
     * set after binding therefore still receives taps on rows already on screen, and while it is
     * null taps do nothing.
     */
    private var listener: OnItemClickListener? = null


    /**
     * viewType comes from getItemViewType, so each constant here must match one returned there.
     * Every branch inflates with attachToRoot false because RecyclerView adds the row view to the
     * parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ACCEPT_TEXT -> {
                return ChatAcceptTextViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_text_accept,
                        parent,
                        false
                    )
                )
            }

            ACCEPT_IMAGE -> {
                return ChatAcceptImgViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_img_accept,
                        parent,
                        false
                    )
                )
            }

            ACCEPT_ACTIVITY -> {
                return ChatAcceptActivityViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_activity_accept,
                        parent,
                        false
                    )
                )
            }

            ACCEPT_ROUTE -> {
                return ChatAcceptRouteViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_route_accept,
                        parent,
                        false
                    )
                )
            }

            SEND_TEXT -> {
                return ChatSendTextViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_text_send,
                        parent,
                        false
                    )
                )
            }

            SEND_IMAGE -> {
                return ChatSendImgViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_img_send,
                        parent,
                        false
                    )
                )
            }

            SEND_ACTIVITY -> {
                return ChatSendActivityViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_activity_send,
                        parent,
                        false
                    )
                )
            }

            SEND_ROUTE -> {
                return ChatSendRouteViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_route_send,
                        parent,
                        false
                    )
                )
            }

            // The two group-track layouts must both contain groupTrackDateTextView and
            // contentTextView, since both holders look up those ids.
            SEND_GROUP -> {
                return ChatSendGroupTrackViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_group_track_send,
                        parent,
                        false
                    )
                )
            }

            ACCEPT_GROUP -> {
                return ChatAcceptGroupTrackViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_group_track_accept,
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Any unrecognised view type falls back to the received-text row.
                return ChatAcceptTextViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_text_accept,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * The branch is chosen by the holder's class, which onCreateViewHolder fixed from the view
     * type. A holder is therefore always bound with the layout it was inflated from.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder) {
            is ChatAcceptTextViewHolder -> {
                val letterModel = item
                holder.tvMsgDate.text = getDisplayTime(item)
                // Assigning an empty string for null content overwrites text left over from a
                // recycled row.
                holder.tvContent.text = letterModel.content ?: ""
            }

            is ChatAcceptImgViewHolder -> {
                val letterModel = item
                holder.tvMsgDate.text = getDisplayTime(item)
                // For image letters, content holds the image source handed to Glide.
                letterModel.content?.let {
                    Glide.with(context).load(it).into(holder.ivImage)
                    holder.ivImage.setOnClickListener {
                        listener?.onItemClick(holder.mView, item)
                    }
                } ?: run {
                    // Clearing cancels any pending load and empties the recycled image view.
                    // Removing the listener stops a tap from reporting the letter this holder
                    // showed before.
                    Glide.with(context).clear(holder.ivImage)
                    holder.ivImage.setOnClickListener(null)
                }

            }

            is ChatAcceptActivityViewHolder -> {
                val letterModel = item
                holder.tvMsgDate.text = getDisplayTime(item)
                // When activityRouteContent is null, the whole block is skipped. The views then
                // keep whatever they were last bound with, including the old click listener.
                letterModel.activityRouteContent?.let {
                    // A null nickname or thumbnail leaves the previous value in place rather than
                    // blanking it.
                    it.nickName?.let {
                        holder.tvNickname.text = it
                    }
                    it.thumbnail?.let {
                        Glide.with(context).load(it).into(holder.ivRideMap)
                    }
                    holder.tvTitle.text = it.title
                    // createTime is formatted by DigitalDisplayUtil, separately from the message
                    // time shown in tvMsgDate.
                    val startTime = DigitalDisplayUtil.getDisplayDate(
                        context,
                        it.createTime
                    )
                    holder.tvStartTime.text = startTime
                    // rideDistance is converted to Double before formatting, and unitTypeLength
                    // decides the unit system.
                    holder.tvDistance.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                        it.rideDistance.toDouble(), unitTypeLength
                    )
                    holder.tvDistance.typeface =
                        FontUtil.getTypeface(holder.tvDistance.context, "DIN-Medium.otf")

                    // 0.0 is passed as the value. Only the returned text is used, as the unit
                    // label beside the distance.
                    holder.tvUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
                    holder.llActivity.setOnClickListener {
                        listener?.onItemClick(holder.mView, item)
                    }
                }
            }

            is ChatAcceptRouteViewHolder -> {
                val letterModel = item
                holder.tvMsgDate.text = getDisplayTime(item)
                letterModel.activityRouteContent?.let {
                    it.nickName?.let {
                        holder.tvNickname.text = it
                    }
                    // Types 3 and 5 both reach this holder through getItemViewType. A type 3
                    // letter gets the route wording and a visible map frame. A type 5 letter gets
                    // the segment wording and the map frame is removed from layout with GONE.
                    if (letterModel.type == 3) {
                        holder.tvMsg3.text = context.getString(R.string.share_a_route_to_you)
                        holder.flMap3.visibility = View.VISIBLE
                    } else {
                        holder.tvMsg3.text = context.getString(R.string.shared_a_segment_to_you)
                        holder.flMap3.visibility = View.GONE
                    }
                    it.thumbnail?.let {
                        Glide.with(context).load(it).into(holder.ivRideMap)
                    }
                    holder.tvTitle.text = it.title
                    val startTime = DigitalDisplayUtil.getDisplayDate(
                        context,
                        it.createTime
                    )
                    holder.tvStartTime.text = startTime
                    holder.tvDistance.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                        it.rideDistance.toDouble(), unitTypeLength
                    )
                    holder.tvDistance.typeface =
                        FontUtil.getTypeface(holder.tvDistance.context, "DIN-Medium.otf")

                    holder.tvUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
                    holder.llRoute.setOnClickListener {
                        listener?.onItemClick(holder.mView, item)
                    }
                }
            }

            is ChatSendTextViewHolder -> {
                val letterModel = item
                holder.tvMsgDate.text = getDisplayTime(item)
                holder.tvContent.text = letterModel.content ?: ""
            }

            is ChatSendImgViewHolder -> {
                val letterModel = item
                holder.tvMsgDate.text = getDisplayTime(item)
                letterModel.content?.let {
                    Glide.with(context).load(it).into(holder.ivImage)
                    holder.ivImage.setOnClickListener {
                        listener?.onItemClick(holder.mView, item)
                    }
                } ?: run {
                    Glide.with(context).clear(holder.ivImage)
                    holder.ivImage.setOnClickListener(null)
                }
            }

            is ChatSendActivityViewHolder -> {
                val letterModel = item
                holder.tvMsgDate.text = getDisplayTime(item)
                letterModel.activityRouteContent?.let {
                    it.nickName?.let {
                        holder.tvNickname.text = it
                    }
                    it.thumbnail?.let {
                        Glide.with(context).load(it).into(holder.ivRideMap)
                    }
                    holder.tvTitle.text = it.title
                    val startTime = DigitalDisplayUtil.getDisplayDate(
                        context,
                        it.createTime
                    )
                    holder.tvStartTime.text = startTime
                    holder.tvDistance.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                        it.rideDistance.toDouble(), unitTypeLength
                    )
                    holder.tvDistance.typeface =
                        FontUtil.getTypeface(holder.tvDistance.context, "DIN-Medium.otf")

                    holder.tvUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
                    holder.llActivity.setOnClickListener {
                        listener?.onItemClick(holder.mView, item)

                    }
                }
            }

            is ChatSendRouteViewHolder -> {
                val letterModel = item
                holder.tvMsgDate.text = getDisplayTime(item)
                letterModel.activityRouteContent?.let {
                    it.nickName?.let {
                        holder.tvNickname.text = it
                    }
                    // The same type 3 versus type 5 split as in the received-route row, applied to
                    // the sent layout's own views.
                    if (letterModel.type == 3) {
                        holder.tvMsg7.text = context.getString(R.string.share_a_route_to_you)
                        holder.flMap7.visibility = View.VISIBLE
                    } else {
                        holder.tvMsg7.text = context.getString(R.string.shared_a_segment_to_you)
                        holder.flMap7.visibility = View.GONE
                    }
                    it.thumbnail?.let {
                        Glide.with(context).load(it).into(holder.ivRideMap)
                    }
                    holder.tvTitle.text = it.title
                    val startTime = DigitalDisplayUtil.getDisplayDate(
                        context,
                        it.createTime
                    )
                    holder.tvStartTime.text = startTime
                    holder.tvDistance.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                        it.rideDistance.toDouble(), unitTypeLength
                    )
                    holder.tvDistance.typeface =
                        FontUtil.getTypeface(holder.tvDistance.context, "DIN-Medium.otf")

                    holder.tvUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
                    holder.llRoute.setOnClickListener {
                        listener?.onItemClick(holder.mView, item)

                    }
                }
            }

            is ChatSendGroupTrackViewHolder -> {
                // Group-track rows put the message time in the view named tvStartTime, because
                // they have no separate date field.
                holder.tvStartTime.text = getDisplayTime(item)
                // setContent replaces the Compose content on every bind, so a recycled row never
                // shows the previous letter's text.
                holder.contentTextView.setContent {
                    // The outer 14.sp span applies to all three pieces. Inside it, the fixed text
                    // before and after uses one colour, and the letter's content uses another.
                    val annotatedString = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp
                            )
                        ) {
                            withStyle(SpanStyle(color = Color(0xFF717173))) {
                                this.append(context.getString(R.string.share_group_track_1))
                            }
                            withStyle(SpanStyle(color = Color(0xFFFF3C1F))) {
                                this.append(item.content ?: "")
                            }
                            // The sent row closes with share_group_track_2, while the received row
                            // closes with share_group_track_3.
                            withStyle(SpanStyle(color = Color(0xFF717173))) {
                                this.append(context.getString(R.string.share_group_track_2))
                            }
                        }
                    }
                    Text(
                        text = annotatedString,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                    )
                }
            }

            is ChatAcceptGroupTrackViewHolder -> {
                holder.tvStartTime.text = getDisplayTime(item)
                holder.contentTextView.setContent {
                    val annotatedString = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp
                            )
                        ) {
                            withStyle(SpanStyle(color = Color(0xFF717173))) {
                                this.append(context.getString(R.string.share_group_track_1))
                            }
                            withStyle(SpanStyle(color = Color(0xFFFF3C1F))) {
                                this.append(item.content ?: "")
                            }
                            withStyle(SpanStyle(color = Color(0xFF717173))) {
                                this.append(context.getString(R.string.share_group_track_3))
                            }
                        }


                    }
                    Text(
                        text = annotatedString,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                    )
                }
                // Only the received group-track row sets a click listener. The sent holder has no
                // clickable container field.
                holder.llRoute.setOnClickListener {
                    listener?.onItemClick(holder.mView, item)
                }
            }

        }

    }

    /**
     * Builds the time label in three steps: pick a time string, count the days since it, then
     * choose a format. For example, a message sent at 09:05 the day before gives the yesterday
     * string followed by 09:05. A message from several days back gives the full date without
     * seconds.
     */
    private fun getDisplayTime(item: Letter): String {
        var time = item.sendTime
        // A letter with id -1 uses its sendTime string as is. Any other id formats sendTimestamp
        // through DigitalDisplayUtil. Both paths are expected to produce text in DATE_FORMAT,
        // because that is the pattern parsed below.
        if (item.id == -1) {
            time = item.sendTime
        } else {
            time = DigitalDisplayUtil.getDisplayTimeByTimestamp(item.sendTimestamp)
        }
        // This logs at error level on every call, so every bound row writes a log line.
        LogUtils.e("originalSendTime = $time")

        // The value -1 stays when parsing fails. With -1, neither the one-day nor the many-days
        // branch below can match.
        var sendDays = -1
        try {
            // A new SimpleDateFormat is created on each call and uses the device's default locale
            // and time zone.
            val dateFormat = SimpleDateFormat(DATE_FORMAT)
            val sendDate: Date = dateFormat.parse(time) as Date
            // The day count from Util.differentDays is only compared with 1 and with values above
            // 1 below.
            sendDays = Util.differentDays(sendDate, Date())
        } catch (e: ParseException) {
            LogUtils.e(e.toString())
        }

        var displayTime = ""
        // The today test uses only the date part, from converting the time to yyyy-MM-dd. It runs
        // even when parsing above failed.
        if (Util.isToday(
                ValueHelper.convertTime(
                    time as String?,
                    DATE_FORMAT,
                    "yyyy-MM-dd"
                )
            )
        ) {
            displayTime = ValueHelper.convertTime(
                time,
                DATE_FORMAT,
                "HH:mm"
            )
        } else if (sendDays == 1) {
            // The yesterday string and the HH:mm time are joined directly, so any spacing must
            // come from the string resource.
            displayTime = context.getString(R.string.yesterday) + ValueHelper.convertTime(
                time,
                DATE_FORMAT,
                "HH:mm"
            )
        } else if (sendDays > 1) {
            displayTime = ValueHelper.convertTime(
                time,
                DATE_FORMAT,
                "yyyy-MM-dd HH:mm"
            )
        }
        // The label is empty when no branch matched. That covers a day count of 0 that is not
        // today, a negative count, or a failed parse.
        return displayTime
    }

    /**
     * Letters whose sender equals UserIdentity().userId use SEND_* types, and all others use
     * ACCEPT_* types. Within each side, type 0 is text, 1 image, 2 activity, 3 and 5 route, and 4
     * group track. Any other type falls back to the text row, which shows content as plain text.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        // A new UserIdentity is constructed on every call to read the current user id.
        return if (item.sendMemberId == UserIdentity().userId) {

            when (item.type) {
                0 -> SEND_TEXT
                1 -> SEND_IMAGE
                2 -> SEND_ACTIVITY
                3 -> SEND_ROUTE
                4 -> SEND_GROUP
                5 -> SEND_ROUTE
                else -> SEND_TEXT
            }
        } else {
            when (item.type) {
                0 -> ACCEPT_TEXT
                1 -> ACCEPT_IMAGE
                2 -> ACCEPT_ACTIVITY
                3 -> ACCEPT_ROUTE
                4 -> ACCEPT_GROUP
                5 -> ACCEPT_ROUTE
                else -> ACCEPT_TEXT
            }
        }
    }

    override fun getItemCount() = list.size

    /**
     * Receives the bound holder's root view and the letter shown in that row.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, letter: Letter)
    }

    /**
     * Passing null stops taps from being reported. Rows already bound pick up the change, because
     * their lambdas read the field when tapped.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Each holder looks up its views once, when it is created. The ids carry a per-layout suffix,
     * so each holder works only with the layout inflated for it in onCreateViewHolder.
     */
    inner class ChatSendTextViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date4)
        val tvContent: TextView = mView.findViewById(R.id.chat_item_content_text4)

    }

    inner class ChatAcceptTextViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date)
        val tvContent: TextView = mView.findViewById(R.id.chat_item_content_text)

    }

    inner class ChatSendImgViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date5)
        val ivImage: BubbleImageView = mView.findViewById(R.id.chat_item_content_image5)

    }

    inner class ChatAcceptImgViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date1)
        val ivImage: BubbleImageView = mView.findViewById(R.id.chat_item_content_image)

    }

    inner class ChatSendActivityViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val llActivity: LinearLayout = mView.findViewById(R.id.llActivity6)
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date6)
        val tvNickname: TextView = mView.findViewById(R.id.tvNickname6)
        val ivRideMap: ImageView = mView.findViewById(R.id.iv_ride_map6)
        /**
         * The view is looked up as MediumBoldTextView but stored as a plain TextView, which is all
         * the binding code needs.
         */
        val tvTitle: TextView = mView.findViewById<MediumBoldTextView>(R.id.tv_title6)
        val tvStartTime: TextView = mView.findViewById(R.id.tv_start_time6)
        val tvDistance: TextView = mView.findViewById(R.id.tv_ride_distance6)
        val tvUnit: TextView = mView.findViewById(R.id.tv_distance_unit6)

    }

    inner class ChatAcceptActivityViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val llActivity: LinearLayout = mView.findViewById(R.id.llActivity2)
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date2)
        val tvNickname: TextView = mView.findViewById(R.id.tvNickname2)
        val ivRideMap: ImageView = mView.findViewById(R.id.iv_ride_map2)
        val tvTitle: TextView = mView.findViewById<MediumBoldTextView>(R.id.tv_title2)
        val tvStartTime: TextView = mView.findViewById(R.id.tv_start_time2)
        val tvDistance: TextView = mView.findViewById(R.id.tv_ride_distance2)
        val tvUnit: TextView = mView.findViewById(R.id.tv_distance_unit2)

    }

    inner class ChatSendRouteViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * llRoute is the container whose click forwards the letter to the listener.
         */
        val llRoute: LinearLayout = mView.findViewById(R.id.llRoute7)
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date7)
        val tvNickname: TextView = mView.findViewById(R.id.tvNickname7)
        val tvMsg7: TextView = mView.findViewById(R.id.tvMsg7)
        /**
         * flMap7 is shown for type 3 letters and removed from layout otherwise.
         */
        val flMap7: FrameLayout = mView.findViewById(R.id.flMap7)
        val ivRideMap: ImageView = mView.findViewById(R.id.iv_ride_map7)
        val tvTitle: TextView = mView.findViewById<MediumBoldTextView>(R.id.tv_title7)
        val tvStartTime: TextView = mView.findViewById(R.id.tv_start_time7)
        val tvDistance: TextView = mView.findViewById(R.id.tv_ride_distance7)
        val tvUnit: TextView = mView.findViewById(R.id.tv_distance_unit7)

    }

    inner class ChatAcceptRouteViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val llRoute: LinearLayout = mView.findViewById(R.id.llRoute3)
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date3)
        val tvNickname: TextView = mView.findViewById(R.id.tvNickname3)
        val tvMsg3: TextView = mView.findViewById(R.id.tvMsg3)
        /**
         * flMap3 plays the same role as flMap7 in the received-route layout.
         */
        val flMap3: FrameLayout = mView.findViewById(R.id.flMap3)
        val ivRideMap: ImageView = mView.findViewById(R.id.iv_ride_map3)
        val tvTitle: TextView = mView.findViewById<MediumBoldTextView>(R.id.tv_title3)
        val tvStartTime: TextView = mView.findViewById(R.id.tv_start_time3)
        val tvDistance: TextView = mView.findViewById(R.id.tv_ride_distance3)
        val tvUnit: TextView = mView.findViewById(R.id.tv_distance_unit3)

    }

    inner class ChatSendGroupTrackViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvStartTime: TextView = mView.findViewById(R.id.groupTrackDateTextView)
        /**
         * A ComposeView, so the row's text is drawn by the Compose content set in
         * onBindViewHolder, not by a TextView.
         */
        val contentTextView: ComposeView = mView.findViewById(R.id.contentTextView)

    }


    inner class ChatAcceptGroupTrackViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * For received group tracks, the clickable container is a RelativeLayout rather than a
         * LinearLayout.
         */
        val llRoute: RelativeLayout = mView.findViewById(R.id.groupTrackAcceptLayout)
        val tvStartTime: TextView = mView.findViewById(R.id.groupTrackDateTextView)
        val contentTextView: ComposeView = mView.findViewById(R.id.contentTextView)
    }


    /**
     * The view-type values must stay distinct. onCreateViewHolder, onBindViewHolder's holder
     * classes and getItemViewType all depend on the same ten constants. DATE_FORMAT is the pattern
     * getDisplayTime parses and passes to ValueHelper.convertTime as the input format.
     */
    companion object {
        private const val SEND_TEXT = 4
        private const val ACCEPT_TEXT = 0
        private const val SEND_IMAGE = 5
        private const val ACCEPT_IMAGE = 1
        private const val ACCEPT_ACTIVITY = 2
        private const val ACCEPT_ROUTE = 3
        private const val ACCEPT_GROUP = 8
        private const val SEND_ACTIVITY = 6
        private const val SEND_ROUTE = 7
        private const val SEND_GROUP = 9
        const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}
