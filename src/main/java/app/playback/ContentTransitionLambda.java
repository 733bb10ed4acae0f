/*
 * Two-argument callable whose kind, fixed at construction, picks which of two u0_2 calls to make.
 * Each call gets label, the first argument cast to d0.m_2, and flags passed through d0.t_2.k with
 * bit 0 set.
 */
package app.playback;

import androidx.lifecycle.u0_2;

public final class ContentTransitionLambda extends j7.j_2 implements i7.e_2 {
    public final int kind;
    public final String label;
    public final int flags;

    public ContentTransitionLambda(String str, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.flags = i;
        // The count given to the superclass, two, equals the number of arguments e takes.
        super(2);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        w6.l_2 unit = w6.l_2.a;
        // Both outer branches do the same work. The choice comes from the inner switch on kind:
        // kind 0 leads to u0_2.c, and any other value, such as 1, leads to u0_2.d.
        switch (this.kind) {
            case 0:
                d0.m_2 content = (d0.m_2) obj;
                ((Number) obj2).intValue();
                // flags | 1 forces bit 0 on before the call, so flags 6 becomes 7.
                int k = d0.t_2.k(this.flags | 1);
                int i = this.kind;
                String str = this.label;
                switch (i) {
                    case 0:
                        u0_2.c(k, content, str);
                        break;
                    default:
                        u0_2.d(k, content, str);
                        break;
                }
                return unit;
            default:
                d0.m_2 content2 = (d0.m_2) obj;
                ((Number) obj2).intValue();
                int k2 = d0.t_2.k(this.flags | 1);
                int i2 = this.kind;
                String str2 = this.label;
                switch (i2) {
                    case 0:
                        u0_2.c(k2, content2, str2);
                        break;
                    default:
                        u0_2.d(k2, content2, str2);
                        break;
                }
                return unit;
        }
    }
}
