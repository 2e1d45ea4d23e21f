/*
 * Supplies a read-write delegate, always a SimpleDelegate, typed ReadWriteDelegate<Any, T>.
 */
package delegate

object DelegateFactory {

    fun <T> createDelegate(): ReadWriteDelegate<Any, T> = SimpleDelegate()
}
