/*
 * Checked exception whose message says no live session exists.
 */
package im;

public class SessionEmptyException extends Exception {

    public SessionEmptyException() {
        super("Live Session not exists!!!");
    }
}
