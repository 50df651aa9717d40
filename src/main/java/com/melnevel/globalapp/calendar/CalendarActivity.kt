/*
 * Hosts the calendar screen. The activity inflates its data-bound layout and places a
 * NewCalendarFragment in the container, while the CalendarViewModel is built through
 * ContextViewModelFactory.
 */
package com.melnevel.globalapp.calendar

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityCalendarBinding
import com.melnevel.globalapp.devicemodule.base.ContextViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity

class CalendarActivity : UIBaseActivity<CalendarViewModel>() {
    private lateinit var binding: ActivityCalendarBinding
    override fun initViewModel(): CalendarViewModel =
        ViewModelProvider(this, ContextViewModelFactory())[CalendarViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar)
        // This runs only on first creation, because after a configuration change the fragment
        // manager restores the fragment itself and a second replace would discard it. commitNow
        // applies the change before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, NewCalendarFragment.newInstance())
                .commitNow()
        }
    }
}
