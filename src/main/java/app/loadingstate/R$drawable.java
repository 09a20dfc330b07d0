/*
 * Holds one integer drawable constant; the private constructor blocks instantiation.
 */
package app.loadingstate;

public final class R$drawable {
  public static final int ls__bg_state_view = 2131231077;

  private R$drawable() {
  }
}
