/*
 * Holds five integer layout constants in a final class; the private constructor means it is only
 * read statically and never instantiated.
 */
package app.loadingstate;

public final class R$layout {
  public static final int ls__inc_data_view = 2131493054;

  public static final int ls__inc_empty = 2131493055;

  public static final int ls__inc_error = 2131493056;

  public static final int ls__inc_listview = 2131493057;

  public static final int ls__inc_loading = 2131493058;

  private R$layout() {
  }
}
