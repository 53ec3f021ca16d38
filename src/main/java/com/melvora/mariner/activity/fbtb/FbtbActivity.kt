/*
 * Builds the screen for publishing content, which is either a mall listing or a post with optional
 * pictures, and hands submission to the injected presenter. In onCreate, the type extra picks the
 * mode, and the top bar, picture grid, list items and submit button are then set up in that order.
 * Pictures are picked from the album or camera and come back through onActivityResult. Their
 * compressed paths are appended to two parallel lists, mPicList and mPicFileList, which back the
 * grid and the upload. Tapping a grid cell either opens the album/camera chooser or asks to delete
 * that picture from both lists.
 */
package com.melvora.mariner.activity.fbtb

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import com.melvora.mariner.R
import com.melvora.mariner.data.network.ApiConstants
import com.melvora.mariner.presentation.adapter.GridViewPicAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.widget.MaterialDialog
import com.melvora.mariner.presentation.widget.UploadImgView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import kotlinx.android.synthetic.main.activity_fbtb.*

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

/**
 * 描述：发布贴子
 */
class FbtbActivity : BaseActivity<FbtbContract.View, FbtbContract.Presenter>(), FbtbContract.View {

    /**
     * Filled by injectDependencies. initPresenter returns this same instance, so injection must
     * already have run before the base class asks for the presenter, or reading the lateinit field
     * throws.
     */
    @Inject
    protected lateinit var fbtbPresenter: FbtbPresenter

    /**
     * Wraps mPicList itself rather than a copy, so the grid refreshes only when that list is
     * mutated and notifyDataSetChanged is called.
     */
    private var mGridViewAddImgAdapter: GridViewPicAdapter? = null

    private var uploadImgView: UploadImgView? = null

    private var dialog: MaterialDialog? = null

    /**
     * mPicList (path strings) and mPicFileList (File objects) are kept in step: both are appended
     * together in refreshAdapter and removed together in delPic, so an index means the same
     * picture in both.
     */
    private var mPicList: ArrayList<String> = arrayListOf()
    private var mPicFileList: ArrayList<File> = arrayListOf()
    private val selectList: List<LocalMedia> = ArrayList()


    /**
     * Explicitly selects the showError inherited through FbtbContract.View rather than any
     * implementation coming from BaseActivity.
     */
    override fun showError(errorMsg: String?) {
        super<FbtbContract.View>.showError(errorMsg)
    }

    override fun initPresenter(): FbtbContract.Presenter {
        return fbtbPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    /**
     * Set from the "type" extra with 4 as the default; 3 switches the screen to mall-listing mode,
     * and any other value publishes a post.
     */
    private var type = 4
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fbtb)
        progressBar.backgroundCircleColor = takeColor(R.color.colorPrimary)

        // Must be read before initTopBar and initView, because both branch on type.
        type = intent.getIntExtra("type", 4)

        initTopBar()

        initGridView()

        initGroupListView()

