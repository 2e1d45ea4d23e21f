/*
 * Integer division and modulo that round toward negative infinity.
 */
package math;

public class IntMath
{
    // Integer division rounded toward negative infinity
    public static int divideFloor(final int dividend, final int divisor) {
        final int quotient = dividend / divisor;
        // Adjusts only when signs differ and division is inexact: -7 / 2 truncates to -3, then
        // becomes -4.
        return ((dividend ^ divisor) < 0 && divisor * quotient != dividend) ? (quotient - 1) : quotient;
    }
    
    public static int floorMod(final int dividend, final int divisor) {
        return dividend - divideFloor(dividend, divisor) * divisor;
    }
}
