package com.g1.dcg.server.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The default policy and its complex password rule. */
public class AccountPasswordPolicyTest {

    @Test
    public void defaultsAreOffAndComplexRuleNeedsAllCharacterClasses() {
        AccountPasswordPolicy policy = new AccountPasswordPolicy();
        assertFalse(policy.getEnableAdvanceControl());
        assertFalse(policy.getEnableHistory());
        assertEquals(89, policy.getMaxAge());
        assertEquals(0, policy.getMinAge());
        assertEquals(6, policy.getMinLength());
        assertFalse(policy.getEnableComplex());
        String rule = policy.getComplexValidationRule();
        assertTrue("Abcdef1#".matches(rule));
        assertFalse("abcdef".matches(rule));
        assertFalse("Abcdef1".matches(rule));
        assertFalse("Abc 1#x".matches(rule));
    }
}
