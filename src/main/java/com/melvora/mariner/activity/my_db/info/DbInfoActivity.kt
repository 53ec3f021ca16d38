/*
 * Shows the details of one guarantee record passed in through the launching intent, and offers the
 * actions that fit its status. onCreate reads the MyDb extra, then builds the top bar and fills
 * every field in initView. initView first writes the text fields, then sets the two action buttons
 * from the status code mn. After that it overrides the buttons from the current user's type and
 * the record's confirmation flags. The button labels chosen there also decide which presenter call
 * a click makes.
 */
package com.melvora.mariner.activity.my_db.info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.MyDb
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.util.Constant
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import javax.inject.Inject

class DbInfoActivity : BaseActivity<DbInfoContract.View, DbInfoContract.Presenter>(), DbInfoContract.View{

    /**
     * This is lateinit, so injectDependencies must run before initPresenter or any other read of
     * it, or Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var dbInfoPresenter: DbInfoPresenter

    var dbOrder:MyDb? = null

    override fun initPresenter(): DbInfoContract.Presenter {
        return dbInfoPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun setState() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_db_info)
        // This is null if the intent has no such extra. The safe calls below then print "null" in
        // the texts, but the !! on createTime and idno throw, so the record must carry both.
        dbOrder=intent.getParcelableExtra("dbOrder")
        initTopBar()
        initView()
    }

    /**
     * The back button closes the screen with the same slide-out animation that closeActivity uses.
     */
    private fun initTopBar()=findViewById<QMUITopBar>(R.id.topbar).run {
        addLeftBackImageButton().setOnClickListener({

            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        })
        setTitle("担保纪录详情")
    }

