/*
 * Reads a parameter string and a JSON array of hosts from a map into fields that the getters
 * return.
 */
package com.app.autotest;

import android.text.TextUtils;

import com.lorradex.annotation.Attributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@Attributes(value = {0, 1, 127, 37})
public class AutoTestConfig {

	public String param = "";
	public List<String> hosts = new ArrayList<String>();

	public AutoTestConfig(Map<String, Object> config) {
		try {

			// A missing key sets param to null, while a non-String value throws and leaves the
			// empty-string default.
			param = (String) config.get("auto_test_param");

			String auto_test_hosts = (String) config.get("auto_test_hosts");
			if (!TextUtils.isEmpty(auto_test_hosts)) {

				JSONArray auto_test_host_array = new JSONArray(auto_test_hosts);

				// This is reached only after the JSON parses, so malformed host text leaves the
				// initial empty list in place.
				hosts = new ArrayList<String>();
				for (int i = 0; i < auto_test_host_array.length(); i++) {
					String host = auto_test_host_array.optString(i);
					hosts.add(host);
				}
			}

		} catch (Exception e) {
			// malformed config values are ignored
		}
	}

	public String getParam() {
		return param;
	}

	public List<String> getHosts() {
		return hosts;
	}

}
