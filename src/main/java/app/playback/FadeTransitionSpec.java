/*
 * One-argument callable, shared through INSTANCE, that returns a new i0_2 pairing a_2.b and a_2.c.
 * Each is built from an identical e_2.i(500, 0, null, 6) call, and the s_2 argument only goes
 * through k6.g_2.v.
 */
package app.playback;

import androidx.compose.animation.a_2;

import app.playback2.i0_2;
import app.playback2.s_2;

import q.e_2;

public final class FadeTransitionSpec extends j7.j_2 implements i7.c_2 {
    public static final FadeTransitionSpec INSTANCE = new FadeTransitionSpec(1);

    public FadeTransitionSpec(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        k6.g_2.v((s_2) obj, "$this$AnimatedContent");
        return new i0_2(a_2.b(e_2.i(500, 0, null, 6)), a_2.c(e_2.i(500, 0, null, 6)));
    }
}
