/*
 * Wraps a fixed boolean so that l3_2's getValue returns it as a boxed Object.
 */
package app.text;

import d0.l3_2;

public final class ConstantValue implements l3_2 {
    public final boolean value;

    public ConstantValue(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
