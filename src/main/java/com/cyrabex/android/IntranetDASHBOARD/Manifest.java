/*
 * Holds the app's custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.cyrabex.android.IntranetDASHBOARD;

public final class Manifest
{
    public static final class permission
    {
        public static final java.lang.String C2D_MESSAGE = "com.cyrabex.android.IntranetDASHBOARD.permission.C2D_MESSAGE";
    }
}
