/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.teldanix.demoblend;

public final class Manifest {
    public static final class permission {
        /**
         * Permission Name
         */
        public static final String C2D_MESSAGE = "mixphoto.Photoblender.blendercamera.permission.C2D_MESSAGE";
    }
}
