/*
 * Lets the user replace their avatar by picking one image from the gallery or camera through
 * PictureSelector, then uploading it through HeadPresenter. The current avatar address seeds
 * mPicList, and each picked image adds its compressed path to mPicList and a File to mPicFileList.
 * Tapping the avatar opens a delete confirmation while mPicList holds an entry, and the source
 * popup once it is empty. The upload button sends the first file in mPicFileList, and the
 * presenter calls closeActivity on success or showMsg on failure.
 */
package com.melvora.mariner.activity.head

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.melvora.mariner.R
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.glide.load
import com.melvora.mariner.presentation.widget.MaterialDialog
import com.melvora.mariner.presentation.widget.UploadImgView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_head.*
import java.io.File
import javax.inject.Inject

class HeadActivity: BaseActivity<HeadContract.View, HeadContract.Presenter>(), HeadContract.View {

    /**
     * Uses the default showError inherited through HeadContract.View, made explicit by the
     * qualified super call.
     */
    override fun showError(error: String?) {
        super<HeadContract.View>.showError(error)
    }

    /**
     * Filled by injectDependencies; initPresenter returns this field, so it only works after
     * injection has run.
     */
    @Inject
    protected lateinit var headPresenter: HeadPresenter

    private var dialog: MaterialDialog? = null

    private var uploadImgView: UploadImgView? = null

    /**
     * Hands the injected instance to BaseActivity as this screen's presenter.
     */
    override fun initPresenter(): HeadContract.Presenter {
        return headPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_head)

        progressBar.setBackgroundCircleColor(takeColor(R.color.colorPrimary))

        //初始化标题栏
        initTopBar()

        // Runs after the layout is set because it loads into userAvatar and attaches its click
        // handler.
        initGridView()

        // Only locally picked files can be uploaded; an avatar that came from the server sits in
        // mPicList but never in mPicFileList, so it triggers the prompt instead.
        btn_upload.onClick {
            if(mPicFileList.isEmpty()){
                showMsg("请选择您要上传的头像！")
            } else {
                headPresenter.uploadFile(mPicFileList.get(0))
            }
        }

    }

    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    /**
     * Called by the presenter after the member update succeeds; the exit animation matches the top
     * bar's back button.
     */
    override fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }

    override fun showMsg(msg: String) {
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show()
    }

    private fun initTopBar() {
        topbar!!.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }

        topbar!!.setTitle("更换头像")
    }

    /**
     * Builds a fresh popup on each call and keeps it in uploadImgView so the album and camera
     * listeners can dismiss it.
     */
    private fun windownPopu() {
        this.uploadImgView = UploadImgView(this, albumOnClick, cameraOnClick);

        this.uploadImgView!!.show();
    }

    private fun initGridView() {
        // Seeds mPicList with the saved avatar address so the first tap offers deletion rather
        // than a new pick.
        if(!headPresenter.userInteractor.user.avatar.isNullOrEmpty()){
            userAvatar.load(headPresenter.userInteractor.user.avatar)
            mPicList.add(headPresenter.userInteractor.user.avatar!!)
        }

        userAvatar.onClick {
            // Position 0 is always passed because the screen holds at most one picture.
            if(mPicList.isNotEmpty()){
                delPicDialog("提示", "确定要删除该张照片或视频吗？", 0)
            }else{
                windownPopu()
            }
        }
    }

    private val albumOnClick = View.OnClickListener {
        //全部照片或视频
        album(1 - mPicList.size)
        uploadImgView!!.dismiss()
    }

    private val cameraOnClick = View.OnClickListener {
        //捕获照片或视频
        camera()
        uploadImgView!!.dismiss()
    }

    /**
     * Passed to both pickers as their preselected media.
     */
    private val selectList = ArrayList<LocalMedia>()

    /**
     * Holds display entries, either the server avatar address or compressed local paths; its size
     * decides whether a tap deletes or picks.
     */
    private var mPicList = ArrayList<String>()

    /**
     * Holds only locally picked files, in the order they were added, and feeds the upload button.
     */
    private var mPicFileList = ArrayList<File>()

    /**
     * Opens the gallery for up to maxTotal items with a square circular crop and compression; the
     * result returns to onActivityResult under CHOOSE_REQUEST.
     */
    private fun album(maxTotal: Int) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(maxTotal)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(100,100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1,1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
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
     * Opens the camera for a single capture with the same square circular crop, saving compressed
     * output under getPath(); the result also arrives under CHOOSE_REQUEST.
     */
    private fun camera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(100,100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1,1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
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
                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }


    /**
     * mkdirs creates the folder under external storage if needed; its return value is ignored and
     * the path, ending in a slash, is returned either way.
     */
    private fun getPath(): String {
        val path = Environment.getExternalStorageDirectory().toString() + "/HzzPicture/image/"
        val file = File(path)
        file.mkdirs()
        return path
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers leave both lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    refreshAdapter(PictureSelector.obtainMultipleResult(data))
                }
            }
        }
    }

    /**
     * Only compressed items are kept, so an uncompressed selection adds nothing to either list;
     * each kept path is added to both lists and drawn into userAvatar, so the last one shown wins.
     */
    private fun refreshAdapter(picList: List<LocalMedia>) {
        picList.forEach {
            if(it.isCompressed()){
                val path = it.getCompressPath()
                mPicList.add(path)
                mPicFileList.add(File(path))
                Glide.with(this).load(path).into(userAvatar)
            }
        }
    }

    /**
     * The dialog is stored in a field so its button lambdas can hide it; confirming deletes the
     * entry at position.
     */
    private fun delPicDialog(title: String, message: String, position: Int) {
        dialog = MaterialDialog(this)
        dialog!!
            .message(text = message)
            .title(text = title)
            .addCancelButton(text = "取消",click = {
                dialog!!.hide()
            })
            .addPositiveButton(text = "确定", click = {
                dialog!!.hide()
                delPic(position)
            })
            .show()
    }

    /**
     * mPicFileList may be empty while mPicList is not, when the entry is the server avatar: size 1
     * against 0, so only mPicList loses index 0; the view then falls back to the placeholder
     * drawable.
     */
    private fun delPic(position: Int) {
        mPicList.removeAt(position)
        if (!mPicFileList.isEmpty()) {
            mPicFileList.removeAt(position)
        }
        userAvatar.setImageResource(R.drawable.head_portrait)
    }

}
