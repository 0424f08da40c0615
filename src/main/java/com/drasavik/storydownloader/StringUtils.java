/*
 * Static string checks that forward to commons-lang3.
 */
package com.drasavik.storydownloader;

/**
 * The app's name for commons-lang3's StringUtils. The members its Kotlin callers use are named here
 * too, since Kotlin does not look up a Java superclass's statics through a subclass.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    /**
     * Each forwarder calls the commons-lang3 method of the same name, which also accepts null
     * arguments.
     */
    public static boolean endsWith(CharSequence str, CharSequence suffix) {
        return org.apache.commons.lang3.StringUtils.endsWith(str, suffix);
    }

    public static boolean contains(CharSequence seq, CharSequence searchSeq) {
        return org.apache.commons.lang3.StringUtils.contains(seq, searchSeq);
    }

    public static boolean equalsIgnoreCase(CharSequence a, CharSequence b) {
        return org.apache.commons.lang3.StringUtils.equalsIgnoreCase(a, b);
    }

    public static boolean startsWith(CharSequence str, CharSequence prefix) {
        return org.apache.commons.lang3.StringUtils.startsWith(str, prefix);
    }

    public static boolean startsWith(CharSequence str, CharSequence prefix, boolean ignoreCase) {
        // ignoreCase picks either the inherited startsWithIgnoreCase or the two-argument
        // startsWith above: startsWith("Abc", "a", true) is true, and with false it is false.
        return ignoreCase ? startsWithIgnoreCase(str, prefix) : startsWith(str, prefix);
    }
}
