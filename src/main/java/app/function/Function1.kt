package app.function

/**
 * Function type taking one parameter of type P1 and returning R.
 */
public interface Function1<P1, R> : Function<R> {
    /** Call the function with parameters. */
    public fun invoke(p1: P1): R
}
