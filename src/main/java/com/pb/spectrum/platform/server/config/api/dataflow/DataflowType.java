/*
 * Lists four dataflow kinds, each carrying a fixed integer code from 0 to 3. getType maps a code
 * back to its constant.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

public enum DataflowType {
     Subflow(0)
   , Service(1)
   , Job(2)
   , Child(3)
   ;

   private int value = 0;
    DataflowType(int value) { this.value = value; }
   public int getValue() { return this.value; }

    /**
     * Any code outside 0 to 3, for example 4 or -1, throws IllegalArgumentException. A new
     * constant needs its own case here to match its constructor value.
     */
    public static DataflowType getType(int value) {
        switch(value) {
            case 0:
                return Subflow;
            case 1:
                return Service;
            case 2:
                return Job;
            case 3:
                return Child;
            default:
                throw new IllegalArgumentException("Invalid value for DataflowType passed in: " + value);
        }
    }
   
}
