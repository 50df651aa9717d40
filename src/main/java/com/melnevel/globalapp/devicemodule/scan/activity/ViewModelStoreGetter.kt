/*
 * Supplies the activity's ViewModelStore through a function, read again on each call.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity,
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
