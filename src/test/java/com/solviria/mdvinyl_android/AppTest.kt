/*
 * Robolectric test that the application built for the test is App, that creating it stored it in
 * ContextHolder, and that it started AppsFlyer.
 */
package com.solviria.mdvinyl_android

import appcontext.ContextHolder
import com.appsflyer.AppsFlyerLib
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun onCreateSetsTheContextAndRunsSetup() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, ContextHolder.instance)
        assertTrue(AppsFlyerLib.getInstance().started)
    }
}
