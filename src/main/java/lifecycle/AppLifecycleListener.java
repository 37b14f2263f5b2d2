/*
 * Foreground and background callbacks for AppLifecycleHelper; both default to no-ops, so an
 * implementer overrides only what it needs.
 */
package lifecycle;

public interface AppLifecycleListener {

    default void onForeground() {
    }

    default void onBackground() {
    }
}
