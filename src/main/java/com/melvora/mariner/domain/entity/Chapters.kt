package com.melvora.mariner.domain.entity

/**
 * A chapter of a question bank and the number of questions in it (count is a numeric string).
 */
data class Chapters(var name: String? = null, var count: String? = null)
