// Stand-ins for Expo's Kotlin module API: a module and its definition of a Name and Functions.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinition
}

class ModuleDefinition(body: ModuleDefinition.() -> Unit) {
  lateinit var name: String
  val functions = mutableMapOf<String, Function<Any?>>()

  init {
    body()
  }

  fun Name(name: String) {
    this.name = name
  }

  /** A function that JavaScript calls, with no argument or with one. */
  fun Function(name: String, body: Function<Any?>) {
    functions[name] = body
  }
}
