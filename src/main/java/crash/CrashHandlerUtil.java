package crash;

public class CrashHandlerUtil {

    /**
     * Installs a default handler that hands every uncaught exception to the given one and then to
     * the handler that was there before, so the crash itself still happens.
     */
    public static void setExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        // Read before replacing it, so the earlier handler stays in the chain.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            // Runs first; if it throws, the earlier handler is skipped.
            handler.uncaughtException(thread, ex);
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        });
    }
}
