/*
 * Pairs a nullable integer id with a nullable Shot.
 */
package com.melvora.mariner.domain.entity

data class Like (
    val id: Int?,
    val shot: Shot?
)
