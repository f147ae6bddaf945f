package com.ali;

/**
 * Stand-in for the packer's runtime that bound the bodies of the app's native methods at class load.
 * Those bodies are now written in Java, so there is nothing left to bind.
 */
public class fixHelper {
    public static void fixfunc(int[] ids) {
    }
}
