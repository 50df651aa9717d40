/*
 * Builds and shows a non-cancelable account-merge dialog over the account list from the view
 * model. The user picks a primary account in a list, and the sure button swaps to a confirmation
 * view whose tip names that account and the number of others. Reselect swaps back, and confirm
 * runs the merge-and-logout step in the activity's lifecycle scope. All views come from one custom
 * layout and are handed to the click handlers as captured locals.
 */
package com.melnevel.globalapp.main

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.IGSAccountListAdapter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AccountInfo

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.launch

//账号迁移，把第二个，第三个等其他账号迁移到选中的第一个账号上，参数为所有账号列表
//账号迁移
internal suspend fun MainActivity.mergeAccount() {
    var mAdapter: IGSAccountListAdapter? = null
    //账号迁移，把第二个，第三个等其他账号迁移到选中的第一个账号上，参数为所有账号列表
    val accountList = viewModel.getIGSAccountList()
    // Nothing is shown when the account list is null or empty.
    if (accountList.isNullOrEmpty()) return

    //账户迁移的弹窗可见的两个布局
    //正常的布局
    val normalVisibleLayout: LinearLayout
    //二次确认的布局
    val reconfirmVisibleLayout: LinearLayout
    //确认按钮
    val sure: Button
    //重选
    val reselect: Button
    //确认
    val confirm: Button

    val rvAccountList: RecyclerView
    //Iqskiu的头像
    val cdhCountHead: CircleImageView
    //Iqkiu 的账号（邮箱）
    val iqkiuAccount: TextView
    //Iqkiu的userId
    val iqkiuUserId: TextView
    //Iqkiu的数量
    val iqkiuCount: TextView

    //tip文字！
    val merge_tip: TextView

    // cancelable(false) keeps back presses and outside taps from closing the dialog.
    val dialog = MaterialDialog(this).customView(R.layout.dialog_account_merge)
        .cancelable(false)

    val rootView = dialog.getCustomView()
    normalVisibleLayout = rootView.findViewById(R.id.ll_Normal)
    reconfirmVisibleLayout = rootView.findViewById(R.id.llReconfirm)
    rvAccountList = rootView.findViewById<RecyclerView>(R.id.rvAccountList)
    sure = rootView.findViewById<Button>(R.id.btnSure)
    cdhCountHead = rootView.findViewById(R.id.cdhCountHead)
    iqkiuAccount = rootView.findViewById(R.id.account)
    iqkiuUserId = rootView.findViewById(R.id.playMembersId)
    iqkiuCount = rootView.findViewById(R.id.activityCount)
    merge_tip = rootView.findViewById(R.id.tvTipMsg)
    reselect = rootView.findViewById(R.id.btnReselect)
    confirm = rootView.findViewById(R.id.btnConfirm)

    rvAccountList.layoutManager = LinearLayoutManager(this)
    // toMutableList copies only the list, so the adapter holds the same AccountInfo objects whose
    // isSelected flags showPrimaryAccount later reads through accountList.
    mAdapter = IGSAccountListAdapter(accountList.toMutableList(), this)
    mAdapter?.setOnItemClickListener(MergeAccountItemClick(accountList,mAdapter,sure))
    rvAccountList.adapter = mAdapter

    sure.setOnClickListener {
        showPrimaryAccount(
            accountList,
            normalVisibleLayout,
            reconfirmVisibleLayout,
            cdhCountHead,
            iqkiuAccount,
            iqkiuUserId,
            iqkiuCount,
            this,
            merge_tip,
            rootView
        )
    }

    reselect.setOnClickListener {
        reconfirmVisibleLayout.visibility = View.GONE
        normalVisibleLayout.visibility = View.VISIBLE
    }

    // Merging runs as a coroutine tied to the activity's lifecycle, so it is cancelled if the
    // activity is destroyed.
    confirm.setOnClickListener {
        lifecycleScope.launch {
            mergeAccountLogout(accountList, dialog)
        }
    }

    dialog.show()
}

/**
 * Fills the confirmation view from the first selected account, and the unselected accounts make up
 * the merge count. If none is selected, the layouts still switch but no text is set.
 */
private fun MainActivity.showPrimaryAccount(
    accountList: List<AccountInfo>,
    normalVisibleLayout: LinearLayout,
    reconfirmVisibleLayout: LinearLayout,
    cdhCountHead: CircleImageView,
    iqkiuAccount: TextView,
    iqkiuUserId: TextView,
    iqkiuCount: TextView,
    activity: MainActivity,
    merge_tip: TextView,
    view: View,
) {
    var userNameStartIndex: Int
    var userNameEndIndex: Int
    var contentEnd: Int

    val primaryAccounts = accountList.firstOrNull { it.isSelected }
    val otherAccounts = accountList.filter { !it.isSelected }
    val mergeCount = otherAccounts.size

    normalVisibleLayout.visibility = View.GONE
    reconfirmVisibleLayout.visibility = View.VISIBLE

    primaryAccounts?.let { account ->
        val primaryUserName = account.account ?: account.nickName
        cdhCountHead.load(account.avatar)
        iqkiuAccount.text = primaryUserName
        iqkiuUserId.text = "${account.memberId}"
        iqkiuCount.text = "${account.activityCount}"
        val text1 = getString(R.string.as_the_primary_account)
        val builder1 = StringBuilder(text1)
        // Splices the user name in after the first '['. For example, template "A [] B [] C" with
        // name "bob" becomes "A [bob] B [] C", giving start 2 and end 6.
        builder1.insert(builder1.indexOf('[') + 1, primaryUserName)
        userNameStartIndex = builder1.indexOf("[")
        userNameEndIndex = builder1.indexOf("]")
        LogUtils.e("content1 = $builder1 , userNameStartIndex = $userNameStartIndex , userNameEndIndex = $userNameEndIndex")
        // Deleting '[' shifts ']' left by one, hence end - 1, and the example becomes "A bob B []
        // C".
        builder1.deleteCharAt(userNameStartIndex)
        builder1.deleteCharAt(userNameEndIndex - 1)
        val text2 = getString(R.string.reuse_master_account)

        val builder = StringBuilder(text2)
        // The next bracket pair takes the count, so with 3 others the example becomes "A bob B 3
        // C". replace returns builder1 itself, so content1 is the same builder.
        val content1 = builder1.replace(builder1.indexOf("["), builder1.indexOf("]") + 1,"$mergeCount")
        // This is the length before the reuse text is appended, and it marks where the second
        // colored span starts.
        contentEnd = content1.length
        LogUtils.e("content1 = " + content1)
        val content2 =
            builder.replace(builder.indexOf("["), builder.indexOf("]") + 1, primaryUserName)

        // The append inside this log call mutates content1, so it is what joins the reuse text
        // onto the tip shown below.
        LogUtils.e("content = " + content1.append(content2))

        val charSequence = content1.toString()

        val spannableString = SpannableStringBuilder(charSequence)
        // Uses the indexes measured while the brackets were still present, shifting the end left by the removed '['.
        spannableString.setSpan(
            ForegroundColorSpan(view.resources.getColor(R.color.colorPrimary)),
            userNameStartIndex,
            userNameEndIndex - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Colors the whole appended reuse text, from contentEnd to the end.
        spannableString.setSpan(
            ForegroundColorSpan(view.resources.getColor(R.color.colorPrimary)),
            contentEnd,
            content1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        merge_tip.text = spannableString
    }
}
