/*
 * Gets the channel count for a channel map by passing the map's h_2 value to Audio360JNI.
 */
package com.cybera.audio360;

public class c {
  public static int getNumChannelsForMap(h_2 map) {
    return Audio360JNI.getNumChannelsForMap(map.swigValue());
  }
}
