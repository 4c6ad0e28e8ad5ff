package com.ixsaza.location.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** MMKV as the app opens it (defaultMMKV / mmkvWithID in MULTI_PROCESS_MODE), on the stand-in of its native part. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MMKVStoreTest {
    @Before
    public void initialize() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesSurviveANewInstanceAndRemovalsToo() {
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        mmkv.encode("token", "abc");
        mmkv.encode("count", 3);
        mmkv.encode("ids", Collections.singleton("7"));
        mmkv.encode("gone", true);
        mmkv.removeValueForKey("gone");
        mmkv.close();

        MMKV reopened = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        assertEquals("abc", reopened.decodeString("token"));
        assertEquals(3, reopened.decodeInt("count"));
        assertEquals(Collections.singleton("7"), reopened.decodeStringSet("ids"));
        assertFalse(reopened.containsKey("gone"));
    }

    @Test
    public void aKeyWrittenWithADurationExpires() {
        MMKV mmkv = MMKV.mmkvWithID("auto_key_expire", MMKV.MULTI_PROCESS_MODE);
        mmkv.enableAutoKeyExpire(0);
        mmkv.encode("postponevip_last_time", 42L, 3600);
        mmkv.encode("kept", 1L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3601));
        assertEquals(0L, mmkv.decodeLong("postponevip_last_time"));
        assertTrue(mmkv.containsKey("kept"));
    }
}
