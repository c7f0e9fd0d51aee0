/*
 * Top-level Kotlin functions that pass each call on to the static helpers in NavigationKt,
 * CacheStoreKt, AnimationKt and RecyclerViewKt, adding receivers and default arguments.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Kotlin calls onto the Java helpers of this package. */
fun Context.getAndroidId(): String = NavigationKt.getAndroidId(this)

fun getString(key: String): String = CacheStoreKt.readString(key)

fun getBoolean(key: String): Boolean = CacheStoreKt.readBoolean(key)

/**
 * putString and putBoolean take the value before the key.
 */
fun putString(value: String?, key: String) = CacheStoreKt.saveString(value, key)

fun putBoolean(value: Boolean, key: String) = CacheStoreKt.saveBoolean(value, key)

fun openUrl(context: Context, url: String?) = NavigationKt.openUrl(context, url)

/**
 * openContainer calls NavigationKt.openLink, which is a different helper from the openUrl above.
 */
fun openContainer(context: Context, url: String?) = NavigationKt.openLink(context, url)

fun View.pulseScale() = AnimationKt.pulseScale(this)

fun RecyclerView.disableOverScroll() = RecyclerViewKt.disableOverScroll(this)

/**
 * The Java helper takes horizontal before sizeDp, so the arguments are reordered here. The
 * defaults are horizontal = false and a transparent color.
 */
fun RecyclerView.addDividerDecoration(sizeDp: Int, horizontal: Boolean = false, color: Int = Color.TRANSPARENT) =
    RecyclerViewKt.addDividerDecoration(this, horizontal, sizeDp, color)
