/*
 * Relays an ad adapter's load, show or click event to this app's own package as an intent.
 * sendAdapterEvent packs the ad format, and the network id when it is known, into a Bundle on the
 * caller's thread. A background task then checks RemoteServiceClient's ready and enabled flags and
 * dispatches the intent through IntentDispatcher.
 */
package com.anythink.core.bridge.relay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.base.IntentDispatcher;
import com.anythink.core.common.base.SdkManager;
import com.anythink.core.common.model.UnitGroupInfo;
import com.anythink.core.common.utils.task.BackgroundTask;
import com.anythink.core.common.utils.task.TaskScheduler;
import com.anythink.core.common.utils.task.TaskType;

public class AdEventDispatcher {
	private final String tag = "a";
	/**
	 * Opcodes written to the intent's "a" extra; the task accepts only 5, 6 and 7 and silently
	 * drops any other value.
	 */
	public static int TYPE_LOAD = 5;
	public static int TYPE_SHOW = 6;
	public static int TYPE_CLICK = 7;

	private volatile static AdEventDispatcher instance;

	private AdEventDispatcher() {

	}

	/**
	 * Double-checked lazy singleton; the volatile field publishes the finished instance to other
	 * threads.
	 */
	public static AdEventDispatcher getInstance() {
		if (instance == null) {
			synchronized (AdEventDispatcher.class) {
				if (instance == null) {
					instance = new AdEventDispatcher();
				}
			}
		}
		return instance;
	}

	public static void sendAdapterEvent(final ATBaseAdAdapter mediationBaseAdapter, final int params, String placementType) {
		try {

			if (mediationBaseAdapter == null) {
				return;
			}

			// Filled before submitting the task; when getUnitGroupInfo returns null the bundle
			// carries only "format".
			final Bundle mBundle = new Bundle();
			mBundle.putString("format", placementType);
			UnitGroupInfo unitgroupModel = mediationBaseAdapter.getUnitGroupInfo();
			if (unitgroupModel != null) {
				mBundle.putInt("networkId", unitgroupModel.getNetworkId());
			}
			final RemoteServiceClient client = RemoteServiceClient.getInstance();
			final Context context = SdkManager.getInstance().getContext();

			TaskScheduler.getInstance().submit(new BackgroundTask(TaskType.RELAY_AD_EVENT, new Runnable() {
				@Override
				public final void run() {

					try {
						// Both flags are read when the task runs, so events whose tasks run before
						// RemoteServiceClient.init sets them are dropped.
						if (RemoteServiceClient.readyFlag(client).get() && RemoteServiceClient.enabledFlag(client).get()) {
							if (!(params == 5 || params == 6 || params == 7)) {
								return;
							} else {
								final Intent intent = RemoteServiceClient.createIntentFor(client, context);
								intent.putExtra("a", params);
								intent.putExtra("b", mBundle);

								IntentDispatcher.getInstance(context).dispatch(intent);
							}
						}
					} catch (Throwable e) { //NO OP
					}
				}
			}));
		} catch (Throwable e) {
			//NO OP
		}
	}
}
