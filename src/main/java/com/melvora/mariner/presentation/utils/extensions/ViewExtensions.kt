/*
 * Receiver forms of the small resource and view helpers, so callers can chain them on a value,
 * context, string id, view group, view or text view.
 */
package com.melvora.mariner.presentation.utils.extensions

import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

fun Any?.isNull(): Boolean = this == null

fun Context.takeColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Resolves to the receiver-less text(Int), which reads the string from the application instance.
 */
fun @receiver:StringRes Int.text(): String = text(this)

/**
 * Passing false lets the parent supply layout params while leaving the view unattached.
 */
fun ViewGroup.inflate(@LayoutRes id: Int): View = LayoutInflater.from(context).inflate(id, this, false)

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

fun TextView.leftIcon(@DrawableRes left: Int, @DrawableRes right: Int) =
        setCompoundDrawablesWithIntrinsicBounds(left, 0, right, 0)
