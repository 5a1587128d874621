/*
 * Wraps the tutorial layout, which has nothing to bind.
 */
package com.selmerex.liargame.databinding

import android.view.View

class ActivityTutorialBinding(root: View) : LayoutBinding(root)
