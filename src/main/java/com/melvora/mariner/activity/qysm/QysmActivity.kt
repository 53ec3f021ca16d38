/*
 * Shows a company verification form, prefilled from the presenter's user record, with a grid of
 * business-licence pictures and a submit button. The picture list starts with the stored photo
 * value. It grows when the gallery or camera returns compressed images through onActivityResult,
 * and it shrinks through a confirm dialog. mPicList feeds the grid, while mPicFileList holds only
 * files picked in this session. On submit the agreement checkbox and each field are checked in
 * order; then every changed field goes through updatamember, every picked file through uploadFile,
 * and the audit flag last.
 */
package com.melvora.mariner.activity.qysm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.melvora.mariner.R
import com.melvora.mariner.presentation.adapter.GridViewJlPicAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.text
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.util.ToastUtil
import com.melvora.mariner.presentation.widget.MaterialDialog
import com.melvora.mariner.presentation.widget.UploadImgView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.zzhoujay.richtext.RichText
import java.io.File
import javax.inject.Inject

/**
 * Acts as the View half of the QysmContract pair: the presenter pushes agreement text back through
 * setXy and messages through showToast.
 */
class QysmActivity : BaseActivity<QysmContract.View, QysmContract.Presenter>(), QysmContract.View {


    //重写的代码部分
    override fun injectDependencies() {
        // Fills the lateinit qysmPresenter; reading that field or calling initPresenter before
        // this runs throws UninitializedPropertyAccessException.
        activityComponent.inject(this)
    }

    //dialog
    private var dialog: MaterialDialog? = null

    //获取到Presenter
    @Inject
    protected lateinit var qysmPresenter: QysmPresenter

    override fun initPresenter(): QysmContract.Presenter {
        return qysmPresenter
    }

