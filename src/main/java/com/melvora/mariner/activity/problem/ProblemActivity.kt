/*
 * Collects feedback text and an optional contact value from the user and hands both to
 * ProblemPresenter. The presenter is field-injected through activityComponent and returned from
 * initPresenter. It then drives the progress indicator through showLoading and hideLoading and
 * reports each outcome through showToast.
 */
package com.melvora.mariner.activity.problem

import android.os.Bundle
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.takeColor
import kotlinx.android.synthetic.main.activity_problem.*
import javax.inject.Inject

class ProblemActivity : BaseActivity<ProblemContract.View, ProblemContract.Presenter>(), ProblemContract.View {

    @Inject
    protected lateinit var problemPresenter: ProblemPresenter

    override fun initPresenter(): ProblemContract.Presenter = problemPresenter

    /**
     * Fills problemPresenter, which is a lateinit field, so initPresenter throws if it reads the
     * field before this injection has run.
     */
    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_problem)
        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))
        initTopBar()
        fkbtn.onClick {
            // Empty fk text is rejected with a toast and nothing is sent. The check is only
            // isEmpty, so text made only of spaces still goes through.
            if (fk.text.toString().isEmpty()) {
                showToast("请填写要反馈的内容！")
            }else{
                // If lxfs is empty, phone stays the empty string, so the request still carries a
                // phone parameter, just with no value.
                var phone = ""
                if (!lxfs.text.toString().isEmpty()) {
                    phone = lxfs.text.toString()
                }
                problemPresenter.savecourseType(phone, fk.text.toString())
            }
        }
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            // This screen slides out to the right while the screen beneath it stays still.
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("问题反馈")
    }

    override fun showToast(content: String?) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
    }
}
