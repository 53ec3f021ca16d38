/*
 * Shows publish entries in a single-column grid and routes a tapped entry by its id, the current
 * user's type and audit state. Entries arrive through onPublishListReceive, which builds the
 * adapter on the first delivery and reuses it afterwards. Some taps open a screen at once. Others
 * call publishPresenter.getUserInfo with a sign string, and a later setView call with a sign picks
 * the screen to open or the toast to show. The user record is read from
 * publishPresenter.userInteractor at each decision rather than kept in this fragment.
 */
package com.melvora.mariner.activity.publish

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.activity.fbtb.FbtbActivity
import com.melvora.mariner.activity.jlxx.JlxxActivity
import com.melvora.mariner.activity.my_resume_list.MyResumeListActivity
import com.melvora.mariner.domain.entity.Publish
import com.melvora.mariner.presentation.adapter.PublishRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.PublishClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment
import com.melvora.mariner.presentation.widget.GridRecyclerView
import javax.inject.Inject

class PublishFragment : BaseFragment<PublishContract.View, PublishContract.Presenter>(), PublishContract.View, PublishClickListener {

    override val layoutResId: Int = R.layout.fragment_publish

    // presenter
    @Inject
    protected lateinit var publishPresenter: PublishPresenter

    override fun initPresenter(): PublishPresenter = publishPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    // view
    private var recyclerAdapter: PublishRecyclerViewAdapter? = null
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // functions
    private fun updateAdapter(publishList: List<Publish>) {
        // When recyclerAdapter is still null, the elvis branch creates it and wires the
        // RecyclerView. Otherwise the existing adapter is updated with the new list.
        recyclerAdapter?.update(publishList) ?: setUpRecyclerView(publishList)
    }

    private fun setUpRecyclerView(publishList: List<Publish>) {
        recyclerAdapter = PublishRecyclerViewAdapter(publishList, this)
        // The !! requires the fragment's view to exist, so a list that arrives after the view is
        // destroyed throws here.
        val recyclerView = view!!.findViewById<GridRecyclerView>(R.id.publishRecyclerView)
        recyclerView.apply {
            // A span count of 1 lays the grid out as a single column.
            layoutManager = GridLayoutManager(activity, 1)
            setHasFixedSize(true)
            adapter = recyclerAdapter
            scheduleLayoutAnimation()
        }
    }

    override fun onPublishClicked(publish: Publish) {
        // Only ids 0, 1, 3 and 4 are handled. Any other id, including 2, does nothing.
        when (publish.id) {
            0 -> {
                // Id 0 never opens a screen here. It relies on setView receiving "0", which starts
                // JlxxActivity only when audit is "2".
                publishPresenter.getUserInfo("0")
            }
            1->{
                val intent= Intent()
                intent.setClass(activity, MyResumeListActivity::class.java)
                startActivity(intent)// 我的简历
            }
            3 -> {
                // A type "1" user needs a non-empty idno to open FbtbActivity with type extra 3. A
                // type "2" user goes through the audit check in setView, and any other type does
                // nothing.
                if (publishPresenter.userInteractor.getUser().type == "1") {
                    val idno: String? = publishPresenter.userInteractor.getUser().idno
                    if (idno.isNullOrEmpty()) {
                        Toast.makeText(activity, "请先进行实名认证！", Toast.LENGTH_SHORT).show()

                    } else {
                        val intent = Intent()
                        intent.putExtra("type", 3)
                        intent.setClass(activity, FbtbActivity::class.java)
                        startActivity(intent)
                    }
                }
                else if (publishPresenter.userInteractor.getUser().type == "2") {
                    publishPresenter.getUserInfo("3")
                }
            }
            // Follows the same rules as id 3, but passes 4 as both the type extra and the sign.
            4 -> {
                if (publishPresenter.userInteractor.getUser().type == "1") {
                    val idno: String? = publishPresenter.userInteractor.getUser().idno
                    if (idno.isNullOrEmpty()) {
                        Toast.makeText(activity, "请先进行实名认证！", Toast.LENGTH_SHORT).show()
                    } else {
                        val intent = Intent()
                        intent.putExtra("type", 4)
                        intent.setClass(activity, FbtbActivity::class.java)
                        startActivity(intent)
                    }
                } else if (publishPresenter.userInteractor.getUser().type == "2") {
                    publishPresenter.getUserInfo("4")
                }
            }
        }
    }

    // presenter callbacks
    override fun onPublishListReceive(publishList: List<Publish>) {
        updateAdapter(publishList)
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun setView(sign: String?) {
        // Audit decides the outcome. A null or empty value and "1" both show the wait toast, "2"
        // opens a screen chosen by sign, "3" shows the rejection toast, and any other value does
        // nothing.
        val audit:String?= publishPresenter.userInteractor.getUser().audit
        if (!audit.isNullOrEmpty()) {
            if (audit == "1") {
                Toast.makeText(activity, "请等待管理员审核完成！", Toast.LENGTH_SHORT).show()
            } else if (audit == "2") {
                // Only signs "0", "3" and "4" map to screens, and any other sign, including null,
                // is ignored. For example, setView("3") with audit "2" starts FbtbActivity with
                // type extra 3. That is the same screen a type "1" user with an idno reaches
                // directly from onPublishClicked.
                when (sign) {
                    "0" -> {
                        val intent = Intent()
                        intent.setClass(activity, JlxxActivity::class.java)
                        startActivity(intent)
                    }
                    "3" -> {
                        val intent = Intent()
                        intent.putExtra("type", 3)
                        intent.setClass(activity, FbtbActivity::class.java)
                        startActivity(intent)
                    }
                    "4" -> {
                        val intent = Intent()
                        intent.putExtra("type", 4)
                        intent.setClass(activity, FbtbActivity::class.java)
                        startActivity(intent)
                    }

                }
            } else if (audit == "3") {
                Toast.makeText(activity, "您的认证审核未通过，您不能进行该操作！", Toast.LENGTH_SHORT).show()
            }
        } else {
            // A missing or empty audit gets the same toast as the "1" case.
            Toast.makeText(activity, "请等待管理员审核完成！", Toast.LENGTH_SHORT).show()
        }
    }
}
