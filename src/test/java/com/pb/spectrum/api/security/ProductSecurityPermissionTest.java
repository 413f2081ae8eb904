/*
 * Checks ProductSecurityPermission.convert in both directions: from permissions to an int mask,
 * and from a mask back to an array of permissions.
 */
package com.pb.spectrum.api.security;

import static com.pb.spectrum.api.security.ProductSecurityPermission.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Permissions to a bit mask and back. */
public class ProductSecurityPermissionTest {

    @Test
    public void convertsBothWays() {
        assertEquals(0x23, convert(READ, WRITE, EXECUTE));
        // The array comes back as READ, WRITE, EXECUTE, the same order the permissions were given
        // in above.
        assertArrayEquals(new ProductSecurityPermission[] {READ, WRITE, EXECUTE}, convert(0x23));
    }

    @Test
    public void emptyAndNegativeMasks() {
        // A null array gives mask 0, and mask 0 gives an empty array rather than null.
        assertEquals(0, convert((ProductSecurityPermission[]) null));
        assertEquals(0, convert(0).length);
        // A negative mask yields null instead of an array.
        assertNull(convert(-1));
        // 0x3f | 0x40 is 0x7f, which has seven bits set, yet only six permissions come back.
        assertEquals(6, convert(0x3f | 0x40).length);
    }
}
