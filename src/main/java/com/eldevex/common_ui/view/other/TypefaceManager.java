/*
 * Maps a font family and a weight or style to a font resource and loads it as a Typeface. Each
 * loaded Typeface is cached by resource id in a static map shared by all callers. Callers pass a
 * family, or null to use the static default family, so changing that field affects every later
 * null-family lookup. The widgets in this package read family and type from layout attributes as
 * enum ordinals and pass them here.
 */
package com.eldevex.common_ui.view.other;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import app.ids.FontResources;

import java.util.HashMap;
import java.util.Map;

public class TypefaceManager {

    /**
     * The row order of fonts follows these ordinals, so adding or reordering constants needs a
     * matching row.
     */
    public enum FontName {
        ROBOTO, ARIMO, RUBIK, ZILLA_SLAB, MONTSERRAT, DM_SANS
    }

    /**
     * The column order in every row follows these ordinals, so each row must keep eight entries in
     * this order.
     */
    public enum FontType {
        REGULAR, BOLD, ITALIC, LIGHT, SEMI_BOLD, EXTRA_BOLD, MEDIUM, BLACK
    }

    /**
     * Rows are families and columns are types. Where a family has no file for a type, its row
     * reuses another resource; for example, Roboto SEMI_BOLD and EXTRA_BOLD both use roboto_bold.
     */
    private final static int[][] fonts = {
            {
                    FontResources.roboto_regular,
                    FontResources.roboto_bold,
                    FontResources.roboto_italic,
                    FontResources.roboto_light,
                    FontResources.roboto_bold,
                    FontResources.roboto_bold,
                    FontResources.roboto_medium,
                    FontResources.roboto_black
            },
            {
                    FontResources.arimo_regular,
                    FontResources.arimo_bold,
                    FontResources.arimo_italic,
                    FontResources.arimo_regular,
                    FontResources.arimo_bold,
                    FontResources.arimo_bold,
                    FontResources.arimo_bold,
                    FontResources.arimo_bold,
            },
            {
                    FontResources.rubik_regular,
                    FontResources.rubik_bold,
                    FontResources.rubik_regular,
                    FontResources.rubik_light,
                    FontResources.rubik_bold,
                    FontResources.rubik_bold,
                    FontResources.rubik_medium,
                    FontResources.rubik_bold,
            },
            {
                    FontResources.zillaslab_regular,
                    FontResources.zillaslab_bold,
                    FontResources.zillaslab_light,
                    FontResources.zillaslab_light,
                    FontResources.zillaslab_semi_bold,
                    FontResources.zillaslab_bold,
                    FontResources.zillaslab_medium,
                    FontResources.zillaslab_bold,
            },
            {
                    FontResources.montserrat_regular,
                    FontResources.montserrat_bold,
                    FontResources.montserrat_italic,
                    FontResources.montserrat_light,
                    FontResources.montserrat_semi_bold,
                    FontResources.montserrat_extra_bold,
                    FontResources.montserrat_medium,
                    FontResources.montserrat_black
            },
            {
                    FontResources.dm_sans_regular,
                    FontResources.dm_sans_bold,
                    FontResources.dm_sans_italic,
                    FontResources.dm_sans_regular,
                    FontResources.dm_sans_bold,
                    FontResources.dm_sans_bold,
                    FontResources.dm_sans_medium,
                    FontResources.dm_sans_bold
            }
    };

    /**
     * Keyed by resource id, so two family/type pairs that share a resource also share one cached
     * Typeface.
     */
    public static Map<Integer, Typeface> typefaceCache = new HashMap<>();

    /**
     * Family used when loadTypeface gets null, including through getTypeface and from widgets
     * without a fontName attribute.
     */
    public static FontName fontName = FontName.ARIMO;

    private static TypefaceManager instance = null;

    private TypefaceManager() {
    }

    /**
     * Lazily creates the single instance; it holds no state of its own, since all state lives in
     * the static fields.
     */
    public synchronized static TypefaceManager getInstance() {
        if (instance == null) {
            instance = new TypefaceManager();
        }
        return instance;
    }

    public Typeface getTypeface(final Context context, FontType fontType) {
        return loadTypeface(context, fontType, null);
    }

    public Typeface loadTypeface(final Context context, final FontType fontType,
                                 FontName fontName) {

        if (fontName == null) {
            fontName = TypefaceManager.fontName;
        }

        Typeface typeface;

        // Example: DM_SANS has ordinal 5 and MEDIUM has ordinal 6, so fonts[5][6] gives
        // dm_sans_medium.
        int font = fonts[fontName.ordinal()][fontType.ordinal()];

        // Only a cache miss reads the resource, and the result is stored so later lookups of the
        // same id skip loading.
        if ((typeface = typefaceCache.get(font)) == null) {
            typeface = ResourcesCompat.getFont(context, font);
            typefaceCache.put(font, typeface);
        }

        return typeface;

    }

}
