/*
 * Declares the custom permission string used for JPush messages in this app.
 */
package com.example.rennorio;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.example.rennorio.permission.JPUSH_MESSAGE";
    }
}
