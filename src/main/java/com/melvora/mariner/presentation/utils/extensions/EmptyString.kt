/*
 * A read-only top-level property; Java callers reach it through a generated getter.
 */
package com.melvora.mariner.presentation.utils.extensions

val emptyString = ""
