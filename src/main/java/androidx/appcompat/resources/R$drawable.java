/*
 * Static holder for one integer drawable resource identifier.
 */
package androidx.appcompat.resources;

public final class R$drawable {
    public static final int abc_vector_test = 2131232007;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$drawable() {
    }
}
