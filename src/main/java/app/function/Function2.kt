package app.function

/**
 * Function type taking two parameters, P1 and P2, returning R.
 */
public interface Function2<P1, P2, R> : Function<R> {
    /** Call the function with parameters. */
    public fun invoke(p1: P1, p2: P2): R
}
