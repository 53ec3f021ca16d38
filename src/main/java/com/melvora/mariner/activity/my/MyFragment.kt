/*
 * Builds the account screen as a fragment. It labels a column of menu rows, gives each row a small
 * numeric view id, and routes every row click through one onClick that starts a matching activity.
 * The user's type, read from the presenter as "1" or "2", picks the badge icon, the label of one
 * row and the destination of several rows. The presenter pushes the user name, avatar, points and
 * VIP list back through the contract's view methods. The VIP list fills a horizontal RecyclerView
 * whose cards open a VIP screen, and one row forwards to the host activity through MyListener.
 */
package com.melvora.mariner.activity.my

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.melvora.mariner.R
import com.melvora.mariner.activity.auth.AuthActivity
import com.melvora.mariner.activity.datum.DatumActivity
import com.melvora.mariner.activity.integral.IntegralActivity
import com.melvora.mariner.activity.my_db.MyDbActivity
import com.melvora.mariner.activity.my_learn.MyLearnActivity
import com.melvora.mariner.activity.my_message.MyMessageActivity
import com.melvora.mariner.activity.my_resume.MyResumeActivity
import com.melvora.mariner.activity.mytb.MyTbActivity
import com.melvora.mariner.activity.myzp.MyZpActivity
import com.melvora.mariner.activity.open_all_vip.AllVipActivity
import com.melvora.mariner.activity.open_english_vip.EnglishVipActivity
import com.melvora.mariner.activity.order.OrderActivity
import com.melvora.mariner.activity.qysm.QysmActivity
import com.melvora.mariner.activity.share.ShareActivity
import com.melvora.mariner.activity.shezhi.SheZhiActivity
import com.melvora.mariner.activity.vip_list.VipListActivity
import com.melvora.mariner.activity.wszl.WszlActivity
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.presentation.adapter.OpenVipRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.OpenVipClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.extensions.leftIcon
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.glide.clear
import com.melvora.mariner.presentation.widget.MaterialDialog
import kotlinx.android.synthetic.main.fragment_my.*


import javax.inject.Inject

