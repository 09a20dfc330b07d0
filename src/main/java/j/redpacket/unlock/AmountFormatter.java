package j.redpacket.unlock;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A rolled red-packet amount cut to whole cents (rounded half up), as it is banked and shown.
 */
public final class AmountFormatter {

  private AmountFormatter() {
  }

  public static float format(float amount) {
    // Going through Float.toString keeps the printed decimals: 1.005f becomes 1.01, whereas the
    // float's exact binary value, just below 1.005, would round to 1.00.
    return new BigDecimal(Float.toString(amount)).setScale(2, RoundingMode.HALF_UP).floatValue();
  }
}
