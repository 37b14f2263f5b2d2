package call;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Holds one pending action; it runs once all its checks pass, else the first failing check acts
 * and the action waits for the next doCall.
 */
public class SingleCall {
    /**
     * One process-wide instance, so at most one action is pending at a time.
     */
    private static final SingleCall INSTANCE = new SingleCall();

    private Action action;
    private final Queue<Valid> valids = new LinkedList<>();

    public static SingleCall getInstance() {
        return INSTANCE;
    }

    public SingleCall addAction(Action action) {
        // a new action replaces the pending one together with its checks
        valids.clear();
        this.action = action;
        return this;
    }

    public SingleCall addValid(Valid valid) {
        valids.add(valid);
        return this;
    }

    /**
     * Does nothing when no action is pending; call again after a check's doValid has done its
     * work.
     */
    public void doCall() {
        if (action == null) {
            return;
        }
        // Checks run in the order they were added, and only the first failing one acts.
        for (Valid valid : valids) {
            if (!valid.check()) {
                valid.doValid();
                return;
            }
        }
        // Cleared before running, so the action may queue a new one, and if it throws it never
        // runs again.
        Action pending = action;
        clear();
        pending.call();
    }

    public void clear() {
        action = null;
        valids.clear();
    }
}
