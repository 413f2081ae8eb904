/*
 * Checks the regex from getComplexValidationRule, applied with String.matches to the whole string:
 * a password with mixed character classes passes and weaker ones fail.
 */
package com.g1.dcg.server.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The policy's complex password rule. */
public class AccountPasswordPolicyTest {

    @Test
    public void complexRuleNeedsAllCharacterClasses() {
        String rule = new AccountPasswordPolicy().getComplexValidationRule();
        assertTrue("Abcdef1#".matches(rule));
        assertFalse("abcdef".matches(rule));
        assertFalse("Abcdef1".matches(rule));
        // This one has upper case, lower case, a digit and a symbol yet still fails, either
        // because of the space or because it has only seven characters.
        assertFalse("Abc 1#x".matches(rule));
    }
}
