/*
 * Result codes with explicit values from -23 up to OK at 0, converted from native integers by
 * swigToEnum.
 */
package com.cybera.audio360;

@SuppressWarnings("unused")
public enum j_2 {
  INVALID_PARAM(-23), INVALID_QUALITY(-22), QUEUE_FULL(-21), BAD_THREAD(-20), NOT_SUPPORTED(-19), NO_AUDIO_DEVICE(-18), COULD_NOT_CONNECT(-17), MEMORY_MAP_FAIL(-16), INVALID_URL_FORMAT(-15), ERROR_OPENING_TEMP_FILE(-14), INVALID_HEADER(-13), CURL_FAIL(-12), INVALID_CHANNEL_COUNT(-11), CANNOT_INIT_DECODER(-10), ERROR_OPENING_FILE(-9), NO_ASSET(-8), CANNOT_ALLOCATE_MEMORY(-7), CANNOT_CREATE_AUDIO_DEVICE(-6), CANNOT_INITIALISE_CORE(-5), INVALID_BUFFER_SIZE(-4), INVALID_SAMPLE_RATE(-3), NO_OBJECTS_IN_POOL(-2), FAIL(-1), OK(0);

  private static class SwigNext {
    private static int next = 0;
  }

  public static j_2 swigToEnum(int code) {
    j_2[] list = j_2.class.getEnumConstants();
    // The array is indexed directly only when a constant's value equals its position. Every value
    // here is zero or negative, so that never holds and a linear search runs: for 0, list[0] holds
    // -23, so the search continues on to OK.
    if ((code < 0) || (code >= list.length) || (list[code].swigValue != code)) {
      for (j_2 item : list) {
        if (item.swigValue == code) return item;
      }
      // Any code not declared above ends here, for example a positive one.
      throw new IllegalArgumentException("No enum " + j_2.class + " with value " + code);
    }
    return list[code];
  }

  private final int swigValue;

  j_2(int value) {
    swigValue = value;
    // Each constant gives an explicit value, so this counter does not affect any of them.
    SwigNext.next = value + 1;
  }
}
