package com.melvora.mariner

import android.app.Activity
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.melvora.mariner.data.pref.Preferences
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.stubserver.Store
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import kotlin.concurrent.thread

/** Base of the screen tests: Robolectric hosts the app, the stub backend answers, reset to its seed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class ScreenTest {
    @get:Rule
    val server = StubServerRule()
}

/** Stores the server's member with this phone as the logged-in user, as a login does. */
fun signIn(phone: String): User {
    val user = Gson().fromJson(Store.first("member", "phone", phone), User::class.java)
    Preferences(RuntimeEnvironment.getApplication()).run {
        saveUser(user)
        saveUserLoggedIn()
    }
    return user
}

/** Opens the screen as its caller's intent would, and lets it load from the server. */
fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get().also { settle() }

/** Clicks the view and lets the answers it asked for arrive. */
fun View.tap() {
    performClick()
    settle()
}

/** Pull-to-refresh: the layout's listener fires as when the user pulls it down. */
fun SwipeRefreshLayout.pull() {
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    settle()
}

/** Every visible text under this view, in order. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).takeIf { v -> v.visibility == View.VISIBLE }?.texts() ?: emptyList() }
    else -> emptyList()
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

/** The first visible view showing exactly this text. */
fun View.find(text: String): View? {
    if (visibility != View.VISIBLE) return null
    if (this is TextView && this.text.toString() == text) return this
    if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
    return null
}

/** Taps the clickable view that shows this text (or holds it). */
fun View.click(text: String) {
    var v: View = find(text) ?: throw AssertionError("no view shows '$text' in ${texts()}")
    while (!v.isClickable) v = v.parent as View
    v.tap()
}

/** Follows the intent the screen just started, asserting its target. */
fun <T : Activity> Activity.follow(type: Class<T>): T {
    val next = nextStarted() ?: throw AssertionError("nothing started from ${javaClass.simpleName}")
    org.junit.Assert.assertEquals(type.name, next.component!!.className)
    return open(type, next)
}

/** Sends the app's HTTP and HTTPS requests to this port instead of the stub server, until the next test's reset. */
fun proxyTo(port: Int) = listOf("http.proxyPort", "https.proxyPort").forEach { System.setProperty(it, port.toString()) }

/** A port where nothing listens: requests sent there fail as with no network. */
fun deadPort(): Int = ServerSocket(0).use { it.localPort }

/** A port that answers every request with an HTML error page, as a failing gateway does, or with the given reply. */
fun errorPagePort(reply: String = "<html><body>502 Bad Gateway</body></html>"): Int {
    val server = ServerSocket(0)
    thread(isDaemon = true) {
        while (true) server.accept().use {
            it.getInputStream().read(ByteArray(8192))
            it.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Type: text/html\r\nConnection: close\r\n\r\n$reply".toByteArray())
        }
    }
    return server.localPort
}

/** What other threads threw uncaught while the block ran; on a device each one ends the app. */
fun crashesDuring(block: () -> Unit): List<Throwable> {
    val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    val before = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
    return crashes
}
