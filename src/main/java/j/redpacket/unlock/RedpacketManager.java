/*
 * Keeps one shared instance that rolls a pending red packet amount and adds it to a running total
 * stored in SharedPreferences, capped at 1.5. roll must come before award: award adds the pending
 * amount only when it is above 0, and then resets it to 0. getSavedAmount reloads the stored total
 * whenever the cached value is 0 or less.
 */
package j.redpacket.unlock;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilavan.core.common.utils.Logger2;

import java.util.Random;

public class RedpacketManager {

  private float pendingAmount;

  /**
   * A value of 0 or less means the total has not been loaded, so getSavedAmount reads preferences
   * again.
   */
  private float savedAmount;

  private AmountProvider amountProvider;

  private float randomBetween(float min, float max) throws Exception {
    if (max < min) {
      throw new Exception("min < max");
    }

    if (min == max) {
      return min;
    }

    // nextFloat returns a value in [0,1). For example, min 0.1, max 0.3 and nextFloat 0.5 give
    // 0.2.
    return min + (max - min) * new Random().nextFloat();
  }

  private RedpacketManager() {
  }

  private static class InstanceHolder {
    private static RedpacketManager INSTANCE = new RedpacketManager();
  }

  static RedpacketManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * For example, a saved total of 1.4 plus 0.2 pending gives 1.6, which is clamped to 1.5 and
   * stored. If the total is already 1.5 or more, nothing is stored, but the pending amount is
   * still cleared.
   */
  public float award(Context context) {

    if (pendingAmount > 0) {
      if (getSavedAmount(context) < 1.5f) {
        savedAmount = getSavedAmount(context) + pendingAmount;
        if(savedAmount > 1.5){
          savedAmount = 1.5f;
        }
        SharedPreferences settings = context.getSharedPreferences("vqq_RedP", 0);
        settings.edit().putFloat("vqq_RedT", savedAmount).apply();
      }
      pendingAmount = 0;
    } else {
      Logger2.log("MoneyAwardConfig", "The amount of the red envelope must be greater than 0");
    }

    // When nothing was pending, this returns the cached total without loading it, so it can be 0.
    return savedAmount;
  }

  public float roll(Context context) {

    try {
      // 计算抽到的金额
      float amount;
      if (amountProvider != null) {
        amount = amountProvider.getAmount();
        if (amount <= 0.01) {
          amount = randomBetween(0.01f, 0.1f);
        }
      } else if (getSavedAmount(context) > 1) {
        amount = randomBetween(0.01f, 0.1f);
      } else{
        amount = randomBetween(0.1f, 0.3f);
      }

      pendingAmount = AmountFormatter.format(amount);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }

    // If anything inside the try block throws, this returns the previous pending amount unchanged.
    return pendingAmount;
  }

  public float getSavedAmount(Context context) {

    if (savedAmount <= 0) {
      SharedPreferences settings = context.getSharedPreferences("vqq_RedP", 0);
      // Defaults to 0 when the key is absent, so each call reads preferences again until a
      // positive total has been saved.
      float minAmount = settings.getFloat("vqq_RedT", 0f);
      savedAmount = minAmount;
    }

    return savedAmount;
  }
}
