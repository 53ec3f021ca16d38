package com.melvora.mariner.domain.entity

/**
 * One post as the post-detail list shows it: who wrote it, the text and pictures, who liked it,
 * the comments, and when and where it was posted.
 */
class FriendCircleBean {
    var userBean: UserBean? = null
    var content: String? = null
    var imageUrlList: List<String> = emptyList()
    var praiseBeans: List<PraiseBean> = emptyList()
    var commentBeans: List<MyComment> = emptyList()
    var otherInfoBean: OtherInfoBean? = null
}
