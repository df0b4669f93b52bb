/*
 * Checks the MiPluginInformation singleton. Its channel is the fixed "mi", while name, secret and
 * version all answer null in this test setup.
 */
package com.android.sns.sdk.remote.plugs.ad.proxy.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiPluginInformationTest {

    @Test
    public void channelIsMiAndHiddenLookupsAnswerNull() {
        MiPluginInformation mi = MiPluginInformation.getInstance();
        assertEquals("mi", mi.channel());
        assertNull(mi.name());
        assertNull(mi.secret());
        assertNull(mi.version());
    }
}
