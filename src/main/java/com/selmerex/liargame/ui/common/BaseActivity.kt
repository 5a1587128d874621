package com.selmerex.liargame.ui.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<BINDING : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var binding: BINDING

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is assigned before any hook runs, so overrides can use it. The hooks run in
        // order: views, listeners, view model, afterOnCreate.
        binding = DataBindingUtil.setContentView(this, getLayoutId())

        initViews()
        initListener()
        initViewModel()
        afterOnCreate()
    }

    open fun afterOnCreate() {}
    open fun initViews() {}
    open fun initViewModel() {}
    open fun initListener() {}

}
