/*
 * A list of posts is handed to setFriendCircleBeans, which redraws every row. onCreateViewHolder
 * builds each row's view tree once in code and keeps its parts in Holder. onBindViewHolder fills
 * those parts and rebuilds the picture grid and the likes and comments box from scratch on every
 * bind, so nothing from a recycled row's previous post survives. Sizes are written in dp and
 * converted through the density read once at construction. Taps on the like and comment buttons
 * pass the row's current adapter position to the listener taken from the context.
 */
package com.melvora.mariner.presentation.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ch.ielse.view.imagewatcher.ImageWatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melvora.mariner.R
import com.melvora.mariner.domain.entity.FriendCircleBean
import com.melvora.mariner.presentation.adapter.listener.OnPraiseOrCommentClickListener
import com.melvora.mariner.presentation.widget.span.TextClickSpan

/**
 * Rows of posts: avatar, name, text, up to nine pictures (three a row; tapping one opens them all
 * in the image watcher), time and place, like and comment buttons, the names of those who liked it
 * and the comments. The buttons report to [context], which must implement
 * OnPraiseOrCommentClickListener. The rows are built in code.
 */
class FriendCircleAdapter(
        private val context: Context,
        recyclerView: RecyclerView,
        private val imageWatcher: ImageWatcher?
) : RecyclerView.Adapter<FriendCircleAdapter.Holder>() {

    /**
     * Starts empty, so the list shows no rows until setFriendCircleBeans is called. The list
     * passed in is kept as given, not copied.
     */
    private var beans: List<FriendCircleBean> = emptyList()
    /**
     * Resolved once. When the context does not implement the interface this is null, and taps on
     * the like and comment buttons then do nothing.
     */
    private val listener = context as? OnPraiseOrCommentClickListener
    private val density = context.resources.displayMetrics.density

    fun setFriendCircleBeans(friendCircleBeans: List<FriendCircleBean>) {
        beans = friendCircleBeans
        // Rebinds every row without item animations, whatever changed in the list.
        notifyDataSetChanged()
    }

    override fun getItemCount() = beans.size

    /**
     * Rounds to the nearest pixel: 10 dp at density 1.75 is 17.5, plus 0.5 makes 18.0, which
     * truncates to 18 px.
     */
    private fun dp(value: Int) = (value * density + 0.5f).toInt()

    /**
     * Sizes are in sp, so the text follows the user's font scale.
     */
    private fun textView(sizeSp: Float, color: Int) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.HORIZONTAL
        root.setPadding(dp(12), dp(12), dp(12), dp(12))
        // The root is the RecyclerView's direct child, so it needs RecyclerView.LayoutParams.
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val avatar = ImageView(context)
        avatar.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(avatar, LinearLayout.LayoutParams(dp(40), dp(40)))

        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        // Width 0 with weight 1 gives the column all the width left beside the avatar and its
        // margin.
        root.addView(column, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { leftMargin = dp(10) })

        val name = textView(15f, NAME_COLOR)
        name.setTypeface(name.typeface, Typeface.BOLD)
        column.addView(name)

        val content = textView(15f, Color.parseColor("#333333"))
        column.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(4) })

        val images = LinearLayout(context)
        images.orientation = LinearLayout.VERTICAL
        column.addView(images, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(6) })

        val bar = LinearLayout(context)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL
        column.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(6) })
        val info = textView(12f, Color.parseColor("#999999"))
        bar.addView(info, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val praise = textView(13f, NAME_COLOR).apply { text = "赞"; setPadding(dp(8), dp(4), dp(8), dp(4)) }
        bar.addView(praise)
        val comment = textView(13f, NAME_COLOR).apply { text = "评论"; setPadding(dp(8), dp(4), dp(8), dp(4)) }
        bar.addView(comment)

        val interactions = LinearLayout(context)
        interactions.orientation = LinearLayout.VERTICAL
        interactions.setBackgroundColor(Color.parseColor("#F3F3F5"))
        interactions.setPadding(dp(8), dp(4), dp(8), dp(4))
        column.addView(interactions, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(6) })

        val holder = Holder(root, avatar, name, content, images, info, interactions)
        // The position is read at tap time, not captured here, because the holder is reused for
        // other rows. It is NO_POSITION between a data change and the next layout, and the tap is
        // then dropped.
        praise.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener?.onPraiseClick(holder.adapterPosition)
        }
        comment.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener?.onCommentClick(holder.adapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = beans[position]

        // Cancels any load still running for this row's previous post, so an old avatar cannot
        // land on the recycled view. The default picture then shows until the new load finishes.
        Glide.with(context).clear(holder.avatar)
        holder.avatar.setImageResource(R.drawable.head_portrait)
        val avatarUrl = bean.userBean?.userAvatarUrl
        // With a null or empty URL, the default head picture stays.
        if (!avatarUrl.isNullOrEmpty()) {
            Glide.with(context).load(avatarUrl)
                    .apply(RequestOptions().placeholder(R.drawable.head_portrait).error(R.drawable.head_portrait))
                    .into(holder.avatar)
        }
        holder.name.text = bean.userBean?.userName
        holder.content.text = bean.content
        // Hidden when the post has no text, so no empty line is left above the pictures.
        holder.content.visibility = if (bean.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        bindImages(holder.images, bean.imageUrlList)
        // Nulls and empty strings are dropped, then the rest are joined by two spaces. A time of
        // "5 min" with a null source shows just "5 min". With neither value, the line is empty but
        // still shown.
        holder.info.text = listOfNotNull(bean.otherInfoBean?.time, bean.otherInfoBean?.source)
                .filter { it.isNotEmpty() }.joinToString("  ")
        bindInteractions(holder.interactions, bean)
    }

    private fun bindImages(container: LinearLayout, urls: List<String>) {
        // The previous bind's rows are thrown away; the grid is rebuilt for every bind.
        container.removeAllViews()
        // At most nine URLs are used: eleven give nine pictures, and the last two are never shown.
        val shown = urls.take(MAX_IMAGES)
        container.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
        // One list shared by every tap handler of this bind. It is filled in the same order as
        // shown, so the view at index i shows URL i.
        val imageViews = ArrayList<ImageView>()
        val options = RequestOptions().placeholder(R.drawable.loading_anim).error(R.drawable.img_err).centerCrop()
        shown.forEachIndexed { index, url ->
            if (index % COLUMNS == 0) {
                val newRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
                container.addView(newRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // The top margin goes only between rows, not above the first.
                    if (index > 0) topMargin = dp(4)
                })
            }
            // The last child is the row this picture belongs to, whether it was just created or
            // already holds earlier pictures.
            val row = container.getChildAt(container.childCount - 1) as LinearLayout
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            row.addView(imageView, LinearLayout.LayoutParams(dp(80), dp(80)).apply { rightMargin = dp(4) })
            Glide.with(context).load(url).apply(options).into(imageView)
            imageViews.add(imageView)
            // By the time anyone taps, imageViews holds every picture of this bind. The watcher
            // gets the tapped view, all the views and the matching URLs.
            imageView.setOnClickListener { imageWatcher?.show(imageView, imageViews, shown) }
        }
    }

    /**
     * The names of those who liked the post on one line, then one line per comment as
     * "name：text". The box is hidden when there are neither.
     */
    private fun bindInteractions(container: LinearLayout, bean: FriendCircleBean) {
        container.removeAllViews()
        // Likes without a user name are skipped.
        val names = bean.praiseBeans.mapNotNull { it.praiseUserName }
        if (names.isNotEmpty()) {
            val line = SpannableStringBuilder("♥ ")
            // A separator goes before every name but the first, so three names read "A，B，C".
            names.forEachIndexed { index, name ->
                if (index > 0) line.append("，")
                appendName(line, name)
            }
            container.addView(textView(14f, Color.parseColor("#333333")).apply { text = line })
        }
        for (comment in bean.commentBeans) {
            val line = SpannableStringBuilder()
            // A missing name or text becomes an empty string, so such a comment still gets its own
            // line.
            appendName(line, comment.name.orEmpty())
            line.append("：").append(comment.value.orEmpty())
            container.addView(textView(14f, Color.parseColor("#333333")).apply {
                text = line
                setPadding(0, dp(2), 0, dp(2))
            })
        }
        // Checked after both parts are added: the box shows only if it got at least one line.
        container.visibility = if (container.childCount == 0) View.GONE else View.VISIBLE
    }

    private fun appendName(builder: SpannableStringBuilder, name: String) {
        // The span covers only the text just appended. After "♥ " (length 2), the name "Ann" is
        // spanned from 2 to 5. EXCLUSIVE_EXCLUSIVE keeps later "，" or "：" text outside the span.
        val start = builder.length
        builder.append(name)
        builder.setSpan(TextClickSpan(NAME_COLOR), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Keeps direct references to the parts that binding fills, so no view lookup happens per bind.
     */
    class Holder(
            itemView: View,
            val avatar: ImageView,
            val name: TextView,
            val content: TextView,
            val images: LinearLayout,
            val info: TextView,
            val interactions: LinearLayout
    ) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val MAX_IMAGES = 9
        private const val COLUMNS = 3
        private val NAME_COLOR = Color.parseColor("#576B95")
    }
}
