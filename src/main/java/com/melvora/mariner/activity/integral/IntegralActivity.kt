/*
 * Lets the user enter a top-up amount, either typed or filled in by one of two preset radio
 * buttons, and sends it to PayActivity; it also opens MxActivity and shows the count the presenter
 * delivers through setCount. Dagger fills integralPresenter in injectDependencies, and
 * initPresenter hands back that same instance, so it must not be read before injection has run.
 * onCreate sets the layout before the init methods run, because each of them looks up views in it.
 */
package com.melvora.mariner.activity.integral

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.pay.PayActivity
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_integral.*

class IntegralActivity : BaseActivity<IntegralContract.View, IntegralContract.Presenter>(), IntegralContract.View {

    @Inject
    protected lateinit var integralPresenter: IntegralPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun initPresenter(): IntegralPresenter = integralPresenter


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_integral)
        App.instance.addActivity(this)
        initTopBar()
        initView()
        initListener()

    }

    private fun initTopBar() {
        // The slide-out animation is set right after finish so it applies to this activity's exit.
        topbar.addLeftBackImageButton().setOnClickListener(View.OnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        })
        topbar.setTitle("充值")
    }

    private fun initView() {
        val mxBtn = findViewById<Button>(R.id.mxBtn)
        mxBtn.onClick {
            val intent = Intent()
            intent.setClass(this, MxActivity::class.java)
            startActivity(intent)
        }
        // Preset amounts fill the amount field
        val le100 = findViewById<RadioButton>(R.id.je100)
        // Each preset overwrites whatever is in the amount field, and that exact text is what gets
        // sent on to payment.
        le100.onClick {
            val et = findViewById<EditText>(R.id.je)
            et.setText("100.00")
        }
        val le200 = findViewById<RadioButton>(R.id.je200)
        le200.onClick {
            val et = findViewById<EditText>(R.id.je)
            et.setText("200.00")
        }
    }

    private fun initListener() {
        val again = findViewById<QMUIRoundButton>(R.id.again)
        again.onClick {
            val money = findViewById<EditText>(R.id.je)
                    .text.toString().trim()
            // Input is rejected when the trimmed text is empty or is exactly "0"; the text is
            // compared as a string and is never parsed as a number.
            if (money.isNotEmpty()) {
                val money = findViewById<EditText>(R.id.je)
                        .text.toString().trim()
                if (money != "0") {
                    // Sets vipcode to "0" before payment starts, then passes the trimmed amount as
                    // moneySum with type 3.
                    integralPresenter.userInteractor.saveString("vipcode","0")
                    val intent = Intent()
                    intent.setClass(this, PayActivity::class.java)
                    intent.putExtra("moneySum", findViewById<EditText>(R.id.je)
                            .text.toString().trim())
                    intent.putExtra("type", 3)
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "请输入的正确的金额！", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "请输入的正确的金额！", Toast.LENGTH_SHORT).show()
            }
        }
    }


    // Called from the presenter's handler once the count has been fetched.
    override fun setCount(count: String?) {
        val cumJf = findViewById<TextView>(R.id.count_jf)
        cumJf.setText(count)
    }
}
