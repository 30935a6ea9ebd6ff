/*
 * Robolectric tests that start the app through intents resolved the way a launcher or share sheet
 * would, then check the started activity, its theme, back handling and the JSON queue that
 * selection and share intents fill. The queue lives in shared preferences under
 * ProcessTextActivity.PREFS and KEY. The helpers read and write it directly, and they call the
 * LangslicesShare module through the React host, just as JavaScript would.
 */
package br.com.mellerix.langslices

import android.content.Intent
import android.os.Build
import com.facebook.react.ReactApplication
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Mode 0 opens the same private preferences file that the activity writes to.
   */
  private val prefs = app.getSharedPreferences(ProcessTextActivity.PREFS, 0)

  /**
   * A missing key reads as "[]". The string is parsed again on every call, so each read sees the
   * latest commit.
   */
  private fun queue() = JSONArray(prefs.getString(ProcessTextActivity.KEY, "[]"))

  /**
   * commit() writes synchronously, so the stored queue is in place before the next launch or
   * module call.
   */
  private fun store(items: String) = prefs.edit().putString(ProcessTextActivity.KEY, items).commit()

  private fun main() = Start.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

  private fun select(text: String) =
    Start.launch(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, text))

  /**
   * ReactHost.call hands only args[0] to a one-argument function, so callers pass at most one
   * argument.
   */
  private fun share(function: String, vararg args: Any?) =
    (app as ReactApplication).reactHost.call("LangslicesShare", function, *args)

  @Test
  fun launcherStartsMainComponentWithAppTheme() {
    val activity = main()
    assertTrue(activity is MainActivity)
    assertEquals(R.style.AppTheme, activity.themeResId)
    assertEquals("main", Start.component(activity))
    assertTrue(DefaultNewArchitectureEntryPoint.fabricEnabled)
  }

  @Test
  fun backOnAndroid11MovesTaskToBackOrFinishes() {
    // SDK_INT is a static field shared by every test, so it is faked as R (30) here and reset to
    // 35 in finally.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    try {
      val root = main()
      root.onBackPressed()
      assertTrue(shadowOf(root).isTaskMovedToBack)
      assertFalse(root.isFinishing)
      val other = main()
      // Once this activity is no longer the task root, back is expected to finish it instead of
      // moving the task back.
      shadowOf(other).setIsTaskRoot(false)
      other.onBackPressed()
      assertTrue(other.isFinishing)
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }
  }

  @Test
  fun backOnAndroid12AndLaterIsActivityDefault() {
    val activity = main()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
    assertFalse(shadowOf(activity).isTaskMovedToBack)
  }

  @Test
  fun selectionIsQueuedAndOpensCapture() {
    // Surrounding spaces and an explicit non-read-only flag let the test check trimming ("hola")
    // and the stored readOnly value.
    val activity = Start.launch(
      Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        .putExtra(Intent.EXTRA_PROCESS_TEXT, "  hola  ").putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, false)
    )
    val item = queue().getJSONObject(0)
    assertEquals(1, queue().length())
    assertEquals("hola", item.getString("text"))
    assertFalse(item.getBoolean("readOnly"))
    assertEquals("android_selection", item.getString("source"))
    assertTrue(item.isNull("title"))
    assertTrue(item.getString("idempotencyKey").startsWith("android-"))
    assertTrue(activity.isFinishing)
    val capture = shadowOf(activity).nextStartedActivity
    assertEquals("langslices://capture", capture.dataString)
    assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(capture, 0)!!.activityInfo.name)
  }

  @Test
  fun sharedTextIsQueuedWithSubjectAsTitle() {
    Start.launch(
      Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "texto").putExtra(Intent.EXTRA_SUBJECT, "Artigo")
    )
    val item = queue().getJSONObject(0)
    assertEquals("texto", item.getString("text"))
    assertEquals("Artigo", item.getString("title"))
    assertTrue(item.getBoolean("readOnly"))
  }

  @Test
  fun whitespaceOnlyQueuesAndStartsNothing() {
    assertNull(shadowOf(select(" \n ")).nextStartedActivity)
    assertEquals(0, queue().length())
  }

  @Test
  fun queueCapsTextAndKeepsNewestFifty() {
    // Fifty entries, "1" through "50", fill the queue. Adding a 1,500-character selection drops
    // "1", so index 0 holds "2", and the new last entry is cut to 1,000 characters.
    store(JSONArray((1..50).map { JSONObject().put("text", "$it") }).toString())
    select("x".repeat(1_500))
    assertEquals(50, queue().length())
    assertEquals("2", queue().getJSONObject(0).getString("text"))
    assertEquals("x".repeat(1_000), queue().getJSONObject(49).getString("text"))
  }

  @Test
  fun unreadableQueueStartsEmpty() {
    // "{" is not a JSON array, so peek reports "[]" and the next selection starts a new queue of
    // one.
    store("{")
    assertEquals("[]", share("peek"))
    select("a")
    assertEquals(1, queue().length())
  }

  @Test
  fun shareModuleReadsAndRemovesQueue() {
    select("one")
    select("two")
    assertEquals(2, share("count"))
    assertEquals(queue().toString(), share("peek"))
    assertEquals(1, share("remove", listOf(queue().getJSONObject(0).getString("idempotencyKey"))))
    assertEquals("two", queue().getJSONObject(0).getString("text"))
    assertNull(share("appGroup"))
  }

  @Test
  fun captureDuringRemoveIsKept() {
    val capturing = AtomicBoolean(true)
    // A thread keeps removing a key that matches nothing while 40 items are enqueued. All 40 must
    // remain, so no removal may write back a stale copy of the queue.
    val script = Thread { while (capturing.get()) share("remove", listOf("gone")) }.apply { start() }
    repeat(40) { ProcessTextActivity.enqueue(app, JSONObject().put("text", "$it")) }
    capturing.set(false)
    script.join()
    assertEquals(40, queue().length())
  }

  @Test
  fun removeDropsEntriesThatAreNotObjects() {
    store("[1, {}]")
    // With no keys to remove, the count of 1 comes from dropping the non-object entry 1.
    assertEquals(1, share("remove", listOf<String>()))
  }
}
