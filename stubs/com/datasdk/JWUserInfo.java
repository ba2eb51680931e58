// Stand-in for the data SDK's JWUserInfo (the data SDK is not here): keeps the values that are set.
package com.datasdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class JWUserInfo {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void setUser_id(String user_id) { values.put("user_id", user_id); }

    public void setUser_name(String user_name) { values.put("user_name", user_name); }

    public void setPlatform_id(String platform_id) { values.put("platform_id", platform_id); }

    public void setPlatform_username(String platform_username) { values.put("platform_username", platform_username); }

    @Override
    public String toString() { return values.toString(); }
}
