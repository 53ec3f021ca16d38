/*
 * Shows a three-column grid of entry buttons, a single-column card list and a flipping marquee,
 * with data pushed in by the injected SadPresenter through the SadContract.View callbacks. Each
 * list callback either refreshes the existing adapter or creates one and binds it to its
 * RecyclerView. The marquee is filled from the presenter's textData when initView is called, and
 * it flips only between onStart and onStop. Item clicks open other activities and pass the clicked
 * entity as an extra.
 */
package com.melvora.mariner.activity.sad

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.melvora.mariner.R
import com.melvora.mariner.activity.apply.ApplyActivity
import com.melvora.mariner.activity.sad_info.SadInfoActivity
import com.melvora.mariner.activity.sad_text.SadTextActivity
import com.melvora.mariner.activity.zjdb.ZjdbActivity
import com.melvora.mariner.domain.entity.Main
import com.melvora.mariner.domain.entity.Sad
import com.melvora.mariner.presentation.adapter.MainRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.SadRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.MainClickListener
import com.melvora.mariner.presentation.adapter.listener.SadClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment
import com.melvora.mariner.presentation.widget.GridRecyclerView
import com.melvora.mariner.presentation.widget.MarqueeView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import javax.inject.Inject

class SadFragment : BaseFragment<SadContract.View, SadContract.Presenter>(), SadContract.View,
    MainClickListener, SadClickListener {
    // View
    private var recyclerAdapter: SadRecyclerViewAdapter? = null
    private var recyclerAdapterSad: MainRecyclerViewAdapter? = null

    /**
     * Filled by field injection in injectDependencies; initPresenter returns this same instance,
     * and setViewThreeLines reads its textData directly.
     */
    @Inject
    protected lateinit var sadPresenter: SadPresenter//fragment presenter

    private var tipDialog: QMUITipDialog? = null
    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun injectDependencies() = activityComponent.inject(this)

    override val layoutResId: Int = R.layout.fragment_sad

    override fun initPresenter(): SadPresenter {
        return sadPresenter
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On first creation the button grid has no layout manager, so the grid is set up now with
        // whatever adapter exists, which may still be null; a later onMainListReceive then
        // installs or updates the adapter.
        val sadBtnRecyclerView = this.view!!.findViewById<GridRecyclerView>(R.id.sadBtnRecyclerView)
        if (sadBtnRecyclerView.layoutManager == null) {
            setRecyclerViewSad()
        }
    }

    /**
     * Delegates to the error dialog provided by BaseFragment.
     */
    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun onStart() {
        super.onStart()
        //开始滚播
        view!!.findViewById<MarqueeView>(R.id.uptext).startFlipping()
    }

    override fun onStop() {
        super.onStop()
        //停止滚播
        view!!.findViewById<MarqueeView>(R.id.uptext).stopFlipping()
    }

    /**
     * Marquee item views, refilled by setViewThreeLines and handed to the marquee as a whole.
     */
    var views = ArrayList<View>()

    /**
     * Called by the presenter's handler only after a successful notice reply, so textData is
     * already filled; the marquee then gets the freshly rebuilt views list.
     */
    override fun initView() {
        //设置滚播内容，每项三行文字
        setViewThreeLines()
        view!!.findViewById<MarqueeView>(R.id.uptext).setViews(views)
    }

    /**
     * Packs textData into item views of three lines each, with i stepping by 3. A full triple
     * fills all three lines; when exactly two strings are left, the third line wraps around to
     * item 0; when one is left, only the top line is set and the other two keep their inflated
     * text. Example with 5 strings: the views show [0,1,2] and [3,4,0]. With 4 strings: [0,1,2]
     * and [3]. An empty list yields no views, and a null textData throws on the !! access.
     */
    private fun setViewThreeLines() {
        // Cleared first so that repeated calls replace the items instead of appending to them.
        views.clear()
        var i = 0
        while (i < sadPresenter.textData!!.size) {
            val v = LayoutInflater.from(activity).inflate(R.layout.text_item, null) as LinearLayout
            val text1 = v.findViewById(R.id.text_up) as TextView
            val text2 = v.findViewById(R.id.text_middle) as TextView
            val text3 = v.findViewById(R.id.text_down) as TextView
            val length = sadPresenter.textData!!.size - i
            text1.text = sadPresenter.textData!!.get(i)
            if (length >= 3) {
                text2.text = sadPresenter.textData!!.get(i + 1)
                text3.text = sadPresenter.textData!!.get(i + 2)
            } else if (length != 1) {
                when {
                    length % 3 == 2 -> {
                        text2.text = sadPresenter.textData!!.get(i + 1)
                        text3.text = sadPresenter.textData!!.get(0)
                    }
                    length % 3 == 1 -> {
                        text2.text = sadPresenter.textData!!.get(0)
                        text3.text = sadPresenter.textData!!.get(1)
                    }
                }
            }
            views.add(v)
            i += 3
        }
    }

    // sadPresenter Hook
    private fun updateAdapterSad(mainList: List<Main>) {
        // Updates the adapter in place when one exists; when the adapter is null, it creates one
        // and binds it to the grid.
        recyclerAdapterSad?.update(mainList) ?: setUpRecyclerViewSad(mainList)
    }

    private fun setUpRecyclerViewSad(mainList: List<Main>) {
        recyclerAdapterSad = MainRecyclerViewAdapter(mainList, this)
        setRecyclerViewSad()
    }

    private fun setRecyclerViewSad() {
        val recyclerView = view!!.findViewById<GridRecyclerView>(R.id.sadBtnRecyclerView)
        // Three columns, one for each entry button.
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = recyclerAdapterSad
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Routes by the ids set in SadPresenter.setMainList. Ids 0 and 1 open their activities with
     * the Main passed as the "main" extra, and id 2 opens ZjdbActivity with no extra.
     */
    override fun onMainClicked(main: Main) {
        val intent = Intent()
        when (main.id) {
            0 -> {
                intent.setClass(activity, SadInfoActivity::class.java)
                intent.putExtra("main", main)
            }
            1 ->{
                intent.setClass(activity, ApplyActivity::class.java)
                intent.putExtra("main", main)
            }
            2 ->{
                intent.setClass(activity, ZjdbActivity::class.java)
            }
        }
        startActivity(intent)
    }

    override fun onMainListReceive(mainList: List<Main>) {
        updateAdapterSad(mainList)
    }

    // sadPresenter Hook
    private fun updateAdapter(sadList: List<Sad>) {
        // Same update-or-create pattern as updateAdapterSad, applied to the card list.
        recyclerAdapter?.update(sadList) ?: setUpRecyclerView(sadList)
    }

    private fun setUpRecyclerView(sadList: List<Sad>) {
        recyclerAdapter = SadRecyclerViewAdapter(sadList, this)
        setRecyclerView()
    }

    private fun setRecyclerView() {
        val recyclerView = view!!.findViewById<GridRecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(activity, 1)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = recyclerAdapter
        // Turns off nested-scroll dispatch from this list.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Opens SadTextActivity with the clicked Sad passed as the "sad" extra.
     */
    override fun onSadClicked(sad: Sad) {
        val intent = Intent()
        intent.setClass(activity, SadTextActivity::class.java)
        intent.putExtra("sad", sad)
        startActivity(intent)
    }

    override fun onSadListReceive(sadList: List<Sad>) {
        updateAdapter(sadList)
    }

    /**
     * Each call builds a new loading dialog and replaces the stored reference, so closeLoading can
     * only dismiss the most recent one.
     */
    override fun openLoading() {
        tipDialog = QMUITipDialog.Builder(activity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载...")
            .create()
        tipDialog!!.show()
    }

    override fun closeLoading() {
        // openLoading must run first; until then tipDialog is null and the !! throws.
        tipDialog!!.dismiss()
    }

    override fun showToast(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
