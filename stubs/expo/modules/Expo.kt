// Stand-ins for Expo's Android runtime: its React package, React host factory, activity delegate
// wrapper and application lifecycle dispatcher.
package expo.modules

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import expo.modules.kotlin.AppContext

/** Brings the Expo modules that the app's autolinked ExpoModulesPackageList names. */
class ExpoModulesPackage : ReactPackage {
  fun createModules(appContext: AppContext) =
    ExpoModulesPackageList.getModulesList().map {
      it.getDeclaredConstructor().newInstance().also { module -> module.appContext = appContext }
    }
}

object ExpoReactHostFactory {
  fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>) =
    ReactHost(packageList.filterIsInstance<ExpoModulesPackage>().flatMap { it.createModules(AppContext(context)) })
}

class ReactActivityDelegateWrapper(
  activity: ReactActivity,
  val isNewArchitectureEnabled: Boolean,
  private val delegate: ReactActivityDelegate,
) : ReactActivityDelegate(activity, delegate.mainComponentName) {
  override fun onCreate(savedInstanceState: Bundle?) = delegate.onCreate(savedInstanceState)

  override fun onBackPressed() = delegate.onBackPressed()
}

/** The app registers no lifecycle listener, so there is no one to hand the events on to. */
object ApplicationLifecycleDispatcher {
  fun onApplicationCreate(application: Application) {}

  fun onConfigurationChanged(application: Application, newConfig: Configuration) {}
}
