/*
 * Playback states numbered 0 to 3 in declaration order. swigToEnum returns list[value] directly
 * for those, so 2 gives STOPPED, and throws IllegalArgumentException for any other value.
 */
package com.cybera.audio360;

@SuppressWarnings("unused")
public enum s_2 {
  PLAYING, PAUSED, STOPPED, INVALID;

  public static s_2 swigToEnum(int value) {
    s_2[] list = s_2.class.getEnumConstants();
    if ((value < 0) || (value >= list.length) || (list[value].swigValue != value)) {
      for (s_2 item : list) {
        if (item.swigValue == value) return item;
      }
      throw new IllegalArgumentException("No enum " + s_2.class + " with value " + value);
    }
    return list[value];
  }

  private final int swigValue;

  private s_2() {
    swigValue = SwigNext.next++;
  }

  private static class SwigNext {
    private static int next = 0;
  }
}
