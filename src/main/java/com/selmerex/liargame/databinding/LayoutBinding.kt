/*
 * Keeps one dirty flag shared by the hand-written bindings. Construction tags the root and
 * schedules a first bind. Variable setters and observed LiveData changes raise the flag, and
 * executeBindings clears it. ViewDataBinding skips executeBindings while hasPendingBindings is
 * false, so subclasses call super.executeBindings to clear the flag before binding.
 */
package com.selmerex.liargame.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kotlin.properties.Delegates

/**
 * Android's Gradle plugin generates this package's binding classes from `<layout>` files; it can't
 * run in this build, so they are written by hand. This is what they share: each one looks up its
 * views and, in executeBindings, sets what its layout binds.
 */
abstract class LayoutBinding(root: View, localFieldCount: Int = 0) :
    ViewDataBinding(null as DataBindingComponent?, root, localFieldCount) {

    /**
     * Declared above init so it is initialized before init's invalidateAll sets it.
     */
    private var dirty = false

    init {
        // Tags the root with this binding so DataBindingUtil can find it again from the view.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * A variable of the layout: setting it binds again.
     */
    protected fun <T> variable() = Delegates.observable<T?>(null) { _, _, _ -> invalidateAll() }

    override fun executeBindings() {
        dirty = false
    }

    final override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    /**
     * Variables cannot be set by BR id. They are set only through the typed delegated properties.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * A LiveData that executeBindings registered has changed: bind again.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Returning true makes ViewDataBinding request a rebind, which then runs because the flag
        // is set.
        dirty = true
        return true
    }
}
