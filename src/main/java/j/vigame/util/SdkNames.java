/*
 * Builds a fully qualified class name under the com.vigame.sdk package.
 */
package j.vigame.util;

public class SdkNames {

  public static String qualify(String simpleName) {
    return "com.vigame.sdk." + simpleName;
  }
}
