/*
 * Mutable holder for the id and name of the praising user, both initially null.
 */
package com.melvora.mariner.domain.entity

class PraiseBean {
    var praiseUserId: String? = null
    var praiseUserName: String? = null
}
