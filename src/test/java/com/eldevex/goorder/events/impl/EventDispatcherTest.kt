/*
 * Publishes through an EventDispatcher that delivers via MainThreadPostExecution, then idles the
 * main looper so the posted callbacks have run before each assertion.
 */
package com.eldevex.goorder.events.impl

import android.app.Application
import android.os.Looper
import com.eldevex.goorder.domain.model.other.callback.EventSubscriber
import com.eldevex.goorder.domain.model.other.callback.LocationRestartEvent
import com.eldevex.goorder.domain.model.other.callback.LogoutEvent
import com.eldevex.goorder.domain.model.other.callback.UserRoleChangedEvent
import com.eldevex.goorder.infra.executor.JobThreadExecutor
import com.eldevex.goorder.infra.executor.MainThreadPostExecution
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDispatcherTest {
    private val bus = EventDispatcher(MainThreadPostExecution(), JobThreadExecutor())
    private val received = mutableListOf<String>()

    /**
     * The Looper check fails the test if a callback runs off the main thread.
     */
    private fun subscriber(name: String, oneShot: Boolean) = object : EventSubscriber<LogoutEvent> {
        override fun isOneShot() = oneShot
        override fun onCallback(event: LogoutEvent) {
            check(Looper.myLooper() == Looper.getMainLooper())
            received += name
        }
    }

    /**
     * Idling drains what publish posted to the main looper, so received is read after delivery.
     */
    private fun publish() {
        bus.publish(LogoutEvent())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deliversOnTheMainThreadToTheSubscribersOfTheEventsType() {
        val steady = subscriber("steady", false)
        bus.subscribe(LogoutEvent::class.java, steady)
        // Subscribing the same object twice still yields one "steady" per publish.
        bus.subscribe(LogoutEvent::class.java, steady)
        bus.subscribe(LogoutEvent::class.java, subscriber("once", true))
        // Events of other types reach none of the LogoutEvent subscribers.
        bus.publish(UserRoleChangedEvent())
        bus.publish(LocationRestartEvent())
        publish()
        publish()
        // The first publish reaches steady and once; the second reaches only steady, since once
        // was one-shot.
        assertEquals(listOf("steady", "once", "steady"), received)

        // With steady gone and once already used up, a further publish adds nothing, and the count
        // stays 3.
        bus.unsubscribe(steady)
        publish()
        assertEquals(3, received.size)
    }
}
