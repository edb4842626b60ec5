package app.emergency

import android.os.Looper
import android.view.KeyEvent
import com.eldevex.goorder.DeviceRunner
import com.eldevex.goorder.JobFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(DeviceRunner::class)
class EmergencyCloseTest {
    @get:Rule
    val job = JobFixture()

    /**
     * Moves only the main looper's clock, with no sleep, so a 6 s pause costs no real time.
     */
    private fun pass(seconds: Double) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((seconds * 1000).toLong()))
    /**
     * Hands pass to hold, so the long-press wait also runs on looper time rather than on real
     * sleeps.
     */
    private fun hold(seconds: Double) = job.device.hold(KeyEvent.KEYCODE_BACK, seconds, ::pass)
    private fun sequence(pause: Double, last: Double, between: () -> Unit = {}) {
        // Hold 1 s, optional interruption, hold 1 s, pause, hold 1 s, then the final hold of
        // length last.
        hold(1.0); between(); hold(1.0); pass(pause); hold(1.0); hold(last)
    }

    // Back held twice, a pause over 5 s, held again, then held 5-7 s (from the key's first down, not its long press): the
    // launcher opens and the app ends; a pause too short, a last hold too short or too long, or another key between the
    // steps does nothing
    @Test
    fun theBackKeySequenceClosesToTheLauncher() {
        job.device.install("launcher")
        val activity = job.launch()
        val volume = { job.device.key(KeyEvent.KEYCODE_VOLUME_DOWN) }
        // The attempts that must do nothing: pause 4 s too short, last 5.0 s and 7.6 s outside the
        // window, and a key between steps.
        sequence(4.0, 6.0); volume()
        sequence(6.0, 5.0)
        sequence(6.0, 7.6)
        sequence(6.0, 6.0, volume); volume()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        // 5.3 s lies inside the 5-7 s window. The exit surfaces as AppExit from the runner, with
        // status 0.
        val exit = assertThrows(DeviceRunner.AppExit::class.java) { sequence(6.0, 5.3) }
        assertEquals(0, exit.status)
        assertEquals("com.eldevex.launcher", shadowOf(activity).nextStartedActivity.component!!.packageName)
        assertTrue(activity.isFinishing)
    }
}
