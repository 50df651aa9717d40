/*
 * Holds one app-wide CompositeDisposable. add and remove ignore null, and clear disposes the
 * current members but keeps the container usable. After dispose, RxJava disposes anything added
 * later right away.
 */
package com.melnevel.globalapp.bus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object RxSubscriptions {
    private val mSubscriptions = CompositeDisposable()

    fun isDisposed(): Boolean {
        return mSubscriptions.isDisposed
    }

    fun add(s: Disposable?) {
        if (s != null) {
            mSubscriptions.add(s)
        }
    }

    fun remove(s: Disposable?) {
        if (s != null) {
            mSubscriptions.remove(s)
        }
    }

    fun clear() {
        mSubscriptions.clear()
    }

    fun dispose() {
        mSubscriptions.dispose()
    }
}
