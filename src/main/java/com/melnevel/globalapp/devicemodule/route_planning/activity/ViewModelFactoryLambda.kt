/*
 * Returns the given activity's default ViewModelProvider factory each time it is invoked, as a
 * no-argument function usable wherever a factory producer is expected.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(private val activity: ComponentActivity) :
    kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
