package skin.support.utils;

/** Stand-in for skin-support's Slog (see skin/support/README.txt): the debug-log switch. */
public class Slog {
    public static boolean DEBUG = false;
}
