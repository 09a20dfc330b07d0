/*
 * Output target for HTTP log lines; the shown implementations treat priority as an
 * android.util.Log level.
 */
package com.dn.vi.app.cm.logging;

public interface LogPrinter {
  void log(int priority, String tag, String msg);
}
