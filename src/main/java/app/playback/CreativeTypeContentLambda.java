/*
 * Four-argument callable that picks what to render from the creativeId field. "video" goes to
 * u0_2.k, "image" goes to u0_2.j, and anything else goes to u0_2.c with an "Unsupported creative
 * type" message. The chosen call receives the string argument, not creativeId.
 */
package app.playback;

import androidx.lifecycle.u0_2;

import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel;

import java.util.Locale;

public final class CreativeTypeContentLambda extends j7.j_2 implements i7.g_2 {
    public final String creativeId;
    public final PlaybackViewModel viewModel;
    public final int flags;

    public CreativeTypeContentLambda(String str, PlaybackViewModel playbackViewModel, int i) {
        this.creativeId = str;
        this.viewModel = playbackViewModel;
        this.flags = i;
        super(4);
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        p.r_2 scope = (p.r_2) obj;
        String str = (String) obj2;
        d0.m_2 composer = (d0.m_2) obj3;
        int intValue = ((Number) obj4).intValue();
        k6.g_2.v(scope, "$this$AnimatedContent");
        k6.g_2.v(str, "targetCreativeId");
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "VIDEO" or
        // "Image" still reach their branches.
        Locale locale = Locale.ROOT;
        String lowerCase = this.creativeId.toLowerCase(locale);
        k6.g_2.u(lowerCase, "toLowerCase(...)");
        if ("video".equals(lowerCase)) {
            d0.r_2 composerImpl = (d0.r_2) composer;
            composerImpl.R(1521035912);
            // Keeps bits 4 to 6 of the incoming int and sets bit 3: an incoming 48 gives 48 & 112
            // = 48, then 56.
            u0_2.k(this.viewModel, str, composerImpl, intValue & 112 | 8);
            composerImpl.s(false);
        } else {
            if ("image".equals(lowerCase)) {
                d0.r_2 composerImpl2 = (d0.r_2) composer;
                composerImpl2.R(1521036097);
                // Shifts the incoming int right by three, keeps bits 1 to 3 and sets bit 9: an
                // incoming 48 gives 6, then 518.
                u0_2.j(str, this.flags, this.viewModel, composerImpl2, (intValue >> 3 & 14) | 512);
                composerImpl2.s(false);
            } else {
                d0.r_2 composerImpl3 = (d0.r_2) composer;
                composerImpl3.R(1521036322);
                String str2 = "Unsupported creative type: ";
                String str3 = this.creativeId;
                u0_2.c(0, composerImpl3, str2.concat(str3));
                composerImpl3.s(false);
            }
        }
        return w6.l_2.a;
    }
}
