/*
 * Lets data binding set android:text on an AppCompatTextView from a nullable string resource id,
 * leaving the text unchanged when it is null.
 */
package com.selmerex.liargame.ext

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

@BindingAdapter("android:text")
fun setTextWithRes(view: AppCompatTextView, @StringRes res: Int?) {
    res?.let(view::setText)
}
