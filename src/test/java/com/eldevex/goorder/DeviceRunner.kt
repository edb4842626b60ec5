package com.eldevex.goorder

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Interceptor
import org.robolectric.internal.bytecode.MethodRef
import org.robolectric.internal.bytecode.MethodSignature
import org.robolectric.util.Function
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/**
 * Robolectric's runner, with the app's process ending as on a device: the app's `System.exit` (EmergencyCloseActivity's
 * close to the launcher) throws [AppExit] to whoever handed the app the event, instead of ending the JVM. Robolectric
 * rewrites the calls of the classes it instruments, so the runner instruments the class that calls it, and
 * KeySequenceDetector, whose System.currentTimeMillis then reads the device's clock (the main looper's) as on a device.
 */
class DeviceRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /** The app's process ended with [status]. */
    class AppExit(val status: Int) : RuntimeException("System.exit($status)")

    /**
     * Added to Robolectric's own interceptors, so a System.exit call in an instrumented class
     * reaches [exit] and the JVM keeps running.
     */
    override fun findInterceptors(): Collection<Interceptor> = super.findInterceptors() + ExitInterceptor()

    /**
     * Only instrumented classes have their calls rewritten, so both app classes are added to the
     * default configuration.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .addInstrumentedClass("app.emergency.EmergencyCloseActivity")
            .addInstrumentedClass("app.emergency.KeySequenceDetector")
            .doNotAcquireClass(AppExit::class.java) // one class, thrown in the sandbox and caught by the test
            .build()

    /**
     * Matches System.exit by owner and name. The reflective path (handle) and the invokedynamic
     * path (getMethodHandle) both end in [exit].
     */
    class ExitInterceptor : Interceptor(MethodRef(System::class.java, "exit")) {
        override fun handle(signature: MethodSignature) = Function<Any?, Any?> { _, _, params -> exit(params[0] as Int) }
        override fun getMethodHandle(methodName: String, type: MethodType): MethodHandle =
            MethodHandles.lookup().findStatic(DeviceRunner::class.java, "exit", type)
    }

    companion object {
        @JvmStatic
        fun exit(status: Int): Unit = throw AppExit(status)
    }
}
