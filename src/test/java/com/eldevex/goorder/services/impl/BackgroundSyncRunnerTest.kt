package com.eldevex.goorder.services.impl

import android.app.Application
import android.os.Looper
import com.eldevex.common.exception.ConnectionException
import com.eldevex.goorder.domain.model.other.callback.ThrowableEvent
import com.eldevex.goorder.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundSyncRunnerTest {
    private var syncs = 0
    private var duringSync = {}
    private var failure: Exception? = null
    private var loggedIn = true
    private val published = mutableListOf<Any>()
    private val reported = mutableListOf<Exception>()
    /**
     * The first fake counts calls named "sync", runs the duringSync hook, then throws failure if
     * one is set. The fourth fake answers null to everything.
     */
    private val runner = BackgroundSyncRunner(
        fake { name, _ -> if (name == "sync") { syncs++; duringSync(); failure?.let { throw it } }; null },
        fake { name, args -> if (name == "onException") reported += args[0] as Exception; null },
        { loggedIn },
        fake { _, _ -> null },
        fake { name, args -> if (name == "publish") published += args[0]!!; null })

    /** The clock moves [seconds]; the loop's thread runs what fell due. */
    private fun pass(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        // Idles only live loopers on the loop's thread, so dead threads left by stopped loops are
        // skipped.
        ShadowLooper.getAllLoopers().filter { it.thread.name == "NewSyncBackgroundService" && it.thread.isAlive }.forEach { shadowOf(it).idle() }
    }

    // one loop syncs every 5 s, even when started again during a sync (a new onResume); a failed sync is shown
    // (ThrowableEvent) and reported only while a user is logged in; stop (logout) ends the loop
    @Test
    fun oneLoopSyncsEveryFiveSecondsUntilStopped() {
        runner.execute {}
        // The hook clears itself first, so execute runs a second time exactly once, inside the
        // first sync. Two syncs in 10 s, not four, shows that no second loop started.
        duringSync = { duringSync = {}; runner.execute {} }
        pass(5)
        pass(5)
        assertEquals(2, syncs)

        failure = ConnectionException(0)
        pass(5)
        assertEquals(listOf(failure), reported)
        assertEquals(failure, (published.single() as ThrowableEvent).throwable)
        loggedIn = false
        // While logged out the sync still runs (4 in total), but the failure is neither reported
        // nor published again.
        pass(5)
        assertEquals(4, syncs)
        assertEquals(1, reported.size)
        assertEquals(1, published.size)

        runner.stop()
        // Once stopped, 10 s pass without a sync.
        pass(10)
        assertEquals(4, syncs)

        // stopped and started again while a sync runs (a logout, then a new session): still one loop
        val inSync = CountDownLatch(1)
        val restarted = CountDownLatch(1)
        duringSync = { duringSync = {}; inSync.countDown(); restarted.await() }
        runner.execute {}
        // The sync on the loop's thread blocks on restarted, so only the clock moves here and the
        // test waits up to 30 s for that sync to begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(inSync.await(30, TimeUnit.SECONDS))
        runner.stop()
        runner.execute {}
        restarted.countDown()
        pass(5)
        pass(5)
        // 7 = the earlier 4, the blocked sync, and one per pass. The restart during the blocked
        // sync still leaves a single loop.
        assertEquals(7, syncs)
    }
}
