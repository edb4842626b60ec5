package app.res;

/** String resource IDs. */
public final class StringIds {
    /**
     * Inlined into callers at compile time; changing it means recompiling them.
     */
    public static final int titleString = 0x7f0f0000;
}
