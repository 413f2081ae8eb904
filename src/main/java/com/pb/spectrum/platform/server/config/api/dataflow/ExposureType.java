/*
 * Bit-flag constants, each a distinct power of two, so values can be combined with bitwise OR and
 * tested with AND.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

public class ExposureType {

  public static final ExposureType NONE = new ExposureType(0);
  public static final ExposureType PALETTE = new ExposureType(1);
  public static final ExposureType SERVICE = new ExposureType(2);
  public static final ExposureType JOB = new ExposureType(4);
  /**
   * ALL is 1 | 2 = 3, so it includes PALETTE and SERVICE but not JOB.
   */
  public static final ExposureType ALL = new ExposureType(PALETTE.getValue() | SERVICE.getValue());

  private int value = 0;

  public ExposureType() {

  }

  private ExposureType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

}
