/*
 * Holds two fixed int constants, written as hexadecimal literals, for layouts.
 */
package app.res;

/** Layout resource IDs. */
public final class LayoutIds {
    public static final int mainLayout = 0x7f0a0002;
    public static final int listLayout = 0x7f0a001f;
}
