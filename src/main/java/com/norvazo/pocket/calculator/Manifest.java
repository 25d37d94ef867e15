/*
 * Exposes the C2D_MESSAGE permission name as a string constant.
 */
package com.norvazo.pocket.calculator;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.norvazo.pocket.calculator.permission.C2D_MESSAGE";
    }
}
