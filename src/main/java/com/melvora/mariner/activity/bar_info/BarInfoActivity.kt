/*
 * Shows one post with its comments and likes in a pull-to-refresh list, with an emoji panel for
 * writing comments and a full-screen image viewer. The post arrives as a TbNew in the "tb" intent
 * extra. Both the first load and each pull-down call queryData, which asks the presenter for the
 * post's remarks by id. asyncMakeData, part of the view contract, turns a comment list and like
 * string into FriendCircleBean rows off the main thread and gives them to the adapter. Praise and
 * comment-send actions go to the presenter's favour and addRemark methods, and sending a comment
 * is first gated on the user's type and audit state.
 */
package com.melvora.mariner.activity.bar_info

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import ch.ielse.view.imagewatcher.ImageWatcher

import com.bumptech.glide.Glide
import com.melvora.mariner.R
import com.melvora.mariner.data.others.DataCenter
import com.melvora.mariner.data.others.FriendsCircleAdapterDivideLine
import com.melvora.mariner.data.others.GlideSimpleTarget
import com.melvora.mariner.domain.entity.FriendCircleBean
import com.melvora.mariner.domain.entity.MyComment
import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.presentation.adapter.FriendCircleAdapter
import com.melvora.mariner.presentation.adapter.listener.OnCommentClickListener
import com.melvora.mariner.presentation.adapter.listener.OnPraiseOrCommentClickListener
import com.melvora.mariner.presentation.adapter.listener.OnStartSwipeRefreshListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.util.Utils
import com.melvora.mariner.presentation.widget.EmojiPanelView
import com.qmuiteam.qmui.widget.QMUITopBar

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class BarInfoActivity : BaseActivity<BarInfoContract.View, BarInfoContract.Presenter>(), BarInfoContract.View, SwipeRefreshLayout.OnRefreshListener,
    OnPraiseOrCommentClickListener,
    ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader,
    OnCommentClickListener {

    /**
     * Filled by injectDependencies; initPresenter hands this same instance to the base class, and
     * the activity also calls it directly.
     */
    @Inject
    protected lateinit var barInfoPresenter: BarInfoPresenter

    /**
     * Holds only the latest row-building subscription; each asyncMakeData call replaces it and
     * onDestroy disposes it.
     */
    private var mDisposable: Disposable? = null
    private var mEmojiPanelView: EmojiPanelView? = null
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    private var mFriendCircleAdapter: FriendCircleAdapter? = null
    private var mImageWatcher: ImageWatcher? = null

    /**
     * The post being shown. Its id is passed as tb?.id to the presenter, so a missing extra sends
     * null.
     */
    private var tb: TbNew? = null
    private var mTopBar: QMUITopBar? = null
    override fun initPresenter(): BarInfoPresenter {
        return barInfoPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bar_info)

        // The key "tb" must match the key the starting screen used when it put the parcelable in.
        tb = intent.getParcelableExtra("tb")

        mTopBar = findViewById(R.id.topbar)
        initTopBar()
        mEmojiPanelView = findViewById<View>(R.id.emoji_panel_view) as EmojiPanelView
        mEmojiPanelView!!.initEmojiPanel(DataCenter.emojiDataSources)

        mSwipeRefreshLayout = findViewById<View>(R.id.swpie_refresh_layout) as SwipeRefreshLayout
        val recyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
        // Glide requests are paused while the list is dragged or flinging and resumed once it
        // settles, so images load only when scrolling stops.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(this@BarInfoActivity).resumeRequests()
                } else {
                    Glide.with(this@BarInfoActivity).pauseRequests()
                }
            }
        })

        mImageWatcher = findViewById<View>(R.id.image_watcher) as ImageWatcher
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(FriendsCircleAdapterDivideLine())
        // The adapter gets the image watcher so that tapping a thumbnail opens it full screen.
        mFriendCircleAdapter = FriendCircleAdapter(this, recyclerView, mImageWatcher)
        recyclerView.adapter = mFriendCircleAdapter
        // Keeps the viewer's content below the status bar.
        mImageWatcher!!.setTranslucentStatus(Utils.calcStatusBarHeight(this))
        mImageWatcher!!.setErrorImageRes(R.mipmap.error_picture)
        mImageWatcher!!.setOnPictureLongPressListener(this)
        // The activity is its own loader, so the load method below supplies every full-size image.
        mImageWatcher!!.setLoader(this)
        // Shows the spinner and triggers the first queryData; later pull-downs reach the same
        // query through onRefresh.
        Utils.showSwipeRefreshLayout(mSwipeRefreshLayout, object : OnStartSwipeRefreshListener {
            override fun onStartRefresh() {
                queryData()
            }
        })
    }

    private fun initTopBar() {
        // Back closes the screen with a slide-out-to-the-right animation;
        // overridePendingTransition must follow finish to take effect.
        mTopBar!!.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        mTopBar!!.setTitle("贴子详情")
    }


    override fun asyncMakeData(mItems: ArrayList<MyComment>, like: String) {
        // Cancels any build still running so that a slower, older result cannot overwrite a newer
        // list.
        mDisposable?.dispose()
        // The rows are built on the io scheduler and delivered on the main thread, where the
        // adapter may be touched.
        mDisposable = Single.create(object : SingleOnSubscribe<List<FriendCircleBean>?> {
            override fun subscribe(emitter: SingleEmitter<List<FriendCircleBean>?>) {
                emitter.onSuccess(DataCenter.makeFriendCircleBeans(this@BarInfoActivity, tb!!, mItems, like))
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BiConsumer { result, throwable ->
                Utils.hideSwipeRefreshLayout(mSwipeRefreshLayout)
                // The spinner is hidden on both success and error, but the list is replaced only
                // with a non-null successful result; on error the old rows stay.
                if (result != null && throwable == null) {
                    mFriendCircleAdapter!!.setFriendCircleBeans(result)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }
    }

    override fun onRefresh() {
        queryData()
    }

    /**
     * The position is ignored; a praise always targets the whole post's id.
     */
    override fun onPraiseClick(position: Int) {
        barInfoPresenter.favour(tb?.id)
    }

    override fun onCommentClick(position: Int) {
        mEmojiPanelView!!.showEmojiPanel(this)
    }

    /**
     * 点击评论按钮时触发
     * @param comment
     */
    override fun onCommentTextClick(comment: String) {
        // Outcomes, checked in order: empty text shows a prompt. Type "2" with an audit of null,
        // empty or "1" shows an under-review message. Type "2" with audit "2" posts the comment,
        // and audit "3" shows a rejection message. Any other audit value for type "2" does
        // nothing. Type "1" needs a non-empty idno before posting. Any other type does nothing.
        if (comment.length == 0) {
            Toast.makeText(this, "请输入评论内容！", Toast.LENGTH_SHORT).show()
        } else {
            if (barInfoPresenter.userInteractor.user.type == "2") {
                if (!barInfoPresenter.userInteractor.user.audit.isNullOrEmpty() && barInfoPresenter.userInteractor.user.audit != "1") {
                    if (barInfoPresenter.userInteractor.user.audit == "2") { //通过
                        barInfoPresenter.addRemark(tb, comment)
                    } else if (barInfoPresenter.userInteractor.user.audit == "3")   //未通过
                        Toast.makeText(this, "您的实名认证审核未通过，您不能发布评论信息！", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "您的实名认证正在审核中！", Toast.LENGTH_SHORT).show()
                }
            } else if (barInfoPresenter.userInteractor.user.type == "1" && barInfoPresenter.userInteractor.user.idno.isNullOrEmpty()) {
                Toast.makeText(this, "请先实名认证！", Toast.LENGTH_SHORT).show()
            } else if (barInfoPresenter.userInteractor.user.type == "1") {
                barInfoPresenter.addRemark(tb, comment)
            }
        }
    }

    override fun onBackPressed() {
        // A back press first closes the open image viewer; the activity closes only when the
        // viewer did not consume the press.
        if (!mImageWatcher!!.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onPictureLongPress(v: ImageView, url: String, pos: Int) {

    }

    override fun load(context: Context, url: String, lc: ImageWatcher.LoadCallback) {
        // Loads the image as a bitmap, and GlideSimpleTarget passes the result or failure on to
        // the viewer's callback.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(GlideSimpleTarget(lc))
    }

    override fun showMsg(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun showError(s: String?) {
        super.showError(s)
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun queryData() {
        // Also reached from the first refresh and from the presenter side through the view
        // contract.
        barInfoPresenter.viewRemark(tb?.id)
    }

}
