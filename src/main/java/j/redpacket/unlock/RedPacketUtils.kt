package j.redpacket.unlock

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Sizes and amounts of the red-packet unlock page.
 */
object RedPacketUtils {

    /**
     * dp to pixels on the context's screen, rounded; a null context counts 1 dp as 1 px.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28 px.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * The amount with two decimals, e.g. 0.1 gives "0.10".
     */
    @JvmStatic
    fun formatMoney(money: Float): String {
        // Float.toString keeps the printed decimals, and toPlainString avoids exponents: 2.345f
        // gives "2.35", and 1.0E-7f gives "0.00".
        return BigDecimal(money.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}
