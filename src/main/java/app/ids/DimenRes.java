package app.ids;

import com.eldevex.goorder.R;

/** The dimensions the common_ui widgets read. */
public final class DimenRes {
  public static final int progress_bar_size = R.dimen.progress_bar_size;

  public static final int space_10dp = R.dimen.space_10dp;

  public static final int text_size_14sp = R.dimen.text_size_14sp;
}
