// Stand-in for Android KTX 0.x's `androidx.core.content.edit` (SharedPreferences extension),
// which is not served; same signature and behaviour (apply() unless commit is true).
package androidx.core.content

import android.content.SharedPreferences

inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    action(editor)
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}
