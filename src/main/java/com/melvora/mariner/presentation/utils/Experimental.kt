/*
 * Declares a marker annotation with no members; the bare @Retention keeps it at runtime.
 */
package com.melvora.mariner.presentation.utils

@Retention
annotation class Experimental
