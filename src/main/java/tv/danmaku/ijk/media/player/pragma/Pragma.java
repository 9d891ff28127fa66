/*
 * Declares an empty public class with no fields or methods.
 */
package tv.danmaku.ijk.media.player.pragma;

public class Pragma {
}
