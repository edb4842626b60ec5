/*
 * Base activity that hands control back to a separate launcher package, either to close this app
 * or to ask the launcher for an update. A closing flag is read from each creating or new intent
 * and stored in private shared preferences. Back-key events go to a KeySequenceDetector, whose
 * last step calls closeToLauncher.
 */
package app.emergency

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.KeyEvent

abstract class EmergencyCloseActivity: Activity() {

    private val keyHandler: KeyEventListener = KeySequenceDetector({ message -> Log.e("EmergencyClose", message) }, this::closeToLauncher)

    /** Checks if we are asked for closing application */
    private fun handleClosingIntent(intent: Intent?) {
        // Intents without the extra leave the stored flag unchanged.
        if (intent != null && intent.hasExtra("validateClosingApplication")) {
            val isFinish = intent.getBooleanExtra("validateClosingApplication", false)
            saveValidateClosingFlag(isFinish)
        }
    }

    /** Saves to shared preferences flag for closing application */
    private fun saveValidateClosingFlag(value: Boolean) {
        // commit writes synchronously, so the flag is stored before onCreate goes on.
        getSharedPreferences("EldeVexLauncherSupportActivity", MODE_PRIVATE).edit()
            .putBoolean("ValidateClosingApplication", value)
            .commit()
    }

    fun closeToLauncher() {
        val intent = packageManager.getLaunchIntentForPackage("com.eldevex.launcher")
        // If the launcher package is not installed, nothing happens and this activity stays open.
        if (intent != null) {
            val extras = Bundle()
            extras.putBoolean("closingDefaultApplication", false)
            intent.putExtras(extras)
            startActivity(intent)
            finish()
            // Ends the whole process, not only this activity, once the launcher has been started.
            System.exit(0)
        }
    }

    fun launchLauncherUpdate(versionUrl: String) {
        val launcherIntent = packageManager.getLaunchIntentForPackage("com.eldevex.launcher")
        if (launcherIntent != null) {
            val extras = Bundle()
            extras.putBoolean("tryToUpdateApplication", true)
            extras.putString("applicationPackageName", packageName)
            extras.putString("versionUrl", versionUrl)
            launcherIntent.putExtras(extras)
            startActivity(launcherIntent)
            // Unlike closeToLauncher, the process keeps running; the launcher receives this app's
            // package name and the given URL.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        handleClosingIntent(intent)
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        keyHandler.onKeyDown(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        // Only long presses that the detector claims are consumed here, which means back-key
        // presses; other keys go to the default handling.
        return if (keyHandler.onKeyEvent(keyCode, event)) true else super.onKeyLongPress(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        keyHandler.onKeyUp(keyCode, event)
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        handleClosingIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        handleClosingIntent(intent)
        super.onCreate(savedInstanceState)
    }
}
