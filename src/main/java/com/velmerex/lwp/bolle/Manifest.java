/*
 * Holds the name of the app's own C2D_MESSAGE permission, scoped under the package name.
 */
package com.velmerex.lwp.bolle;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.velmerex.lwp.bolle.permission.C2D_MESSAGE";
    }
}
