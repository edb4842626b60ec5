package com.eldevex.goorder

import android.app.Notification
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.children
import com.eldevex.goorder.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * What the device does for the app under Robolectric, for GoOrderHost and JobFixture alike: it launches MainActivity
 * as the launcher would, finds the views one sees by id name or text, taps as a finger does, types, selects, presses
 * keys, lets real time pass while the main looper runs in slices, and starts and stops the services the app asks for.
 */
class Device {
    /**
     * Set by launch(). Reading activity before the first launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launched: ActivityController<MainActivity>
    val activity: MainActivity get() = launched.get()
    val isLaunched get() = ::launched.isInitialized
    private val app get() = RuntimeEnvironment.getApplication()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /** The class names of the services the app has running. */
    val running: Set<String> get() = services.keys
    /**
     * Counts every start across all services; the first start gets id 1.
     */
    private var starts = 0

    /** A device has an ANDROID_ID (the terminal id is made from it); Robolectric's settings start without one. */
    fun giveAndroidId() {
        // A fixed value keeps the terminal id the same across runs.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
    }

    fun launch(): MainActivity {
        // Apps and the alarm sound are set up only on the first launch; a restart keeps them.
        if (!isLaunched) {
            listOf("phone", "maps").forEach(::install)
            alarmSound()
        }
        // Runs on every launch, including the one after restart().
        installProviders()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        launched = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        return activity
    }

    /**
     * The app's process ends (its services stop, what it held in memory goes, its sound stops) and the launcher starts
     * it again; what Android stores for it (its preferences) stays.
     */
    fun restart(): MainActivity {
        stopServices()
        // Old players are dropped, so ringing reflects only the new process.
        players.clear()
        launched.pause().stop().destroy()
        (app as GoOrderApplication).user = null
        // onCreate runs again on the same Application instance, standing in for the process start.
        app.onCreate()
        return launch()
    }

    /** The device has an alarm sound and its ringer is not muted; the media players the app makes (a Ringtone plays through one) are kept. */
    private fun alarmSound() {
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // The alarm uri gets 60 000 ms of media with no prepare delay, so a player on it can
        // prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // A nonzero ring volume keeps the ringer from counting as muted.
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
    }
    private val players = mutableListOf<MediaPlayer>()

    /** Whether the app's alarm plays: one of its media players is playing. */
    val ringing get() = players.any { it.isPlaying }

    /** The activities the app started since the last call (the phone app, the maps...), oldest first. */
    fun startedActivities(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    /** Android creates the content providers of the app's manifest (Picasso's gives it its context) as the app starts. */
    private fun installProviders() {
        // providers is null when the manifest declares none.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** Touches the middle of the visible view with that id name (else text); with a pop-up menu open, its item. */
    fun tap(target: String) {
        val view = find(target)
        if (view != null) {
            // a finger: scrolls the view into sight, then down and up at the middle of what is seen of it
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            val seen = Rect().also { view.getGlobalVisibleRect(it) }
            val time = SystemClock.uptimeMillis()
            // Down and up 80 ms apart, well under a long press, so it counts as a tap.
            for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 80)) {
                activity.dispatchTouchEvent(MotionEvent.obtain(time, at, action, seen.exactCenterX(), seen.exactCenterY(), 0))
            }
            // 100 ms of looper time lets handlers posted on the up event run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return
        }
        val popup = popup() ?: error("nothing to tap: $target")
        // Only visible items are matched, by title.
        val item = popup.menu.children.firstOrNull { it.isVisible && it.title.toString() == target } ?: error("nothing to tap: $target")
        // The menu is closed before the item's listener runs.
        popup.dismiss()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }

    fun type(idName: String, text: String) {
        (find(idName) as? TextView ?: error("no text field: $idName")).text = text
    }

