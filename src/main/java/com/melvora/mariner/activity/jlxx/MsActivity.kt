/*
 * Lets the user type a free-text description and returns it to the calling activity. The label
 * passed in msType fills the title and the hint, and msCotent is put back in the field unless it
 * is one of four placeholder prompts. Confirming returns the trimmed text under the extra ms with
 * RESULT_OK. The back button finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.melvora.mariner.activity.jlxx

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.melvora.mariner.R
import com.qmuiteam.qmui.widget.QMUITopBar

class MsActivity : AppCompatActivity() {
    private var msType:String? = "详细描述"
    private var msCotent:String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ms)
        // The extra replaces the default label.
        msType = intent.getStringExtra("msType")
        msCotent = intent.getStringExtra("msCotent")
        initTopBar()
        val tvTitle = findViewById<TextView>(R.id.titletv)
        tvTitle.text = "请添加您的" + msType
        val finish_question = findViewById<EditText>(R.id.finish_question)
        finish_question.hint = "在此添加您的" + msType
        // Example: msCotent 请填写备注... leaves the field empty so its hint shows instead.
        if(msCotent != "请填写职位描述..." && msCotent != "请填写职位要求..." && msCotent != "请填写福利待遇..." && msCotent != "请填写备注..."){
            finish_question.setText(msCotent.toString())
        }
        findViewById<Button>(R.id.register_btn).setOnClickListener {
            // Empty input only shows a toast and keeps the screen open.
            if(findViewById<EditText>(R.id.finish_question).text.isNullOrEmpty()) {
                Toast.makeText(this,"请添加您的描述！",Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent()
                intent.putExtra("ms", findViewById<EditText>(R.id.finish_question).text.toString().trim())
                setResult(Activity.RESULT_OK, intent)
                finish()
                // Confirming slides the screen out downward, while the back button slides it out
                // to the right.
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_down)
            }
        }
    }

    private fun initTopBar() {
        //设置topbar
        var mTopBar = findViewById<QMUITopBar>(R.id.topbar)
        mTopBar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }

        mTopBar.setTitle(msType)
    }
}