        initView()
    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    override fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
            }

        })

        // Mall mode hides the picture grid, so no pictures can be attached and submission sends
        // only the text.
        if (type == 3) {
            topbar.title = "发布商城信息";
            finish_gv_pic.visibility = View.GONE
        } else {
            topbar.title = "发布帖子"
        }
    }


    /**
     * 初始化列表项
     */
    private fun initGroupListView() {
        val weizhi = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.weizhi), "所在位置", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_NONE)
        weizhi.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        val xuanren = groupListView.createItemView(ContextCompat.getDrawable(this, R.mipmap.open), "谁可以看", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_NONE)
        xuanren.detailText = "公开"
        xuanren.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        // 点击事件
        val click = object : View.OnClickListener {
            // Both rows share this listener, and it only shows the tapped row's text in a toast.
            override fun onClick(v: View?) {
                if (v is QMUICommonListItemView) {
                    val text = v.text
                    Toast.makeText(this@FbtbActivity, "$text is Clicked", Toast.LENGTH_SHORT).show()
                }
            }
        }

        QMUIGroupListView.newSection(this)
                .addItemView(weizhi, click)
                .addItemView(xuanren, click)
                .addTo(groupListView)

    }

    /**
     * 弹出添加/拍照窗
     */
    private fun windownPopu() {
        // A new chooser is built on every tap; the field keeps it so albumOnClick and
        // cameraOnClick can dismiss it after starting a picker.
        uploadImgView = UploadImgView(this, albumOnClick, cameraOnClick)
        uploadImgView!!.show()
    }

    private fun initGridView() {
        mGridViewAddImgAdapter = GridViewPicAdapter(this, mPicList)
        finish_gv_pic.adapter = mGridViewAddImgAdapter
        finish_gv_pic.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The last grid child is treated as the add cell unless the list already holds
                // MAX_SELECT_PIC_NUM pictures, in which case that cell is a picture and tapping it
                // offers deletion like any other cell.
                if (position == parent.childCount - 1) {
                    if (mPicList.size == ApiConstants.MAX_SELECT_PIC_NUM) {
                        delPicDialog("提示", "确定要删除该张照片或视频吗？", position)
                    } else {
                        windownPopu()
                    }
                } else {
                    delPicDialog("提示", "确定要删除该张照片或视频吗？", position)
                }
            }
        }
    }

    /**
     * 相册
     */
    private fun album(maxTotal: Int) {
        // maxTotal is the number of remaining slots, so the gallery cannot push the total past the
        // limit. Results return to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxTotal) // 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(100, 100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(80)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }

    /**
     * 拍照
     */
    private fun camera() {
        // Takes a single capture; the compressed output is written under the directory from path,
        // and the result arrives under the same CHOOSE_REQUEST code the album uses.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)
                .maxSelectNum(1) // 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(100, 100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .compressSavePath(path)// 图片压缩后输出目录
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(80)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }

    // 压缩图片的保存目录，不存在时创建
    private val path: String
        get() {
            // Rebuilt on every read. mkdirs creates the directory if it is missing, and its return
            // value is ignored.
            val path = Environment.getExternalStorageDirectory().toString() + "/HzzPicture/image/"
            val file = File(path)
            file.mkdirs()// 创建文件夹
            return path
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Album and camera share CHOOSE_REQUEST, so this one branch handles both; cancelled or
        // failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val pics = PictureSelector.obtainMultipleResult(data)
                refreshAdapter(pics)
            }
        }
    }

    /**
     * 用于选择图片后刷新
     *
     * @param picList
     */
    private fun refreshAdapter(picList: List<LocalMedia>) {
        for (localMedia in picList) {
            // Only compressed items are added, using their compressPath; any uncompressed item in
            // the result is skipped and never appears in the grid or the upload.
            if (localMedia.isCompressed) {
                val path = localMedia.compressPath
                mPicList.add(path)
                mPicFileList.add(File(path))
                // Called once per added picture; the grid shows the new count after the loop
                // finishes.
                mGridViewAddImgAdapter!!.notifyDataSetChanged()
            }
        }
    }


    private var albumOnClick = object : View.OnClickListener {
        override fun onClick(view: View?) {
            // Requests only the free slots: with a limit of 9 and 3 pictures already chosen, the
            // gallery allows up to 6.
            album(ApiConstants.MAX_SELECT_PIC_NUM - mPicList.size)
            uploadImgView!!.dismiss()
        }

    }
    private var cameraOnClick = object : View.OnClickListener {
        override fun onClick(view: View?) {
            camera()
            uploadImgView!!.dismiss()
        }

    }


    /**
     * @用途 删除图片
     */
    private fun delPicDialog(title: String, message: String, position: Int) {
        // A new dialog is built per request; position is captured in the confirm lambda, so it
        // deletes the cell that was tapped.
        dialog = MaterialDialog(this)
        dialog?.message(text = message)
                ?.title(text = title)
                ?.addCancelButton(text = "取消", click = {
                    dialog!!.hide()
                })
                ?.addPositiveButton(text = "确定", click = {
                    dialog!!.hide()
                    delPic(position)
                })?.show()
    }

    /**
     * @用途 确认删除图片
     */
    private fun delPic(position: Int) {
        // The same index is removed from both lists to keep them parallel; the adapter then
        // redraws from mPicList.
        mPicList.removeAt(position)
        mPicFileList.removeAt(position)
        mGridViewAddImgAdapter!!.notifyDataSetChanged()
    }

    /**
     * 发布贴子
     */
    private fun initView() {
        // Empty text is rejected in both modes with a toast. In mall mode only the text goes to
        // savemall. A post without pictures is saved directly with an empty image string and index
        // 0; otherwise each picture is uploaded.
        register_btn.onClick {
            when (type) {
                3 ->{//商城发布【保存发布】
                    if (finish_question.text.toString().isEmpty())
                        Toast.makeText(this, "请输入您要发布的内容！", Toast.LENGTH_SHORT).show()
                    else
                        fbtbPresenter.savemall(finish_question.text.toString());
                }
                else ->{ //文章
                    if (finish_question.text.toString().isEmpty())
                        Toast.makeText(this, "请输入您要发布的内容！", Toast.LENGTH_SHORT).show()
                   else if (mPicFileList.isEmpty())
                        fbtbPresenter.savePost("", finish_question.text.toString(), 0)

                    else {
                        // The presenter's srcList is cleared before a new round of uploads starts.
                        fbtbPresenter.srcList?.clear()

                        // uploadFile is called once per file, and every call receives the same
                        // text and the full file list.
                        mPicFileList.forEach { it ->
                            fbtbPresenter.uploadFile(it, finish_question.text.toString(),mPicFileList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows presenter messages as a short toast.
     */
    override fun showMsg(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

}
