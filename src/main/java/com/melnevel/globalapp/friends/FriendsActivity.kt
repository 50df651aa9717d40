/*
 * Hosts the friends screen by placing a MyFriendsFragment in its container, then switching between
 * the normal and search layouts whenever the view model's currentPage changes, with 0 meaning the
 * normal layout. It also acts as the MyFriendsModuleListener for its fragments: an item click
 * opens that member's personal center, and a follow toggle goes to the view model. Fragments reach
 * this same view model through initViewModel, because ViewModelProvider keyed on this activity
 * returns one shared instance.
 */
package com.melnevel.globalapp.friends

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.AttentionFriendBean
import com.melnevel.globalapp.devicemodule.base.ContextViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.personal.PersonalCenterActivity

@Suppress("DEPRECATION")
class FriendsActivity : UIBaseActivity<FriendsActivityViewModel>(), MyFriendsModuleListener {
    private lateinit var myFriendsFragment: MyFriendsFragment

    override fun initViewModel(): FriendsActivityViewModel =
        ViewModelProvider(this, ContextViewModelFactory()).get(FriendsActivityViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_friends_activity)
        myFriendsFragment = MyFriendsFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.myFriendsLayoutContainer, myFriendsFragment)
            .commit()
        // Resetting to 0 before observing makes the first delivered value show the normal layout,
        // even when a kept view model still holds another page.
        viewModel.currentPage.setValue(0)
        viewModel.currentPage.observe(this, Observer {
            if (it != 0) {
                toSearchStatus()
            } else {
                toMyFriendsStatus()
            }
        })
    }

    override fun toSearchStatus() {
        findViewById<RelativeLayout>(R.id.normalLayout).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.searchLayout).visibility = View.VISIBLE
    }

    override fun toMyFriendsStatus() {
        findViewById<RelativeLayout>(R.id.normalLayout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.searchLayout).visibility = View.GONE
    }

    override fun onItemClicked(position: Int, item: AttentionFriendBean) {
        try {
            // If memberId is not a valid integer, toInt throws and the catch below logs the error
            // instead of navigating.
            PersonalCenterActivity.jump(this@FriendsActivity, true, item.memberId.toInt(), 123)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFollowStatusChange(position: Int, item: AttentionFriendBean) {
        viewModel.changeFollow(mUidEncrypted, item)
    }

    companion object {
        fun jump(context: Context) {
            context.startActivity(Intent(context, FriendsActivity::class.java))
        }
    }

}
