/*
 * Mutable holder for a source and a time string, both null until set.
 */
package com.melvora.mariner.domain.entity

class OtherInfoBean {
    var source: String? = null
    var time: String? = null
}
