/*
 * Holds one constant integer identifier for the app-name string resource.
 */
package com.king.thread.nevercrash;

public final class R$string {
    public static final int app_name = 2131820577;

    private R$string() {
    }
}
