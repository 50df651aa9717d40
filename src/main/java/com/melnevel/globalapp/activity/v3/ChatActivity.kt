/*
 * Shows a one-to-one chat with another user: it loads the conversation history from the server
 * page by page, lets the user send text and images, and opens a detail screen when a shared item
 * is tapped. onCreate reads the peer id and name from the launch intent, builds the menu popup and
 * the views, wires the listeners and then requests page 1. Each pull-down raises currentPage and
 * requests the next older page, which is put in front of feedbackShowBeanList, the list the
 * adapter renders. Sent text and picked images are added to that same list at once as local
 * letters, while the send request or the image upload runs in the background. A text draft is kept
 * in CacheManager when leaving by back and is restored the next time the screen opens.
 */
package com.melnevel.globalapp.activity.v3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.adapter.v3.FriendChatAdapter
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.preview_picture.PreviewPictureActivity
import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.Letter
import com.melnevel.globalapp.core.LetterResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.Utils
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smartrefresh.header.BezierCircleHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.squareup.picasso.Picasso
import com.umeng.analytics.MobclickAgent

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.File

/// 好友聊天界面
class ChatActivity : BaseActivity(), OnRefreshListener {
    /**
     * Built once in initPop and read by the menu click listener set in initEvent, so initPop has
     * to run before that listener can fire.
     */
    private lateinit var popupWindow: PopupWindow
    private lateinit var viewModel: ChatViewModel
    /**
     * Renders feedbackShowBeanList, the same list object that the load and send paths change; rows
     * update only after notifyDataSetChanged.
     */
    private var chatAdapter: FriendChatAdapter? = null
    private var btnSend: Button? = null
    private var editText: EditText? = null
    private var ivTakePhoto: ImageView? = null
    private var refreshLayout: RefreshLayout? = null
    private var userIdentity: UserIdentity? = null
    /**
     * Encrypted id of the signed-in user, read once in init and sent with every history request.
     */
    private var uidEncrypted = ""
    /**
     * Set when a page comes back empty or shorter than PAGE_SIZE. After that a pull-down only
     * stops the spinner and shows a toast, and nothing in this class sets it back to false.
     */
    private var isNoMoreData = false
    /**
     * Set to the response's memberAvatar on each successful history load.
     */
    var lastUserAvatar = ""
    /**
     * Rows in display order, top to bottom: older pages are placed in front and newly sent
     * messages are appended at the end.
     */
    private val feedbackShowBeanList: MutableList<Letter> = ArrayList()
    /**
     * 1-based number of the oldest page requested so far. onRefresh raises it before the request,
     * and a failed pull-down lowers it again.
     */
    private var currentPage = 1
    /**
     * Peer id from the intent, or -1 when the extra is missing; getChatList sends no request while
     * it is -1.
     */
    private var userId = 0
    private var userName: String? = null

    /**
     * Path read when a camera result arrives under REQUEST_CODE_TAKE_PHOTO.
     */
    private var mCurrentPhotoPath: String? = null


