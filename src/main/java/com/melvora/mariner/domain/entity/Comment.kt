package com.melvora.mariner.domain.entity

/**
 * A comment on a shot, mapped from CommentResponse. Not the app's own MyComment.
 */
data class Comment(
    val id: Int?,
    val createdAt: String?,
    val comment: String?,
    val likesCount: Int,
    val user: User?
)
