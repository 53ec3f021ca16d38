/*
 * Moves values between Fragment arguments and Bundles. bundle() reads the argument stored under
 * the delegated property's name. The three writers pick the Bundle put method from the value's
 * runtime type and throw UnsupportedOperationException for any other type, null included, because
 * null matches no branch.
 */
package com.melvora.mariner.presentation.utils.delegates

import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import com.melvora.mariner.presentation.utils.Pair
import com.melvora.mariner.presentation.utils.extensions.isNull
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The key is the property name, so val id: Long by bundle() reads arguments["id"]. A missing
 * argument makes the read throw.
 */
inline fun <reified VALUE> bundle(): ReadOnlyProperty<Fragment, VALUE> {
    return object : ReadOnlyProperty<Fragment, VALUE> {
        private var value: VALUE? = null
        override fun getValue(thisRef: Fragment, property: KProperty<*>): VALUE {
            if (isNull(value)) {
                value = thisRef.arguments?.get(property.name) as VALUE
            }
            return value!!
        }
    }
}


fun <V> Bundle.setValue(thisRef: Any?, property: KProperty<*>, value: V): Bundle {
    val pair: Pair<V> = property.name to value
    // Checks run in this order, so a String goes to putString although it is also Serializable,
    // and an Int never reaches putSerializable.
    when (pair.second) {
        is Int -> putInt(pair.first, pair.second as Int)
        is Long -> putLong(pair.first, pair.second as Long)
        is String -> putString(pair.first, pair.second as String)
        is Parcelable -> putParcelable(pair.first, pair.second as Parcelable)
        is Serializable -> putSerializable(pair.first, pair.second as Serializable)
        else -> throw UnsupportedOperationException("${value} type not supported yet!!!")
    }
    return this
}

fun <V> Bundle.put(pair: Pair<V>): Bundle {
    when (pair.second) {
        is Int -> putInt(pair.first, pair.second as Int)
        is Long -> putLong(pair.first, pair.second as Long)
        is String -> putString(pair.first, pair.second as String)
        is Parcelable -> putParcelable(pair.first, pair.second as Parcelable)
        is Serializable -> putSerializable(pair.first, pair.second as Serializable)
        else -> throw UnsupportedOperationException("${pair.second} type not supported yet!!!")
    }
    return this
}

/**
 * Builds a new Bundle holding one entry, e.g. "title".bundleWith("x") stores the String "x" under
 * "title".
 */
fun String.bundleWith(value: Any?): Bundle {
    val bundle: Bundle = Bundle()
    val pair: Pair<Any?> = this to value
    when (pair.second) {
        is Int -> bundle.putInt(pair.first, pair.second as Int)
        is Long -> bundle.putLong(pair.first, pair.second as Long)
        is String -> bundle.putString(pair.first, pair.second as String)
        is Parcelable -> bundle.putParcelable(pair.first, pair.second as Parcelable)
        is Serializable -> bundle.putSerializable(pair.first, pair.second as Serializable)
        else -> throw UnsupportedOperationException("${pair.second} type not supported yet!!!")
    }
    return bundle
}
