/*
 * Parses an Android color state list from XML into a ColorStateList. createFromXml skips to the
 * first start tag and passes the parser to parseSelector, which requires a selector element and
 * turns each item directly inside it into a state spec and a color. An item's color comes from its
 * color attribute. A referenced resource that is not a plain color is parsed as a nested list
 * through createFromXml, and only that list's default color is kept. An alpha multiplier and an
 * optional L* value then adjust the color; for L*, a search over J and chroma at the color's hue
 * looks for a color with that lightness. Pairs build up in growable arrays that are copied to
 * exact length at the end.
 */
package com.drasavik.storydownloader;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListParser {
    /**
     * Holds one TypedValue per thread, created on first use, so resolving item resources on the
     * same thread reuses one object instead of allocating a new one for each item.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    /**
     * The parser must be positioned on the selector start tag. Reading stops at the end tag that
     * closes the selector, or at end of document. The theme may be null, in which case attributes
     * are read without theme resolution.
     */
    public static ColorStateList parseSelector(Resources resources, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlResourceParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlResourceParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items sit one level below the selector. For example, a selector at depth 1 gives
        // innerDepth 2, so items at depth 2 are read and tags nested inside an item at depth 3 are
        // ignored.
        int innerDepth = xmlResourceParser.getDepth() + 1;
        // Both arrays start with 20 slots and are grown when an item would overflow them.
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int next = xmlResourceParser.next();
            if (next == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int depth = xmlResourceParser.getDepth();
            // An end tag above item depth closes the selector, so parsing stops there.
            if (depth < innerDepth && next == XmlPullParser.END_TAG) {
                break;
            }
            if (next == XmlPullParser.START_TAG && depth <= innerDepth && xmlResourceParser.getName().equals("item")) {
                TypedArray typedArray;
                if (theme == null) {
                    typedArray = resources.obtainAttributes(attributeSet, ColorStateAttrs.itemAttrs);
                } else {
                    typedArray = theme.obtainStyledAttributes(attributeSet, ColorStateAttrs.itemAttrs, 0, 0);
                }
                // Index 0 holds the color. A value of -1 means it is not a resource reference, so
                // it is read directly as a color, with magenta when absent.
                int resourceId = typedArray.getResourceId(0, -1);
                int color;
                if (resourceId == -1) {
                    color = typedArray.getColor(0, Color.MAGENTA);
                } else {
                    ThreadLocal threadLocal = typedValueCache;
                    TypedValue typedValue = (TypedValue) threadLocal.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        threadLocal.set(typedValue);
                    }
                    // Resolves the reference chain to its final value in the shared per-thread
                    // TypedValue, so its type can be checked.
                    resources.getValue(resourceId, typedValue, true);
                    int type = typedValue.type;
                    // Types 28..31 are plain color ints; anything else may be a nested color state list
                    if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                        try (XmlResourceParser nestedParser = resources.getXml(resourceId)) {
                            // Uses only the nested list's default color. Any failure falls back to
                            // the attribute's own color; the nested parser is closed either way.
                            color = createFromXml(resources, nestedParser, theme).getDefaultColor();
                        } catch (Exception ignored) {
                            color = typedArray.getColor(0, Color.MAGENTA);
                        }
                    } else {
                        color = typedArray.getColor(0, Color.MAGENTA);
                    }
                }
                float alphaMod;
                // The alpha multiplier comes from index 1, else index 3; without either it is 1,
                // which leaves alpha unchanged.
                if (typedArray.hasValue(1)) {
                    alphaMod = typedArray.getFloat(1, 1.0f);
                } else if (typedArray.hasValue(3)) {
                    alphaMod = typedArray.getFloat(3, 1.0f);
                } else {
                    alphaMod = 1.0f;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                float lStar;
                // On API 31 and above the L* value is read from index 2 when present; otherwise it
                // comes from index 4. The default of -1 means no L* adjustment.
                if (sdkInt >= Build.VERSION_CODES.S && typedArray.hasValue(2)) {
                    lStar = typedArray.getFloat(2, -1.0f);
                } else {
                    lStar = typedArray.getFloat(4, -1.0f);
                }
                // The typed values are already extracted, so the array is recycled before the raw
                // attributes are scanned.
                typedArray.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateCount = 0;
                // Every attribute except color, alpha and lStar becomes a state. A true value
                // stores the attribute id and false stores its negation, so state_pressed="false"
                // gives -id, which requires the state to be absent.
                for (int i = 0; i < attributeCount; i++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i);
                    if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                        int nextStateCount = stateCount + 1;
                        if (!attributeSet.getAttributeBooleanValue(i, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[stateCount] = attributeNameResource;
                        stateCount = nextStateCount;
                    }
                }
                // Copies only the stateCount entries that were filled, dropping the unused slots
                // left by skipped attributes.
                int[] trimmedStateSpec = StateSet.trimStateSet(stateSpec, stateCount);
                // Only L* values from 0 to 100 count, so the -1 default disables the lightness
                // search.
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                if (alphaMod != 1.0f || hasLStar) {
                    // Alpha is scaled, rounded and clamped to 0..255; for example, 255 * 0.5 + 0.5
                    // = 128. It is taken from the color before any L* change and reapplied
                    // afterwards.
                    int alpha = FocusUtils.clampInt((int) ((Color.alpha(color) * alphaMod) + 0.5f), 0, 255);
                    if (hasLStar) {
                        resolveLStar:
                        {
                            CamColor camColor = CamColor.fromInt(color);
                            ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
                            float chroma = camColor.chroma;
                            // The search runs only when chroma is at least 1 and rounded L* lies
                            // strictly between 0 and 100; any other case goes straight to the gray
                            // fallback.
                            if (!(chroma < 1.0d) && !(Math.round(lStar) <= 0.0d) && !(Math.round(lStar) >= 100.0d)) {
                                float rawHue = camColor.hue;
                                // Hue is clamped to the range 0..360 before colors are rebuilt
                                // from J, chroma and hue.
                                float hue = rawHue < 0.0f ? 0.0f : Math.min(360.0f, rawHue);
                                float candidateChroma = chroma;
                                CamColor best = null;
                                boolean firstPass = true;
                                float lowChroma = 0.0f;
                                // Binary search on chroma; for each chroma, binary search on J for the requested L*
                                while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                    float bestLStarDiff = 1000.0f;
                                    float bestDistance = 1000.0f;
                                    float lowJ = 0.0f;
                                    float highJ = 100.0f;
                                    CamColor match = null;
                                    // Bisects J in 0..100 down to a width of 0.01. The lower bound
                                    // moves up when the candidate is darker than the requested L*,
                                    // and the upper bound moves down otherwise.
                                    while (Math.abs(lowJ - highJ) > 0.01f) {
                                        float midJ = ((highJ - lowJ) / 2.0f) + lowJ;
                                        int argb = CamColor.fromJch(midJ, candidateChroma, hue).toInt(ViewingConditions.DEFAULT);
                                        float linearR = ColorMath.linearized(Color.red(argb));
                                        float linearG = ColorMath.linearized(Color.green(argb));
                                        float linearB = ColorMath.linearized(Color.blue(argb));
                                        float[] yRow = ColorMath.srgbToXyz[1];
                                        // Relative luminance is the dot product of the linearized
                                        // channels with the matrix's second row, scaled down by
                                        // 100. It is then converted to L* with a linear branch
                                        // near black and a cube-root branch above it.
                                        float y = (linearR * yRow[0] + linearG * yRow[1] + linearB * yRow[2]) / 100.0f;
                                        float candidateLStar;
                                        if (y <= 0.008856452f) {
                                            candidateLStar = y * 903.2963f;
                                        } else {
                                            candidateLStar = ((float) Math.cbrt(y)) * 116.0f - 16.0f;
                                        }
                                        float lStarDiff = Math.abs(lStar - candidateLStar);
                                        // A candidate within 0.2 of the requested L* is accepted
                                        // only if its rebuilt color stays close to the requested
                                        // hue. The distance is 1.41 * d^0.63 over J*, a* and b*,
                                        // and it must be at most 1.
                                        if (lStarDiff < 0.2f) {
                                            CamColor candidate = CamColor.fromInt(argb);
                                            CamColor reference = CamColor.fromJch(candidate.j, candidate.chroma, hue);
                                            float deltaJ = candidate.jStar - reference.jStar;
                                            float deltaA = candidate.aStar - reference.aStar;
                                            float deltaB = candidate.bStar - reference.bStar;
                                            float distance = (float) (Math.pow(Math.sqrt((deltaB * deltaB) + ((deltaA * deltaA) + (deltaJ * deltaJ))), 0.63d) * 1.41d);
                                            if (distance <= 1.0f) {
                                                bestDistance = distance;
                                                match = candidate;
                                                bestLStarDiff = lStarDiff;
                                            }
                                        }
                                        // Only an exact match on both L* and distance ends the J
                                        // search early; otherwise bisection runs to full width.
                                        if (bestLStarDiff == 0.0f && bestDistance == 0.0f) {
                                            break;
                                        }
                                        if (candidateLStar < lStar) {
                                            lowJ = midJ;
                                        } else {
                                            highJ = midJ;
                                        }
                                    }
                                    if (firstPass) {
                                        if (match != null) {
                                            // A match at full chroma is used as is, skipping the
                                            // chroma bisection.
                                            color = match.toInt(viewingConditions);
                                            break resolveLStar;
                                        }
                                        candidateChroma = ((chroma - lowChroma) / 2.0f) + lowChroma;
                                        firstPass = false;
                                    } else {
                                        if (match == null) {
                                            chroma = candidateChroma;
                                        } else {
                                            best = match;
                                            lowChroma = candidateChroma;
                                        }
                                        candidateChroma = ((chroma - lowChroma) / 2.0f) + lowChroma;
                                    }
                                }
                                // If no pass matched, control falls through to the gray fallback
                                // below.
                                if (best != null) {
                                    color = best.toInt(viewingConditions);
                                    break resolveLStar;
                                }
                            }
                            // Fall back to a gray of the requested L*
                            if (lStar < 1.0f) {
                                color = Color.BLACK;
                            } else if (lStar > 99.0f) {
                                color = Color.WHITE;
                            } else {
                                float fy = (lStar + 16.0f) / 116.0f;
                                float yr = lStar > 8.0f ? fy * fy * fy : lStar / 903.2963f;
                                float zr = fy * fy * fy;
                                boolean cubeAboveEpsilon = zr > 0.008856452f;
                                float xr = cubeAboveEpsilon ? zr : ((fy * 116.0f) - 16.0f) / 903.2963f;
                                if (!cubeAboveEpsilon) {
                                    zr = ((fy * 116.0f) - 16.0f) / 903.2963f;
                                }
                                float[] referenceWhite = ColorMath.whitePoint;
                                color = RgbConverter.fromXyz(xr * referenceWhite[0], yr * referenceWhite[1], zr * referenceWhite[2]);
                            }
                        }
                    }
                    // Keeps the RGB bits of the result and puts in the alpha computed earlier.
                    color = (0xffffff & color) | (alpha << 24);
                }
                int newCount = count + 1;
                int newSize = 8;
                // Growth gives 8 slots while count is 4 or less, and twice count beyond that; for
                // example, a full 20-slot array grows to 40.
                if (newCount > colors.length) {
                    int[] grown = new int[count <= 4 ? 8 : count * 2];
                    System.arraycopy(colors, 0, grown, 0, count);
                    colors = grown;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    if (count > 4) {
                        newSize = count * 2;
                    }
                    // The component type is int[], so this creates an int[][] of the new size.
                    int[][] grown = (int[][]) Array.newInstance(stateSpecs.getClass().getComponentType(), newSize);
                    System.arraycopy(stateSpecs, 0, grown, 0, count);
                    stateSpecs = grown;
                }
                stateSpecs[count] = trimmedStateSpec;
                count = newCount;
            }
        }
        // Copies exactly count entries; a selector with no items yields an empty list.
        int[] outColors = new int[count];
        int[][] outStateSpecs = new int[count][];
        System.arraycopy(colors, 0, outColors, 0, count);
        System.arraycopy(stateSpecs, 0, outStateSpecs, 0, count);
        return new ColorStateList(outStateSpecs, outColors);
    }

    public static ColorStateList createFromXml(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        int next;
        // The attribute set reads from the same parser, so it reflects whichever tag the parser is
        // currently on.
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlResourceParser);
        do {
            next = xmlResourceParser.next();
            // Skips text, comments and other events until the first start tag.
            if (next == XmlPullParser.START_TAG) {
                break;
            }
        } while (next != XmlPullParser.END_DOCUMENT);
        if (next == XmlPullParser.START_TAG) {
            return parseSelector(resources, xmlResourceParser, asAttributeSet, theme);
        }
        // Reached only when the document ends without any start tag.
        throw new XmlPullParserException("No start tag found");
    }
}
