package com.eldevex.goorder

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.children
import com.eldevex.goorder.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.time.Duration

/**
 * The program's host: Robolectric plays the device. It starts the application and MainActivity as the launcher
 * would, starts the services the app asks for, runs the steps of the script named by -Dhost.script and after each
 * step prints the screen (visible views: id name, [x]/[ ] if checkable, "text" or (hint)) and writes its PNG into
 * target/screens/. Not part of the test suite: run it with -Dtest=GoOrderHost (see README, "Start the program").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
class GoOrderHost {
    private lateinit var activity: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var shots = 0
    private var starts = 0

    /** The script's steps: a line is the step's name and its argument (the rest of the line). */
    private val steps: Map<String, (String) -> Unit> = mapOf(
        "tap" to { arg -> tap(arg) },                                                           // tap <id name or text>
        "type" to { arg -> type(arg.substringBefore(' '), arg.substringAfter(' ', "")) },     // type <id name> <text>
        "select" to { arg -> select(arg.substringBefore(' '), arg.substringAfter(' ', "")) }, // select <id name> <item>
        "back" to { _ -> key(KeyEvent.KEYCODE_BACK) },                                          // back
        "wait" to { arg -> wait(arg.toDouble()) },                                              // wait <seconds>
    )

    @Test
    fun run() {
        // a device has an ANDROID_ID (the terminal id is made from it); Robolectric's settings start without one
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        File("target/screens").deleteRecursively()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        settle()
        show("start")
        val script = System.getProperty("host.script")?.takeIf { it.isNotBlank() } ?: return
        for (line in File(script).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val step = steps[line.substringBefore(' ')] ?: error("unknown step: $line (steps: ${steps.keys})")
            step(line.substringAfter(' ', "").trim())
            settle()
            show(line)
        }
    }

    private fun tap(target: String) {
        val view = find(target)
        if (view != null) {
            // a finger: down and up at the middle of what is seen of the view
            val seen = Rect().also { view.getGlobalVisibleRect(it) }
            val time = SystemClock.uptimeMillis()
            for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 80)) {
                activity.dispatchTouchEvent(MotionEvent.obtain(time, at, action, seen.exactCenterX(), seen.exactCenterY(), 0))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return
        }
        val popup = popup() ?: error("nothing to tap: $target")
        val item = popup.menu.children.firstOrNull { it.isVisible && it.title.toString() == target } ?: error("nothing to tap: $target")
        popup.dismiss()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }

    private fun type(idName: String, text: String) {
        (find(idName) as? TextView ?: error("no text field: $idName")).text = text
    }

    private fun select(idName: String, item: String) {
        val list = find(idName) as? AdapterView<*> ?: error("no list: $idName")
        val position = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it).toString() == item } ?: error("no item $item in $idName")
        list.setSelection(position)
    }

    private fun key(code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    /** Real time passes for the app's threads while the main looper (and its clock) follow in small slices. */
    private fun wait(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            startServices()
        }
    }

    /** After a step: the main looper runs, and the screen's animations (a few hundred ms) end. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        startServices()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** What Android does with the app's startService/startForegroundService and stopService calls. */
    @Suppress("UNCHECKED_CAST")
    private fun startServices() {
        val device = shadowOf(app)
        generateSequence { device.nextStoppedService }.forEach { intent ->
            services.remove(intent.component!!.className)?.destroy()?.also { println("  (service stopped: ${intent.component!!.shortClassName})") }
        }
        generateSequence { device.nextStartedService }.forEach { intent ->
            val name = intent.component!!.className
            println("  (service started: ${intent.component!!.shortClassName})")
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
                .get().onStartCommand(intent, 0, ++starts)
        }
    }

    /** The views one sees: visible, and not under an opaque view drawn later (a screen over the tabs). */
    private fun views(view: View = activity.window.decorView): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) shownChildren(view).forEach { yieldAll(views(it)) }
    }

    private fun shownChildren(group: ViewGroup): List<View> {
        val drawn = group.children.filter { it.visibility == View.VISIBLE }.sortedBy { it.z }.toList()
        return drawn.filterIndexed { i, child -> drawn.drop(i + 1).none { above -> opaque(above).any { rect(it).contains(rect(child)) } } }
    }

    private fun opaque(view: View): Sequence<View> = sequence {
        if (view.visibility == View.VISIBLE) {
            if ((view.background as? ColorDrawable)?.alpha == 255) yield(view)
            if (view is ViewGroup) view.children.forEach { yieldAll(opaque(it)) }
        }
    }

    private fun rect(view: View): Rect = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    private fun find(target: String): View? =
        views().firstOrNull { idName(it) == target } ?: views().firstOrNull { (it as? TextView)?.text?.toString() == target }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID || view.id ushr 24 != 0x7f) null
        else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun popup(): PopupMenu? = ShadowPopupMenu.getLatestPopupMenu()?.takeIf { shadowOf(it).isShowing }

    private fun show(step: String) {
        val decor = activity.window.decorView
        val metrics = decor.resources.displayMetrics
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        println("> $step")
        describe(activity.window.decorView, 1)
        popup()?.let { popup -> popup.menu.children.filter { it.isVisible }.forEach { println("  popup \"${it.title}\"") } }
        screenshot(step)
    }

    private fun describe(view: View, depth: Int) {
        val text = (view as? TextView)?.let { tv -> tv.text?.takeIf { it.isNotEmpty() }?.let { "\"$it\"" } ?: tv.hint?.let { "($it)" } }
        val line = listOfNotNull(idName(view), (view as? Checkable)?.let { if (it.isChecked) "[x]" else "[ ]" }, text).joinToString(" ")
        if (line.isNotEmpty()) println("  ".repeat(depth) + line)
        if (view is ViewGroup) shownChildren(view).forEach { describe(it, if (line.isEmpty()) depth else depth + 1) }
    }

    private fun screenshot(step: String) {
        val decor = activity.window.decorView
        val metrics = decor.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(shots++, step.lowercase().replace(Regex("[^a-z0-9]+"), "-").take(40).trim('-')))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screen: $file)")
    }
}
