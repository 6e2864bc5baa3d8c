package org.util.guava.base;

import com.google.common.base.CharMatcher;

import java.awt.Toolkit;

/**
 * Matches what the wrapped matcher matches and beeps for each character it refuses.
 */
public class BeepMatcher extends CharMatcher {

    private final CharMatcher charMatcher;

    public BeepMatcher(CharMatcher charMatcher) {
        this.charMatcher = charMatcher;
    }

    @Override
    public boolean matches(char c) {
        boolean matches = charMatcher.matches(c);

        if (!matches) {
            Toolkit.getDefaultToolkit().beep();
        }
        return matches;
    }
}