    fun select(idName: String, item: String) {
        val view = find(idName)
        val items = (view as? AutoCompleteTextView)?.adapter ?: (view as? AdapterView<*>)?.adapter ?: error("no list: $idName")
        // Items are compared by toString(); the first match wins.
        val position = (0 until items.count).firstOrNull { items.getItem(it).toString() == item } ?: error("no item $item in $idName")
        if (view is AutoCompleteTextView) {
            // a drop-down menu: opened, and the item tapped in its list
            view.showDropDown()
            // The latest list pop-up is the one showDropDown just opened.
            ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position)
        } else {
            (view as AdapterView<*>).setSelection(position)
        }
    }

    fun key(code: Int) {
        // Down then up with repeat 0: a key tap, not a long press.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    /**
     * The user's answer in the system's permission dialog, or in the app's system settings: the permissions (short
     * names like READ_PHONE_STATE, or full) are granted or refused, and the app's last permission request that asks
     * for one of them and is not yet answered gets its result, as the dialog hands it back (the dialog is an activity
     * over the app's: the app's pauses and resumes around it).
     */
    fun permissions(names: List<String>, granted: Boolean) {
        // A dot marks a full name; e.g. CAMERA becomes android.permission.CAMERA.
        val full = names.map { if ('.' in it) it else "android.permission.$it" }.toTypedArray()
        if (granted) shadowOf(app).grantPermissions(*full) else shadowOf(app).denyPermissions(*full)
        if (!isLaunched) return
        // A request is answered once. Later calls for it only change the grant state.
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !in answered && it.requestedPermissions.any { p -> p in full } } ?: return
        answered += request
        // Results are read back from the grant state, so a permission of the request not named
        // here reports its current grant.
        val results = request.requestedPermissions.map { app.checkSelfPermission(it) }.toIntArray()
        // The activity pauses, gets the result, then resumes.
        launched.pause()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        launched.resume()
    }
    private val answered = mutableListOf<ShadowActivity.PermissionsRequest>()

    /**
     * The device's position moves there: the GPS reports it to the app's listeners. Each fix is dated a minute after
     * the last (an app's listener gets fixes no closer in time than it asked for).
     */
    fun location(latitude: Double, longitude: Double) {
        // At least 60 s after the previous fix and never before now; e.g. with the clock at 10 s,
        // two calls date fixes at 60 s and 120 s.
        fixAt = maxOf(fixAt + 60_000, SystemClock.elapsedRealtime())
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 5f
            // Milliseconds times 1 000 000 give the nanoseconds this field takes.
            time = System.currentTimeMillis(); elapsedRealtimeNanos = fixAt * 1_000_000
        })
    }
    private var fixAt = 0L

    /** The device's geocoder finds that address at that position (needs ShadowPlaces among the test's shadows). */
    fun place(latitude: Double, longitude: Double, address: String) {
        // Keyed by address; calling again for the same address replaces its position.
        ShadowPlaces.places[address] = latitude to longitude
    }

    /** The phone rings with a call from that number, then the call ends. */
    fun ring(number: String) {
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // Ringing straight to idle, with no off-hook in between: the call is not answered.
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, number)
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE, null)
    }

    /**
     * Another app is installed on the device: its phone app (dials tel:) or maps app (opens http: addresses), which the
     * first launch finds there for the app's intents, a web browser, or the maker's launcher (com.eldevex.launcher).
     */
    fun install(name: String) {
        val (component, filter) = when (name) {
            "phone" -> ComponentName("com.android.dialer", "com.android.dialer.Main") to IntentFilter(Intent.ACTION_DIAL).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel")
            }
            "maps" -> ComponentName("com.google.android.apps.maps", "com.google.android.apps.maps.Main") to IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http")
            }
            "browser" -> ComponentName("org.example.browser", "org.example.browser.Browser") to IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            }
            "launcher" -> ComponentName("com.eldevex.launcher", "com.eldevex.launcher.Launcher") to IntentFilter(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            else -> error("no such app: $name (phone, maps, browser, launcher)")
        }
        // The activity is added only if absent.
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(component); addIntentFilterForActivity(component, filter) }
    }

    /**
     * Holds a key for [seconds] as the navigation bar's key does: down; past the long-press timeout the long press (the
     * down again, repeat 1 with FLAG_LONG_PRESS); up. [pass] lets the time go by (real time and the looper, as [wait]).
     */
    fun hold(code: Int, seconds: Double, pass: (Double) -> Unit = { wait(it) }) {
        val down = SystemClock.uptimeMillis()
        // The timeout in seconds; e.g. 500 ms becomes 0.5.
        val longPress = ViewConfiguration.getLongPressTimeout() / 1000.0
        // Every event of the hold shares this downTime, so the app sees a single press.
        activity.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0))
        // Holds shorter than the timeout get no long-press event.
        if (seconds >= longPress) {
            pass(longPress)
            activity.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, code, 1, 0, -1, 0, KeyEvent.FLAG_LONG_PRESS))
        }
        // The remainder, never negative; e.g. 6 s with a 0.5 s timeout waits 5.5 s more.
        pass(seconds - minOf(seconds, longPress))
        activity.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0))
    }

    /** Real time passes for the app's threads while the main looper (and its clock) follow in small slices; [until] ends it early. */
    fun wait(seconds: Double, until: () -> Boolean = { false }) {
        // Wall clock: the app's other threads really run meanwhile.
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end && !until()) {
            // Each 50 ms slice: sleep, move the looper by the same 50 ms, then handle service
            // requests.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            startServices()
        }
    }

    /** After a step: the main looper runs, and the screen's animations (a few hundred ms) end. */
    fun settle() {
        // Runs what is due now, which may request services, before those requests are handled and
        // 400 ms pass for animations.
        shadowOf(Looper.getMainLooper()).idle()
        startServices()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** What Android does with the app's startService/startForegroundService and stopService calls. */
    @Suppress("UNCHECKED_CAST")
    fun startServices() {
        val device = shadowOf(app)
        // Stop requests are handled before start requests.
        generateSequence { device.nextStoppedService }.forEach { intent ->
            services.remove(intent.component!!.className)?.destroy()?.also { println("  (service stopped: ${intent.component!!.shortClassName})") }
        }
        generateSequence { device.nextStartedService }.forEach { intent ->
            val name = intent.component!!.className
            println("  (service started: ${intent.component!!.shortClassName})")
            // A running service is reused: create() runs once and onStartCommand runs on every
            // start.
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().also { printForeground(it.get()) } }
                .get().onStartCommand(intent, 0, ++starts)
        }
    }

    /** A service in the foreground shows its notification: its title and text. */
    private fun printForeground(service: Service) = shadowOf(service).lastForegroundNotification?.extras?.let {
        println("  (in the foreground: \"${it.getCharSequence(Notification.EXTRA_TITLE)}\", \"${it.getCharSequence(Notification.EXTRA_TEXT)}\")")
    }

    /** The device goes off: the running services end. */
    fun stopServices() {
        services.values.forEach { it.destroy() }
        services.clear()
    }

    /** The views one sees: visible, and not under an opaque view drawn later (a screen over the tabs). */
    fun views(view: View = activity.window.decorView): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) shownChildren(view).forEach { yieldAll(views(it)) }
    }

    fun shownChildren(group: ViewGroup): List<View> {
        // Sorted by z so later entries draw above. sortedBy is stable, keeping child order on
        // equal z.
        val drawn = group.children.filter { it.visibility == View.VISIBLE }.sortedBy { it.z }.toList()
        // A child is dropped when some opaque view inside a later sibling fully covers its window
        // rect.
        return drawn.filterIndexed { i, child -> drawn.drop(i + 1).none { above -> opaque(above).any { rect(it).contains(rect(child)) } } }
    }

    private fun opaque(view: View): Sequence<View> = sequence {
        if (view.visibility == View.VISIBLE) {
            // Only a ColorDrawable with alpha 255 counts as opaque. Views with other backgrounds
            // never hide what is under them.
            if ((view.background as? ColorDrawable)?.alpha == 255) yield(view)
            if (view is ViewGroup) view.children.forEach { yieldAll(opaque(it)) }
        }
    }

    private fun rect(view: View): Rect = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** The visible view with that id name, else with that text. */
    fun find(target: String): View? =
        views().firstOrNull { idName(it) == target } ?: views().firstOrNull { (it as? TextView)?.text?.toString() == target }

    fun idName(view: View): String? =
        if (view.id == View.NO_ID || view.id ushr 24 != 0x7f) null
        else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /**
     * Only a menu still showing. Once the latest menu is dismissed, this gives null.
     */
    fun popup(): PopupMenu? = ShadowPopupMenu.getLatestPopupMenu()?.takeIf { shadowOf(it).isShowing }
}
