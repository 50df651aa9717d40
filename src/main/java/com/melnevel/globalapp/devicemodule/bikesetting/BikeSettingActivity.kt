/*
 * Hosts a bike list fragment and, when asked, an edit fragment stacked above it. It turns their
 * callbacks into bike_msg records that BikeSettingViewModel sends to the device. Every active-bike
 * change, add, edit or delete queues its write and then a fresh read of the list. The list's
 * scroll state is saved in status before that read and restored in onDataChange. Weights go out in
 * tenths, as weight * 10 truncated to Int, and the view model divides by 10 on read.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config.bike_msg
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory

class BikeSettingActivity : BaseActivity<BikeSettingViewModel>(), OnListFragmentInteractionListener {
    lateinit var bikeListFragment: BikeListFragment
    var status: Parcelable? = null
    /**
     * Holds the last position handled by onItemCheckChanged so repeat callbacks for it are
     * ignored; onDataChange resets it to -1 so the same row can act again.
     */
    var lastPosition = -1
    /**
     * Set by an add or delete so the next successful list read closes the edit screen.
     */
    private var closeOnReload = false

    override fun initViewModel(): BikeSettingViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(BikeSettingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bike_setting)
        // A new list fragment is committed with commitNow, so its view lookups work at once. On
        // recreation the fragment manager has already restored it, so the existing instance is
        // taken; first() throws if none is found.
        if (savedInstanceState == null) {
            bikeListFragment = BikeListFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, bikeListFragment)
                .commitNow()
        } else {
            bikeListFragment = supportFragmentManager.fragments.filterIsInstance<BikeListFragment>().first()
        }
        // A failed read leaves closeOnReload set, so a later successful ReadBikeInformation still
        // closes the editor; other commands' statuses are ignored here.
        viewModel.requestStatus.observe(this) {
            if (closeOnReload && it.first == WriteCommand.ReadBikeInformation && it.second) {
                closeOnReload = false
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onListFragmentInteraction(position: Int?) {
        // A null position opens the editor for a new bike. Using add rather than replace keeps the
        // list fragment and its view alive underneath, and the back-stack entry lets popBackStack
        // return to the list.
        var fragment = BikeEditFragment.newInstance(position)
        supportFragmentManager.beginTransaction().addToBackStack(null)
            .add(R.id.container, fragment, "BikeEditFragment").commit()
    }

    override fun onItemCheckChanged(position: Int, isChecked: Boolean) {
        if (lastPosition == position) {
            return
        }
        lastPosition = position
        var viewModel = viewModel
        // Scroll state is taken before the reload replaces the list data; onDataChange puts it
        // back.
        status =
            bikeListFragment.view?.findViewById<RecyclerView>(R.id.list_container)?.layoutManager?.onSaveInstanceState()
        // Every bike is rewritten with only the tapped one active when checked. For example, bikes
        // 1, 2 and 3 with 2 checked send statuses 0, 1, 0, while unchecking sends all 0. list!!
        // throws if no list has been read yet.
        var list = viewModel.bikeList.value?.map {
            bike_msg.newBuilder().setBikeIndex(it.index)
                .setAutoDia(if (it.autoCal) 1 else 0)
                .setBikeName(it.name.replaceInvalidChar())
                .setBikeWeigth((it.weight * 10).toInt())
                .setOdometer(it.totalDistance).setWheelDia(it.wheelSize)
                .setBikeStatus(if (it.index == position && isChecked) 1 else 0).build()
        }


        viewModel.requestWriteBikeList(list!!)
        viewModel.requestBikeList()
    }

    override fun onAddButtonClicked(position: Int?, bikeFromPBBean: BikeFromPBBean) {
        var viewModel = viewModel
        bikeListFragment.view?.findViewById<TextView>(R.id.addButton)?.isEnabled = false
        status =
            bikeListFragment.view?.findViewById<RecyclerView>(R.id.list_container)?.layoutManager?.onSaveInstanceState()
        // first free slot in 1..5, falling back to 1 when all are taken
        var availableIndex =
            (1..5).minus(viewModel.bikeList.value?.map { it.index } ?: (1..1)).firstOrNull() ?: 1
        // An edit keeps its own slot through position. For a new bike with indexes 1, 2 and 4
        // loaded, minus leaves [3, 5] and 3 is used. With no list loaded, 1..1 is subtracted,
        // which picks 2.
        var addItem = bike_msg.newBuilder()
            .setBikeIndex(position ?: availableIndex)
            .setAutoDia(if (bikeFromPBBean.autoCal) 1 else 0)
            .setBikeName(bikeFromPBBean.name.replaceInvalidChar())
            .setBikeWeigth((bikeFromPBBean.weight * 10).toInt())
            .setOdometer(bikeFromPBBean.totalDistance).setWheelDia(bikeFromPBBean.wheelSize)
            .setBikeStatus(if (bikeFromPBBean.isUsing) 1 else 0).build()
        Log.e("bike msg", addItem.toString())

        // A new bike uses the add command; an edit overwrites that single record with a one-item
        // write.
        if (position == null)
            viewModel.addBike(addItem)
        else
            viewModel.requestWriteBikeList(listOf(addItem))
        // This is set for edits as well as adds, so any successful reload closes the editor.
        closeOnReload = true
        viewModel.requestBikeList()
    }

    override fun onDeleteButtonClicked(position: Int) {
        var viewModel = viewModel
        // Both !! and [0] throw if the list is not loaded or no bike has this index.
        var list = viewModel.bikeList.value!!
        var selectedItem = list.filter { it.index == position }[0]
        status =
            bikeListFragment.view?.findViewById<RecyclerView>(R.id.list_container)?.layoutManager?.onSaveInstanceState()
        // Deleting the active bike first rewrites the whole list with index 1 active; that write
        // is queued ahead of the delete.
        if (selectedItem.isUsing) {
            var list = viewModel.bikeList.value?.map {
                bike_msg.newBuilder().setBikeIndex(it.index)
                    .setAutoDia(if (it.autoCal) 1 else 0)
                    .setBikeName(it.name.replaceInvalidChar())
                    .setBikeWeigth((it.weight * 10).toInt())
                    .setOdometer(it.totalDistance).setWheelDia(it.wheelSize)
                    .setBikeStatus(if (it.index == 1) 1 else 0).build()
            }
            viewModel.requestWriteBikeList(list!!)
        }
        var deleteItem = bike_msg.newBuilder()
            .setBikeIndex(position)
            .setAutoDia(if (selectedItem.autoCal) 1 else 0)
            .setBikeName(selectedItem.name)
            .setBikeWeigth((selectedItem.weight * 10).toInt())
            .setOdometer(selectedItem.totalDistance).setWheelDia(selectedItem.wheelSize)
            .setBikeStatus(if (selectedItem.isUsing) 1 else 0).build()
        viewModel.deleteBike(deleteItem)
        closeOnReload = true
        viewModel.requestBikeList()
    }

    /**
     * Restores the scroll state saved before the last write, so the list does not jump after
     * reloading.
     */
    override fun onDataChange() {
        bikeListFragment.view?.findViewById<RecyclerView>(R.id.list_container)?.layoutManager?.let {
            it.onRestoreInstanceState(status)
        }
        lastPosition = -1
    }

    override fun onRefreshData() {
        // Clearing status stops a pull-to-refresh from bringing back a scroll position saved
        // before an earlier write.
        status =null
        viewModel.requestBikeList()
        // The spinner is hidden at once, without waiting for the read to finish.
        bikeListFragment.view?.findViewById<SwipeRefreshLayout?>(R.id.swipeRefresh)?.apply {
            isRefreshing = false
        }
    }

    override fun onBackClicked() {
        // Back first closes an open editor and only then falls through to the activity's own back
        // handling.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else
            onBackPressed()
    }
}
