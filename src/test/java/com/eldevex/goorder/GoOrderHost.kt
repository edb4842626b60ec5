package com.eldevex.goorder

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.core.view.children
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's host: Robolectric plays the device (Device). It starts the application and MainActivity as the
 * launcher would, starts the services the app asks for, runs the steps of the script named by -Dhost.script and
 * after each step prints the screen (visible views: id name, [x]/[ ] if checkable, "text" or (hint)) and writes its
 * PNG into target/screens/. Not part of the test suite: run it with -Dtest=GoOrderHost (see README, "Start the program").
 */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi", shadows = [ShadowPlaces::class])
class GoOrderHost {
    private val device = Device()
    private val activity get() = device.activity
    /**
     * Numbers the PNGs in step order, so a listing of target/screens sorts as the script ran.
     */
    private var shots = 0
    /** Whether the app's alarm played at the last printout. */
    private var ringing = false

    /** The script's steps: a line is the step's name and its argument (the rest of the line). */
    private val steps: Map<String, (String) -> Unit> = mapOf(
        "tap" to { arg -> device.tap(arg) },                                                         // tap <id name or text>
        "type" to { arg -> device.type(arg.substringBefore(' '), arg.substringAfter(' ', "")) },     // type <id name> <text>
        "select" to { arg -> device.select(arg.substringBefore(' '), arg.substringAfter(' ', "")) }, // select <id name> <item>
        "back" to { _ -> device.key(KeyEvent.KEYCODE_BACK) },                                        // back
        "wait" to { arg -> device.wait(arg.toDouble()) },                                            // wait <seconds>
        "grant" to { arg -> device.permissions(arg.split(' '), true) },                              // grant <permission>...
        "deny" to { arg -> device.permissions(arg.split(' '), false) },                              // deny <permission>...
        "location" to { arg -> arg.split(' ').map(String::toDouble).let { device.location(it[0], it[1]) } }, // location <lat> <lng>
        "ring" to { arg -> device.ring(arg) },                                                       // ring <number>
        "hold" to { arg -> device.hold(key(arg.substringBefore(' ')), arg.substringAfter(' ').toDouble()) }, // hold <key> <seconds>
        "install" to { arg -> device.install(arg) },                                                 // install <browser|launcher>
        "place" to { arg -> arg.split(' ', limit = 3).let { device.place(it[0].toDouble(), it[1].toDouble(), it[2]) } }, // place <lat> <lng> <address>
        "restart" to { _ -> device.restart() },                                                      // restart
    )

    @Test
    fun run() {
        // Given before launch, so the app finds an ANDROID_ID from its start.
        device.giveAndroidId()
        // Cleared so that screens of an earlier run do not mix with this run's numbering, which
        // restarts at 00.
        File("target/screens").deleteRecursively()
        device.launch()
        device.settle()
        show("start")
        // Without a script, or with a blank one, only the start screen is shown.
        val script = System.getProperty("host.script")?.takeIf { it.isNotBlank() } ?: return
        // Lines are trimmed first. Blank lines and lines starting with # are skipped.
        for (line in File(script).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            // An unknown step name stops the whole run and lists the known steps.
            val step = steps[line.substringBefore(' ')] ?: error("unknown step: $line (steps: ${steps.keys})")
            try {
                // The argument is everything after the first space, or "" for a bare step such as
                // "back".
                step(line.substringAfter(' ', "").trim())
            } catch (exit: DeviceRunner.AppExit) {
                println("> $line")
                printStartedActivities()
                println("  (the app ended: ${exit.message}${if (activity.isFinishing) ", MainActivity finishing" else ""})")
                return
            }
            // Pending work runs before the printout, so the screen shows the step's outcome.
            device.settle()
            show(line)
        }
    }

    /**
     * For example "volume_down" becomes KEYCODE_VOLUME_DOWN. An unknown name gives
     * KEYCODE_UNKNOWN.
     */
    private fun key(name: String) = KeyEvent.keyCodeFromString("KEYCODE_" + name.uppercase())

    private fun show(step: String) {
        val decor = activity.window.decorView
        val metrics = decor.resources.displayMetrics
        // Measured and laid out at the display's full size, so the printout and the PNG show the
        // whole screen after the step.
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        println("> $step")
        describe(activity.window.decorView, 1)
        device.popup()?.let { popup -> popup.menu.children.filter { it.isVisible }.forEach { println("  popup \"${it.title}\"") } }
        printStartedActivities()
        // Printed only when the alarm starts or stops, not at every step.
        if (device.ringing != ringing) ringing = device.ringing.also { println("  (sound: alarm ${if (it) "playing" else "stopped"})") }
        if (activity.isFinishing) println("  (activity finishing)")
        screenshot(step)
    }

    private fun printStartedActivities() =
        device.startedActivities().forEach { println("  (activity started: ${it.toUri(Intent.URI_INTENT_SCHEME)})") }

    private fun describe(view: View, depth: Int) {
        // A non-empty text is shown in quotes, else the hint in parentheses, else nothing.
        val text = (view as? TextView)?.let { tv -> tv.text?.takeIf { it.isNotEmpty() }?.let { "\"$it\"" } ?: tv.hint?.let { "($it)" } }
        val line = listOfNotNull(device.idName(view), (view as? Checkable)?.let { if (it.isChecked) "[x]" else "[ ]" }, text).joinToString(" ")
        if (line.isNotEmpty()) println("  ".repeat(depth) + line)
        // A view with nothing to print adds no indentation, so its children stay at its depth.
        if (view is ViewGroup) device.shownChildren(view).forEach { describe(it, if (line.isEmpty()) depth else depth + 1) }
    }

    private fun screenshot(step: String) {
        val decor = activity.window.decorView
        val metrics = decor.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // For example shot 3 of "tap submitButton" becomes 03-tap-submitbutton.png. Each run of
        // other characters becomes one dash, the name is cut to 40 characters, and dashes at its
        // ends are trimmed.
        val file = File("target/screens/%02d-%s.png".format(shots++, step.lowercase().replace(Regex("[^a-z0-9]+"), "-").take(40).trim('-')))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screen: $file)")
    }
}