    companion object {
        /**
         * TYPE_PULL_DOWN marks a request started by the refresh gesture; only such requests stop
         * the spinner and roll the page back on failure. TYPE_OTHER is used for the first load.
         */
        private const val TYPE_PULL_DOWN = 0
        private const val TYPE_OTHER = 1
        const val USER_NAME = "userName"
        const val USER_ID = "userId"

        /**
         * Rows per getLetter page; a page with fewer rows means the history is exhausted.
         */
        private const val PAGE_SIZE = 10
        private const val REQUEST_CODE_TAKE_PHOTO = 0x110
        private const val REQUEST_CODE_PICK_IMAGE = 3
        /**
         * Opens the chat with the given peer; init reads both extras back.
         */
        fun jump(context: Context, userName: String, userId: Int) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(USER_NAME, userName)
            intent.putExtra(USER_ID, userId)
            context.startActivity(intent)
        }
    }


    /**
     * The order matters: init must set userId before getChatList runs, and initView must create
     * the refresh layout, the input and the buttons before initEvent dereferences them with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_v3)
        viewModel =
            ViewModelProvider(this, BaseViewModelFactory()).get(ChatViewModel::class.java)
        init()
        initPop()
        initView()
        initEvent()
        getChatList(TYPE_OTHER)
    }

    private fun init() {
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity!!.getUserIdEncrypted()
        userName = intent.getStringExtra(USER_NAME)
        userId = intent.getIntExtra(USER_ID, -1)
    }

    /**
     * Inflates the "more" menu. Its only action closes the popup and opens the complaint dialog.
     */
    private fun initPop() {
        val popupView: View = LayoutInflater.from(this).inflate(R.layout.pop_chat_more, null)
        popupView.findViewById<TextView>(R.id.tvComplaint).setOnClickListener {
            popupWindow.dismiss()
            showComplaintDialog()
        }
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height. Focusable plus
        // outside-touchable lets a tap outside the popup close it, and every dismissal hides the
        // mask through backgroundAlpha(1f).
        popupWindow = PopupWindow(popupView, -2, -2).apply {
            isFocusable = true
            isOutsideTouchable = true
            isTouchable = true
            setOnDismissListener { backgroundAlpha(1f) }
        }

    }

    // 投诉弹窗
    private fun showComplaintDialog() {
        val dialogComplaint = Dialog(this, R.style.loadingDialog)
        val view =
            layoutInflater.inflate(R.layout.complaint_layout, null)
        dialogComplaint.setContentView(view)
        dialogComplaint.setCancelable(true)
        dialogComplaint.setCanceledOnTouchOutside(true)
        // The OK button is enabled only while the listener reports a value above zero. Its handler
        // only closes the dialog and shows the success toast.
        view.findViewById<ClearableEditText>(R.id.etDesc).setOnTextChangedListener {
            view.findViewById<Button>(R.id.btn_ok)
                .isEnabled = it > 0
        }
        view.findViewById<Button>(R.id.btn_ok)
            .setOnClickListener {
                dialogComplaint.dismiss()
                ToastUtil.show(
                    this@ChatActivity,
                    view.context.getString(R.string.complaint_successful)
                )
            }
        // Keeps a dialog that is already visible from being shown a second time.
        if (!dialogComplaint.isShowing)
            dialogComplaint.show()
    }

    private fun initView() {
        // Falls back to "Unknown" when the intent carried no name; a successful history load
        // overwrites the title later.
        findViewById<MediumBoldTextView>(R.id.tv_title).text = userName ?: "Unknown"
        val ivRight = findViewById<ImageView>(R.id.ivRightImg)
        ivRight.setImageResource(R.mipmap.icon_more_white)
        findViewById<RelativeLayout>(R.id.rl_function).visibility = View.VISIBLE
        chatAdapter = FriendChatAdapter(this, mUnitTypeLength, feedbackShowBeanList)
        chatAdapter!!.setOnItemClickListener(object : FriendChatAdapter.OnItemClickListener {
            override fun onItemClick(view: View, currItem: Letter) {
                // Chooses by the letter's type: 1 image, 2 sports activity, 3 route, 4 community,
                // 5 segment. Any other type does nothing.
                when (currItem.type) {
                    //图片预览
                    1 -> {
                        // The preview gets every image in the chat in list order, with a null
                        // content mapped to "". indexOfFirst returns the first equal entry, so for
                        // images [a, b, a] a tap on the third opens index 0. It returns -1 when
                        // nothing matches, for example when the tapped content is null.
                        val imgList = feedbackShowBeanList.filter {
                            it.type == 1
                        }.map {
                            it.content ?: ""
                        }.toTypedArray()
                        val currImg = currItem.content
                        val curIndex = imgList.indexOfFirst { it == currImg }

                        imgList.forEach { s ->
                            LogUtils.d("imgList = $s")
                        }
                        LogUtils.d("currImg = $currImg , curIndex= $curIndex")
                        PreviewPictureActivity.start(this@ChatActivity, imgList, curIndex)
                        return
                    }
                    //跳转运动详情
                    2 -> {
                        // The flag is true when the sender is the signed-in user, and the member
                        // id is passed only for another user's activity. A missing route content
                        // gives id 0.
                        SportsDetailActivity.jump(
                            this@ChatActivity,
                            currItem.activityRouteContent?.id ?: 0,
                            currItem.sendMemberId == UserIdentity().userId,
                            if (currItem.sendMemberId == UserIdentity().userId) null else currItem.sendMemberId,
                            4
                        )
                    }
                    //跳转路书详情
                    3 -> {
                        // Runs in lifecycleScope, so the check is cancelled if the activity is
                        // destroyed while it is in flight.
                        lifecycleScope.launch {
                            loadingDialog.show()

                            // The error callback closes the loading dialog and shows the message.
                            // Every result closes it here too. A null or false result opens nothing.
                            val result = viewModel.checkExistRoutes(currItem.activityRouteContent?.id?:0, 0,
                                {
                                    loadingDialog.dismiss()
                                    showPromptDialog(null, it, R.string.i_know, false)
                                })
                            loadingDialog.dismiss()
                            if (result != null) {
                                if (result) {
                                    LogUtils.d("进入路书详情---- a")
                                    RoadBookAnalysis.detailSource = 4
                                    PlanningRouteDetailActivity.start(
                                        this@ChatActivity,
                                        currItem.activityRouteContent?.id ?: 0
                                    )

                                }
                            }
                        }
                    }
                    //跳转社区详情
                    4 -> {
                        // MainActivity starts only when content is non-null; content goes in as
                        // the groupID extra.
                        val intent = Intent(this@ChatActivity, MainActivity::class.java)
                        currItem.content?.let {
                            intent.putExtra("groupID", it)
                            startActivity(intent)
                        }

                    }
                    //跳转路段详情
                    5 -> {
                        // A missing route content gives an empty uuId.
                        SegmentDetailActivity.jump(
                            this@ChatActivity,
                            currItem.activityRouteContent?.uuId ?: ""
                        )
                    }
                }

            }
        })

        findViewById<RecyclerView>(R.id.chat_list).apply {
            layoutManager =
                LinearLayoutManager(this@ChatActivity)
            adapter = this@ChatActivity.chatAdapter
        }
        // Load-more is off, so the pull-down refresh is the only paging gesture. The listener is
        // registered in initEvent.
        refreshLayout = findViewById<View>(R.id.smart_refresh) as RefreshLayout
        refreshLayout!!.setRefreshHeader(BezierCircleHeader(this))
        refreshLayout!!.setEnableLoadMore(false)
        editText = findViewById(R.id.edit_text)
        btnSend = findViewById(R.id.btn_send)
        // Restores the draft written by saveDraftMsg. The cache is not cleared here, so the draft
        // stays until the next back press overwrites it.
        if (CacheManager.getInstance().draftMessage.friendChatDraftMessage != null && CacheManager.getInstance().draftMessage.friendChatDraftMessage != "") {
            editText!!.setText(CacheManager.getInstance().draftMessage.friendChatDraftMessage)
        }
        ivTakePhoto = findViewById(R.id.iv_take_photo)
    }

    private fun initEvent() {
        // The back arrow saves the draft before finishing, the same as the hardware back key in
        // onKeyDown.
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            saveDraftMsg()
            finish()
        }
        // 弹出更多菜单
        findViewById<RelativeLayout>(R.id.rl_function).setOnClickListener {
            val ivRight = findViewById<ImageView>(R.id.ivRightImg)
            // The mask shown here is hidden again by the popup's dismiss listener, whichever way
            // the popup closes.
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            } else {
                popupWindow.showAsDropDown(ivRight)
                backgroundAlpha(0.8f)
            }
        }

        refreshLayout!!.setOnRefreshListener(this)
        if (null != editText) {
            editText!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (null != btnSend) {
                        // Any non-empty text enables the button, including text of only spaces.
                        // That text trims to empty on click, so nothing is sent and the field is
                        // left as it is.
                        btnSend!!.isEnabled = null != s && s.isNotEmpty()
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }
        btnSend?.setOnClickListener {
            try {
                //获取edittext的内容，同时发送该内容
                val content = editText!!.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(content)) {
                    // sendTxt runs on its own coroutine. The local letter below is added at once
                    // whatever the request's outcome: id -1, the signed-in user as sender, type 0,
                    // and the current time as a formatted string and in milliseconds.
                    sendTxt(content)
                    feedbackShowBeanList.add(
                        Letter(
                            -1,
                            UserIdentity().userId,
                            0,
                            content,
                            null,
                            Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss"),
                            System.currentTimeMillis()
                        )
                    )
                    chatAdapter?.notifyDataSetChanged()
                    findViewById<RecyclerView>(R.id.chat_list).scrollToPosition(
                        feedbackShowBeanList.size - 1
                    )
                    // The input is cleared only after a message has been queued.
                    editText!!.setText("")

                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception while building or showing the message shows the send-failed toast;
                // the input keeps its text.
                Toast.makeText(this@ChatActivity, R.string.send_failed, Toast.LENGTH_SHORT).show()
            }
        }
        ivTakePhoto!!.setOnClickListener {
            choosePhoto()
        }
    }

    /**
     * Only the test against 1 matters: 1f hides viewMask and any other value shows it. The value
     * is never applied as an alpha.
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        findViewById<View>(R.id.viewMask).visibility =
            if (bgAlpha == 1F) View.GONE else View.VISIBLE
    }

    private fun choosePhoto() {
        // 图片选择：多选最多9张
        CommonUtils.chooseImage(this,this,null,2,9,object :CommonUtils.OnImageSelectListener{
            // Every picked file starts its own upload with the batch size as count. It is shown at
            // once as a type 1 letter whose content is the local compressed path.
            override fun onResult(result: MutableList<LocalMedia>) {
                try {
                    // This batch's own results, so a batch picked while another still uploads
                    // keeps its URLs apart.
                    val uploaded: MutableList<String?> = ArrayList()
                    result.forEach {
                        val imgPath = File(it.compressPath)
                        sendImg(result.size, imgPath, uploaded)
                        feedbackShowBeanList.add(
                            Letter(
                                -1,
                                UserIdentity().userId,
                                1,
                                it.compressPath,
                                null,
                                Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss"),
                                System.currentTimeMillis()
                            )
                        )
                    }

                    chatAdapter?.notifyDataSetChanged()
                    lifecycleScope.launch {
                        // The scroll runs 200 ms after the list change, on lifecycleScope.
                        delay(200)
                        findViewById<RecyclerView>(R.id.chat_list).smoothScrollToPosition(
                            feedbackShowBeanList.size
                        )
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun onCancel() {
            }

        })
    }

    /**
     * Called by the refresh layout on pull-down. After the first load currentPage is 1, so the
     * first pull requests page 2; if that request fails, onFailure puts it back to 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (isNoMoreData) {
            refreshLayout.finishRefresh()
            Toast.makeText(this, R.string.no_more_chat_record, Toast.LENGTH_SHORT).show()
        } else {
            currentPage++
            getChatList(TYPE_PULL_DOWN)
        }
    }

    /**
     * Retrofit delivers enqueue callbacks on the Android main thread, so the callback touches
     * views directly. type only decides whether the refresh spinner is stopped and whether a
     * failure rolls currentPage back.
     */
    private fun getChatList(type: Int) {
        if (userId != -1) {
            val callback: Call<LetterResponse> =
                NewApiService.Companion.create().getLetter(
                    uidEncrypted, userId.toString(), currentPage,
                    PAGE_SIZE
                )
            callback.enqueue(object : Callback<LetterResponse> {
                override fun onResponse(
                    call: Call<LetterResponse>,
                    result: Response<LetterResponse>
                ) {
                    if (TYPE_PULL_DOWN == type) {
                        refreshLayout!!.finishRefresh()
                    }
                    if (result.isSuccessful) {
                        // A null body or null data changes nothing apart from the spinner already
                        // stopped above.
                        result.body()?.data?.run {
                            LogUtils.e("getLetter letterOverview = $this")
                            val memberId = memberId
                            val memberName = memberName
                            val memberAvatar = memberAvatar
                            val userId = userId
                            val userName = userName
                            val userAvatar = userAvatar
                            lastUserAvatar = memberAvatar
                            // An empty avatar URL makes no request (Picasso refuses an empty path).
                            if (userAvatar.isNotEmpty()) {
                                Picasso.get()
                                    .load(userAvatar)
                                    .into(findViewById<CircleImageView>(R.id.cv_avatar))
                            }
                            findViewById<MediumBoldTextView>(R.id.tv_title).text = userName
                            val listBeans: List<Letter>? = letter
                            // An empty page ends paging and shows the no-more-records toast.
                            if (listBeans == null || listBeans.isEmpty()) {
                                isNoMoreData = true
                                Toast.makeText(
                                    this@ChatActivity,
                                    R.string.no_more_chat_record,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // A short page is the last one: 7 rows is below 10 and ends
                                // paging. Exactly 10 rows leaves paging on, and the next pull may
                                // come back empty.
                                if (1 <= listBeans.size && listBeans.size < PAGE_SIZE) {
                                    isNoMoreData = true
                                }
                                LogUtils.e("getLetter size = ${listBeans.size}")
                                // The three steps put the fetched page, reversed, in front of the
                                // existing rows. With the list [a, b] and the page [y, x]: reverse
                                // gives [b, a], addAll gives [b, a, y, x], and reverse gives [x,
                                // y, a, b].
                                feedbackShowBeanList.reverse()
                                feedbackShowBeanList.addAll(listBeans)
                                feedbackShowBeanList.reverse()
                                // 更新列表
                                chatAdapter?.notifyDataSetChanged()
                                // 定位到列表底部
                                findViewById<RecyclerView>(R.id.chat_list).scrollToPosition(
                                    feedbackShowBeanList.size - 1
                                )
                            }
                        }
                    } else {
                        // A non-successful HTTP response shows the same toast as an empty page.
                        Toast.makeText(this@ChatActivity, R.string.no_more_chat_record, Toast.LENGTH_SHORT).show()
                    }
                }

                // Only logs the error. For a pull-down it stops the spinner and undoes the page
                // increment, so the next pull asks for the same page again.
                override fun onFailure(call: Call<LetterResponse>, t: Throwable) {
                    LogUtils.e("getLetter onFailure = $t")
                    if (TYPE_PULL_DOWN == type) {
                        refreshLayout!!.finishRefresh()
                        currentPage--
                    }
                }
            })
        } else {
            // Reached when the intent had no USER_ID extra.
            Toast.makeText(this@ChatActivity, getString(R.string.system_error), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * sendShareMessage is called inside lifecycleScope with type 0 and the text. A failure shows
     * the send-failed toast, except for CancellationException, which is raised when the scope is
     * cancelled on destroy.
     */
    private fun sendTxt(content: String) {
        lifecycleScope.launch {
            try {
                NewApiService.create()
                    .sendShareMessage(AddLetterRequestBean(userId, content, 0))
                withContext(Dispatchers.Main) {
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) Toast.makeText(this@ChatActivity, R.string.send_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun sendImg(count: Int, file: File, uploaded: MutableList<String?>) {
        // uploaded is shared by every file in one batch only. Each callback, success (its URL) or
        // failure (null), adds one entry under its lock, as the callbacks run on IO threads. The
        // batch is posted once, when it holds the batch size. With 3 images and 1 failure, the
        // third callback posts the 2 URLs.
        OssUtil.uploadFile(file.path, null, object : OssUtil.OnUploadListener {
            override fun onUploadSuccess(path: String) {
                synchronized(uploaded) {
                    uploaded.add(path)
                    if (uploaded.size == count) {
                        uploadImageToWeb(uploaded.filterNotNull())
                    }
                }
            }

            override fun onUploadFailure(errorType: OssUtil.ErrorType, code: Int, msg: String, path: String) {
                LogUtils.i("发送图片失败")
                synchronized(uploaded) {
                    uploaded.add(null)
                    if (uploaded.size == count) {
                        // If every upload failed there is nothing to post.
                        if (uploaded.all { it == null }) {
                            return
                        }
                        uploadImageToWeb(uploaded.filterNotNull())
                    }
                }
            }

        })
    }

    /**
     * Posts all URLs of one batch as a single message of type 1 with no text. Failures are
     * reported the same way as in sendTxt.
     */
    private fun uploadImageToWeb(ossUrlList: List<String>) {
        lifecycleScope.launch {
            try {
                NewApiService.create()
                    .sendShareMessage(AddLetterRequestBean(userId, null, 1, ossUrlList))
                withContext(Dispatchers.Main) {
                    LogUtils.i("发送图片成功")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) Toast.makeText(this@ChatActivity, R.string.send_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }



    /**
     * Removes from the default EventBus a sticky event equal to this activity instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().removeStickyEvent(this@ChatActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A camera result is sent as a batch of one with a fresh list, so its single callback
        // posts the image on its own.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TAKE_PHOTO) {
            try {
                sendImg(1, File(mCurrentPhotoPath), ArrayList())
                feedbackShowBeanList.add(
                    Letter(
                        -1,
                        UserIdentity().userId,
                        1,
                        mCurrentPhotoPath,
                        null,
                        Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss"),
                        System.currentTimeMillis()
                    )
                )
                chatAdapter?.notifyDataSetChanged()
                findViewById<RecyclerView>(R.id.chat_list).scrollToPosition(
                    feedbackShowBeanList.size - 1
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On each touch down outside the focused EditText, the focus is cleared and the keyboard
     * hidden. The event is passed on in every case, so the tap still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusView = currentFocus
            if (isShouldHideKeyboard(focusView, ev)) {
                // focusView is non-null here, because isShouldHideKeyboard returns true only for
                // an EditText.
                hideKeyboard(focusView!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Bounds are compared strictly, so a touch on the edge counts as outside. With the field
        // at left 0, top 1500 and 100 px high, only y between 1501 and 1599 keeps the keyboard. A
        // focused view that is not an EditText never hides it.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            if (event.x > left && event.x < right
                    && event.y > top && event.y < bottom) {
                return false
            }
            v.clearFocus()
            return true
        }
        return false
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private fun hideKeyboard(token: IBinder?) {
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        if (token != null) {
            val im = this@ChatActivity
                .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Uses the same trim as sending. Empty or blank text writes "" to the cache, so an old draft
     * is cleared rather than kept.
     */
    private fun saveDraftMsg() {
        val content = editText!!.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(content)) {
            CacheManager.getInstance().draftMessage.friendChatDraftMessage = content
        } else {
            CacheManager.getInstance().draftMessage.friendChatDraftMessage = ""
        }
    }

    /**
     * Back is consumed here; other keys go on to the default handling. Back saves the draft
     * before finishing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveDraftMsg()
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Paired with MobclickAgent.onPause in onPause so that Umeng analytics can measure the
        // time spent on this screen.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
