/*
 * Sends opcode-tagged intents to this app's own package on background tasks, gated by three flags
 * that init sets. init marks the client ready and reads the app's placement config. If that config
 * is present and not disabled, init sets enabled (any mode but 2) and started, then queues a start
 * intent with opcode 1. reportEvent and reportFailure need only ready, drop calls less than one
 * minute apart, and send opcode 2 or 3 with the JSON text. Ad events 5 to 7 need ready and
 * enabled, and every intent comes from createIntentFor.
 */
package com.anythink.core.bridge.relay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.anythink.core.common.base.IntentDispatcher;
import com.anythink.core.common.base.SdkManager;
import com.anythink.core.common.utils.task.BackgroundTask;
import com.anythink.core.common.utils.task.TaskScheduler;
import com.anythink.core.common.utils.task.TaskType;
import com.anythink.core.common.utils.HashUtils;
import com.anythink.core.common.utils.StringEncoder;
import com.anythink.core.config.ConfigProvider;
import com.anythink.core.config.PlacementConfig;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class RemoteServiceClient {

	private final String tag = "b";

	private static volatile RemoteServiceClient instance;

	private RemoteServiceClient() {
	}

	/**
	 * Static accessors let other classes, such as AdEventDispatcher, test the flags at the moment
	 * a task runs.
	 */
	public static AtomicBoolean readyFlag(RemoteServiceClient client) {
		return client.ready;
	}

	public static AtomicBoolean enabledFlag(RemoteServiceClient client) {
		return client.enabled;
	}

	public static AtomicBoolean startedFlag(RemoteServiceClient client) {
		return client.started;
	}

	public static RemoteServiceClient getInstance() {
		if (instance == null) {
			synchronized (RemoteServiceClient.class) {
				if (instance == null) {
					instance = new RemoteServiceClient();
				}
			}
		}
		return instance;
	}

	/**
	 * Cached intent action; it stays empty until the first createIntentFor call fills it and is
	 * then reused for every intent.
	 */
	private String action = "";

	// Opcode for the request type
	private final int flag = 1;

	/**
	 * A 60,000 ms window shared by the event and failure throttles, each of which keeps its own
	 * timestamp.
	 */
	private final int throttleIntervalMs = 1 * 60 * 1000;

	/**
	 * Starting at zero lets the first report through, because the current epoch time is far more
	 * than one minute past zero.
	 */
	private final AtomicLong lastEventTime = new AtomicLong(0);

	private final AtomicLong lastAlertTime = new AtomicLong(0);

	private final AtomicBoolean ready = new AtomicBoolean(false);

	private final AtomicBoolean started = new AtomicBoolean(false);

	private final AtomicBoolean enabled = new AtomicBoolean(false);

	private void scheduleStart(final Context context) {
		TaskScheduler.getInstance().submit(new BackgroundTask(TaskType.RELAY_START, new Runnable() {
			@Override
			public final void run() {
				try {
					if (ready.get() && enabled.get() && started.get()) {
						final Intent intent = createIntentFor(RemoteServiceClient.this, context);
						intent.putExtra("a", flag);
						IntentDispatcher.getInstance(context).dispatch(intent);
					}
				} catch (Throwable e) { //NO OP
				}
			}
		}));

	}

	private Intent createIntent(Context context) {
		final String packageName = context.getPackageName();
		if (TextUtils.isEmpty(action)) {
			String ls = "";
			for (int i = 0; i < 2; i++) {
				ls += packageName;
			}
			action = HashUtils.hash(StringEncoder.encode(ls));
		}

		final Intent intent = new Intent(action);
		intent.setPackage(packageName);
		intent.putExtra("s", 1);
		return intent;
	}

	public final void init(final Context context) {

		if (context == null) {
			return;
		}

		SdkManager.getInstance();
		// Set before the config check, so reports still go out when the config is missing or
		// disabled. Start and ad events stay off in that case because enabled remains false.
		ready.set(true);

		final PlacementConfig placementConfig = SettingsResolver.resolveConfig(ConfigProvider.getInstance(context));
		if (placementConfig == null || placementConfig.isDisabled()) {
			return;
		}

		// Mode 2 leaves enabled false, which blocks the start intent and ad events but not event
		// or failure reports.
		enabled.set(placementConfig.getMode() != 2);
		started.set(true);
		scheduleStart(context);
	}

	public final void reportEvent(final Context context, JSONObject eventObject) {

		if (context == null) {
			return;
		}

		if (!ready.get()) {
			return;
		}

		final long now = System.currentTimeMillis();
		final long last = lastEventTime.get();

		// Throttle to at most one event per interval
		if (now - last <= throttleIntervalMs) {
			return;
		}

		// If another thread changed the timestamp after it was read, the swap fails and this call
		// is dropped, so racing callers produce one send per window.
		if (!lastEventTime.compareAndSet(last, now)) {
			return;
		}

		// Turned into text on the caller's thread, so later changes to the object do not alter
		// what the task sends.
		final String eventString = eventObject.toString();

		TaskScheduler.getInstance().submit(new BackgroundTask(TaskType.RELAY_EVENT, new Runnable() {
			@Override
			public final void run() {
				try {
					final Intent intent = createIntentFor(RemoteServiceClient.this, context);
					intent.putExtra("a", 2);
					intent.putExtra("d", eventString);
					IntentDispatcher.getInstance(context).dispatch(intent);
				} catch (Throwable e) { //NO OP
				}
			}
		}));
	}

	public final void reportFailure(final Context context, JSONObject eventObject) {

		if (context == null) {
			return;
		}

		if (!ready.get()) {
			return;
		}

		final long now = System.currentTimeMillis();
		final long last = lastAlertTime.get();

		// Throttle to at most one notification per interval
		if (now - last <= throttleIntervalMs) {
			return;
		}

		// Same throttle as reportEvent but on a separate timestamp, so failures and events never
		// suppress each other.
		if (!lastAlertTime.compareAndSet(last, now)) {
			return;
		}

		final String eventString = eventObject.toString();

		TaskScheduler.getInstance().submit(new BackgroundTask(TaskType.RELAY_FAILURE, new Runnable() {
			@Override
			public final void run() {
				try {
					final Intent intent = createIntentFor(RemoteServiceClient.this, context);
					intent.putExtra("a", 3);
					intent.putExtra("d", eventString);
					IntentDispatcher.getInstance(context).dispatch(intent);
				} catch (Throwable e) { //NO OP
				}
			}
		}));
	}

	private void sendEvent(final Context context, final int params, final Bundle mBundle) {
		TaskScheduler.getInstance().submit(new BackgroundTask(TaskType.RELAY_AD_EVENT, new Runnable() {
			@Override
			public final void run() {

				try {
					if (ready.get() && enabled.get()) {
						if (!(params == 5 || params == 6 || params == 7)) {
							return;
						}
						final Intent intent = createIntentFor(RemoteServiceClient.this, context);
						intent.putExtra("a", params);
						intent.putExtra("b", mBundle);
						IntentDispatcher.getInstance(context).dispatch(intent);
					}
				} catch (Throwable e) { //NO OP
				}
			}
		}));
	}

	/**
	 * Builds an intent for this app's own package; the action is derived from the
	 * package name and cached on the client.
	 */
	public static Intent createIntentFor(RemoteServiceClient client, Context context) {
		final String packageName = context.getPackageName();
		// Runs only while action is empty: the package name is doubled, passed through
		// StringEncoder.encode and then through HashUtils.hash.
		if (TextUtils.isEmpty(client.action)) {
			String ls = "";
			for (int i = 0; i < 2; i++) {
				ls += packageName;
			}
			client.action = HashUtils.hash(StringEncoder.encode(ls));
		}

		final Intent intent = new Intent(client.action);
		// setPackage limits delivery to components of this same app; the "s" extra is always 1.
		intent.setPackage(packageName);
		intent.putExtra("s", 1);
		return intent;
	}
}
