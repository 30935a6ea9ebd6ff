package br.com.mellerix.langslices

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app as a launcher does, Robolectric taking the host's part, and prints what the
 * screen holds. The README's start command runs it; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
  @Test
  fun start() {
    val activity = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
    println("activity: ${activity.javaClass.name}")
    println("component: ${component(activity)}")
    println("theme: ${activity.resources.getResourceEntryName(activity.themeResId)}")
  }

  companion object {
    /** Starts the activity that the intent, aimed at this package, resolves to. */
    fun launch(intent: Intent): Activity {
      val app = RuntimeEnvironment.getApplication()
      intent.setPackage(app.packageName)
      val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
      val type = Class.forName(info.name).asSubclass(Activity::class.java)
      return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The component that the React host's root view names. */
    fun component(activity: Activity) =
      (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text
  }
}
