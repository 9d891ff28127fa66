/*
 * Kinds of list item a BaseItem can be: empty, banner or chat session.
 */
package im.chat;

public enum SessionType {
    EMPTY,
    BANNER,
    SESSION
}
