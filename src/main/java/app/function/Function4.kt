package app.function

/**
 * Function type taking four parameters, P1 to P4, returning R.
 */
public interface Function4<P1, P2, P3, P4, R> : Function<R> {
    /** Call the function with parameters. */
    public fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
