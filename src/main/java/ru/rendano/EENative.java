/*
 * Declares a static method, implemented in native code, that returns a string for an integer
 * index.
 */
package ru.rendano;

public class EENative {
    public static native String getResource(int index);
}
