/*
 * Exposes the queue that ProcessTextActivity appends to as the JavaScript module LangslicesShare;
 * the queue is a JSON array string stored under one SharedPreferences key. peek, count and remove
 * each lock the SharedPreferences instance first, so a remove cannot write back a queue that
 * misses an item the activity enqueued at the same moment.
 */
package expo.modules.langslicesshare

import android.content.Context
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import org.json.JSONArray

class LangslicesShareModule : Module() {

  companion object {
    /**
     * Must match ProcessTextActivity's PREFS and KEY. Both sides lock the queue's SharedPreferences instance.
     */
    const val PREFS = "langslices_share_queue"
    const val KEY = "items"
  }

  private fun getContext() = requireNotNull(appContext.reactContext) { "React context is not available" }
  private fun prefs() = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
  /**
   * A missing or unparsable value reads as an empty array, so peek then returns "[]" and count
   * returns 0.
   */
  private fun read(): JSONArray = try {
    JSONArray(prefs().getString(KEY, "[]"))
  } catch (_: Throwable) { JSONArray() }

  override fun definition() = ModuleDefinition {
    Name("LangslicesShare")
    Function("peek") { synchronized(prefs()) { read().toString() } }
    Function("count") { synchronized(prefs()) { read().length() } }
    // Drops the queued items whose idempotency keys are given and returns how many remain.
    Function("remove") { keys: List<String> ->
      synchronized(prefs()) {
        val next = JSONArray()
        val current = read()
        for (i in 0 until current.length()) {
          // Entries that are not JSON objects are dropped here, so after any remove the stored
          // queue holds only objects.
          val item = current.optJSONObject(i)
          if (item != null && !keys.contains(item.optString("idempotencyKey"))) next.put(item)
        }
        prefs().edit().putString(KEY, next.toString()).apply()
        next.length()
      }
    }
    Function("appGroup") { null as Any? }
  }
}
