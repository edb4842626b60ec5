/*
 * Gson fills these private fields from the JSON keys named in each SerializedName annotation.
 * There are no setters, and a missing key leaves version at 0 and the strings null.
 */
package com.eldevex.version_provider.model;

import com.google.gson.annotations.SerializedName;

// One published build of the app: GET api/app/version
public class AppVersion {
    @SerializedName("name")
    private String name;
    @SerializedName("file_path")
    private String filePath;
    @SerializedName("version")
    private int version;
    @SerializedName("status")
    private String status;

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getVersion() {
        return version;
    }

    public String getStatus() {
        return status;
    }
}
