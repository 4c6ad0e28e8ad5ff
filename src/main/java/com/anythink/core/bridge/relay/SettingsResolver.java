/*
 * Fetches the placement config that ConfigProvider stores under SdkManager's app id;
 * RemoteServiceClient.init treats null as off.
 */
package com.anythink.core.bridge.relay;

import com.anythink.core.common.base.SdkManager;
import com.anythink.core.config.ConfigProvider;
import com.anythink.core.config.PlacementConfig;

public final class SettingsResolver {

	// Looks up the config stored for the current app
	public static PlacementConfig resolveConfig(ConfigProvider sdkConfig) {
		return sdkConfig.getConfig(SdkManager.getInstance().getAppId());
	}
}
