/*
 * Contract for property delegates: getValue and setValue receive the owner and property.
 */
package delegate

import kotlin.reflect.KProperty

interface ReadWriteDelegate<in T, V> {

    fun setValue(thisRef: T, property: KProperty<*>, value: V)

    fun getValue(thisRef: T, property: KProperty<*>): V

}
