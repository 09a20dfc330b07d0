/*
 * Holds four integer id constants in a final class whose private constructor blocks instantiation.
 */
package app.loadingstate;

public final class R$id {
  public static final int ls__data = 2131296976;

  public static final int ls__empty = 2131296977;

  public static final int ls__error = 2131296978;

  public static final int ls__loading = 2131296979;

  private R$id() {
  }
}
