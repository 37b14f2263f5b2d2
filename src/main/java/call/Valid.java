package call;

/**
 * A precondition of a {@link SingleCall}.
 */
public interface Valid {
    /**
     * True when the precondition already holds and the action may go on.
     */
    boolean check();

    /**
     * Works towards the precondition, e.g. opens the login.
     */
    void doValid();
}
