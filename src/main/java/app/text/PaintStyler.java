/*
 * Extends TextPaint with cached draw style, decoration and shadow, plus a brush hook. A change
 * reaches the platform paint only when the new value is non-null and differs from the cached one.
 * nativePaint is built around this same object, so its writes and the TextPaint setters act on one
 * paint.
 */
package app.text;

import android.text.TextPaint;

import v0.c0_2;
import v0.f0_2;
import v0.i0_2;

public final class PaintStyler extends TextPaint {
    public final v0.f_2 nativePaint;
    public x0.f_2 drawStyle;
    public a2.j_2 textDecoration;
    public f0_2 shadow;

    public PaintStyler(float density) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        this.density = density;
        this.nativePaint = new v0.f_2(this);
        // Because of these starting values, setting a2.j_2.b or f0_2.d first does nothing;
        // drawStyle starts null.
        this.textDecoration = a2.j_2.b;
        this.shadow = f0_2.d;
    }

    public final void applyBrush(c0_2 brush, long size, float alpha) {
        v0.f_2 paint = this.nativePaint;
        // Applies the brush only for an i0_2 whose e is not v0.p_2.j, or a v0.m_2 whose size
        // differs from u0.f_2.c. A null brush calls g(null), and any other brush leaves the paint
        // alone. An explicit alpha is clamped to 0..1, so 1.4 becomes 1.0.
        if ((brush instanceof i0_2) && ((i0_2) brush).e != v0.p_2.j || (brush instanceof v0.m_2) && size != u0.f_2.c) {
            // Without an explicit alpha the paint's current alpha is reused
            float f = Float.isNaN(alpha) ? paint.a.getAlpha() / 255.0f : o6.d_2.n(alpha, 0.0f, 1.0f);
            brush.a(f, size, paint);
        } else if (brush == null) {
            paint.g(null);
        }
    }

    public final void setDrawStyle(x0.f_2 value) {
        if (value == null || k6.g_2.k(this.drawStyle, value)) {
            return;
        }
        this.drawStyle = value;
        // x0.j_2.b sets style 0 without touching stroke fields. An x0.k_2 sets style 1 plus its
        // width, miter, e and d, and clears the path effect. Any other style is only cached.
        boolean drawMatchesFill = k6.g_2.k(value, x0.j_2.b);
        v0.f_2 paint = this.nativePaint;
        if (drawMatchesFill) {
            paint.j(0);
        } else if (value instanceof x0.k_2) {
            paint.j(1);
            x0.k_2 select = (x0.k_2) value;
            paint.a.setStrokeWidth(select.b);
            paint.a.setStrokeMiter(select.c);
            paint.i(select.e);
            paint.h(select.d);
            paint.a.setPathEffect(null);
        }
    }

    public final void setShadow(f0_2 value) {
        if (value == null || k6.g_2.k(this.shadow, value)) {
            return;
        }
        this.shadow = value;
        if (k6.g_2.k(value, f0_2.d)) {
            clearShadowLayer();
            return;
        }
        float radius = this.shadow.c;
        // Android's setShadowLayer removes the shadow at radius 0, so a zero blur becomes the
        // smallest positive float to keep a sharp shadow.
        if (radius == 0.0f) {
            radius = Float.MIN_VALUE;
        }
        setShadowLayer(radius, u0.c_2.d(this.shadow.b), u0.c_2.e(this.shadow.b),
                androidx.compose.ui.graphics.a_2.n(this.shadow.a));
    }

    public final void setTextDecoration(a2.j_2 value) {
        if (value == null || k6.g_2.k(this.textDecoration, value)) {
            return;
        }
        this.textDecoration = value;
        a2.j_2 flag = this.textDecoration;
        flag.getClass();
        // Bit 1 underlines and bit 2 strikes through. For example, a = 3 sets both, and a = 2 sets
        // only strike-through.
        setUnderlineText((flag.a | 1) == flag.a);
        a2.j_2 flag2 = this.textDecoration;
        flag2.getClass();
        setStrikeThruText((flag2.a | 2) == flag2.a);
    }
}
