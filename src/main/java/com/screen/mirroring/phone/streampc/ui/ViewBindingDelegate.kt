package com.screen.mirroring.phone.streampc.ui

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

/** A binding made by [viewBinder] on first read, i.e. once the activity's content view exists. */
fun <A : ComponentActivity, T : ViewBinding> A.viewBinding(viewBinder: (A) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { viewBinder(this) }
