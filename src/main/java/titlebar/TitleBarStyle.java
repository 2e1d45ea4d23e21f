/*
 * Declares two style constants, with no behaviour attached to them.
 */
package titlebar;

/**
 * Title bar styles named by the screens that still pass this type.
 */
public enum TitleBarStyle {
    NORMAL,
    RIGHT_ICON
}
