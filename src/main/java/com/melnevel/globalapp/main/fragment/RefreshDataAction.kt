/*
 * Runs as a callable action that reloads the home screen through fragment.getData().
 */
package com.melnevel.globalapp.main.fragment

internal class RefreshDataAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.getData()
    }
}
