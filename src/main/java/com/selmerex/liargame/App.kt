/*
 * Starts Koin once at process start, registering the application context and every module from
 * AppModules.
 */
package com.selmerex.liargame

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App: Application() {

  override fun onCreate() {
    super.onCreate()

    startKoin {
      androidContext(this@App)
      modules(AppModules.modules)
    }
  }
}
