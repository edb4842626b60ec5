/*
 * Exposes R.styleable arrays and indices for four custom widgets under names outside the generated
 * R class. Each int[] is an attribute set to pass to obtainStyledAttributes, and each int named
 * after it is the position of one attribute in the resulting TypedArray, so it is valid only with
 * that same set.
 */
package app.ids;

import com.eldevex.goorder.R;

/** The styleables of the common_ui widgets (values/attrs.xml). */
public final class StyleableAttrs {
  /**
   * An index such as LinesLayout_spanSize points into a TypedArray built from LinesLayout; used
   * with the ProgressBar array, it would read a different attribute.
   */
  public static final int[] LinesLayout = R.styleable.LinesLayout;

  public static final int LinesLayout_spanSize = R.styleable.LinesLayout_spanSize;

  public static final int LinesLayout_horizontalCenterChild = R.styleable.LinesLayout_horizontalCenterChild;

  public static final int LinesLayout_itemsGravity = R.styleable.LinesLayout_itemsGravity;

  public static final int[] ProgressBar = R.styleable.ProgressBar;

  public static final int ProgressBar_loadingColor = R.styleable.ProgressBar_loadingColor;

  public static final int ProgressBar_messageColor = R.styleable.ProgressBar_messageColor;

  public static final int ProgressBar_message = R.styleable.ProgressBar_message;

  public static final int ProgressBar_shadowBackground = R.styleable.ProgressBar_shadowBackground;

  public static final int ProgressBar_matchParentHeight = R.styleable.ProgressBar_matchParentHeight;

  public static final int ProgressBar_messageSize = R.styleable.ProgressBar_messageSize;

  public static final int ProgressBar_progressSize = R.styleable.ProgressBar_progressSize;

  public static final int ProgressBar_horizontalOrientation = R.styleable.ProgressBar_horizontalOrientation;

  public static final int[] Switch = R.styleable.Switch;

  public static final int Switch_colorDark = R.styleable.Switch_colorDark;

  public static final int Switch_colorLight = R.styleable.Switch_colorLight;

  /**
   * This TextView set comes from the app's own R, not from android.R.styleable.
   */
  public static final int[] TextView = R.styleable.TextView;

  public static final int TextView_fontName = R.styleable.TextView_fontName;

  public static final int TextView_fontType = R.styleable.TextView_fontType;
}
