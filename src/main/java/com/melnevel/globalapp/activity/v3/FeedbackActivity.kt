/*
 * Runs a feedback chat screen where the user types text or picks or shoots a photo. Text goes to
 * the server through ApiService and images through NetSynchronizationHelper, and each one is
 * appended at once as a bubble to feedbackShowBeanList, which ChatAdapter renders in the ListView.
 * onCreate restores the pending photo path, inflates the layout, then calls init, initView and
 * initEvent in that order, because each later step dereferences fields set by the earlier ones
 * with !!. Camera access goes through PermissionGen with request code 100, and camera and gallery
 * results come back through onActivityResult, keyed by the companion request codes. Unsent text is
 * kept as a draft in CacheManager on leaving and is restored on the next open.
 */
package com.melnevel.globalapp.activity.v3

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.adapter.v3.ChatAdapter
import com.melnevel.globalapp.bean.v3.FeedbackShowBean
import com.melnevel.globalapp.bean.v3.FullImageInfo
import com.melnevel.globalapp.bean.v3.UserInfoBean
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.NetSynchronizationHelper
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.core.AddProblemTxtRequestBean
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.UserBaseInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.util.Utils
import com.scwang.smartrefresh.header.BezierCircleHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.analytics.MobclickAgent
import com.zhy.base.fileprovider.FileProvider7

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.common.LogUtils

/**
 * 说明: 反馈页面
 */
class FeedbackActivity : BaseActivity(), OnRefreshListener, ChatAdapter.OnImageClickListener {

     private var ivBack: ImageView? = null
     private var chatList: ListView? = null
     private var chatAdapter: ChatAdapter? = null
     private var refreshLayout: RefreshLayout? = null
     private var editText: EditText? = null
     private var ivTakePhoto: ImageView? = null
     private var userInfoBean: UserInfoBean? = null
     private var userIdentity: UserIdentity? = null
     /**
      * Encrypted user id taken from UserIdentity in init and sent with every text and image
      * upload; it stays empty until init runs.
      */
     private var uidEncrypted = ""
     /**
      * This list is shared by reference with ChatAdapter, so every change to it must be followed
      * by notifyDataSetChanged before the ListView shows it.
      */
     private val feedbackShowBeanList: MutableList<FeedbackShowBean> = ArrayList()
     /**
      * Starts at 1 and goes up by one on each pull-to-refresh that is not stopped by isNoMoreData.
      */
     private var currentPage: Int = 1
     /**
      * When true, onRefresh stops at once with a toast instead of advancing the page.
      */
     private var isNoMoreData: Boolean = false

     /**
      * Absolute path of the file the camera app is told to write to. It is saved in
      * onSaveInstanceState because the activity may be recreated while the camera is in front, and
      * onActivityResult reads it to upload the photo.
      */
     private var mCurrentPhotoPath: String? = null

