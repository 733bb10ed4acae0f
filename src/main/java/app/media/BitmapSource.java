/*
 * Final subclass of k6.g_2 that declares no fields or methods of its own.
 */
package app.media;

public final class BitmapSource extends k6.g_2 {
}
