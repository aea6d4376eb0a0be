/*
 * Supplies a Robolectric runner whose class-loader configuration also acquires classes whose names
 * start with "kotlin.cn.". It does this through a subclass of InstrumentationConfiguration copied
 * from the default configuration.
 */
package cn.net.telridor.martin

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric never acquires "kotlin." packages, so the activities in kotlin.cn.net.driving.vision
 * would load outside the sandbox. This runner acquires them.
 */
class KotlinPackageRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration {
        // The subclass is built with empty arguments, and every instance field of the default
        // configuration is then copied into it by reflection, so it keeps all of the default's
        // settings. Static fields are skipped.
        val base = super.createClassLoaderConfig(method)
        val copy = AcquireAppKotlinPackages(base)
        for (f in InstrumentationConfiguration::class.java.declaredFields) {
            if (java.lang.reflect.Modifier.isStatic(f.modifiers)) continue
            f.isAccessible = true
            f.set(copy, f.get(base))
        }
        return copy
    }

    class AcquireAppKotlinPackages(base: InstrumentationConfiguration) : InstrumentationConfiguration(
        emptyMap(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null
    ) {
        /**
         * Acquires names under "kotlin.cn." in addition to everything the default configuration
         * acquires.
         */
        override fun shouldAcquire(name: String): Boolean = name.startsWith("kotlin.cn.") || super.shouldAcquire(name)

        // sandboxes are cached by configuration: don't share one with the default configuration
        override fun equals(other: Any?) = other is AcquireAppKotlinPackages && super.equals(other)
        override fun hashCode() = super.hashCode() * 31 + 7
    }
}
