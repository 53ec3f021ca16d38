package com.melvora.mariner.presentation.base_mvp.base

import android.arch.lifecycle.Lifecycle

/**
 * The MVP pair every screen contract extends. The presenter is tied to its view and to the
 * lifecycle of the activity or fragment that hosts it.
 */
interface BaseContract {

    interface View

    interface Presenter<V : View> {

        fun attachLifecycle(lifecycle: Lifecycle)

        fun detachLifecycle(lifecycle: Lifecycle)

        fun attachView(view: V)

        fun detachView()

        fun onPresenterCreate()

        fun onPresenterDestroy()
    }
}
