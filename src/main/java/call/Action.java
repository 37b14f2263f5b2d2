/*
 * A no-argument callback that SingleCall runs once its checks pass.
 */
package call;

public interface Action {
    void call();
}
