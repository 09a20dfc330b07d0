package j.redpacket.unlock;

/**
 * When present, RedpacketManager.roll uses this instead of its own ranges.
 */
public interface AmountProvider {

  /**
   * 获取红包金额
   * @return 返回<=0.01的数时将使用0.01~0.1的随机金额
   */
  float getAmount();
}
