/*
 * Channel-map constants numbered by declaration order from zero, so TBE_8_2 is 0, STEREO is 26 and
 * INVALID is 27. Reordering or inserting constants changes the numbers sent to native calls.
 */
package com.cybera.audio360;

@SuppressWarnings("unused")
public enum h_2 {
  TBE_8_2, TBE_8, TBE_6_2, TBE_6, TBE_4_2, TBE_4, TBE_8_PAIR0, TBE_8_PAIR1, TBE_8_PAIR2, TBE_8_PAIR3, TBE_CHANNEL0, TBE_CHANNEL1, TBE_CHANNEL2, TBE_CHANNEL3, TBE_CHANNEL4, TBE_CHANNEL5, TBE_CHANNEL6, TBE_CHANNEL7, HEADLOCKED_STEREO, HEADLOCKED_CHANNEL0, HEADLOCKED_CHANNEL1, AMBIX_4, AMBIX_9, AMBIX_9_2, AMBIX_16, AMBIX_16_2, STEREO, INVALID;

  public final int swigValue() { return swigValue; }

  private final int swigValue;

  private h_2() {
    swigValue = SwigNext.next++;
  }

  private static class SwigNext {
    private static int next = 0;
  }
}