     override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          // Restored before anything else so that a camera result arriving after recreation still
          // finds its path.
          mCurrentPhotoPath = savedInstanceState?.getString("currentPhotoPath")
          setContentView(R.layout.activity_feedback_v3)
          init()
          initView()
          initEvent()
          getFeedbackList(TYPE_OTHER)
     }

     override fun onSaveInstanceState(outState: Bundle) {
          super.onSaveInstanceState(outState)
          outState.putString("currentPhotoPath", mCurrentPhotoPath)
     }

     private fun init() {
          userIdentity = UserIdentity()
          // This avatar becomes the header of image bubbles, while text bubbles take their avatar
          // from CacheManager's user info.
          userInfoBean = UserInfoBean().apply { Avatar = userIdentity!!.avatar }
          uidEncrypted = userIdentity!!.userIdEncrypted
     }

     private fun initView() {
          ivBack = findViewById<View>(R.id.iv_back) as ImageView
          chatList = findViewById<View>(R.id.list_view) as ListView
          chatAdapter = ChatAdapter(this, feedbackShowBeanList)
          chatList!!.adapter = chatAdapter
          refreshLayout = findViewById<View>(R.id.refresh_layout) as RefreshLayout
          val header = BezierCircleHeader(this)
          refreshLayout!!.setRefreshHeader(header)
          // Only the pull-down gesture is used, and it drives paging in onRefresh.
          refreshLayout!!.setEnableLoadMore(false)
          editText = findViewById<View>(R.id.edit_text) as EditText
          // The draft is restored only when it is non-null and non-empty; saveDraftMsg writes ""
          // for blank input, so a cleared draft does not come back.
          if (CacheManager.getInstance().draftMessage.feedbackDraftMessage != null &&
               CacheManager.getInstance().draftMessage.feedbackDraftMessage != ""
          ) {
               editText!!.setText(CacheManager.getInstance().draftMessage.feedbackDraftMessage)
          }
          ivTakePhoto = findViewById<View>(R.id.iv_take_photo) as ImageView
     }

     private fun initEvent() {
          // The back arrow saves the draft before finishing, the same as the back key in
          // onKeyDown.
          ivBack!!.setOnClickListener {
               saveDraftMsg()
               finish()
          }
          refreshLayout!!.setOnRefreshListener(this)
          chatAdapter!!.setOnImageClickListener(this)
          editText!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
               override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // Reacts to the send and done IME actions and to a hardware Enter key-down.
                    // Both branches return true, so every editor action is consumed.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                         || actionId == EditorInfo.IME_ACTION_DONE
                         || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN
                    ) {
                         //处理事件
                         val msg: String = editText!!.text.toString().trim { it <= ' ' }
                         // The trim drops every char up to ' ', so input such as "   " becomes
                         // empty and nothing is sent or shown.
                         if (!TextUtils.isEmpty(msg)) {
                              // The request starts before the bubble is added, so the bubble shows
                              // at once. If the request fails, onFailure in sendTxt removes it
                              // again by matching its content.
                              sendTxt(msg)

                              val userInfo: UserBaseInfo = CacheManager.getInstance().userInfo
                              val bean = FeedbackShowBean()
                              bean.type = FeedbackActivity.TYPE_OTHER
                              // msgType 1 marks a text bubble; onActivityResult uses 0 for image
                              // bubbles.
                              bean.msgType = 1
                              bean.content = msg
                              bean.time = Utils.getCurrentTimeByFormat("yyyy/MM/dd HH:mm:ss")
                              bean.header = userInfo.avatar
                              // Marks a bubble sent from this screen; onFailure only removes
                              // bubbles that carry this flag.
                              bean.isManuallySend = true
                              feedbackShowBeanList.add(bean)
                              chatAdapter!!.notifyDataSetChanged()
                              // Scrolls the list to its end so the new bubble is visible.
                              chatList!!.setSelection(feedbackShowBeanList.size)

                              // The box is cleared after sending; onFailure puts the text back
                              // only if the box is still empty, so newer typing is not
                              // overwritten.
                              editText!!.setText("")
                         }
                         return true
                    }
                    return true
               }
          })
          ivTakePhoto!!.setOnClickListener(object : View.OnClickListener {
               override fun onClick(v: View) {
                    showChooseDialog()
               }
          })
     }

     private fun showChooseDialog() {
          val alertView = AlertView(
               getString(R.string.send_pictures),
               null,
               getString(R.string.cancel),
               null,
               arrayOf(getString(R.string.camera), getString(R.string.album)),
               this,
               AlertView.Style.ActionSheet,
               object : OnItemClickListener {
                    override fun onItemClick(o: Any, position: Int) {
                         when (position) {
                              // Positions follow the array order: 0 is camera and 1 is album, and
                              // cancel is not part of the array. The camera option only asks for
                              // permission here; the outcome arrives at the methods annotated with
                              // request code 100.
                              0 -> PermissionGen.with(this@FeedbackActivity)
                                   .addRequestCode(100)
                                   .permissions(Manifest.permission.CAMERA)
                                   .request()
                              // Picking from the gallery requests no permission on this screen.
                              1 -> choosePhoto()
                         }
                    }
               })
          alertView.show()
     }

     /**
      * PermissionGen finds this method by its annotation, so requestCode must stay equal to the
      * 100 passed to addRequestCode in showChooseDialog.
      */
     @PermissionSuccess(requestCode = 100)
     fun requestPermissionsSuccess() {
          Log.i("requestPermissionsSuccess", "111")
          takePhoto()
     }

     @PermissionFail(requestCode = 100)
     fun requestPermissionsFail() {
          Toast.makeText(this, R.string.warn_enable_permission, Toast.LENGTH_SHORT).show()
     }

     override fun onRequestPermissionsResult(
          requestCode: Int,
          permissions: Array<String>,
          grantResults: IntArray
     ) {
          super.onRequestPermissionsResult(requestCode, permissions, grantResults)
          // Hands the result to PermissionGen so it can call the annotated success or fail method;
          // without this call neither of them runs.
          PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
     }

     private fun takePhoto() {
          val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
          // If no app can handle the capture intent, nothing happens and no message is shown.
          if (intent.resolveActivity(packageManager) != null) {
               // The file name is a timestamp to the second plus ".png", so two shots within the
               // same second get the same name.
               val sdf = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA)
               val dateString = sdf.format(Date())
               val fileName = "$dateString.png"
               val targetFile = File(Environment.getExternalStorageDirectory(), fileName)
               mCurrentPhotoPath = targetFile.absolutePath
               // FileProvider7 builds the URI that lets the camera app write to the target file.
               // The path is stored before launch because the result intent is not read for it.
               intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(this, targetFile))
               startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO)
          }
     }

     private fun choosePhoto() {
          val intent = Intent(Intent.ACTION_PICK)
          // Restricts the picker to images; the returned content URI is turned into a file path by
          // getRealPathFromURI.
          intent.type = "image/*"
          startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
     }

     override fun onRefresh(refreshLayout: RefreshLayout) {
          if (isNoMoreData) {
               // Ends the refresh animation right away, since no request is made on this branch.
               refreshLayout.finishRefresh()
               Toast.makeText(this, R.string.no_more_chat_record, Toast.LENGTH_SHORT).show()
          } else {
               // The page is advanced before the fetch. TYPE_PULL_DOWN marks this load apart from
               // the TYPE_OTHER load started in onCreate.
               currentPage++
               getFeedbackList(FeedbackActivity.Companion.TYPE_PULL_DOWN)
          }
     }

     override fun onImageClick(view: View, position: Int) {
          // The tapped view's screen position and size go into FullImageInfo so FullImageActivity
          // can start from that rectangle; overridePendingTransition(0, 0) turns off the default
          // window animation.
          val location = IntArray(2)
          view.getLocationOnScreen(location)
          val info = FullImageInfo()
          info.locationX = location[0]
          info.locationY = location[1]
          info.width = view.width
          info.height = view.height
          // The bubble's content is joined with Constants.API_HOST through spliceAvatarUrl to form
          // the image address.
          info.imageUrl =
               StringUtil.spliceAvatarUrl(Constants.API_HOST, feedbackShowBeanList[position].content)
          // Posted as sticky so FullImageActivity can still receive it after it starts; onDestroy
          // removes it.
          EventBus.getDefault().postSticky(info)
          startActivity(Intent(this, FullImageActivity::class.java))
          overridePendingTransition(0, 0)
     }

     private fun sendTxt(content: String) {
          val service: ApiService = ApiService.create()
          // On success the body is only logged, because the bubble is already in the list.
          service.addProblemTxt(AddProblemTxtRequestBean(uidEncrypted, content))
               .enqueue(object : Callback<ErrorBean?> {
                    override fun onResponse(call: Call<ErrorBean?>, response: Response<ErrorBean?>) {
                         val body: ErrorBean? = response.body()
                         LogUtils.e("addProblemTxt---response = $body")
                    }

                    // Retrofit on Android delivers this callback on the main thread, so the list
                    // and the adapter can be changed directly. lastOrNull picks the newest
                    // matching bubble, so if the same text was sent twice, only the later bubble
                    // is removed.
                    override fun onFailure(call: Call<ErrorBean?>, t: Throwable) {
                         // Takes the unsent bubble away and puts the text back so it can be sent again.
                         val bean = feedbackShowBeanList.lastOrNull { it.isManuallySend && it.msgType == 1 && it.content == content }
                         if (bean != null) {
                              feedbackShowBeanList.remove(bean)
                              chatAdapter!!.notifyDataSetChanged()
                         }
                         if (editText!!.text.isEmpty()) editText!!.setText(content)
                    }
               })
     }

     private fun sendImg(file: File) {
          // Unlike sendTxt, this callback only logs success, and the image bubble stays in the
          // list whatever the outcome.
          NetSynchronizationHelper.addProblemImg(
               this@FeedbackActivity,
               uidEncrypted,
               file,
               object : NetSynchronizationHelper.AddProblemImgCallback {
                    override fun onAddProblemImgComplete(statusCode: Int, errorBean: ErrorBean?) {
                         // Success needs both statusCode 0 and a status of 200 in the body; the
                         // failures come without a body.
                         if (statusCode == 0 && errorBean?.status == 200) {
                              LogUtils.i("发送图片成功")
                         }
                    }
               })
     }

     override fun onDestroy() {
          super.onDestroy()
          // Removes the sticky FullImageInfo so a later FullImageActivity cannot receive data left
          // over from this screen.
          EventBus.getDefault().removeStickyEvent(FullImageInfo::class.java)
     }

     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
          super.onActivityResult(requestCode, resultCode, data)
          // Both branches need RESULT_OK. A cancelled camera leaves mCurrentPhotoPath set, but
          // nothing is sent or shown.
          if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TAKE_PHOTO) {
               try {
                    // A null path makes the File constructor throw; the catch below takes it, so
                    // no upload starts and no bubble is added.
                    sendImg(File(mCurrentPhotoPath))
                    val bean = FeedbackShowBean()
                    bean.type = TYPE_OTHER
                    bean.msgType = 0
                    // An image bubble keeps the local file path as its content, and its header is
                    // the avatar copied in init.
                    bean.content = mCurrentPhotoPath
                    bean.time = Utils.getCurrentTimeByFormat("yyyy/MM/dd HH:mm:ss")
                    bean.header = userInfoBean!!.Avatar
                    bean.isManuallySend = true
                    feedbackShowBeanList.add(bean)
                    chatAdapter!!.notifyDataSetChanged()
                    chatList!!.setSelection(feedbackShowBeanList.size)
               } catch (e: Exception) {
                    e.printStackTrace()
               }
          } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
               try {
                    // If the picker returns no intent, data!! throws before any upload, and the
                    // catch below swallows it.
                    val realPathFromURI: String? = getRealPathFromURI(data!!.data)
                    sendImg(File(realPathFromURI))
                    val bean = FeedbackShowBean()
                    bean.type = TYPE_OTHER
                    bean.msgType = 0
                    bean.content = realPathFromURI
                    bean.time = Utils.getCurrentTimeByFormat("yyyy/MM/dd HH:mm:ss")
                    bean.header = userInfoBean!!.Avatar
                    bean.isManuallySend = true
                    feedbackShowBeanList.add(bean)
                    chatAdapter!!.notifyDataSetChanged()
                    chatList!!.setSelection(feedbackShowBeanList.size)
               } catch (e: Exception) {
                    e.printStackTrace()
               }
          }
     }

     /**
      * Reads the MediaStore DATA column for the URI and returns the first row's value, or null
      * when the cursor has no rows. A null URI or a null cursor throws instead, which
      * onActivityResult catches.
      */
     fun getRealPathFromURI(contentUri: Uri?): String? {
          val proj = arrayOf<String>(MediaStore.Images.Media.DATA)
          val cursor: Cursor? = getContentResolver().query(contentUri!!, proj, null, null, null)
          var res: String? = null
          if (cursor!!.moveToFirst()) {
               val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
               res = cursor.getString(column_index)
          }
          cursor.close()
          return res
     }

     override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
          // Checks only on ACTION_DOWN, and the event is always passed on to super so the tap
          // still reaches its target.
          if (ev.action == MotionEvent.ACTION_DOWN) {
               val v: View? = currentFocus
               if (isShouldHideKeyboard(v, ev)) {
                    hideKeyboard(v!!.windowToken)
               }
          }
          return super.dispatchTouchEvent(ev)
     }

     private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
          // Returns true only when the focused view is an EditText and the touch falls outside its
          // bounds. The comparisons are strict, so a touch exactly on an edge counts as outside.
          if (v != null && v is EditText) {
               val l: IntArray = intArrayOf(0, 0)
               v.getLocationInWindow(l)
               val left: Int = l[0]
               val top: Int = l[1]
               val bottom: Int = top + v.getHeight()
               val right: Int = left + v.getWidth()
               if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                    // 保留点击EditText的事件
                    return false
               } else {
                    // Clearing focus here is a side effect of the check, done before
                    // dispatchTouchEvent hides the keyboard.
                    v.clearFocus()
                    return true
               }
          }
          return false
     }

     /**
      * 获取InputMethodManager，隐藏软键盘
      */
     private fun hideKeyboard(token: IBinder?) {
          if (token != null) {
               val im: InputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
               // HIDE_NOT_ALWAYS asks the system to hide the keyboard unless it was opened with
               // SHOW_FORCED.
               im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
          }
     }

     private fun saveDraftMsg() {
          // Uses the same trim as sending. Blank input stores "", which initView treats as no
          // draft.
          val msg: String = editText!!.text.toString().trim { it <= ' ' }
          if (!TextUtils.isEmpty(msg)) {
               CacheManager.getInstance().draftMessage.feedbackDraftMessage = msg
          } else {
               CacheManager.getInstance().draftMessage.feedbackDraftMessage = ""
          }
     }

     override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
          // The back key saves the draft and finishes. Returning true keeps super from handling
          // the key a second time.
          if (keyCode == KeyEvent.KEYCODE_BACK) {
               saveDraftMsg()
               finish()
               return true
          }
          return super.onKeyDown(keyCode, event)
     }

     override fun onResume() {
          super.onResume()
          // MobclickAgent tracks the session through this paired onResume and onPause calls.
          MobclickAgent.onResume(this)
     }

     override fun onPause() {
          super.onPause()
          MobclickAgent.onPause(this)
     }

     private fun getFeedbackList(type: Int) {
     }

     /**
      * The two request codes have to differ so onActivityResult can tell camera results from
      * gallery results. TYPE_PULL_DOWN and TYPE_OTHER are passed to getFeedbackList, and
      * TYPE_OTHER is also the type given to bubbles sent from this screen.
      */
     companion object {
          private val TYPE_PULL_DOWN: Int = 0
          private val TYPE_OTHER: Int = 1
          private val PAGE_SIZE: Int = 10
          private val REQUEST_CODE_PICK_IMAGE: Int = 3
          private val REQUEST_CODE_TAKE_PHOTO: Int = 272
     }
}
