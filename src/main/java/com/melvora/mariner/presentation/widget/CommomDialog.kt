/*
 * Shows a filter dialog where the user picks an entry from a string-array spinner and sets start
 * and end date-times in picker popups, then reports the result through OnCloseListener. Callers
 * chain setStartTime, setEndTime and setAddvcd before showing the dialog, because onCreate reads
 * those fields once when it builds the views. onCreate inflates the layout, initView binds the
 * views and preselects the spinner, and initDatePicker then creates the pickers that the time
 * fields open. Submit reports code 2 with the chosen entry, and cancel reports code 1 and closes
 * the dialog.
 */
package com.melvora.mariner.presentation.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.presentation.utils.util.CustomDatePicker

class CommomDialog : Dialog, View.OnClickListener {
    private var mContext: Context? = null
    /**
     * Only the three-argument constructor sets this. With the other constructors, submit does
     * nothing and cancel only dismisses.
     */
    private var listener: OnCloseListener? = null
    private var spAddvnm: Spinner? = null
    private var etStartTime: EditText? = null
    private var etEndTime: EditText? = null
    private var submitTxt: TextView? = null
    private var cancelTxt: TextView? = null
    private var addvnmArr: Array<out String>? = null
    /**
     * Spinner position to preselect. It stays 0, the first entry, when no array entry equals
     * addvcd.
     */
    private var index = 0
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Text of the spinner item last reported by onItemSelected. It stays null until that callback
     * runs.
     */
    private var addvnm: String? = null
    private var addvcd: String? = null
    private var adapter: ArrayAdapter<*>? = null
    private var customDatePicker: CustomDatePicker? = null
    private var customDateTimePicker: CustomDatePicker? = null
    private var customDateTimePicker2: CustomDatePicker? = null

    interface OnCloseListener {
        /**
         * confirm is 1 for cancel and 2 for submit. addvcd carries the selected entry only on
         * submit and is an empty string otherwise.
         */
        fun onClick(dialog: Dialog, confirm: Int, addvcd: String)
    }

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, themeResId: Int, listener: OnCloseListener) : super(context, themeResId) {
        mContext = context
        this.listener = listener
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener) : super(context, cancelable, cancelListener) {
        mContext = context
    }

    fun setStartTime(startTime: String?): CommomDialog {
        this.startTime = startTime
        return this
    }

    fun setEndTime(endTime: String?): CommomDialog {
        this.endTime = endTime
        return this
    }

    fun setAddvcd(addvcd: String?): CommomDialog {
        this.addvcd = addvcd
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_commom)
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
        initView()
        // Runs after initView. The field click handlers look up the pickers only when tapped, so
        // the pickers exist by then.
        initDatePicker()
    }

    private fun initView() {
        addvnmArr = mContext!!.resources.getStringArray(R.array.type)
        etStartTime = findViewById<View>(R.id.et_start_time) as EditText
        // Not focusable, so a tap opens the date-time picker instead of a keyboard, seeded with
        // the field's current text.
        etStartTime!!.isFocusable = false
        etStartTime!!.setOnClickListener { customDateTimePicker!!.show(etStartTime!!.text.toString()) }
        etEndTime = findViewById<View>(R.id.et_end_time) as EditText
        etEndTime!!.isFocusable = false
        etEndTime!!.setOnClickListener { customDateTimePicker2!!.show(etEndTime!!.text.toString()) }
        spAddvnm = findViewById<View>(R.id.sp_addvnm) as Spinner
        adapter = ArrayAdapter(mContext!!, R.layout.spinner_stytle, addvnmArr!!)
        adapter!!.setDropDownViewResource(R.layout.spinner_dropdown_stytle)
        spAddvnm!!.adapter = adapter
        // Keeps the last match. For example, with entries A, B, A and addvcd A, index ends as 2.
        for (i in addvnmArr!!.indices) {
            if (addvnmArr!![i] == addvcd) {
                index = i
            }
        }
        spAddvnm!!.setSelection(index)
        spAddvnm!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                addvnm = parent.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        submitTxt = findViewById<View>(R.id.submit) as TextView
        submitTxt!!.setOnClickListener(this)
        cancelTxt = findViewById<View>(R.id.cancel) as TextView
        cancelTxt!!.setOnClickListener(this)
        // Preset times are copied in only when non-empty, so otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(startTime)) {
            etStartTime!!.setText(startTime)
        }
        if (!TextUtils.isEmpty(endTime)) {
            etEndTime!!.setText(endTime)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title -> if (listener != null) {
                listener!!.onClick(this, 3, "")
            }
            R.id.submit ->
                if (listener != null) {
                    // Sends an empty string if no selection was reported. The dialog stays open,
                    // so the listener decides whether to dismiss.
                    listener!!.onClick(this, 2, addvnm ?: "")
                }
            R.id.cancel -> {
                if (listener != null) {
                    listener!!.onClick(this, 1, "")
                }
                // Dismisses after notifying, so the listener still sees the open dialog.
                this.dismiss()
            }
        }
    }

    private fun initDatePicker() {
        // All three pickers limit choices to this range, written as year-month-day hour:minute.
        val beginTime = "2010-01-01 00:00"
        val endTime = "2030-01-01 00:00"
        // Date-only picker whose handler keeps the text before the first space, which is the date
        // part.
        customDatePicker = CustomDatePicker(mContext!!, CustomDatePicker.ResultHandler { startTime1: String ->
            val date = startTime1.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }, beginTime, endTime)
        // 不显示时和分
        customDatePicker!!.showSpecificTime(false)
        // 不允许循环滚动
        customDatePicker!!.setIsLoop(false)

        //通过时间字符串初始化日期，精确到分
        customDateTimePicker = CustomDatePicker(mContext!!, CustomDatePicker.ResultHandler { time: String -> etStartTime!!.setText(time) }, beginTime, endTime)
        // 显示时和分
        customDateTimePicker!!.showSpecificTime(true)
        // 允许循环滚动

        customDateTimePicker!!.setIsLoop(true)
        //通过时间字符串初始化日期，精确到分
        customDateTimePicker2 = CustomDatePicker(mContext!!, CustomDatePicker.ResultHandler { time: String -> etEndTime!!.setText(time) }, beginTime, endTime)
        // 显示时和分
        customDateTimePicker2!!.showSpecificTime(true)
        // 允许循环滚动
        customDateTimePicker2!!.setIsLoop(true)
    }
}
