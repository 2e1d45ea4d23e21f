package delegate

import kotlin.reflect.KProperty

/**
 * Holds one value for a delegated property; reading it before the first write throws.
 */
class SimpleDelegate<V> : ReadWriteDelegate<Any, V> {
    private var value: Any? = UNSET

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        check(value !== UNSET) { "Property ${property.name} read before it was set" }
        return value as V
    }

    private object UNSET
}
