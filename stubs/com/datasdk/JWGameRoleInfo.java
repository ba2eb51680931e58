// Stand-in for the data SDK's JWGameRoleInfo (the data SDK is not here): keeps the values that are set.
package com.datasdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class JWGameRoleInfo {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void setRole_id(String role_id) { values.put("role_id", role_id); }

    public void setRole_name(String role_name) { values.put("role_name", role_name); }

    public void setServer_id(String server_id) { values.put("server_id", server_id); }

    public void setServer_name(String server_name) { values.put("server_name", server_name); }

    public void setLevel(String level) { values.put("level", level); }

    public void setVip_level(String vip_level) { values.put("vip_level", vip_level); }

    @Override
    public String toString() { return values.toString(); }
}
