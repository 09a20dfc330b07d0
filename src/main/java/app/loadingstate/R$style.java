/*
 * Holds three integer style constants; the private constructor blocks instantiation.
 */
package app.loadingstate;

public final class R$style {
  public static final int Loading = 2131886354;

  public static final int LoadingStateTheme = 2131886356;

  public static final int Loading_Text = 2131886355;

  private R$style() {
  }
}
