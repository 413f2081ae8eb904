/*
 * Maps a status code to the output status and may write a description on the row. DEFAULT keeps
 * null and "F" as they are, turns "" and "S" into null, and turns "E" into "F"; any other code is
 * recorded in Status.Description and becomes "F".
 */
package com.g1.dcg.message;

public interface StatusConverter
{
    public static StatusConverter DEFAULT = new StatusConverter()
    {
        public String convertStatus(DataRow outRow, String code)
        {
            if (!"F".equals(code) && null != code)
            {
                if ("".equals(code))
                {
                    return null;
                }
                else if ("S".equals(code))
                {
                    return null;
                }
                else if ("E".equals(code))
                {
                    return "F";
                }
                else
                {
                    // For example, code "X" writes "Invalid Status Code=X" to the row.
                    outRow.set("Status.Description", "Invalid Status Code=" + code);
                    return "F";
                }

            }
            else
            {
                return code;
            }
        }
    };

    public String convertStatus(com.g1.dcg.message.DataRow outRow, String code);
}
