package com.pb.spectrum.api.scheduling;

/**
 * Exception reported by the methods defined in {@code ProductScheduleManager}.
 */
public class ScheduleException extends Exception {
    public ScheduleException(String msg) {
        super(msg);
    }

    public ScheduleException(String msg, Throwable t) {
        super(msg, t);
    }

    /**
     * Takes only an Exception, so an Error needs the (msg, t) form; the message becomes the
     * cause's toString().
     */
    public ScheduleException(Exception e) {
        super(e);
    }
}
