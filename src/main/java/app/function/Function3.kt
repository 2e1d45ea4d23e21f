package app.function

/**
 * Function type taking three parameters, P1 to P3, returning R.
 */
public interface Function3<P1, P2, P3, R> : Function<R> {
    /** Call the function with parameters. */
    public fun invoke(p1: P1, p2: P2, p3: P3): R
}
