/*
 * Checked exception whose message says a live session already exists.
 */
package im;

public class SessionRepeatException extends Exception {

    public SessionRepeatException() {
        super("Live Session already exists!!!");
    }
}
