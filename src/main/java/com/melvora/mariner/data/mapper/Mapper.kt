/*
 * Each list method maps element by element. Likes and shots go through translateShot; comments and
 * shot authors go through translate. Missing data is handled in two ways. A shot's missing user
 * becomes an empty User() and a missing image becomes blank URLs. A comment's missing user, or a
 * like's missing shot, stays null.
 */
package com.melvora.mariner.data.mapper

import com.melvora.mariner.data.response.CommentResponse
import com.melvora.mariner.data.response.ImageResponse
import com.melvora.mariner.data.response.LikeResponse
import com.melvora.mariner.data.response.ShotResponse
import com.melvora.mariner.data.response.UserResponse
import com.melvora.mariner.domain.entity.Comment
import com.melvora.mariner.domain.entity.Image
import com.melvora.mariner.domain.entity.Like
import com.melvora.mariner.domain.entity.Shot
import com.melvora.mariner.domain.entity.User

/**
 * Turns API responses into domain entities. The names differ (no overloads) because they are
 * passed as callable references.
 */
class Mapper {

    fun translate(userResponse: UserResponse): User = User(
        name = userResponse.name,
        username = userResponse.username,
        location = userResponse.location,
        avatar = userResponse.avatarUrl
    )

    /**
     * Order and length are kept, so an empty list maps to an empty list.
     */
    fun translateShotEntity(shotResponseList: List<ShotResponse>): List<Shot> = shotResponseList.map(::translateShot)

    fun translateLikeEntity(likeResponseList: List<LikeResponse>): List<Like> =
        likeResponseList.map { Like(it.id, it.shotResponse?.let(::translateShot)) }

    fun translateCommentEntity(commentResponseList: List<CommentResponse>): List<Comment> =
        commentResponseList.map {
            // likesCount is copied as is; only user is mapped.
            Comment(it.id, it.createdAt, it.comment, it.likesCount, it.user?.let(::translate))
        }

    /**
     * A shot without a user gets User() with its defaults, so Shot.user is never null.
     */
    private fun translateShot(shotResponse: ShotResponse): Shot = Shot(
        title = shotResponse.title,
        id = shotResponse.id,
        image = translateImage(shotResponse.image),
        user = shotResponse.user?.let(::translate) ?: User(),
        description = shotResponse.description,
        likesCount = shotResponse.likesCount,
        viewsCount = shotResponse.viewsCount,
        bucketCount = shotResponse.bucketsCount
    )

    /**
     * Each missing size becomes an empty string; a null image gives Image("", "", "").
     */
    private fun translateImage(imageResponse: ImageResponse?): Image = Image(
        small = imageResponse?.small ?: "",
        normal = imageResponse?.normal ?: "",
        big = imageResponse?.big ?: ""
    )
}
