/*
 * Checks that the ids in R resolve through the built resource table to the expected names and
 * values. It covers an id, a string, a string array, a style, a layout and a mipmap.
 */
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
    fun resourcesOfRJavaResolveById() {
        assertEquals("iv_back", res.getResourceEntryName(R.id.iv_back))
        assertEquals("GuangChun", res.getString(R.string.app_name))
        // dev_move_sharp must have exactly 3 entries.
        assertEquals(3, res.getStringArray(R.array.dev_move_sharp).size)
        assertEquals("DialogTheme", res.getResourceEntryName(R.style.DialogTheme))
        assertEquals("activity_main", res.getResourceEntryName(R.layout.activity_main))
        assertEquals("ic_launcher", res.getResourceEntryName(R.mipmap.ic_launcher))
    }
}
