/*
 * Fills tb_item rows with TbNew posts as an AbstractAdapter subclass, through the onItemClick,
 * onViewRecycled and bind overrides. Taps go to TbNewClickListener with action code 0 for the
 * whole row and 1 for the delete button. bind first clears the avatar and the picture slots,
 * because row views are reused. It then shows or hides the delete, like and picture sections from
 * the item's fields. image holds a comma-separated string that is split into at most four picture
 * slots.
 */
package com.melvora.mariner.presentation.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.presentation.adapter.listener.TbNewClickListener
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.glide.clear
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

/**
 * 用于帖子的 RecyclerView 的 adapter
 */
class TbNewRecyclerViewAdapter(
    tbList: List<TbNew>,
    private val tbNewClickListener: TbNewClickListener,
    private val mContext: Context
) : AbstractAdapter<TbNew>(tbList, R.layout.tb_item) {

    /**
     * Looks the post up in itemList by adapter position and reports it with action code 0.
     */
    override fun onItemClick(itemView: View, position: Int) {
        //回调帖子
        tbNewClickListener.onTbNewClicked(itemList[position],0)
    }

    /**
     * The same clear that bind runs on the avatar when a row is filled is also run when the row
     * leaves the screen.
     */
    override fun onViewRecycled(itemView: View) {
        itemView.findViewById<QMUIRadiusImageView>(R.id.tx).clear()
    }

    override fun View.bind(item: TbNew) {
        findViewById<QMUIRadiusImageView>(R.id.tx).clear()
        // sign is force-unwrapped, so a post with a null sign throws here; true shows the delete
        // button, false hides it.
        if (item.sign!!) {
            findViewById<LinearLayout>(R.id.delete).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.delete).visibility = View.GONE
        }
        // Only type "2" changes the like section here, hiding it.
        if (item.type == "2") {
            findViewById<LinearLayout>(R.id.dz_ll).visibility = View.GONE
        }
        //昵称，为空时显示默认名称
        if (item.nick_name.isNullOrEmpty()){
            findViewById<TextView>(R.id.name).text = "海务通"
        }else{
            findViewById<TextView>(R.id.name).text = item.nick_name
        }
        findViewById<TextView>(R.id.time).text = item.createTime
        //帖子内容
        findViewById<TextView>(R.id.content).text = item.content
        //阅读量
        findViewById<TextView>(R.id.yuedu).text = item.view
        //留言数
        findViewById<TextView>(R.id.liuyan).text = item.remark_people
        //点赞数
        findViewById<TextView>(R.id.like).text = item.like
        //帖子头像
        if (item.avatar != null && item.avatar!!.isNotEmpty()) {
            // The avatar loads only for a non-empty URL; otherwise the view keeps the cleared
            // state set at the start of bind.
            Glide.with(mContext).load(item.avatar).into(findViewById<QMUIRadiusImageView>(R.id.tx))
        }
        //RESOURCE:缓存解码转换后的图像
        val options = RequestOptions()
            .error(R.drawable.img_err)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        //原图
        if (item.image != null && item.image!!.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.gv_pic).visibility = View.VISIBLE
            // Example: "a.jpg,b.jpg,c.jpg" splits into three paths and fills pic_iv1 to pic_iv3,
            // leaving pic_iv4 cleared.
            val array = item.image!!.split(",")
            // Clearing all four slots first keeps pictures from an earlier post out of the slots
            // this post leaves empty.
            findViewById<ImageView>(R.id.pic_iv1).clear()
            findViewById<ImageView>(R.id.pic_iv2).clear()
            findViewById<ImageView>(R.id.pic_iv3).clear()
            findViewById<ImageView>(R.id.pic_iv4).clear()
            // Counts outside 1 to 4 match no branch, so five or more paths load nothing while the
            // picture section stays visible.
            when(array.size){
                1 -> {
                    findViewById<ImageView>(R.id.pic_iv1).clear()
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(array[0]).into(findViewById<ImageView>(R.id.pic_iv1))
                }
                2 -> {
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(array[0]).into(findViewById<ImageView>(R.id.pic_iv1))
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(array[1]).into(findViewById<ImageView>(R.id.pic_iv2))
                }
                3 -> {
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(array[0]).into(findViewById<ImageView>(R.id.pic_iv1))
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(array[1]).into(findViewById<ImageView>(R.id.pic_iv2))
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(array[2]).into(findViewById<ImageView>(R.id.pic_iv3))
                }
                4 -> {
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(array[0]).into(findViewById<ImageView>(R.id.pic_iv1))
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(array[1]).into(findViewById<ImageView>(R.id.pic_iv2))
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(array[2]).into(findViewById<ImageView>(R.id.pic_iv3))
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(array[3]).into(findViewById<ImageView>(R.id.pic_iv4))
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.gv_pic).visibility = View.GONE
        }
        //删除
        findViewById<LinearLayout>(R.id.delete).onClick {
            tbNewClickListener.onTbNewClicked(item,1)
        }
    }

    /**
     * With the position as the view type, RecyclerView pools each row separately, so a row view is
     * only reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