    /**
     * Adapter over mPicList itself, so adding to or removing from that list followed by
     * notifyDataSetChanged is enough to redraw the grid.
     */
    private var mGridViewAddImgAdapter: GridViewJlPicAdapter? = null
    private var uploadImgView: UploadImgView? = null
    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    private var mPicList = ArrayList<String>()
    private var mPicFileList = ArrayList<File>()
    /**
     * Passed to the picker as already-selected media, but never reassigned here, so every picker
     * session starts from this empty list.
     */
    private var selectList: List<LocalMedia> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qysm)
        // Sets the RichText cache directory in onCreate, before any setXy call renders agreement
        // text.
        RichText.initCacheDir(this)
        initTopBar()
        // Prefills the five fields from the stored user; on submit each field is compared against
        // the same property to decide whether it needs sending.
        findViewById<EditText>(R.id.name).setText(qysmPresenter.user.realName)
        findViewById<EditText>(R.id.idno).setText(qysmPresenter.user.idno)
        findViewById<EditText>(R.id.comContactName).setText(qysmPresenter.user.comContactName)
        findViewById<EditText>(R.id.comContactPhone).setText(qysmPresenter.user.comContactPhone)
        findViewById<EditText>(R.id.introduction).setText(qysmPresenter.user.introduction)
        // Seeds the grid only with a non-empty stored photo value; it has no matching File, so
        // mPicFileList stays empty for it.
        if (!qysmPresenter.user?.identityCardPhotoPositive.isNullOrEmpty()) {
            mPicList.add(qysmPresenter.user?.identityCardPhotoPositive!!)
        }
        initGridView()
    }

    //初始化TopBar
    private fun initTopBar() {
        //添加左边返回按钮
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        //添加标题
        findViewById<QMUITopBar>(R.id.topbar).setTitle("企业实名认证")
        val datumBtn = findViewById<Button>(R.id.datum_btn)
        datumBtn.onClick {
            val ck = findViewById<CheckBox>(R.id.ck)
            // Nothing is validated or sent until the agreement checkbox is ticked; otherwise only
            // the agreement toast shows.
            if (ck.isChecked) {
                // Checks run in a fixed order and stop at the first empty field, so only one toast
                // appears per tap, e.g. empty name and empty phone report only the name.
                if (findViewById<EditText>(R.id.name).text.isNullOrEmpty()) {
                    showToast("请填写您的企业名称！")
                } else if (findViewById<EditText>(R.id.idno).text.isNullOrEmpty()) {
                    showToast("请填写您的证件号码！")
                } else if (findViewById<EditText>(R.id.comContactName).text.isNullOrEmpty()) {
                    showToast("请填写联系人姓名！")
                } else if (findViewById<EditText>(R.id.comContactPhone).text.isNullOrEmpty()) {
                    showToast("请填写联系人联系方式！")
                } else if (findViewById<EditText>(R.id.introduction).text.isNullOrEmpty()) {
                    showToast("请填写公司简介！")
                } else if (mPicList.isNullOrEmpty()) {
                    showToast("请上传您的营业执照！")
                } else {
                    // Each field whose text differs from the stored user value is sent as its own
                    // updatamember call with the property name as key; unchanged fields send
                    // nothing.
                    if (qysmPresenter.user.realName != this.findViewById<EditText>(R.id.name).text.toString()) {
                        qysmPresenter.updatamember("realName", this.findViewById<EditText>(R.id.name).text.toString())
                    }
                    if (qysmPresenter.user.idno != this.findViewById<EditText>(R.id.idno).text.toString()) {
                        qysmPresenter.updatamember("idno", this.findViewById<EditText>(R.id.idno).text.toString())
                    }
                    // The authentication type is fixed to the business-licence value rather than
                    // read from the form.
                    if (qysmPresenter.user.authenticationType != "营业执照") {
                        qysmPresenter.updatamember("authenticationType", "营业执照")
                    }
                    if (qysmPresenter.user.comContactName != this.findViewById<EditText>(R.id.comContactName).text.toString()) {
                        qysmPresenter.updatamember("comContactName",  this.findViewById<EditText>(R.id.comContactName).text.toString())
                    }
                    if (qysmPresenter.user.comContactPhone != this.findViewById<EditText>(R.id.comContactPhone).text.toString()) {
                        qysmPresenter.updatamember("comContactPhone",  this.findViewById<EditText>(R.id.comContactPhone).text.toString())
                    }
                    if (qysmPresenter.user.introduction != this.findViewById<EditText>(R.id.introduction).text.toString()) {
                        qysmPresenter.updatamember("introduction",  this.findViewById<EditText>(R.id.introduction).text.toString())
                    }
                    // Uploads only pictures picked in this session; a stored photo seeded in
                    // onCreate is not uploaded again.
                    for ( item in mPicFileList){
                        qysmPresenter.uploadFile(item, "identityCardPhotoPositive")
                    }
                    // Issued after all field and file calls, so it is last in call order; whether
                    // the server sees it last depends on how the presenter runs these requests.
                    qysmPresenter.updatamember("audit", "1") //更新身份认证
                }

            } else {
                showToast("请勾选海务通服务协议！")
            }

        }

        // Both agreement links show dialogs built from TextViews that setXy fills.
        val xy =findViewById<TextView>(R.id.datum_agreement)
        xy.onClick { //服务协议
            showLongMessageDialog()
        }
        val xy1 =findViewById<TextView>(R.id.datums_agreement)
        xy1.onClick { //隐私政策
            showLongMessageDialogs()
        }
    }

    /**
     * Type 0 fills the xy1 view read by the privacy dialog; any other type fills the xy view read
     * by the service-agreement dialog.
     */
    override fun setXy(type :Int ,content: String) {
        if (type == 0) {
            RichText.from(content).into(this.findViewById<TextView>(R.id.xy1))
        } else {
            RichText.from(content).into(this.findViewById<TextView>(R.id.xy))
        }

    }

    //弹出协议对话框
    private fun showLongMessageDialog() {
        val builder: QMUIDialog.MessageDialogBuilder
        builder = QMUIDialog.MessageDialogBuilder(this)
            .setTitle(text(R.string.xieyi_agreement))
        // Copies the plain text currently in the xy view, so the dialog shows whatever setXy last
        // rendered there, without the rich formatting.
        builder.setMessage(findViewById<TextView>(R.id.xy).text.toString())
            .addAction(text(R.string.confirmText)) { dialog: QMUIDialog, _: Int -> dialog.dismiss() }
            .create(mCurrentDialogStyle).show()
    }
    /**
     * Same as showLongMessageDialog but titled for the privacy policy and reading the xy1 view.
     */
    private fun showLongMessageDialogs() {
        val builder: QMUIDialog.MessageDialogBuilder
        builder = QMUIDialog.MessageDialogBuilder(this)
            .setTitle(text(R.string.yinsi_agreement))
        builder.setMessage(findViewById<TextView>(R.id.xy1).text.toString())
            .addAction(text(R.string.confirmText)) { dialog: QMUIDialog, _: Int -> dialog.dismiss() }
            .create(mCurrentDialogStyle).show()
    }
    //弹出提示信息
    override fun showToast(s: String) {
        ToastUtil.show(this, s)
    }

    /**
     * Lets the gallery pick up to 1 minus the current count, e.g. an empty list gives a limit of
     * 1; the popup is then dismissed.
     */
    private val albumOnClick =
        View.OnClickListener { //相册
           album(1 - mPicList.size)
            uploadImgView!!.dismiss()
        }


    /**
     * Opens the single-shot camera picker; its result comes back through the same request code as
     * the gallery.
     */
    private val cameraOnClick =
        View.OnClickListener {//相机
            camera()
            uploadImgView!!.dismiss()
        }

    /**
     * Builds a fresh popup on each call, so the dismiss calls in both listeners act on the most
     * recent one.
     */
    private  fun windownPopu(){
        uploadImgView = UploadImgView(this, albumOnClick, cameraOnClick)
        uploadImgView!!.show()
    }

    /**
     * The grid and its click handler are set up once; later changes only notify the adapter.
     */
    private fun initGridView() {
        mGridViewAddImgAdapter = GridViewJlPicAdapter(this, mPicList)
        this.findViewById<GridView>(R.id.finish_gv_pic).adapter = mGridViewAddImgAdapter
        this.findViewById<GridView>(R.id.finish_gv_pic).onItemClickListener = object :
            AdapterView.OnItemClickListener {
            // A tap on the last child with exactly one picture asks to delete it; a tap on the
            // last child with any other count opens the picker popup; any other position asks to
            // delete the picture at that index.
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                //当选择的是最后一项时：已有照片则弹窗删除，否则弹出选图窗口
                if (position == parent.childCount - 1) {
                    if (mPicList.size == 1) {
                        delPicDialog("提示", "确定要删除该张照片吗？", position)
                    } else {
                        windownPopu()
                    }
                } else {
                    //弹窗，删除照片
                    delPicDialog("提示", "确定要删除该张照片吗？", position)
                }
            }
        }
    }


    /**
     * Limits the gallery to maxTotal images, compressed with no cropping, and returns the choice
     * to onActivityResult under CHOOSE_REQUEST.
     */
    private fun album(maxTotal: Int) {
        // 进入相册
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo() 、音频.ofAudio()
            .theme(R.style.picture_default_style)//主题样式
            .maxSelectNum(maxTotal)// 最大图片选择数量 int
            .minSelectNum(1)// 最小选择数量 int
            .imageSpanCount(4)// 每行显示个数 int
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .previewImage(true)// 是否可预览图片 true or false
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .enableCrop(false)// 是否裁剪 true or false
            .compress(true)// 是否压缩 true or false
            .synOrAsy(true)//同步true或异步false 压缩
            .glideOverride(100, 100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
            .isGif(false)// 是否显示gif图片 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .circleDimmedLayer(true)// 是否圆形裁剪 true or false
            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .openClickSound(true)// 是否开启点击声音 true or false
            .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
            .cropCompressQuality(80)// 裁剪压缩质量 int
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
            .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
            .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }

    /**
     * Takes one photo, compressed into the folder from getPath, returned to onActivityResult under
     * the same CHOOSE_REQUEST code as the gallery.
     */
    private fun camera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo() 、音频.ofAudio()
            .theme(R.style.picture_default_style)//主题样式
            .maxSelectNum(1)// 最大图片选择数量 int
            .minSelectNum(1)// 最小选择数量 int
            .selectionMode(PictureConfig.SINGLE)// 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .previewImage(true)// 是否可预览图片 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .enableCrop(false)// 是否裁剪 true or false
            .compress(true)// 是否压缩 true or false
            .glideOverride(100, 100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .openClickSound(true)// 是否开启点击声音 true or false
            .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
            .compressSavePath(getPath())//压缩图片保存地址
            .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
            .cropCompressQuality(80)// 裁剪压缩质量 int
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
            .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 自定义压缩图片存储地址
     *
     * @return
     */
    private  fun getPath(): String {
        // Builds a folder path under the external storage root; mkdirs leaves an existing folder
        // alone and its result is not checked.
        val path: String = Environment.getExternalStorageDirectory().toString() + "/HzzPicture/image/"
        val file = File(path)
        file.mkdirs()// 创建文件夹
        return path
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks leave both lists untouched; only an OK result with the shared
        // request code reaches refreshAdapter.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST ->                 // 图片选择
                    refreshAdapter(PictureSelector.obtainMultipleResult(data))
            }
        }
    }

    /**
     * Adds only media the picker reports as compressed, storing the compressed path in both lists;
     * uncompressed entries are dropped without notice.
     */
    private fun refreshAdapter(picList: List<LocalMedia>) {
        for (media in picList) {
            if (media.isCompressed) {
                val picPath = media.compressPath
                mPicList.add(picPath)
                mPicFileList.add(File(picPath))
                mGridViewAddImgAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * 弹窗
     */
    private fun delPicDialog(title: String, message: String, position: Int) {
         // The dialog is stored in the field only after show returns, but its buttons read that
         // field only when tapped, so it is set by then.
         val dialogs = MaterialDialog(this).apply {
            message(message).title(title)
                .addCancelButton("取消") { _ ->
                    dialog!!.hide()
                }
                .addPositiveButton("确定") {
                    dialog!!.hide()
                    // Hides the dialog before deleting, so the grid redraws after the dialog is
                    // gone.
                    delPic(position)
                }
                .show()
        }
        dialog = dialogs
    }

    /**
     * Removes the index from mPicList and, when mPicFileList has entries, the same index from it,
     * then redraws the grid.
     */
    private fun delPic(position: Int) {
        mPicList.removeAt(position)
        if (!mPicFileList.isEmpty()){
            mPicFileList.removeAt(position)
        }
        mGridViewAddImgAdapter!!.notifyDataSetChanged()
    }

}
