package app.ids;

import com.eldevex.goorder.R;

/** The colours the common_ui widgets read. */
public final class ColorResources {
  public static final int common_blue = R.color.common_blue;

  public static final int progress_bar_shadow = R.color.progress_bar_shadow;
}
