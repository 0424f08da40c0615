/*
 * Builds Typeface objects from font data by driving the hidden android.graphics.FontFamily class
 * through reflection. The static block resolves the class, its no-argument constructor, its
 * addFontWeightStyle method and Typeface.createFromFamiliesWithDefault once per class load. Both
 * creation methods follow the same path: make an empty family, obtain a ByteBuffer for each font
 * entry, add it with addFontToFamily, then pass the family as a one-element array to
 * createFromFamiliesWithDefault. Any font that cannot be loaded or added makes the whole call
 * return null.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

public final class ReflectiveTypefaceFactory extends TypefaceFactory {
    public static final Class fontFamilyClass;
    public static final Constructor familyConstructor;
    public static final Method addFontWeightStyleMethod;
    public static final Method createFromFamiliesMethod;

    // The FontFamily API is hidden, so it is looked up by reflection.
    static {
        Class familyClass;
        Constructor ctor;
        Method addFontWeightStyle;
        Method createTypeface;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            ctor = familyClass.getConstructor();
            addFontWeightStyle = familyClass.getMethod(
                    "addFontWeightStyle", ByteBuffer.class, int.class, List.class, int.class,
                    boolean.class);
            createTypeface = Typeface.class.getMethod("createFromFamiliesWithDefault",
                    Array.newInstance(familyClass, 1).getClass());
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // A failed lookup clears all four handles together, so either every handle is set or
            // none is.
            familyClass = null;
            ctor = null;
            addFontWeightStyle = null;
            createTypeface = null;
        }

        // Locals are used because each static final field must be assigned exactly once, after the
        // try/catch has settled its value.
        familyConstructor = ctor;
        fontFamilyClass = familyClass;
        addFontWeightStyleMethod = addFontWeightStyle;
        createFromFamiliesMethod = createTypeface;
    }

    public ReflectiveTypefaceFactory() throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        super(6);
    }

    /**
     * Returns the boolean result of addFontWeightStyle, passing null as its List argument;
     * reflective access or invocation errors yield false instead of propagating.
     */
    public static boolean addFontToFamily(Object family, ByteBuffer buffer, int ttcIndex, int weight,
                                          boolean style) {
        try {
            return (boolean) addFontWeightStyleMethod.invoke(family, buffer, ttcIndex, null, weight,
                    style);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    @Override
    public final Typeface createFromFontInfo(Context context,
                                             UriFontInfo[] font, int style) {
        Object family = null;
        try {
            family = familyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            return null;
        }

        // Caches one buffer per Uri, so several entries from the same file, such as three faces of
        // one collection differing only in ttcIndex, map that file once.
        DependencyMap deps = new DependencyMap();
        for (UriFontInfo f : font) {
            Uri uri = f.uri;
            ByteBuffer buffer = (ByteBuffer) deps.getOrDefault(uri, null);
            if (buffer == null) {
                buffer = FontFileUtils.mapUri(context, uri);
                deps.put(uri, buffer);
            }
            // A Uri that could not be mapped aborts the whole typeface rather than building it
            // from the remaining fonts.
            if (buffer == null) {
                return null;
            }
            if (!addFontToFamily(family, buffer, f.ttcIndex, f.weight, f.italic)) {
                return null;
            }
        }

        Typeface typeface = null;
        try {
            // createFromFamiliesWithDefault was looked up with a FontFamily[] parameter, so the
            // argument must be an array of the reflected class, not an Object[].
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            typeface = (Typeface) createFromFamiliesMethod.invoke(null, familyArray);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
        if (typeface == null) {
            return null;
        }
        // The requested style is applied on top of the built typeface.
        return Typeface.create(typeface, style);
    }

    @Override
    public final Typeface createFromFontFiles(Context context, FontFamilyFiles family,
                                              Resources resources, int style) {
        Object familyObject;
        try {
            familyObject = familyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            return null;
        }
        if (familyObject == null) {
            return null;
        }

        for (FontFileEntry f : family.entries) {
            int resourceId = f.resourceId;
            ByteBuffer buffer = null;
            // Resource fonts are first copied to a temporary file so they can be memory-mapped
            // through a FileChannel.
            File tmpFile = FontFileUtils.createTempFile(context);
            if (tmpFile != null) {
                try {
                    if (FontFileUtils.copyToFile(tmpFile, resources, resourceId)) {
                        try (FileInputStream is = new FileInputStream(tmpFile)) {
                            FileChannel fileChannel = is.getChannel();
                            long size = fileChannel.size();
                            buffer =
                                    fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                        } catch (IOException e) { /* do nothing */ }
                    }
                } finally {
                    // Deleting in finally removes the file whether or not copying or mapping
                    // succeeded; a mapped buffer stays valid after its channel is closed.
                    tmpFile.delete();
                }
            }
            // Null here means no temp file, a failed copy or an IOException while mapping.
            if (buffer == null) {
                return null;
            }
            if (!addFontToFamily(familyObject, buffer, f.ttcIndex, f.weight, f.italic)) {
                return null;
            }
        }

        Typeface typeface;
        try {
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, familyObject);
            typeface = (Typeface) createFromFamiliesMethod.invoke(null, familyArray);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
        // Returned as built; the style argument is not applied in this path.
        return typeface;
    }
}
