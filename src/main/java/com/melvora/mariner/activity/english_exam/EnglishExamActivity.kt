/*
 * Runs a listening and reading exam that shows one multiple-choice question at a time from a list
 * the presenter delivers. onCreate reads the intent extras and asks the presenter for questions,
 * and onItemListReceive stores the list and calls setExam. setExam rebuilds the image, the audio
 * player, the call listener and the four options for the current index. An option click goes
 * through changeImg, which marks the answer, and the choice is saved into the Exam item. Every
 * navigation path stops audio, clears Glide's memory cache and calls setExam. Leaving the screen
 * joins every userSelect into one string that is saved through the presenter.
 */
package com.melvora.mariner.activity.english_exam

import android.app.AlertDialog
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.PowerManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import ch.ielse.view.imagewatcher.ImageWatcher

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.data.others.GlideSimpleTarget
import com.melvora.mariner.domain.entity.Exam
import com.melvora.mariner.presentation.adapter.GridViewExamAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.glide.clear
import com.melvora.mariner.presentation.utils.util.Utils
import com.melvora.mariner.presentation.utils.util.WaterMarkBg
import com.luck.picture.lib.tools.ScreenUtils
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.PLMediaPlayer
import com.pili.pldroid.player.PLOnBufferingUpdateListener
import com.pili.pldroid.player.PLOnCompletionListener
import com.pili.pldroid.player.PLOnErrorListener
import com.pili.pldroid.player.PLOnInfoListener
import com.pili.pldroid.player.PLOnPreparedListener
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.io.IOException

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_english_exam.*

