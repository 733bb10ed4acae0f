/*
 * Final k6.g_2 subclass that carries one immutable int size.
 */
package app.media;

public final class SizedEntry extends k6.g_2 {
    public final int size;

    public SizedEntry(int size) {
        this.size = size;
    }
}
