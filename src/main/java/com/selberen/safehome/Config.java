/*
 * Holds one process-wide boolean switch, false until some code sets it.
 */
package com.selberen.safehome;

public class Config {
    public static class Flags {
        public static boolean enabled;
    }
}