class MyFragment: BaseFragment<MyContract.View, MyContract.Presenter>(), MyContract.View
    , View.OnClickListener, OpenVipClickListener {

  // Filled in by injectDependencies. Because it is lateinit, reading it earlier throws, so
  // initPresenter and every handler below depend on injection having run first.
  @Inject protected lateinit var myPresenter: MyPresenter

  // Numeric ids that onViewCreated writes onto the menu rows and that onClick matches. Each must
  // be distinct, or two rows would fall into the same branch.
  private val APPLICATION = 1
  private val INVITATION = 2
  private val MESSAGE = 3
  private val MANAGEMENT = 4
  private var SHARE = 5
  private val SETTING = 6
  private val SERVICE = 7
  private val DATUM = 8
  private var STUDAY = 0
  private val ORDER = 9
  private val MYDB = 10
  private val SHOP = 11
  private val VIP = 12
  // Holds the latest dialog so its own button handlers can reach it. Each new dialog replaces the
  // earlier reference.
  private var dialog: MaterialDialog? = null
  private var recyclerAdapter: OpenVipRecyclerViewAdapter? = null
  // Host activity cast in onAttach. It is null until then, so the safe call in onClick skips a
  // click that arrives before attach.
  private var myListener: MyListener? = null


  override val layoutResId: Int = R.layout.fragment_my

  override fun initPresenter() = myPresenter

  // Fills myPresenter from the activity's Dagger component.
  override fun injectDependencies() {
    activityComponent.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Clears the badge before the type-specific drawable goes in. A user type other than "1" or
    // "2" leaves the badge empty.
    zhType.clear()

    //个人信息
    if (myPresenter.user.type == "1") {
      zhType.setImageResource(R.drawable.ordinary)
    } else if (myPresenter.user.type == "2") {
      zhType.setImageResource(R.drawable.company)
    }

    // The two header buttons start their activities directly instead of going through onClick.
    grzl.onClick {
      val intent = Intent()
      intent.setClass(activity, WszlActivity::class.java)
      startActivity(intent)
    }



    conventionalBtn.onClick {
      val intent = Intent()
      intent.setClass(activity, IntegralActivity::class.java)
      startActivity(intent)
    }

    // Every menu row follows the same pattern: a left icon and arrow, a label, a numeric id, and
    // this fragment as click listener. All row behaviour therefore lives in onClick.
    vip.apply {
      leftIcon(R.drawable.vip, R.drawable.right_arrow)
      text = getString(R.string.vip)
      id = VIP
      setOnClickListener(this@MyFragment)
    }

    datum.apply {
      leftIcon(R.drawable.datum, R.drawable.right_arrow)
      text = getString(R.string.datum)
      id = DATUM
      setOnClickListener(this@MyFragment)
    }

    study.apply {
      leftIcon(R.drawable.study, R.drawable.right_arrow)
      text = getString(R.string.study)
      id = STUDAY
      setOnClickListener(this@MyFragment)
    }

    application.apply {
      leftIcon(R.drawable.application, R.drawable.right_arrow)
      // Type "2" gets the recruitment label. "1" and any other value fall back to the application
      // label.
      text = when (myPresenter.user.type) {
        "1" -> getString(R.string.application)
        "2" -> getString(R.string.zp)
        else -> {
          getString(R.string.application)
        }
      }
      id = APPLICATION
      setOnClickListener(this@MyFragment)
    }

    invitation.apply {
      leftIcon(R.drawable.invitation, R.drawable.right_arrow)
      text = getString(R.string.invitation)
      id = INVITATION
      setOnClickListener(this@MyFragment)
    }

    shop.apply {
      leftIcon(R.drawable.shop, R.drawable.right_arrow)
      text = getString(R.string.shop)
      id = SHOP
      setOnClickListener(this@MyFragment)
    }

    message.apply {
      leftIcon(R.drawable.message, R.drawable.right_arrow)
      text = getString(R.string.message)
      id = MESSAGE
      setOnClickListener(this@MyFragment)
    }

    order.apply {
      leftIcon(R.drawable.order, R.drawable.right_arrow)
      text = getString(R.string.order)
      id = ORDER
      setOnClickListener(this@MyFragment)
    }

    myDb.apply {
      leftIcon(R.drawable.mydb, R.drawable.right_arrow)
      text = getString(R.string.myDb)
      id = MYDB
      setOnClickListener(this@MyFragment)
    }

    management.apply {
      leftIcon(R.drawable.management, R.drawable.right_arrow)
      text = getString(R.string.management)
      id = MANAGEMENT
      setOnClickListener(this@MyFragment)
    }

    share.apply {
      leftIcon(R.drawable.myshare, R.drawable.right_arrow)
      text = getString(R.string.share)
      id = SHARE
      setOnClickListener(this@MyFragment)
    }

    setting.apply {
      leftIcon(R.drawable.setting, R.drawable.right_arrow)
      text = getString(R.string.setting)
      id = SETTING
      setOnClickListener(this@MyFragment)
    }

    service.apply {
      leftIcon(R.drawable.service, R.drawable.right_arrow)
      text = getString(R.string.service)
      id = SERVICE
      setOnClickListener(this@MyFragment)
    }
  }

  // Dispatches on the numeric id set in onViewCreated. Branches that test the user type start
  // nothing for an untested type; for example, DATUM with type "3" opens no screen.
  override fun onClick(view: View) {
    when(view.id){
      DATUM -> {
        if (myPresenter.user.type == "1") {
          val intent = Intent()
          intent.setClass(activity, DatumActivity::class.java)
          startActivity(intent)
        } else if (myPresenter.user.type == "2") {
          val intent = Intent()
          intent.setClass(activity, QysmActivity::class.java)
          startActivity(intent)
        }
      }
      // Type "2" must first pass the audit check in setView. Every other type goes straight to the
      // VIP list, carrying the presenter's vipAllList as the "vipList" extra.
      VIP -> {
        if (myPresenter.user.type == "2") {
          setView()
        } else {
          val intent = Intent()
          intent.setClass(activity, VipListActivity::class.java)
          intent.putExtra("vipList", myPresenter.vipAllList)
          startActivity(intent)
        }
      }
      STUDAY -> {
        val intent = Intent()
        intent.setClass(activity, MyLearnActivity::class.java)
        startActivity(intent)
      }
      APPLICATION -> {
        if (myPresenter.user.type == "1") {
          val intent = Intent()
          intent.setClass(activity, MyResumeActivity::class.java)
          startActivity(intent)
        } else if (myPresenter.user.type == "2") {
          val intent = Intent()
          intent.setClass(activity, MyZpActivity::class.java)
          startActivity(intent)
        }
      }
      // INVITATION and SHOP open the same activity and differ only in the "tab" extra, "1" versus
      // "2".
      INVITATION -> {
        val intent = Intent()
        intent.setClass(activity, MyTbActivity::class.java)
        intent.putExtra("tab", "1")
        startActivity(intent)
      }
      SHOP -> {
        val intent = Intent()
        intent.setClass(activity, MyTbActivity::class.java)
        intent.putExtra("tab", "2")
        startActivity(intent)
      }
      MESSAGE -> {
        val intent = Intent()
        intent.setClass(activity, MyMessageActivity::class.java)
        startActivity(intent)
      }
      MANAGEMENT -> {
        // Handled by the host activity rather than by a new screen; 2 is the value passed to
        // MyListener.sendValue.
        myListener?.sendValue(2)
      }
      SHARE -> {
        val intent = Intent()
        intent.setClass(activity, ShareActivity::class.java)
        startActivity(intent)
      }
      SETTING -> {
        val intent = Intent()
        intent.setClass(activity, SheZhiActivity::class.java)
        startActivity(intent)
      }

      ORDER -> {
        val intent = Intent()
        intent.setClass(activity, OrderActivity::class.java)
        startActivity(intent)
      }

      MYDB -> {
        val intent = Intent()
        intent.setClass(activity, MyDbActivity::class.java)
        startActivity(intent)
      }
    }
  }
  // Builds a confirm dialog. Cancel hides it through the dialog field, which is already assigned
  // by the time a button can be tapped, and confirm opens DatumActivity.
  private fun showDialogs() {
    dialog = MaterialDialog(activity!!).apply {
      message(text = "您还没有实名认证！").title(text = "提示")
        .addCancelButton(text = "取消") {
          dialog!!.hide()
        }
        .addPositiveButton(text = "确定") {
          val intent = Intent()
          intent.setClass(activity, DatumActivity::class.java)
          startActivity(intent)
        }.show()
    }
  }

  // Finishes the host after starting the login screen, so Back cannot return to this account page.
  // activity!! throws if the fragment is detached.
  override fun openLoginActivity() {
    val intent = Intent()
    intent.setClass(activity, AuthActivity::class.java)
    startActivity(intent)
    activity!!.finish()
  }

  override fun setUserName(userName: String?){
    my_username.text = userName
  }

  // Clears the image view first, then Glide loads the avatar URL into it.
  override fun setAvatar(avatar: String?) {
    my_iv.apply {
      clear()
      Glide.with(this@MyFragment).load(avatar).into(this)
    }
  }

  // Prefixes the points count with its label. String templating renders a null count as the text
  // null.
  override fun setCount(count: String?) {
    my_appname.text = "可用积分：$count"
  }

  // Shows a single-button error dialog whose button handler is empty.
  override fun showEr() {
    dialog = MaterialDialog(activity!!).apply {
      message(text = "注销失败").title(text = "提示")
        .addPositiveButton(text = "确定") {
        }.show()
    }
  }

  /**
   * Opens the URL stored in the string resource returned by [action].
   */
  private fun actionView(action: () -> Int) {
    context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(action())))) }

  private fun showToast(content: String) = Toast.makeText(activity, content, Toast.LENGTH_SHORT).show()

  // Uses the audit field to decide whether a type "2" user may open the VIP list. Null, empty or
  // "1" shows a wait-for-review toast, "2" opens the list, and "3" shows a rejection toast. Any
  // other value, such as "4", passes the outer test but matches neither inner branch, so nothing
  // happens.
  private fun setView() {
    if (!myPresenter.userInteractor.user.audit.isNullOrEmpty() && myPresenter.userInteractor.user.audit != "1") {
      if (myPresenter.userInteractor.user.audit == "2") {
        val intent = Intent()
        intent.setClass(activity, VipListActivity::class.java)
        intent.putExtra("vipList", myPresenter.vipAllList)
        startActivity(intent)
      } else if (myPresenter.userInteractor.user.audit == "3") {
        Toast.makeText(activity /* Activity context */, "您的认证审核未通过，您不能开通会员！", Toast.LENGTH_SHORT/* Duration */).show()
      }
    } else {
      Toast.makeText(activity /* Activity context */, "请等待管理员审核完成！", Toast.LENGTH_SHORT/* Duration */).show()
    }
  }

  override fun onAttach(context: Context?) {
    super.onAttach(context)
    // The unchecked cast requires the host activity to implement MyListener; otherwise attaching
    // throws ClassCastException.
    myListener = activity as MyListener
  }

  // Callback the host implements to receive values from this fragment. Only the MANAGEMENT row
  // sends one here.
  interface MyListener {
    fun sendValue(value: Int)
  }

  // The card at index 0 opens AllVipActivity, and every other index opens EnglishVipActivity. The
  // tapped OpenVip goes along as the "openVip" extra.
  override fun onOpenVipClicked(openVip: OpenVip) {
    Intent().apply {
      if (openVip.index == 0) setClass(activity, AllVipActivity::class.java)
      else setClass(activity, EnglishVipActivity::class.java)
      putExtra("openVip", openVip)
      startActivity(this)
    }
  }

  private fun updateAdapter(vipList: List<OpenVip>) {
    // When recyclerAdapter is null, the safe call yields null and the elvis runs
    // setUpRecyclerView, so the first list builds the adapter. When an adapter already exists, the
    // else branch only asks it to redraw.
    if (recyclerAdapter.isNull()) recyclerAdapter?.update(vipList) ?: setUpRecyclerView(vipList)
    else recyclerAdapter?.notifyDataSetChanged()
  }

  // The adapter receives this fragment as its OpenVipClickListener, which routes card taps to
  // onOpenVipClicked.
  private fun setUpRecyclerView(vipList: List<OpenVip>) {
    recyclerAdapter = OpenVipRecyclerViewAdapter(vipList, this)
    setRecyclerView()
  }

  private fun setRecyclerView() {
    recyclerView.apply {
      // One span in horizontal orientation lays the cards in a single row that scrolls sideways.
      layoutManager = GridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false)
      setHasFixedSize(true)
      adapter = recyclerAdapter
      scheduleLayoutAnimation()
    }
  }

  // Entry point from the presenter once the VIP list arrives.
  override fun onVipListReceive(vipList: List<OpenVip>) {
    updateAdapter(vipList)
  }
}
