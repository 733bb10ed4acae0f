package r7;

import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

/** kotlin.text.Regex under its compiled name; {@code l} is its java.util.regex pattern. */
public final class d_2 {
    public final Pattern l;

    public d_2(String pattern) {
        this.l = new Regex(pattern).toPattern();
    }

    /** The int is the RegexOption's ordinal (0 = IGNORE_CASE). */
    public d_2(String pattern, int option) {
        this.l = new Regex(pattern, RegexOption.values()[option]).toPattern();
    }
}
