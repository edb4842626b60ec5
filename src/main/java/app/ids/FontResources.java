/*
 * Exposes the app's R.font resource ids under plain constant names, so font lookup code can name
 * fonts without importing the generated R class. Each field holds the id of the R.font entry with
 * the same name, and a font added under res/font can be reached through this class only once a
 * matching field is added here.
 */
package app.ids;

import com.eldevex.goorder.R;

/** The fonts of TypefaceManager (res/font). */
public final class FontResources {
  /**
   * Roboto has six separate resources, one for each weight or style.
   */
  public static final int roboto_regular = R.font.roboto_regular;

  public static final int roboto_bold = R.font.roboto_bold;

  public static final int roboto_italic = R.font.roboto_italic;

  public static final int roboto_light = R.font.roboto_light;

  public static final int roboto_medium = R.font.roboto_medium;

  public static final int roboto_black = R.font.roboto_black;

  /**
   * Arimo offers only regular, bold and italic.
   */
  public static final int arimo_regular = R.font.arimo_regular;

  public static final int arimo_bold = R.font.arimo_bold;

  public static final int arimo_italic = R.font.arimo_italic;

  /**
   * Rubik has no italic resource.
   */
  public static final int rubik_regular = R.font.rubik_regular;

  public static final int rubik_bold = R.font.rubik_bold;

  public static final int rubik_light = R.font.rubik_light;

  public static final int rubik_medium = R.font.rubik_medium;

  /**
   * Zilla Slab weights include semi bold but no italic.
   */
  public static final int zillaslab_regular = R.font.zillaslab_regular;

  public static final int zillaslab_bold = R.font.zillaslab_bold;

  public static final int zillaslab_light = R.font.zillaslab_light;

  public static final int zillaslab_semi_bold = R.font.zillaslab_semi_bold;

  public static final int zillaslab_medium = R.font.zillaslab_medium;

  /**
   * Montserrat has the most entries, running from light to black.
   */
  public static final int montserrat_regular = R.font.montserrat_regular;

  public static final int montserrat_bold = R.font.montserrat_bold;

  public static final int montserrat_italic = R.font.montserrat_italic;

  public static final int montserrat_light = R.font.montserrat_light;

  public static final int montserrat_semi_bold = R.font.montserrat_semi_bold;

  public static final int montserrat_extra_bold = R.font.montserrat_extra_bold;

  public static final int montserrat_medium = R.font.montserrat_medium;

  public static final int montserrat_black = R.font.montserrat_black;

  /**
   * DM Sans has only regular, bold, italic and medium.
   */
  public static final int dm_sans_regular = R.font.dm_sans_regular;

  public static final int dm_sans_bold = R.font.dm_sans_bold;

  public static final int dm_sans_italic = R.font.dm_sans_italic;

  public static final int dm_sans_medium = R.font.dm_sans_medium;
}
