/*
 * Holds a shared, mutable log tag, which the tests expect to equal EENative.getResource(0).
 */
package ru.rendano.modmenu;

public class EEDebug {
    public static String logcatTag;
}
