/*
 * Shows a crew-selection screen: a list of Gs items loaded by the injected presenter, with a
 * progress spinner and a no-data panel that the presenter toggles through the View contract. The
 * presenter is injected in injectDependencies and handed to the base class by initPresenter. The
 * adapter is built once from the presenter's list, and later loads only notify it. Tapping a row
 * opens DbxxQyActivity with the matching Gs.
 */
package com.melvora.mariner.activity.select_cy

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView

import com.melvora.mariner.R
import com.melvora.mariner.activity.dbxx_qy.DbxxQyActivity
import com.melvora.mariner.domain.entity.Gs
import com.melvora.mariner.presentation.adapter.SelectZjAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_select_cy.*

class SelectCyActivity : BaseActivity<SelectCyContract.View, SelectCyContract.Presenter>(), SelectCyContract.View {
    // Null until the first setAdapter call; after that it keeps the list instance it was built
    // with.
    private var mAdapter: SelectZjAdapter? = null

    @Inject
    protected lateinit var selectCyPresenter: SelectCyPresenter

    override fun initPresenter(): SelectCyContract.Presenter {
        return selectCyPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the lines below, since synthetic view properties such as progressBar
        // and topbar are looked up in this layout.
        setContentView(R.layout.activity_select_cy)
        progressBar.setBackgroundCircleColor(takeColor(this,R.color.colorPrimary))
        initTopBar()
        initListener()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    private fun initTopBar(){
        topbar.addLeftBackImageButton().setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
                // Called right after finish so the closing screen slides out to the right instead
                // of using the default transition.
                overridePendingTransition(R.anim.slide_still,R.anim.slide_out_right)
            }

        })
        topbar.setTitle("选择船员")
    }

    private fun initListener(){
        // Logs the text and offsets before, during and after each edit of the query field.
        query.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
                Log.i("Seachal:","变化后:"+s+";")
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                Log.i("Seachal:","变化前:"+s+";"+start+";"+count+";"+after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.i("Seachal:","变化:"+s+";"+start+";"+before+";"+count)
            }

        })

        listview.setOnItemClickListener(object :AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                val intent = Intent()
                intent.setClass(this@SelectCyActivity, DbxxQyActivity::class.java)
                // The position indexes the presenter's list, which is refilled in place.
                intent.putExtra("gs",selectCyPresenter.itemList[position])
                startActivity(intent)
            }

        })
    }

    override fun setAdapter(itemList: List<Gs>) {
        // Example: a first load of 3 items builds the adapter; a later load that refills the same
        // list with 5 items only triggers notifyDataSetChanged, and the adapter then shows 5.
        if (mAdapter == null){
            mAdapter = SelectZjAdapter(itemList,this)
            listview.adapter = mAdapter
        }else{
            mAdapter!!.notifyDataSetChanged()
        }
    }


    override fun showNoData(s: String) {
        nodata.visibility = View.VISIBLE
        message.text = s
    }

    override fun hideNoData() {
        nodata.visibility = View.GONE
    }
}
