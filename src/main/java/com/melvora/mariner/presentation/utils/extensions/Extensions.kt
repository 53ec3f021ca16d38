package com.melvora.mariner.presentation.utils.extensions

import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import com.melvora.mariner.App

/**
 * Receiver-less helpers. Their receiver forms (Any?.isNull, Context.takeColor, Int.text, View.onClick)
 * have the same JVM signatures and live in ViewExtensions.kt; the `emptyString` value is in EmptyString.kt.
 */
fun getEmptyString(): String = ""

fun isNull(value: Any?): Boolean = value == null

fun <T> isNull(list: List<T>?): Boolean = list == null

fun takeColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun Fragment.takeColor(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)

fun text(@StringRes id: Int): String = App.instance.getString(id)

fun onClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }

fun <T> unSafeLazy(init: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, init)
