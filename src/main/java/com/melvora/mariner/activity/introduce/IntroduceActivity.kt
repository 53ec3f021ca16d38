/*
 * Shows the self-introduction in an editable field. The top bar's 完成 button passes the current
 * text to IntroducePresenter.saveresume. The presenter answers through showMsg and, on success,
 * closeActivity. The back button and closeActivity both leave with the same slide-out animation.
 */
package com.melvora.mariner.activity.introduce

import android.os.Bundle
import android.widget.Toast

import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.Apply
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_introduce.*

/**
 * Edits the resume's self-introduction; the "apply" extra (may be null) prefills it.
 */
class IntroduceActivity : BaseActivity<IntroduceContract.View, IntroduceContract.Presenter>(),
    IntroduceContract.View {

    @Inject
    protected lateinit var introducePresenter: IntroducePresenter

    override fun initPresenter(): IntroduceContract.Presenter = introducePresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_introduce)
        // A missing extra gives a null apply, so the field is set from null and starts empty.
        val apply = intent.getParcelableExtra<Apply>("apply")
        introduction.setText(apply?.introduction)
        initTopBar()
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            // Called after finish, this sets the exit animation: this screen slides out to the
            // right while the screen below stays still.
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.addRightTextButton("完成", R.id.topbar_right_change_button).setOnClickListener {
            // The text is sent exactly as typed, empty text included.
            introducePresenter.saveresume(introduction.text.toString())
        }
        topbar.setTitle("自我介绍")
    }

    override fun showMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }
}
