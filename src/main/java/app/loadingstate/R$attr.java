/*
 * Holds integer attribute constants in a final class that is only read statically; R$styleable
 * refers to these same values by their position in its arrays.
 */
package app.loadingstate;

public final class R$attr {
  /**
   * This value is not in R$styleable.LoadingState; it is the only element of
   * R$styleable.LoadingStateTheme.
   */
  public static final int loadingStateStyle = 2130969182;

  public static final int lsDataView = 2130969203;

  public static final int lsEmptyIcon = 2130969204;

  public static final int lsEmptyText = 2130969206;

  public static final int lsEmptyView = 2130969207;

  public static final int lsErrorIcon = 2130969208;

  public static final int lsErrorText = 2130969210;

  public static final int lsErrorView = 2130969211;

  public static final int lsLoadingView = 2130969212;

  public static final int lsProgress = 2130969213;

  public static final int lsProgressDuration = 2130969214;

  public static final int lsStateBackground = 2130969215;

  public static final int lsStateTextColor = 2130969216;

  public static final int lsStateTextSize = 2130969217;

  /**
   * The private constructor keeps this constants-only class from being instantiated.
   */
  private R$attr() {
  }
}
