/*
 * Pairs integer arrays with index constants: each LoadingState_* value is a position in
 * LoadingState, and the element at that position equals the R$attr constant with the same suffix.
 * LoadingStateTheme follows the same scheme with one element. The private constructor keeps the
 * class static-only.
 */
package app.loadingstate;

public final class R$styleable {
  /**
   * The element order must match the index constants below; reordering the array without
   * renumbering them would pair each index with the wrong attribute.
   */
  public static final int[] LoadingState = { 2130969203, 2130969204, 2130969206, 2130969207, 2130969208, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217 };

  /**
   * For example, index 0 selects 2130969203, which is the value of R$attr.lsDataView.
   */
  public static final int LoadingState_lsDataView = 0;

  public static final int LoadingState_lsEmptyIcon = 1;

  public static final int LoadingState_lsEmptyText = 2;

  public static final int LoadingState_lsEmptyView = 3;

  public static final int LoadingState_lsErrorIcon = 4;

  public static final int LoadingState_lsErrorText = 5;

  public static final int LoadingState_lsErrorView = 6;

  public static final int LoadingState_lsLoadingView = 7;

  public static final int LoadingState_lsProgress = 8;

  public static final int LoadingState_lsProgressDuration = 9;

  public static final int LoadingState_lsStateBackground = 10;

  public static final int LoadingState_lsStateTextColor = 11;

  public static final int LoadingState_lsStateTextSize = 12;

  /**
   * This array's only element is R$attr.loadingStateStyle, read at index 0 through the constant
   * below.
   */
  public static final int[] LoadingStateTheme = { 2130969182 };

  public static final int LoadingStateTheme_loadingStateStyle = 0;

  private R$styleable() {
  }
}
