/*
 * Logs through app.Target before, during and after Slf4JLoggerStack holds service.Geocode, and
 * prints the target logger's name at each stage. It then prints the messages that each logger's
 * appender caught. push and pop are paired so that later calls go back to the target logger.
 * LoggingTest runs this probe with the weaver agent and checks the printed lines.
 */
package com.pb.spectrum.platform.server.common.logging;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Run with the weaver agent: logs through one logger while another is on the stack, prints where events went. */
public class LoggerStackProbe {

    public static void main(String[] args) {
        Logger target = LoggerFactory.getLogger("app.Target");
        Logger service = LoggerFactory.getLogger("service.Geocode");
        ListAppender<ILoggingEvent> targetEvents = capture(target);
        ListAppender<ILoggingEvent> serviceEvents = capture(service);

        target.info("bye");
        System.out.println("name=" + target.getName());
        Slf4JLoggerStack.push(service);
        // While service.Geocode is pushed, this message lands in the service appender, and the
        // name reads <service.Geocode> app.Target.
        target.info("hello {}", "there");
        System.out.println("name=" + target.getName());
        Slf4JLoggerStack.pop();
        target.info("back");
        System.out.println("service=" + messages(serviceEvents));
        System.out.println("target=" + messages(targetEvents));
    }

    private static ListAppender<ILoggingEvent> capture(Logger logger) {
        // The cast requires logback to be the SLF4J binding in use.
        ch.qos.logback.classic.Logger logback = (ch.qos.logback.classic.Logger) logger;
        ListAppender<ILoggingEvent> appender = new ListAppender<ILoggingEvent>();
        // A logback appender that has not been started ignores events, so it is started first.
        appender.start();
        logback.setLevel(Level.INFO);
        // Setting INFO lets info calls through whatever root's level is, and turning additivity
        // off keeps events out of root's appenders.
        logback.setAdditive(false);
        logback.addAppender(appender);
        return appender;
    }

    private static String messages(ListAppender<ILoggingEvent> appender) {
        StringBuilder text = new StringBuilder();
        for (ILoggingEvent event : appender.list) {
            // Each message is wrapped in brackets, so [bye][back] shows both the order and the
            // count.
            text.append('[').append(event.getFormattedMessage()).append(']');
        }
        return text.toString();
    }
}
