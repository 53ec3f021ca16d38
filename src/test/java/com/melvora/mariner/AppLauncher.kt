package com.melvora.mariner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melvora.mariner.activity.welcome.WelcomeActivity
import com.melvora.mariner.stubserver.StubServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The app's start, with Robolectric as its host: the stub backend runs, WelcomeActivity (the
 * manifest's launcher) opens, and every screen the app opens by itself follows. The last screen's
 * view tree is printed and drawn to target/screen.png. Run it with `mvn -q test-compile exec:exec@launch`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun launch() {
        StubServer.setClientProperties()
        val activity = startApp()
        val decor = activity.window.decorView
        println("=== screen of ${activity.javaClass.name} ===")
        printTree(decor, "")
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot ${decor.width}x${decor.height} -> ${png.absolutePath}")
    }

    private fun printTree(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) try {
            "#" + view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            ""
        } else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " text='$it'" } ?: ""
        println("$indent${view.javaClass.simpleName}$id [${view.left},${view.top} ${view.width}x${view.height}]$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}

/** Opens the launcher and follows the screens the app opens by itself; returns the last one. */
fun startApp(): Activity {
    var activity: Activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    while (true) {
        settle(Duration.ofSeconds(4))
        val next = shadowOf(activity).nextStartedActivity ?: return activity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        activity = Robolectric.buildActivity(type, next).setup().get()
    }
}

/** Lets the stub server's answers arrive and the main looper run what they posted, advancing the clock. */
fun settle(clock: Duration = Duration.ofMillis(100)) {
    repeat(20) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(clock.dividedBy(20))
    }
}

fun main() {
    val result = JUnitCore.runClasses(AppLauncher::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
