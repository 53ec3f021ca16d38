/*
 * Mutable user holder; id defaults to zero, name and avatar to null.
 */
package com.melvora.mariner.domain.entity

class UserBean {
    var userAvatarUrl: String? = null
    var userId = 0
    var userName: String? = null
}
