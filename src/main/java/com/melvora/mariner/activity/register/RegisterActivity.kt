/*
 * Lets the user choose between two registration screens and opens the chosen one. onCreate
 * inflates the layout, sets up the top bar, reads the boolean "sign" extra and makes this activity
 * the click listener for both buttons. onClick then starts the matching screen, passes the same
 * flag along and finishes this one. initPresenter returns the lateinit registerPresenter, which is
 * filled by activityComponent.inject in injectDependencies.
 */
package com.melvora.mariner.activity.register

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melvora.mariner.R
import com.melvora.mariner.activity.register_company.RegisterCompanyActivity
import com.melvora.mariner.activity.register_mariner.RegisterMarinerActivity
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.text
import kotlinx.android.synthetic.main.activity_register.*
import javax.inject.Inject

class RegisterActivity : BaseActivity<RegisterContract.View, RegisterContract.Presenter>(), RegisterContract.View, View.OnClickListener {

    override fun initPresenter(): RegisterContract.Presenter = registerPresenter

    @Inject
    protected lateinit var registerPresenter: RegisterPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

     /**
      * Stays true unless the launching intent carries a "sign" extra, which onCreate reads with a
      * default of true.
      */
     var sign: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        initTopBar()
        sign = this.intent.getBooleanExtra("sign", true)
        register_mariner.setOnClickListener(this)
        register_company.setOnClickListener(this)
    }

    private fun initTopBar() {
        // The back button uses the same still/slide-out-right transition as moving forward in
        // onClick.
        register_topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        register_topbar.setTitle(text(R.string.register_title))
    }

    override fun onClick(v: View?) {
        val intent = Intent()
        // The target screen is chosen by comparing the clicked view's id with the ids of the two
        // buttons.
        when (v?.id) {
            register_mariner.id -> intent.setClass(this, RegisterMarinerActivity::class.java)
            register_company.id -> intent.setClass(this, RegisterCompanyActivity::class.java)
        }
        intent.putExtra("sign", sign)
        startActivity(intent)
        // Finishing here takes the chooser off the back stack, so going back from the next screen
        // skips it.
        finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }

}
