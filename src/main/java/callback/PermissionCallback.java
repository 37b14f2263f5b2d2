package callback;

import observer.SimpleObserver;

/**
 * Receives whether the requested permissions were granted.
 */
public abstract class PermissionCallback extends SimpleObserver<Boolean> {
}
