package app.update.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.UpdatePreferences;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateVersionPolicyTest {

    @Test
    public void aNewVersionIsOfferedUnlessIgnoredOrPutOff() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        assertTrue(UpdateVersionPolicy.isVersionAllowed(7000));

        UpdatePreferences.setPromptTime(7000, System.currentTimeMillis() + 10 * 24 * 3600 * 1000L);
        assertFalse(UpdateVersionPolicy.isVersionAllowed(7000));
        UpdatePreferences.setPromptTime(7000, System.currentTimeMillis() - 1000L);
        assertTrue(UpdateVersionPolicy.isVersionAllowed(7000));

        UpdatePreferences.ignoreVersion(7001);
        assertFalse(UpdateVersionPolicy.isVersionAllowed(7001));
    }
}
