package com.melvora.mariner.data.others

import android.content.Context
import com.melvora.mariner.domain.entity.FriendCircleBean
import com.melvora.mariner.domain.entity.MyComment
import com.melvora.mariner.domain.entity.OtherInfoBean
import com.melvora.mariner.domain.entity.PraiseBean
import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.domain.entity.UserBean
import com.melvora.mariner.domain.entity.emoji.EmojiIndicatorInfo

object DataCenter {

    /**
     * Emoji groups for the comment panel. Each group's EmojiIndicatorInfo holds its type and the
     * index of the emoji that stands for the group on its indicator tab.
     */
    val emojiDataSources: List<Pair<EmojiIndicatorInfo, List<String>>> = listOf(
            EmojiIndicatorInfo(0, 0) to listOf(
                    "😀", "😁", "😂", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍",
                    "😘", "🙂", "🤔", "😐", "😶", "🙄", "😏", "😣", "😥", "😮", "😪", "😫",
                    "😴", "😌", "😛", "😜", "😝", "😒", "😓", "😔", "😕", "😲", "😞", "😟",
                    "😤", "😢", "😭", "😨", "😩", "😬", "😰", "😱", "😳", "😵", "😡", "😷"),
            EmojiIndicatorInfo(1, 0) to listOf(
                    "👍", "👎", "👌", "✌", "👏", "🙏", "💪", "❤", "💔", "💯", "🔥", "🌹",
                    "🎉", "⚓", "🚢", "🌊", "☀", "🌙", "⭐", "☕", "🍺", "🎁", "📞", "💰")
    )

    /**
     * Builds the single bean of the post [tb] with its comments. [like] holds the names of the
     * users who liked it, comma separated; "0" (the presenter's default) or blank means nobody.
     * Pictures come from the comma-separated tb.image. The context is not needed for this data.
     */
    @Suppress("UNUSED_PARAMETER")
    fun makeFriendCircleBeans(context: Context, tb: TbNew, comments: ArrayList<MyComment>, like: String): List<FriendCircleBean> {
        val bean = FriendCircleBean()
        bean.userBean = UserBean().apply {
            userId = tb.member_id?.toIntOrNull() ?: 0
            userName = if (tb.nick_name.isNullOrEmpty()) "海务通" else tb.nick_name
            userAvatarUrl = tb.avatar
        }
        bean.content = tb.content
        bean.imageUrlList = tb.image.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        bean.praiseBeans = like.split(",").map { it.trim() }.filter { it.isNotEmpty() && it != "0" }
                .map { PraiseBean().apply { praiseUserName = it } }
        bean.commentBeans = ArrayList(comments)
        bean.otherInfoBean = OtherInfoBean().apply {
            time = tb.createTime
            source = tb.location
        }
        return listOf(bean)
    }
}
