// Stand-ins for React Native's host classes. React Native's JavaScript engine and renderer are
// Android-only native code, so the host runs no JavaScript: it holds the app's native modules,
// calls their functions as JavaScript would, and shows a plain view naming the loaded component.
package com.facebook.react

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import expo.modules.kotlin.modules.Module

interface ReactPackage

interface ReactApplication {
  val reactHost: ReactHost
}

class ReactHost(val modules: List<Module>) {
  private val definitions = modules.map { it.definition() }

  /**
   * What JavaScript's `requireNativeModule(module)[function](...args)` does: finds the module by
   * its Name and calls its Function, giving back the result.
   */
  @Suppress("UNCHECKED_CAST")
  fun call(module: String, function: String, vararg args: Any?): Any? {
    val body = definitions.first { it.name == module }.functions.getValue(function)
    return if (body is Function0<*>) body() else (body as (Any?) -> Any?)(args[0])
  }
}

open class ReactActivityDelegate(val activity: ReactActivity, val mainComponentName: String?) {
  /** Loads the app: takes the React host and shows the main component's root view. */
  open fun onCreate(savedInstanceState: Bundle?) {
    (activity.application as ReactApplication).reactHost
    activity.setContentView(TextView(activity).apply { text = mainComponentName })
  }

  /** No JavaScript takes back, so it goes on to the activity's default. */
  open fun onBackPressed() = activity.invokeDefaultOnBackPressed()
}

object ReactNativeApplicationEntryPoint {
  fun loadReactNative(context: Context) {
    DefaultNewArchitectureEntryPoint.fabricEnabled = true
  }
}