class EnglishExamActivity : BaseActivity<EnglishExamContract.View, EnglishExamContract.Presenter>(), EnglishExamContract.View, ImageWatcher.OnPictureLongPressListener,
        ImageWatcher.Loader{
    // initPresenter returns this field, so the presenter exists only after injectDependencies has
    // run activityComponent.inject.
    @Inject
    protected lateinit var englishExamPresenter: EnglishExamPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun initPresenter(): EnglishExamContract.Presenter {
        return englishExamPresenter
    }

    /**
     * 常用手势操作
     */
    private var mPosX: Float = 0.toFloat()
    private var mPosY: Float = 0.toFloat()
    // mPosX/mPosY hold the ACTION_DOWN point and mCurPosX/mCurPosY the latest point. Only their
    // horizontal difference is read on ACTION_UP to detect a swipe.
    private var mCurPosX: Float = 0.toFloat()
    private var mCurPosY: Float = 0.toFloat()
    // Built lazily by prepare and set to null by release and onClickStop, so each use null-checks
    // it. Each question shown gets a newly built player.
    private var mMediaPlayer: PLMediaPlayer? = null
    private var mAVOptions: AVOptions? = null
    // Set true by onClickStop. onClickPlay reads it to choose between building a player through
    // prepare and resuming the existing one.
    private var mIsStopped = false
    // imgList and urlList are cleared before each image tap, so ImageWatcher always receives
    // one-element lists.
    private var imgList = arrayListOf<ImageView>()
    private var urlList = arrayListOf<String>()
    // title, chapters and zw are overwritten from intent extras in onCreate. chapters and zw key
    // both the question load and the answer save.
    var title: String? = "英语试题"
    var chapters: String? = null
    var zw: String? = null
    private var mImageWatcher: ImageWatcher? = null

    private var mPhoneStateListener: PhoneStateListener? = null
    private var mTelephonyManager: TelephonyManager? = null
    // Set only when an off-hook call pauses a player that was playing. The idle state therefore
    // resumes only playback that the call interrupted, not playback the user paused.
    private var mPausedByCall = false
    // Incremented by every setExam. A delayed auto-advance captures the value and runs only if no
    // other question was shown in between. For example, a correct answer at token 5 followed
    // within a second by a swipe (token 6) makes the runnable see 5 != 6 and do nothing.
    private var mExamToken = 0

    // Only logs the buffering percentage.
    private val mOnBufferingUpdateListener = PLOnBufferingUpdateListener { i ->
        Log.e("进度", "onBufferingUpdate: $i%")
    }

    // Info code 701 starts the progress spinner, and codes 702 and 10002 stop it. Every other code
    // is ignored.
    private val mOnInfoListener = PLOnInfoListener { what, extra ->
        when (what) {
            701 -> showLoading()
            702, 10002 -> hideLoading()
            else -> {
            }
        }
    }

    // Only error code -2 produces a toast. The lambda returns true for every code.
    private val mOnErrorListener = PLOnErrorListener { errorCode ->
        when (errorCode) {
            -2 -> Toast.makeText(this@EnglishExamActivity, "打开资源失败", Toast.LENGTH_SHORT).show()
            else -> {
            }
        }
        true
    }

    // Unlike onClickStop, this does not set mIsStopped. It is used only when leaving the screen.
    private fun release() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
    }

    // Creates and configures a player if none exists, then sets the source and calls prepareAsync.
    // Playback begins in the prepared callback, so calling this means auto-play. With an empty
    // path only a toast is shown, and a newly built player stays unprepared.
    private fun prepare(mAudioPath: String?, paly: QMUIRoundButton) {
        if (mMediaPlayer == null) {
            mMediaPlayer = PLMediaPlayer(applicationContext, mAVOptions)
            mMediaPlayer!!.setLooping(false)
            // Runs when the async prepare finishes. It starts playback, clears the stopped flag
            // and switches the button label to pause.
            mMediaPlayer!!.setOnPreparedListener(PLOnPreparedListener {
                mMediaPlayer?.start()
                mIsStopped = false
                paly.text = "暂停"
            })

            // On completion onClickStop releases the player and sets mIsStopped. The next press of
            // play then rebuilds the player through prepare.
            mMediaPlayer!!.setOnCompletionListener(PLOnCompletionListener {
                Log.e("播放器", "播放完成")
                onClickStop()
                paly.text = "播放"
            })

            mMediaPlayer!!.setOnErrorListener(mOnErrorListener)
            mMediaPlayer!!.setOnInfoListener(mOnInfoListener)
            mMediaPlayer!!.setOnBufferingUpdateListener(mOnBufferingUpdateListener)
            mMediaPlayer!!.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
        }

        try {
            Log.e("地址", mAudioPath ?: "")
            if (mAudioPath.isNullOrEmpty()) {
                Toast.makeText(this, "该题无音频文件！", Toast.LENGTH_SHORT).show()
            } else {
                mMediaPlayer!!.setDataSource(mAudioPath)
                mMediaPlayer!!.prepareAsync()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // An IOException from setDataSource or prepareAsync tears the player down, so the next
            // play press starts over through prepare.
            onClickStop()
            paly.text = "播放"
            Toast.makeText(this, "打开资源失败", Toast.LENGTH_SHORT).show()
        }

    }

    // Unregisters any earlier listener first, so only one call listener is active as setExam runs
    // for each question. The pause-by-call flag is reset with it.
    private fun startTelephonyListener(paly: QMUIRoundButton) {
        stopTelephonyListener()
        mPausedByCall = false
        mTelephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager ?: return
        // While a call is off hook, a playing player is paused. When the state returns to idle,
        // start is called only if the call paused the player.
        mPhoneStateListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                super.onCallStateChanged(state, incomingNumber)
                when (state) {
                    TelephonyManager.CALL_STATE_IDLE -> if (mMediaPlayer != null && mPausedByCall) {
                        Log.e("播放器", "CALL_STATE_IDLE")
                        mPausedByCall = false
                        mMediaPlayer!!.start()
                        paly.text = "暂停"
                    }
                    TelephonyManager.CALL_STATE_OFFHOOK -> if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                        Log.e("播放器", "CALL_STATE_OFFHOOK")
                        mMediaPlayer!!.pause()
                        mPausedByCall = true
                        paly.text = "播放"
                    }
                    TelephonyManager.CALL_STATE_RINGING -> Log.e("播放器", "CALL_STATE_RINGING")
                    else -> {
                    }
                }
            }
        }

        // Any exception from registering is printed and ignored. Playback then carries on without
        // call handling.
        try {
            mTelephonyManager!!.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Acts only when both fields are set and nulls both, so repeated calls are no-ops.
    private fun stopTelephonyListener() {
        if (mTelephonyManager != null && mPhoneStateListener != null) {
            mTelephonyManager!!.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE)
            mTelephonyManager = null
            mPhoneStateListener = null
        }
    }

    // The question request goes to the presenter here, and the list comes back through
    // onItemListReceive. This method then builds the player options, takes audio focus and wires
    // the image viewer, top bar and listeners.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_english_exam)
        progressBar.setBackgroundCircleColor(this.takeColor(R.color.colorPrimary))
        title = intent.getStringExtra("title")
        chapters = intent.getStringExtra("chapters")
        zw = intent.getStringExtra("zw")
        englishExamPresenter.findansweregls(chapters, zw)
        val strs = ArrayList<String>()
        strs.add("海务通")
        bg_tv.background = WaterMarkBg(this, strs, -30, 18)
        //音乐播放
        val options = AVOptions()

        // the unit of timeout is ms
        options.setInteger("timeout", 10000)
        options.setInteger("mediacodec", 2)
        // Every data source starts playing from position 0.
        options.setInteger("start-position", 0)
        mAVOptions = options

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Focus is requested with no listener, so later focus changes are not acted on. onDestroy
        // and onBackPressed abandon it.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        initData()
        initTopBar()
        initListener()
    }

    // Configures ImageWatcher with the status bar height and an error image, and makes this
    // activity its long-press listener and its image loader.
    private fun initData() {

        mImageWatcher = findViewById(R.id.image_watcher)
        mImageWatcher!!.setTranslucentStatus(Utils.calcStatusBarHeight(this))
        mImageWatcher!!.setErrorImageRes(R.mipmap.error_picture)
        mImageWatcher!!.setOnPictureLongPressListener(this)
        mImageWatcher!!.setLoader(this)
    }

    // ImageWatcher calls this to fetch a full image. Glide decodes a bitmap and hands it to the
    // watcher's callback through GlideSimpleTarget. A null context throws at the !!.
    override fun load(context: Context?, url: String?, lc: ImageWatcher.LoadCallback?) {
        Glide.with(context!!)
                .asBitmap()
                .load(url)
                .into(GlideSimpleTarget(lc))
    }

    override fun onPictureLongPress(v: ImageView?, url: String?, pos: Int) {

    }

    // When onBackPressed has already released everything, the fields are null and both calls do
    // nothing.
    override fun onDestroy() {
        super.onDestroy()
        stopTelephonyListener()
        release()
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(null)
    }

    // Releases audio and the call listener, then joins the answers with commas before leaving. For
    // userSelect values 2, -1 and 0 the string is "2,-1,0". An empty list gives "". The string is
    // passed to savehrecords along with chapters and zw.
    override fun onBackPressed() {

        stopTelephonyListener()
        release()
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(null)
        var str = ""
        for (i in 0 until mItems.size) {
            str += if (i == mItems.size - 1) {
                "${mItems[i].userSelect}"
            } else {
                "${mItems[i].userSelect}" + ","
            }
        }
        englishExamPresenter.savehrecords(chapters,str,"","",zw)
        super.onBackPressed()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    override fun showError(error: String?) {
        super<EnglishExamContract.View>.showError(error)

    }

    // Forwards to the presenter's history lookup for the current chapters value.
    override fun queryA() {
        englishExamPresenter.findhrecords(chapters)
    }

    // The top bar's back arrow builds and saves the same joined answer string as onBackPressed. It
    // then finishes with a slide-out animation and leaves player release to onDestroy.
    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener({
            var str = ""
            for (i in 0 until mItems.size) {
                str += if (i == mItems.size - 1) {
                    "${mItems[i].userSelect}"
                } else {
                    "${mItems[i].userSelect}" + ","
                }
            }
            englishExamPresenter.savehrecords(chapters,str,"","",zw)
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        })
        topbar.setTitle(title)
    }

    // mItems is replaced whole by onItemListReceive. examIndex is the question on screen, which
    // the option listeners and the navigation methods read.
    var mItems = ArrayList<Exam>()
    var examIndex = 0
    // sign is the starting index, and the page label is 1-based: sign 4 with 20 items shows
    // "5/20".
    override fun onItemListReceive(itemList: ArrayList<Exam>, sign: Int) {
        exam_ll.visibility = View.VISIBLE
        mItems = itemList
        examIndex = sign
        setExam(sign)
        pageNO.text = "${sign + 1}/${mItems.size}"
    }

    // Bumps the token to cancel pending auto-advances and resets the options. It then shows the
    // image or title, reinstalls audio and the call listener, fills the options and re-marks an
    // earlier answer.
    private fun setExam(position: Int) {

        mExamToken++
        val radioGroup = findViewById<RadioGroup>(R.id.optionExam)
        enableRadioGroup(radioGroup)

        exam_tg.clear()
        // The image branch runs when type is "1" or an image URL exists. The title is then
        // optional. Otherwise only the title text is shown.
        if (mItems[position].type=="1"||!mItems[position].imgurl.isNullOrEmpty()) {
            if (mItems[position].title.isNullOrEmpty()){
                exam_tg_tv.visibility = View.GONE}
            else{
                exam_tg_tv.visibility = View.VISIBLE
                exam_tg_tv.text = mItems[position].title}
            exam_tg.visibility = View.VISIBLE
            val requestOptions = RequestOptions
                    .errorOf(R.drawable.img_err)
                    .placeholder(R.drawable.loading_anim)
            Glide.with(this)
                    .applyDefaultRequestOptions(requestOptions) //适用于每次都需要承载相同参数的RequestOptions
                    .load(mItems[position].imgurl)
                    .into(exam_tg)
            // The click handler is replaced on each setExam and captures this position, so tapping
            // always opens the current question's image.
            exam_tg.onClick {
                urlList.clear()
                imgList.clear()
                urlList.add(mItems[position].imgurl!!)
                imgList.add(exam_tg)
                mImageWatcher?.show(exam_tg, imgList, urlList)
            }
        } else {
            exam_tg_tv.visibility = View.VISIBLE
            exam_tg.visibility = View.GONE
            exam_tg_tv.text = mItems[position].title
        }

        val audioUrl = mItems[position].audiourl
        // Preparing right away makes audio start on its own for each question that has a URL. An
        // empty URL only shows a toast.
        prepare(audioUrl, paly)
        startTelephonyListener(paly)
        // The label decides the action: "暂停" pauses, and "播放" or any other text starts playback.
        paly.onClick {
            if (paly.text == "播放") {
                onClickPlay(mItems[position].audiourl, paly)
            } else if (paly.text == "暂停") {
                onClickPause(paly)
            }else{
                onClickPlay(mItems[position].audiourl, paly)
            }
        }

        optionsA.text = mItems[position].optionsA
        optionsB.text = mItems[position].optionsB
        optionsC.text = mItems[position].optionsC
        optionsD.text = mItems[position].optionsD
        analysis.text = mItems[position].analysis
        correct.text = mItems[position].answe
        // Empty or null option texts hide their buttons, so questions with fewer than four options
        // show fewer rows.
        if (mItems[position].optionsA.isNullOrEmpty()) optionsA.visibility = View.GONE
        else optionsA.visibility = View.VISIBLE
        if (mItems[position].optionsB.isNullOrEmpty()) optionsB.visibility = View.GONE
        else optionsB.visibility = View.VISIBLE
        if (mItems[position].optionsC.isNullOrEmpty()) optionsC.visibility = View.GONE
        else optionsC.visibility = View.VISIBLE
        if (mItems[position].optionsD.isNullOrEmpty()) optionsD.visibility = View.GONE
        else optionsD.visibility = View.VISIBLE
        // A question answered before is shown marked and locked again, because changeImg also
        // disables the group.
        if (mItems[position].userSelect != -1)
            changeImg(mItems[position].userSelect!!, mItems[position].answe!!)
    }

    // The four option listeners differ only in the index 0 to 3. Each one marks the choice through
    // changeImg and stores the choice and result on the current Exam. Only a correct answer
    // schedules leftExam after 1000 ms.
    private fun initListener() {
        findViewById<RadioButton>(R.id.optionsA).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val rightOrWrong = changeImg(0, mItems[examIndex].answe!!)
                mItems[examIndex].userSelect = 0
                mItems[examIndex].rightOrWrong = rightOrWrong
                val token = mExamToken
                // The runnable checks the captured token and isFinishing. A question change or
                // closing the screen within the second cancels the advance.
                if (rightOrWrong==1){
                    optionsA.postDelayed(object : Runnable {
                        override fun run() {
                            if (token == mExamToken && !isFinishing) leftExam()
                        }
                    }, 1000)
                }
            }
        })
        findViewById<RadioButton>(R.id.optionsB).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val rightOrWrong = changeImg(1, mItems[examIndex].answe!!)
                mItems[examIndex].userSelect = 1
                mItems[examIndex].rightOrWrong = rightOrWrong
                val token = mExamToken
                if (rightOrWrong==1){
                    optionsB.postDelayed(object : Runnable {
                        override fun run() {
                            if (token == mExamToken && !isFinishing) leftExam()
                        }
                    }, 1000)
                }
            }
        })

        findViewById<RadioButton>(R.id.optionsC).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val rightOrWrong = changeImg(2, mItems[examIndex].answe!!)
                mItems[examIndex].userSelect = 2
                mItems[examIndex].rightOrWrong = rightOrWrong
                val token = mExamToken
                if (rightOrWrong==1){
                    optionsC.postDelayed(object : Runnable {
                        override fun run() {
                            if (token == mExamToken && !isFinishing) leftExam()
                        }
                    }, 1000)
                }
            }
        })

        findViewById<RadioButton>(R.id.optionsD).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val rightOrWrong = changeImg(3, mItems[examIndex].answe!!)
                mItems[examIndex].userSelect = 3
                mItems[examIndex].rightOrWrong = rightOrWrong
                val token = mExamToken
                if (rightOrWrong==1){
                    optionsD.postDelayed(object : Runnable {
                        override fun run() {
                            if (token == mExamToken && !isFinishing) leftExam()
                        }
                    }, 1000)
                }
            }
        })
        // "next" goes forward through leftExam, which increments examIndex, and "previous" goes
        // back through rightExam.
        next.onClick {
            leftExam()
        }
        previous.onClick {
            rightExam()
        }
        page.onClick {
            showDialog()
        }
        // A swipe counts only when the horizontal travel exceeds 200 px. Down at x=500 and up at
        // x=250 gives -250, which moves to the next question. Right travel moves back. Returning
        // false lets the scroll view still scroll.
        exam_sc.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN ->
                        //当屏幕检测到第一个触点按下之后就会触发到这个事件
                    {
                        mPosX = event.x
                        mPosY = event.y
                        mCurPosX = event.x
                        mCurPosY = event.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        mCurPosX = event.x
                        mCurPosY = event.y
                    }

                    MotionEvent.ACTION_UP ->
                        //当屏幕上唯一的触点松开时就会触发到
                    {
                        if (mCurPosX - mPosX > 0 && Math.abs(mCurPosX - mPosX) > 200) {
                            //向右滑动
                            Log.e("TAG", "wang向右")
                            rightExam()
                        } else if (mCurPosX - mPosX < 0 && Math.abs(mCurPosX - mPosX) > 200) {
                            //向左滑动
                            Log.e("TAG", "wang向左")
                            leftExam()
                        }
                    }
                }
                return false
            }
        })
    }

    // Sets mIsStopped even when there is no player, so the next play always goes through prepare.
    private fun onClickStop() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }

        mIsStopped = true
        mMediaPlayer = null
    }

    // Sets the label to pause before playback actually begins. When stopped, prepare rebuilds the
    // player and auto-starts it. Otherwise the existing player is resumed, as with the first
    // question after a pause.
    private fun onClickPlay(mAudioPath: String?, paly: QMUIRoundButton) {
        if (mAudioPath.isNullOrEmpty()) {
            Toast.makeText(this, "该题无音频文件！", Toast.LENGTH_SHORT).show()
        } else {
            paly.text = "暂停"
            if (mIsStopped) {
                prepare(mAudioPath, paly)
            } else {
                mMediaPlayer?.start()
            }
        }
    }

    // Pausing keeps the player, so the next play resumes from the same position.
    private fun onClickPause(paly: QMUIRoundButton) {
        mMediaPlayer?.pause()
        paly.text = "播放"
    }

    // Maps the answer letter to a child index of optionExam, and unknown letters fall back to 0.
    // The correct child always gets the tick. A wrong choice also gets the cross and shows
    // correct_ll. For answer "C" and choice 1, child 2 is ticked, child 1 is crossed and 0 is
    // returned. All options are then disabled, so each visit accepts one answer. The result is 1
    // for correct and 0 for wrong.
    fun changeImg(choice: Int, answe: String): Int {
        var isCorrect = 0
        val correct = when (answe) {
            "A" -> 0
            "B" -> 1
            "C" -> 2
            "D" -> 3
            else -> 0
        }
        var correctRB = findViewById<RadioGroup>(R.id.optionExam).getChildAt(correct) as RadioButton
        correctRB.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.checked_btn_checked_zq, theme), null, null, null)
        if (choice == correct) {
            correct_ll.visibility = View.GONE
            isCorrect = 1
        } else {
            var rb = findViewById<RadioGroup>(R.id.optionExam).getChildAt(choice) as RadioButton
            rb.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.checked_btn_checked_cw, theme), null, null, null)
            correct_ll.visibility = View.VISIBLE
        }
        val radioGroup = findViewById<RadioGroup>(R.id.optionExam)
        disableRadioGroup(radioGroup)
        return isCorrect
    }

    // Disables every child so no second answer can be picked on this question.
    private fun disableRadioGroup(v: RadioGroup) {
        val childCount = v.childCount
        for (i in 0..childCount - 1) {
            val view = v.getChildAt(i)
            view.isEnabled = false
        }
    }

    // Undoes changeImg: it hides the correct-answer panel, re-enables every child and restores the
    // unchecked drawable.
    private fun enableRadioGroup(v: RadioGroup) {
        correct_ll.visibility = View.GONE
        val childCount = v.childCount
        for (i in 0..childCount - 1) {
            val view = v.getChildAt(i)
            view.isEnabled = true
            (v.getChildAt(i) as RadioButton).setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.checked_btn_unchecked_option, theme), null, null, null)
        }
    }

    // Shows a grid of all questions. Picking one stops audio, clears Glide's memory cache and
    // jumps there through setExam. The window is sized after show() to full width and 4/5 of the
    // screen height, so 1920 px gives 1536.
    private fun showDialog() {
        var inflate = LayoutInflater.from(this).inflate(R.layout.exam_position_dialog_layout, null, false)
        var dialog = AlertDialog.Builder(this).setView(inflate).create()
        var gridView = inflate.findViewById<View>(R.id.exam_gv) as GridView
        val gvSampleAdapter = GridViewExamAdapter(this, mItems)
        gridView.adapter = gvSampleAdapter
        gvSampleAdapter.notifyDataSetChanged()
        gridView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                onClickStop()
                Glide.get(App.instance).clearMemory()//清理内存缓存,必须在UI主线程中调用
                pageNO.text = "${p2 + 1}/${mItems.size}"
                examIndex = p2
                setExam(p2)
                dialog.dismiss()
            }
        }
        dialog.show()
        dialog.window.setLayout(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this) * 4 / 5)
    }

    // Advances one question. On the last question it only shows a toast. It is used by the next
    // button, left swipes and correct-answer auto-advance.
    fun leftExam() {
        if (examIndex + 1 == mItems.size) {
            Toast.makeText(this, "已经是最后一题", Toast.LENGTH_SHORT).show()
        } else {
            examIndex++
            onClickStop()
            Glide.get(App.instance).clearMemory()//清理内存缓存,必须在UI主线程中调用
            pageNO.text = "${examIndex + 1}/${mItems.size}"
            setExam(examIndex)
        }
    }

    // Goes back one question. On the first question it only shows a toast.
    private fun rightExam() {
        if (examIndex == 0) {
            Toast.makeText(this, "已经是第一题", Toast.LENGTH_SHORT).show()
        } else {
            examIndex--
            onClickStop()
            Glide.get(App.instance).clearMemory()//清理内存缓存,必须在UI主线程中调用
            pageNO.text = "${examIndex + 1}/${mItems.size}"
            setExam(examIndex)
        }
    }
}
