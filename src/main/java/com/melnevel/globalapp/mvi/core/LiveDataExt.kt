package com.melnevel.globalapp.mvi.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import kotlin.reflect.KProperty1

/**
 * Observes one property of a view state: [action] gets its value when the owner is active and again each time
 * that value changes (a new state with the same value is not passed on).
 */
fun <T, A> LiveData<T>.observeState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    action: (A) -> Unit
) {
    map { prop1.get(it) }.distinctUntilChanged().observe(lifecycleOwner) { action(it) }
}
