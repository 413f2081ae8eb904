package com.pb.spectrum.api.security;

import java.util.ArrayList;
import java.util.List;

/**
 * Enumeration of the different permissions that can be applied to an object.
 */
public enum ProductSecurityPermission {
    /**
     * Each permission owns one distinct bit, so masks combine with | and test with &; all six
     * together give 0x3F.
     */
    READ(0x01, 'R'),
    WRITE(0x02, 'W'),
    CREATE(0x04, 'C'),
    DELETE(0x08, 'D'),
    ADMIN(0x10, 'A'),
    EXECUTE(0x20, 'X');

    private int mask;
    private char symbol;

    private ProductSecurityPermission(int mask, char symbol) {
        this.mask = mask;
        this.symbol = symbol;
    }

    public int getMask() {
        return mask;
    }

    public char getSymbol() {
        return symbol;
    }

    /**
     * Returns the equivalent bit mask integer value to the specified {@code ProductSecurityPermission} instances.
     *
     * @param apiPermissions the {@code ProductSecurityPermission}s.
     * @return the permissions integer mask.
     */
    public static int convert(ProductSecurityPermission... apiPermissions) {
        int mask = 0;

        // A null array yields 0, no permissions; a null element inside the array throws
        // NullPointerException.
        if (apiPermissions != null) {
            for (ProductSecurityPermission permission : apiPermissions) {
                mask |= permission.getMask();
            }
        }

        return mask;
    }

    /**
     * Converts a bitmask to an equivalent array of {@code ProductSecurityPermission}s.
     *
     * @param permissionsMask the permissions mask.
     * @return an array of {@code ProductSecurityPermission}s.
     */
    public static ProductSecurityPermission[] convert(int permissionsMask) {
        if (permissionsMask < 0) {
            /* if the permission mask is less than 0, return null */
            return null;
        }

        List<ProductSecurityPermission> permissionsList = new ArrayList<ProductSecurityPermission>();
        for (ProductSecurityPermission p : ProductSecurityPermission.values()) {
            // Keeps a permission only if its whole bit is set, and bits above 0x20 are ignored,
            // e.g. 0x45 gives READ and CREATE.
            if ((p.getMask() & permissionsMask) == p.getMask()) {
                permissionsList.add(p);
            }
        }

        // Results follow declaration order, and a mask of 0 yields an empty array rather than
        // null.
        return permissionsList.toArray(new ProductSecurityPermission[permissionsList.size()]);
    }
}
