package com.selmerex.liargame.ui.tutorial

import com.selmerex.liargame.R
import com.selmerex.liargame.databinding.ActivityTutorialBinding
import com.selmerex.liargame.ui.common.BaseActivity

/**
 * getLayoutId must return activity_tutorial, the layout ActivityTutorialBinding is generated from.
 */
class TutorialActivity : BaseActivity<ActivityTutorialBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_tutorial
}
