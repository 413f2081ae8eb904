/*
 * Checked exception for message processing that keeps its own cause field and exposes the cause's
 * class name, message and printed stack trace as strings. When no cause is set, these fall back to
 * the extracted error fields. toMessage turns the exception into an error Message, and
 * isErrorMessage tests whether a Message carries an error. On runtimes without built-in chaining,
 * the printStackTrace overloads append the cause's trace after this one's. Equality compares the
 * message and the three cause strings.
 */
package com.g1.dcg.message;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class MessageProcessingException extends Exception
{
    /**
     * Held here rather than passed to the superclass, and returned by the overriding getCause
     * below; null for the no-argument and message-only constructors.
     */
    private Throwable cause;

    private String extractedErrorClass = null;
    private String extractedErrorMessage = null;


    /**
     * Decided once per class load by the static block; true only when Exception has no getCause
     * method.
     */
    private static boolean printCause = false;

    // The cause is printed here only on runtimes without built-in exception chaining.
    static
    {
        try
        {
            Exception.class.getMethod("getCause");
        }
        catch(NoSuchMethodException nse)
        {
            printCause = true;
        }

    }

    public MessageProcessingException(Message errorMessage)
    {
        // A null Message yields a null exception message rather than a NullPointerException.
        this(errorMessage == null ? null : errorMessage.getError());
    }

    public MessageProcessingException()
    {
        super();
    }

    public MessageProcessingException(String message)
    {
        super(message);
    }

    public MessageProcessingException(Throwable t)
    {
        cause = t;
    }

    public MessageProcessingException(String message, Throwable t)
    {
        super(message);
        cause = t;
    }

    public Throwable getCause()
    {
        return cause;
    }

    public String getCauseClassName()
    {
        String result = null;
        if (cause != null)
        {
            result = cause.getClass().getName();
        }
        else
        {
            if (extractedErrorClass != null)
            {
                result = extractedErrorClass;
            }
        }
        return result;
    }

    public String getCauseMessage()
    {
        String result = null;
        if (cause != null)
        {
            result = cause.getMessage();
        }
        else
        {
            if (extractedErrorMessage != null)
            {
                result = extractedErrorMessage;
            }
        }
        return result;
    }

    /**
     * With no cause, the extracted error message stands in for a trace, so the result is not
     * always a stack trace.
     */
    public String getCauseStackTrace()
    {
        String result = null;
        if (cause != null)
        {
            StringWriter stringWriter = new StringWriter();
            cause.printStackTrace(new PrintWriter(stringWriter));
            result = stringWriter.toString();
        }
        else
        {
            if (extractedErrorMessage != null)
            {
                result = extractedErrorMessage;
            }
        }

        return result;
    }

    public void printStackTrace()
    {
        printStackTrace(System.err);
    }

    public void printStackTrace(PrintStream ps)
    {
        // Locking the stream keeps this trace and the cause's trace together when other threads
        // print to the same stream under its lock.
        synchronized (ps)
        {
            super.printStackTrace(ps);
            if (printCause)
            {
                if (cause != null)
                {
                    ps.print("Caused by: ");
                    cause.printStackTrace(ps);
                }
            }
        }
    }

    public void printStackTrace(PrintWriter pw)
    {
        synchronized (pw)
        {
            super.printStackTrace(pw);
            if (printCause)
            {
                if (cause != null)
                {
                    pw.print("Caused by: ");
                    cause.printStackTrace(pw);
                }
            }
        }
    }

    public Message toMessage()
    {
        Message msg = new Message();
        // The cause's message wins; only when it is null, as for a message-only exception, does
        // this exception's own message become the error text.
        String errorMessage = this.getCauseMessage();
        if (errorMessage == null)
        {
            errorMessage = this.getMessage();
            StringWriter store = new StringWriter();
            super.printStackTrace(new PrintWriter(store));
        }
        msg.setError(errorMessage);
        return msg;
    }

    public static boolean isErrorMessage(Message msg)
    {
        return (msg != null) && (msg.getError() != null);
    }

    public boolean equals(Object o)
    {
        boolean result = false;
        if (o == this)
        {
            result = true;
        }
        else if (o instanceof MessageProcessingException)
        {
            MessageProcessingException in = (MessageProcessingException)o;
            result = equals(in.getMessage(), getMessage()) &&
                            equals(in.getCauseClassName(), getCauseClassName()) &&
                            equals(in.getCauseMessage(), getCauseMessage()) &&
                            equals(in.getCauseStackTrace(),getCauseStackTrace());
        }
        return result;
    }

    public int hashCode()
    {
        // Only the message is hashed, which keeps hashCode consistent with equals because equal
        // instances have equal messages.
        return (getMessage() == null) ? 0 : getMessage().hashCode();
    }

    private static boolean equals(Object obj1, Object obj2)
    {
        // Null-safe comparison: two nulls are equal, and a null and a non-null are not.
        return ((obj1 ==obj2) || (obj1 != null && obj1.equals(obj2)));
    }

}
