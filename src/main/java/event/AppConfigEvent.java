/*
 * Event carrying one free-form message string, set in the constructor.
 */
package event;

public class AppConfigEvent {
    public String message;

    public AppConfigEvent(String message) {
        this.message = message;
    }
}
