package com.pb.spectrum.platform.server.runtime.api.dataflow;

/**
 * Dataflow Process state
 */
public class DataflowProcessState
{
    /**
     * Ready
     */
    public static final DataflowProcessState READY = new DataflowProcessState("ready");
    
    /**
     * Running
     */
    public static final DataflowProcessState RUNNING = new DataflowProcessState("running");
    
    /**
     * Paused
     */
    public static final DataflowProcessState PAUSED = new DataflowProcessState("paused");
    
    /**
     * Cancelled
     */
    public static final DataflowProcessState CANCELLED = new DataflowProcessState("cancelled");
    
    /**
     * Failed
     */
    public static final DataflowProcessState FAILED = new DataflowProcessState("failed");
    
    /**
     * Succeeded
     */
    public static final DataflowProcessState SUCCEEDED = new DataflowProcessState("succeeded");
    
    /**
     * Reporting
     */
    public static final DataflowProcessState REPORTING = new DataflowProcessState("reporting");

    String description;
    
    /**
     * Public, so callers can create states beyond the constants. Such an instance is never == to a
     * constant, so isDead returns false for it even when its description is "failed".
     */
    public DataflowProcessState(String description)
    {
        this.description = description;
    }
    
    @Override
    public String toString()
    {
        return description;
    }

    /**
     * Return the dataflow process state object representing the string.
     * @param description The description
     * @return The state, or null if not a recognized state
     */
    public static DataflowProcessState valueOf(String description)
    {
        // Matching is exact and case-sensitive. equals is called on the constant, so a null
        // argument returns null instead of throwing; an unknown string such as "Running" also
        // returns null.
        if(READY.description.equals(description))
        {
            return READY;
        }
        else if(RUNNING.description.equals(description))
        {
            return RUNNING;
        }
        else if(PAUSED.description.equals(description))
        {
            return PAUSED;
        }
        else if(CANCELLED.description.equals(description))
        {
            return CANCELLED;
        }
        else if(FAILED.description.equals(description))
        {
            return FAILED;
        }
        else if(SUCCEEDED.description.equals(description))
        {
            return SUCCEEDED;
        }
        else if(REPORTING.description.equals(description))
        {
            return REPORTING;
        }
        else
        {
            return null;
        }
    }

    
    /**
     * Return true if the process has terminated
     * @return true if the process has terminated
     */
    public boolean isDead()
    {
        // Compares by identity; READY, RUNNING, PAUSED and REPORTING are not terminal.
        return this == CANCELLED || this == SUCCEEDED || this == FAILED;
    }
}
