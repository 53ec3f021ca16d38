/*
 * Process-wide application object that publishes itself as a static singleton when created, then
 * sets up the logger and registers with the WeChat API. It also holds the signed-in user, a string
 * flag and a list of activities, and builds the Dagger application component through the
 * unSafeLazy delegate. Activities join the list through addActivity, and exit() finishes all of
 * them together.
 */
package com.melvora.mariner

import android.app.Application
import android.support.v7.app.AppCompatActivity
import com.melvora.mariner.di.component.ApplicationComponent
import com.melvora.mariner.di.component.DaggerApplicationComponent
import com.melvora.mariner.di.module.ApplicationModule
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.unSafeLazy
import com.luseen.logger.LogType
import com.luseen.logger.Logger
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class App : Application() {
    var user: User? = null
    var isBdWx = "false"
    val activity = ArrayList<AppCompatActivity>()
    override fun onCreate() {
        super.onCreate()
        // Assigned first so getInstance() works for anything run later; reading it before onCreate
        // throws UninitializedPropertyAccessException because it is lateinit.
        instance = this
        initLogger()
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
    }

    private fun initLogger() {
        Logger.Builder().isLoggable(false).logType(LogType.ERROR).tag("海务通").setIsKotlin(true).build()
    }

    val applicationComponent: ApplicationComponent by unSafeLazy {
        DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()
    }

    fun exit() {
        // Finishes each registered activity in insertion order; the loop variable is nullable, so
        // a null entry is skipped instead of throwing.
        for (activity: AppCompatActivity? in this.activity) {
            activity?.finish()
        }
    }

    fun addActivity(activity: BaseActivity<*, *>) {
        this.activity.add(activity)
    }

    companion object {
        /**
         * Renames the property getter for Java, so it does not clash with the explicit
         * getInstance() declared below.
         */
        @get:JvmName("instanceRef")
        lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
