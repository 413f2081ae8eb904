/*
 * Holds the connection, job and polling settings for one run, filled either from an option map or
 * through setters. The map constructor converts raw values: it splits the comma-separated job
 * list, turns second counts into milliseconds, reads switches through isTrue and loads dataflow
 * overrides from a properties file. JobExecutor reads the settings back through the getters.
 */
package com.g1.dcg.job;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class JobSettings {
    private String hostname;
    private int port;
    private boolean useSSL;
    private String username;
    private String password;
    private List<String> addresses;
    private List<String> jobs;
    private Map<String, String> locationMap;
    private Map<String, String> locationSchemaMap;
    private Map<String, String> dataflowOptions;
    private boolean synchronous;
    private long timeout;
    /**
     * Computed once at construction as the current time plus timeout; setTimeout does not update
     * it.
     */
    private long timeLimit;
    private long pollInterval;
    private char delimiter;
    private boolean isReportFormat;
    private boolean verbose;

    public JobSettings() {}

    /**
     * The keys for port, job list, timeout, poll interval and delimiter must be present, because
     * their values are dereferenced or unboxed. The port may be any object whose text parses as an
     * int, timeout and poll interval must be Numbers in seconds, and the delimiter must be a
     * Character.
     */
    public JobSettings(Map<String, Object> values) {
        this.verbose = isTrue(values, JobExecutorConstants.VERBOSE_OPT);
        this.isReportFormat = isTrue(values, JobExecutorConstants.REPORT_OUTPUT_OPT);
        this.hostname = (String)values.get(JobExecutorConstants.HOST_OPT);
        this.port = Integer.valueOf(values.get(JobExecutorConstants.SOCKET_OPT).toString());
        this.useSSL = isTrue(values, JobExecutorConstants.SOCKET_SSL_OPT);
        this.username = (String)values.get(JobExecutorConstants.USER_OPT);
        this.password = (String)values.get(JobExecutorConstants.PASSWORD_OPT);
        this.addresses = (List<String>)values.get(JobExecutorConstants.NOTIFICATION_OPT);
        String jobs = (String)values.get(JobExecutorConstants.JOB_OPT);
        // Names are not trimmed, so "a, b" gives the jobs "a" and " b". A trailing comma adds no
        // empty name, because split drops trailing empty strings.
        String[] jobIds = jobs.split(",");
        // Arrays.asList returns a fixed-size list backed by the array, so jobs cannot be added to
        // or removed from it.
        this.jobs = Arrays.asList(jobIds);
        this.locationMap = (Map<String, String>)values.get(JobExecutorConstants.LOCATIONS_OPT);
        this.locationSchemaMap = (Map<String, String>)values.get(JobExecutorConstants.LOCATION_SCHEMAS_OPT);
        this.dataflowOptions = loadDataflowOptions((String)values.get(JobExecutorConstants.DATAFLOW_OPTIONS_OPT));
        this.synchronous = isTrue(values, JobExecutorConstants.SYNC_OPT);
        // Seconds become milliseconds: the default 3600 becomes 3600000.
        this.timeout = ((Number)values.get(JobExecutorConstants.TIMEOUT_OPT)).longValue() * 1000;
        this.timeLimit = System.currentTimeMillis() + timeout;
        this.pollInterval = ((Number)values.get(JobExecutorConstants.POLL_INTERVAL_OPT)).longValue() * 1000;
        this.delimiter = (Character)values.get(JobExecutorConstants.DELIMITER_OPT);
    }

    public String getHostname() {
        return hostname;
    }

    public int getPort() {
        return port;
    }

    public boolean isUseSSL() {
        return useSSL;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public List<String> getAddresses() {
        return addresses;
    }

    public List<String> getJobs() {
        return jobs;
    }

    public Map<String, String> getLocationMap() {
        return locationMap;
    }

    public Map<String, String> getLocationSchemaMap() {
        return locationSchemaMap;
    }

    public Map<String, String> getDataflowOptions() {
        return dataflowOptions;
    }

    public boolean isSynchronous() {
        return synchronous;
    }

    public boolean isReportFormat() {
        return isReportFormat;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public long getTimeout() {
        return timeout;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public long getPollInterval() {
        return pollInterval;
    }

    public char getDelimiter() {
        return delimiter;
    }

    /**
     * Returns an empty map when no filename is given, never null; otherwise every property in the
     * file becomes an entry. A missing file and any failure while reading both surface as
     * IllegalArgumentException.
     */
    private Map<String, String> loadDataflowOptions(String filename) {
        Map<String, String> dataflowOptions = new HashMap<String, String>();
        if (filename != null) {
            // Verify the options file exists
            File optionFile = new File(filename);
            if (!optionFile.exists()) {
                throw new IllegalArgumentException("Filename " + filename + " does not exist");
            }
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(optionFile);
                Properties props = new Properties();
                props.load(inputStream);
                for (Object key : props.keySet()) {
                    dataflowOptions.put(key.toString(), props.getProperty(key.toString()));
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("Unable to load options file " + filename);
            } finally {
                if (inputStream != null) {
                    try {
                        // A failure to close is ignored, so it cannot replace the loaded result or
                        // an earlier exception.
                        inputStream.close();
                    } catch (IOException e) {

                    }
                }
            }
        }
        return dataflowOptions;
    }

    /**
     * A key absent from the map reads as false, and a key mapped to null reads as true, which is
     * how a bare switch appears. Any other value must be a String, and it reads as true only for
     * "true" in any letter case.
     */
    private boolean isTrue(Map options, String optionName) {
        boolean booleanValue = false;
        if (options.containsKey(optionName) && options.get(optionName) != null) {
            booleanValue = Boolean.valueOf((String)options.get(optionName));
        } else if (options.containsKey(optionName) && options.get(optionName) == null) {
            booleanValue = true;
        }
        return booleanValue;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setUseSSL(boolean useSSL) {
        this.useSSL = useSSL;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAddresses(List<String> addresses) {
        this.addresses = addresses;
    }

    public void setJobs(List<String> jobs) {
        this.jobs = jobs;
    }

    public void setLocationMap(Map<String, String> locationMap) {
        this.locationMap = locationMap;
    }

    public void setLocationSchemaMap(Map<String, String> locationSchemaMap) {
        this.locationSchemaMap = locationSchemaMap;
    }

    public void setDataflowOptions(Map<String, String> dataflowOptions) {
        this.dataflowOptions = dataflowOptions;
    }

    public void setSynchronous(boolean synchronous) {
        this.synchronous = synchronous;
    }

    /**
     * Stores the value as given, without the seconds-to-milliseconds conversion done by the map
     * constructor.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Also stored as given, with no conversion from seconds.
     */
    public void setPollInterval(long pollInterval) {
        this.pollInterval = pollInterval;
    }

    public void setDelimiter(char delimiter) {
        this.delimiter = delimiter;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }
}
