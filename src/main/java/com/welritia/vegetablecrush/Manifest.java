/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.welritia.vegetablecrush;

public final class Manifest {
    public static final class permission {
        /**
         * Permission to receive push messages!
         */
        public static final String C2D_MESSAGE="com.welritia.vegetablecrush.permission.C2D_MESSAGE";
    }
}
