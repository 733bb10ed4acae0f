/*
 * Acts as a one-argument function whose behaviour depends on kind. Kinds 0 and 1 convert in
 * opposite directions between a v0.j0_2 that wraps a packed long and a two-float q.m_2 vector. Any
 * other kind ignores its transition argument and returns a fixed value; the four shared instances
 * cover kinds 0 to 3.
 */
package app.playback2;

public final class OffsetVectorConverter extends j7.j_2 implements i7.c_2 {
    public static final OffsetVectorConverter TO_VECTOR = new OffsetVectorConverter(0);
    public static final OffsetVectorConverter FROM_VECTOR = new OffsetVectorConverter(1);
    public static final OffsetVectorConverter SPEC_TWO = new OffsetVectorConverter(2);
    public static final OffsetVectorConverter SPEC_THREE = new OffsetVectorConverter(3);
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int kind;

    public OffsetVectorConverter(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                // Two floats are packed into the high and low 32 bits
                long packed = ((v0.j0_2) object).a;
                // The shift brings x's bits down and the int cast drops everything above them;
                // e.g. packed 0x3F80000040000000 gives x 1.0 and y 2.0.
                return new q.m_2(Float.intBitsToFloat((int) (packed >> 32)),
                        Float.intBitsToFloat((int) (0xffffffffL & packed)));
            }
            case 1: {
                q.m_2 vector = (q.m_2) object;
                float x = vector.a;
                float y = vector.b;
                long high = Float.floatToRawIntBits(x);
                // Masking y's bits stops a negative int from sign-extending into the high half and
                // overwriting x; raw bits keep the exact pattern, so a round trip through kind 0
                // returns the same floats.
                long packed = 0xffffffffL & Float.floatToRawIntBits(y) | high << 32;
                return new v0.j0_2(packed);
            }
            case 2: {
                q.b1_2 transition = (q.b1_2) object;
                return q.e_2.h(0.0f, null, 7);
            }
            default: {
                q.b1_2 transition = (q.b1_2) object;
                return androidx.compose.animation.a_2.c;
            }
        }
    }
}
