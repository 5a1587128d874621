/*
 * Builds the Koin dependency graph that App loads at startup, and each get() call resolves a
 * constructor argument by type from these definitions.
 */
package com.selmerex.liargame

import com.selmerex.liargame.repository.CategoryRepository
import com.selmerex.liargame.repository.KeywordRepository
import com.selmerex.liargame.viewmodel.CategoryViewModel
import com.selmerex.liargame.viewmodel.GameViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {

  private val viewModels = module {
    viewModel { CategoryViewModel(get()) }
    viewModel { GameViewModel(get()) }
  }

  private val repositories = module {
    // With factory, Koin builds a new repository on every injection instead of sharing one.
    factory { CategoryRepository() }
    factory { KeywordRepository(get()) }
  }

  private val etc = module {
    // Relies on androidContext being registered in App before the AssetManager is first requested.
    factory { androidContext().assets }
  }

  val modules = listOf(viewModels, repositories, etc)
}
