package com.melvora.mariner.activity.hot

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.TypedValue
import android.view.View

import com.melvora.mariner.R
import com.melvora.mariner.activity.bar_info.BarInfoActivity
import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.presentation.adapter.TbNewRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.TbNewClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment

import javax.inject.Inject

/**
 * A fragment containing a list of {@link TbNew}s.
 *
 * @see BaseFragment
 * @see HotPresenter
 * @see TbNewClickListener
 */
class HotFragment : BaseFragment<HotContract.View, HotContract.Presenter>(),
	HotContract.View, TbNewClickListener {

	@Inject
	protected lateinit var hotPresenter: HotPresenter // Presenter for this View.
	private var mLayoutManager: StaggeredGridLayoutManager? = null
	private var recyclerAdapter: TbNewRecyclerViewAdapter? = null // The RecyclerView's Adapter.

	private var lastVisibleItem: Int = 0
	override val layoutResId: Int = R.layout.fragment_hot

	override fun injectDependencies() {
		activityComponent.inject(this)
	}

	override fun initPresenter(): HotPresenter = hotPresenter

	@SuppressLint("SetTextI18n")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// One span, vertical, so findLastVisibleItemPositions returns a single position.
		mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
		view.findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(mLayoutManager)
		// 增加下拉刷新下刷的距离
		view.findViewById<SwipeRefreshLayout>(R.id.refresh).setProgressViewOffset(
				false, 0,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24F, resources.displayMetrics).toInt()
		)
		setListener()
	}

	private fun setListener(){
		view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
			// Back to page 1 so the presenter replaces its list instead of appending to it.
			hotPresenter.page = 1
			hotPresenter.postList(hotPresenter.page)
		}
		view!!.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				// Loads the next page once scrolling stops with the last item visible, e.g. 20
				// items and lastVisibleItem 19 gives 19 + 1 >= 20.
				if (        // 没有在滚动
						newState == RecyclerView.SCROLL_STATE_IDLE &&
						// 滑动到最底部
						lastVisibleItem + 1  >= mLayoutManager!!.getItemCount()) {
					hotPresenter.page++
					hotPresenter.postList(hotPresenter.page)
				}
			}

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				// With null the layout manager allocates the array; one span means index 0 is the
				// only entry.
				lastVisibleItem =
						(if (mLayoutManager != null) mLayoutManager!!.findLastVisibleItemPositions(null) else {
							null
						})!![0]
			}
		})
	}
	override fun showError(message: String?) {
		view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing = false
		showErrorDialog(message)
	}
	/**
	 * Updates the Adapter for the {@link RecyclerView}.
	 *
	 * @param tbList a list of {@link TbNew}s.
	 */
	private fun updateAdapter(tbList: List<TbNew>) {
		if (recyclerAdapter == null) {
			// The adapter gets the list only here; later deliveries just notify it, so they must
			// change that same list, as HotPresenter does.
			recyclerAdapter = TbNewRecyclerViewAdapter(tbList, this, activity!!)
			setAdapter()
		} else {
			// The view may be recreated while recyclerAdapter survives, leaving the new
			// RecyclerView without an adapter.
			if (view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter == null) {
				setAdapter()
			}
			recyclerAdapter!!.notifyDataSetChanged()
		}
		// Stops the pull-to-refresh spinner; empty pages never reach here, so it keeps spinning
		// for them.
		view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).setRefreshing(false)
	}

	/**
	 * Sets the Adapter for the {@link RecyclerView}.
	 */
	private fun setAdapter() {
		view!!.findViewById<RecyclerView>(R.id.recyclerView).setAdapter(recyclerAdapter)
	}

	/**
	 * Navigate to the {@link BarInfoActivity}.
	 *
	 * @param tb     the clicked {@link TbNew}.
	 * @param index index of the clicked {@link TbNew}.
	 */
	override fun onTbNewClicked(tb: TbNew, index: Int) {
            var intent:Intent= Intent()
            intent.setClass(activity,BarInfoActivity::class.java)
            intent.putExtra("tb",tb)
            startActivity(intent)
        }

	/**
	 * Update the Adapter to the received {@link TbNew} list.
	 *
	 * @param tbList the received {@link TbNew} list.
	 */
	override fun onTbListReceive(tbList: List<TbNew>) {
		updateAdapter(tbList)
	}
}
