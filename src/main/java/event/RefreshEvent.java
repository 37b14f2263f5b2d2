/*
 * Event carrying one free-form message string, set in the constructor.
 */
package event;

public class RefreshEvent {
    public String message;

    public RefreshEvent(String message) {
        this.message = message;
    }
}
