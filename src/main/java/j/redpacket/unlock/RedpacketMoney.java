/*
 * Provides static entry points that forward to the shared RedpacketManager. rollMoney must be
 * called before awardMoney for an award to add anything.
 */
package j.redpacket.unlock;

import android.content.Context;

public class RedpacketMoney {

  /**
   * 开红包后调用
   * @return 返回已累积金额
   */
  public static float awardMoney(Context context) {
    return RedpacketManager.getInstance().award(context);
  }

  /**
   * 初始化/生成红包后调用
   * @return 返回红包金额
   */
  public static float rollMoney(Context context) {
    return RedpacketManager.getInstance().roll(context);
  }

}
