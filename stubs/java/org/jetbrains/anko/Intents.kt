// Stand-in for Anko's startActivity helper (org.jetbrains.anko, Intents.kt), written from its
// callers (ExamActivity.kt); not the original library source.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

/**
 * Starts activity [T] with [params] as intent extras. Adds FLAG_ACTIVITY_NEW_TASK when this
 * Context is not an Activity. Throws IllegalArgumentException for an unsupported extra type.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        when (value) {
            null -> intent.putExtra(key, null as Serializable?)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException(
                "Intent extra \"$key\" has unsupported type ${value.javaClass.name}")
        }
    }
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
