package com.g1.dcg.message;

import java.io.Serializable;

/** A message between processors; carries an error when processing failed. */
public class Message implements Serializable
{
    private String error;

    public Message()
    {
    }

    public String getError()
    {
        return error;
    }

    public void setError(String error)
    {
        this.error = error;
    }
}
