package com.pb.spectrum.api.metadata.activity;

import com.g1.dcg.activity.ActivityLocation;

/**
 * Represents the information in the metadata store about a process flow activity
 * The info is limited to the types below.
 * To persist other properties with the activity, use properties
 */
public class ProcessFlowActivityInfo
{

    static public final String ACTIVITY_LABEL = "platform_ProcessFlowActivity";

    private String id;
    private String name;
    private String label;
    private String settings; //json
    private ActivityLocation[] inputLocations;
    private ActivityLocation[] outputLocations;

    /**
     * Arguments are stored as given, with no null checks and no array copies, so the getters
     * return these same arrays.
     */
    public ProcessFlowActivityInfo(String id, String name, String label, String settings, 
                                   ActivityLocation[] inputLocations, ActivityLocation[] outputLocations)
    {
        this.id = id;
        this.name = name;
        this.label = label;
        this.settings = settings;
        this.inputLocations = inputLocations;
        this.outputLocations = outputLocations;
    }

    /**
     * The activity id
     * @return The id
     */
    public String getId()
    {
        return id;
    }
    
    /**
     * The activity name
     * @return The name
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * The label that defines the activity type
     * @return The label
     */
    public String getLabel()
    {
        return label;
    }
    
    /**
     * The settings of the activity in json form
     * @return The settings (json)
     */
    public String getSettings()
    {
        return settings;
    }

    /**
     * Array of the inputs from the activity
     * @return The array of inputs
     */
    public ActivityLocation[] getInputLocations()
    {
        return inputLocations;
    }

    /**
     * Array of the outputs from the activity
     * @return The array of outputs
     */
    public ActivityLocation[] getOutputLocations()
    {
        return outputLocations;
    }

}