    private fun initView(){
        //标题
        val db_title=findViewById<TextView>(R.id.db_title)
        // Kotlin's String plus writes a null operand as the text "null", so a missing name or
        // company shows up literally.
        db_title.text=dbOrder?.username+"已与"+dbOrder?.company+"成功发起中介担保"

        //日期时间
        val createTime=findViewById<TextView>(R.id.createTime)
        createTime.text="担保日期："+Constant.nyrToNyr(dbOrder?.createTime!!)
        val intermediary_costs=findViewById<TextView>(R.id.intermediary_costs)
        intermediary_costs.text="担保中介费："+dbOrder?.intermediary_costs+"元"
        val service_charge=findViewById<TextView>(R.id.service_charge)
        service_charge.text="担保服务费："+dbOrder?.service_charge+"元"
        val total_cost=findViewById<TextView>(R.id.total_cost)
        total_cost.text="担保费总计："+dbOrder?.total_cost+"元"
        // Null and empty order numbers both fall to the branch that shows the "order not
        // generated" text.
        if (!dbOrder?.guaranteePayId.isNullOrEmpty()){
            val guaranteePayId=findViewById<TextView>(R.id.guaranteePayId)
            guaranteePayId.text="担保订单号："+dbOrder?.guaranteePayId
        }
        else{
            val guaranteePayId=findViewById<TextView>(R.id.guaranteePayId)
            guaranteePayId.text="担保订单号："+"未生成订单"

        }
        //公司信息
        val company=findViewById<TextView>(R.id.company)
        company.text="公司名称："+dbOrder?.company
        // The literal string "null" counts as a missing address, just as null or empty do, and is
        // replaced with the "not filled in" text. The place-of-origin check further down works the
        // same way.
        if (dbOrder?.comAddress !="null" && !dbOrder?.comAddress.isNullOrEmpty()){
            val comAddress=findViewById<TextView>(R.id.comAddress)
            comAddress.text="公司地址："+dbOrder?.comAddress
        }
        else{
            val comAddress=findViewById<TextView>(R.id.comAddress)
            comAddress.text="公司地址："+"未填写"
        }
        val comIdno=findViewById<TextView>(R.id.comIdno)
        comIdno.text="证件号码："+dbOrder?.comIdno
        val contact=findViewById<TextView>(R.id.contact)
        contact.text="联系人："+dbOrder?.contact
        val contact_phone=findViewById<TextView>(R.id.contact_phone)
        contact_phone.text="联系电话："+dbOrder?.contact_phone
        //船员信息
        val member_name=findViewById<TextView>(R.id.member_name)
        member_name.text="姓名："+dbOrder?.username
        val phone=findViewById<TextView>(R.id.phone)
        phone.text="手机号："+dbOrder?.phone

        // The map from Constant.getBirAgeSex is read by the keys "birthday" and "sexCode". A
        // missing key gives null, which prints as "null".
        val birAgeSex=Constant.getBirAgeSex(dbOrder?.idno!!)
        val birthday=findViewById<TextView>(R.id.birthday)
        birthday.text="出生日期："+birAgeSex.get("birthday")
        val sex=findViewById<TextView>(R.id.sex)
        sex.text="性别："+birAgeSex.get("sexCode")

        if (!dbOrder?.address.isNullOrEmpty() && dbOrder?.address!="null"){
            val address=findViewById<TextView>(R.id.address)
            address.text="籍贯："+dbOrder?.address
        }else{
            val address=findViewById<TextView>(R.id.address)
            address.text="籍贯："+"未填写"
        }
        // Status codes "0" to "3" set the status line and both buttons. Any other value, including
        // null, leaves the layout's defaults untouched.
        when(dbOrder?.mn){
            "0"->{
                val mn=findViewById<TextView>(R.id.mn)
                mn.text="担保状态：未付款"
                val again=findViewById<QMUIRoundButton>(R.id.again)
                again.text="删除订单"
                val abolish=findViewById<QMUIRoundButton>(R.id.abolish)
                abolish.text="立即支付"
                // abolish2 is the same view as abolish, so the pay button gets its label and is
                // then hidden, leaving only the delete button visible.
                val abolish2=findViewById<QMUIRoundButton>(R.id.abolish)
                abolish2.visibility=View.GONE
            }
            "1"->{
                val mn=findViewById<TextView>(R.id.mn)
                mn.text="担保状态：已付款"
                val again=findViewById<QMUIRoundButton>(R.id.again)
                again.text="取消担保"
                val abolish=findViewById<QMUIRoundButton>(R.id.abolish)
                abolish.text="确认上船"
                // For users of type "2", the cancel button is hidden, leaving only confirm
                // boarding.
                if (dbInfoPresenter.userInteractor.user.type=="2"){
                    val again=findViewById<QMUIRoundButton>(R.id.again)
                    again.visibility=View.GONE
                }

            }
            "2"->{
                // States "2" and "3" both hide both buttons, so no action is offered.
                val mn=findViewById<TextView>(R.id.mn)
                mn.text="担保状态：船员已取消担保"
                val again=findViewById<QMUIRoundButton>(R.id.again)
                again.visibility=View.GONE
                val abolish=findViewById<QMUIRoundButton>(R.id.abolish)
                abolish.visibility=View.GONE
            }
            "3"->{
                val mn=findViewById<TextView>(R.id.mn)
                mn.text="担保状态：船员已退款"
                val again=findViewById<QMUIRoundButton>(R.id.again)
                again.visibility=View.GONE
                val abolish=findViewById<QMUIRoundButton>(R.id.abolish)
                abolish.visibility=View.GONE
            }
        }


        // These checks run after the status switch and so override it. For example, mn "1", type
        // "2" and comstatus "1" change the confirm label to "you have confirmed boarding", hide
        // that button and show xx. Type "1" checks memstatus instead and also hides the again
        // button.
        if (dbInfoPresenter.userInteractor.user.type=="2"){
            if(dbOrder?.comstatus=="1"){
                val abolish=findViewById<QMUIRoundButton>(R.id.abolish)
                abolish.text="您已确认上船"
                val abolish2=findViewById<QMUIRoundButton>(R.id.abolish)
                abolish2.visibility=View.GONE
                val xx=findViewById<QMUIRoundButton>(R.id.xx)
                xx.visibility=View.VISIBLE
            }
        }

        if (dbInfoPresenter.userInteractor.user.type=="1"){
            if(dbOrder?.memstatus=="1"){
                val abolish=findViewById<QMUIRoundButton>(R.id.abolish)
                abolish.text="您已确认上船"
                val again=findViewById<QMUIRoundButton>(R.id.again)
                again.visibility=View.GONE
                val abolish2=findViewById<QMUIRoundButton>(R.id.abolish)
                abolish2.visibility=View.GONE
                val xx=findViewById<QMUIRoundButton>(R.id.xx)
                xx.visibility=View.VISIBLE
            }
        }

        val again=findViewById<QMUIRoundButton>(R.id.again)
        // The handler reads the label again at click time and dispatches on it, so the labels set
        // above also select the action. Renaming a label means changing its comparison here. Any
        // other label, such as the layout default, does nothing.
        again.onClick {
            val again=findViewById<QMUIRoundButton>(R.id.again)
            if (again.text=="删除订单"){
                dbInfoPresenter.memDeleteGuarantee(dbOrder?.guaranteeId)
            }else if(again.text=="取消担保"){
                dbInfoPresenter.memTuiFeiGuarantee(dbOrder?.guaranteeId)

            }

        }

        val abolish=findViewById<QMUIRoundButton>(R.id.abolish)
        // Only the confirm-boarding label reaches the presenter, passing the record's guaranteeId,
        // which may be null.
        abolish.onClick {
            val abolish=findViewById<QMUIRoundButton>(R.id.abolish)
            if (abolish.text=="立即支付"){

            }else  if(abolish.text=="确认上船"){
                dbInfoPresenter.goBoatGuarantee(dbOrder?.guaranteeId)

            }

        }

    }

    /**
     * This uses the same slide-out animation as the top bar's back button, so both ways of leaving
     * look alike.
     */
    override fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)

    }

    /**
     * Errors are shown through BaseActivity's showErrorDialog.
     */
    override fun showError(message: String?) = showErrorDialog(message)
}
