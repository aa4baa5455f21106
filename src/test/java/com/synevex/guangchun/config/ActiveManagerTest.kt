/*
 * Checks that ActiveManager keeps track of open screens by class, and that finishAll marks every
 * tracked screen as finishing.
 */
package com.synevex.guangchun.config

import com.synevex.guangchun.ui.module.user.LocalConfigActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActiveManagerTest {
    @Test
    fun screensRegisterAndFinishAllClosesThem() {
        // BaseKtActivity adds itself in onCreate and removes itself in onDestroy
        val screens = List(2) { Robolectric.buildActivity(LocalConfigActivity::class.java).setup() }
        assertTrue(ActiveManager.havActivity(LocalConfigActivity::class.java))
        ActiveManager.finishAll()
        // Destroying each screen runs its onDestroy, which takes it out of the manager, so the
        // last check finds none left.
        screens.forEach { assertTrue(it.get().isFinishing); it.destroy() }
        assertFalse(ActiveManager.havActivity(LocalConfigActivity::class.java))
    }
}
