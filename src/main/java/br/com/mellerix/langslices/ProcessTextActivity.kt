package br.com.mellerix.langslices

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ProcessTextActivity : Activity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Any failure is ignored so the activity always finishes. It has no UI of its own.
    try { handle(intent) } catch (_: Throwable) {}
    finish()
  }

  private fun handle(i: Intent?) {
    if (i == null) return
    var text: String? = null
    var readonly = true

    when (i.action) {
      Intent.ACTION_PROCESS_TEXT -> {
        text = i.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString()
        // A missing extra counts as read-only. ACTION_SEND items also stay read-only.
        readonly = i.getBooleanExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true)
      }
      Intent.ACTION_SEND -> {
        text = i.getStringExtra(Intent.EXTRA_TEXT)
      }
      else -> return
    }

    // Trims, then caps the text. A 1,500-character selection keeps its first 1,000.
    // Whitespace-only text is not queued.
    text = text?.trim()?.take(MAX_CHARS)
    if (text.isNullOrEmpty()) return

    val item = JSONObject()
      .put("text", text)
      .put("title", i.getStringExtra(Intent.EXTRA_SUBJECT) ?: JSONObject.NULL)
      .put("url", JSONObject.NULL)
      .put("source", "android_selection")
      .put("readOnly", readonly)
      .put("createdAt", System.currentTimeMillis())
      .put("idempotencyKey", "android-${UUID.randomUUID()}")

    enqueue(this, item)
    // Open the app on its capture screen so the queued item is picked up.
    startActivity(
      Intent(Intent.ACTION_VIEW, Uri.parse("langslices://capture"))
        .setPackage(packageName)
        .addFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
    )
  }

  companion object {
    /**
     * PREFS and KEY must match LangslicesShareModule, which reads and removes from the same queue under the same lock.
     */
    const val PREFS = "langslices_share_queue"
    const val KEY = "items"
    const val MAX_CHARS = 1_000
    const val MAX_ITEMS = 50

    // Appends the item to the shared queue, keeping only the newest MAX_ITEMS entries.
    @Throws(JSONException::class)
    fun enqueue(context: Context, item: JSONObject) {
      val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
      // LangslicesShareModule locks the same instance, so neither side writes back a stale queue.
      synchronized(prefs) {
        // Unparseable stored data resets the queue to empty instead of failing the capture.
        val arr = try { JSONArray(prefs.getString(KEY, "[]")) } catch (_: Throwable) { JSONArray() }
        arr.put(item)
        val bounded = JSONArray()
        // With 51 items after the append, start is 1, so the oldest entry is dropped.
        val start = maxOf(0, arr.length() - MAX_ITEMS)
        for (i in start until arr.length()) bounded.put(arr.get(i))
        prefs.edit().putString(KEY, bounded.toString()).apply()
      }
    }
  }
}
