/*
 * Names a pair whose first element is a String key, for bundle entries.
 */
package com.melvora.mariner.presentation.utils

typealias Pair<T> = kotlin.Pair<String, T>
