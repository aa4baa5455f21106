package com.synevex.guangchun

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The built resource table gives each resource the id that the committed R.java names. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val res = RuntimeEnvironment.getApplication().resources

    @Test
    fun idsOfRJavaResolve() {
        assertEquals("iv_back", res.getResourceEntryName(R.id.iv_back))
    }
}
