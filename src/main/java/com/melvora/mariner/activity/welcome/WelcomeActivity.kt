/*
 * Shows the splash layout for a fixed delay, then opens DispatchActivity and closes itself. The
 * injected presenter can call setWelcomePic to put a downloaded image into the layout. The delayed
 * launch is posted in onCreate and cancelled in onDestroy, so a screen that is destroyed early
 * does not start the next one.
 */
package com.melvora.mariner.activity.welcome

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.melvora.mariner.R
import com.melvora.mariner.activity.dispatch.DispatchActivity
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity

import javax.inject.Inject

class WelcomeActivity : BaseActivity<WelcomeContract.View, WelcomeContract.Presenter>(), WelcomeContract.View {

    @Inject
    protected lateinit var welcomePresenter: WelcomePresenter

    private val SPLASH_LENGTH: Long = 3000//三秒后进入系统

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * activity, which is where the delayed runnable runs.
     */
    internal var handler = Handler()

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun initPresenter(): WelcomeContract.Presenter {
        return welcomePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        handler.postDelayed(Runnable { openDispatchActivity() }, SPLASH_LENGTH)
    }

    override fun onDestroy() {
        // The null token removes every pending callback, including the delayed launch; without
        // this, leaving within the 3000 ms would still open DispatchActivity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun openDispatchActivity() {
        startActivity(Intent(this@WelcomeActivity, DispatchActivity::class.java))
        // Finishing removes the splash from the back stack, so pressing back from the next screen
        // does not return here.
        finish()
    }

    override fun setWelcomePic(picUrl: String) {
        // An empty URL leaves the layout's own image in place.
        if (picUrl.length>0){
            Glide.with(this!!)
                    .load(picUrl)
                    .into(findViewById<ImageView>(R.id.welcome))
        }
    }
}
