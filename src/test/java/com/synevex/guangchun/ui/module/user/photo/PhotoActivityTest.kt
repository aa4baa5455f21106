/*
 * Drives the photo album screen with a saved snapshot: FileManager.saveImageToAlbum writes one
 * image, and the album must list it, leave and re-enter edit mode, and delete it. Media keeps the
 * media store in memory. The insert made while saving, the query made while the album loads and
 * the delete issued from edit mode all work on the same list of names. Work that ends off the test
 * thread is waited for with Screens.idle before each assertion.
 */
package com.synevex.guangchun.ui.module.user.photo

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.synevex.guangchun.Screens
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.utils.image.AlbumBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class PhotoActivityTest {
    /** The phone's media store, as far as the album writes and reads it. */
    class Media : ContentProvider() {
        /**
         * Display names in insert order. A row's id is its index plus one, so ids only line up
         * while removals leave earlier names in place.
         */
        private val names = ArrayList<String>()
        override fun onCreate() = true
        /**
         * Each insert returns the new list size as its id: the first save gets id 1, the next id
         * 2. Values without DISPLAY_NAME fail at the !!.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, names.apply { add(values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)) }.size.toLong())
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_id", "_display_name", "duration", "date_added")).apply {
                // Only uris whose path contains "images" get rows, so a video query always finds
                // an empty cursor.
                if ("images" in uri.path!!) names.forEachIndexed { i, n -> addRow(arrayOf(i + 1, n, 0, 0)) }
            }
        override fun getType(uri: Uri): String? = null
        /**
         * Removes the name at the uri's id minus one (id 1 removes index 0) and always reports one
         * row deleted.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 1.also { names.removeAt(ContentUris.parseId(uri).toInt() - 1) }
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun albumListsASavedSnapshot() {
        val app = RuntimeEnvironment.getApplication()
        // Registering Media under MediaStore.AUTHORITY sends the app's media store calls to it
        // instead of the platform provider.
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // The save's insert will be given id 1, so the bitmap bytes written to that uri land in
        // this in-memory stream.
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), ByteArrayOutputStream())
        assertTrue(FileManager.saveImageToAlbum(app, "door", "GCAA-000001-ABCDE", 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        val act = Robolectric.buildActivity(PhotoActivity::class.java).setup().get()
        val images = act.adapter.list[0].adapter
        // Loading ends with two entries, and the cast on the next line shows the second one is the
        // AlbumBean of the saved image.
        assertTrue(Screens.idle { images.data.size == 2 })
        // The stored path ends with the name given to the save, "door", after the image suffix.
        assertTrue((images.data[1] as AlbumBean).imagePath.endsWith("_GuangChun_IMAGE_1_door.jpg"))
        Screens.tap(act.binding.ivEdit)
        Screens.tap(act.binding.tvCancel)
        assertTrue(act.binding.ivEdit.isShown) // edit can be entered again
        Screens.tap(act.binding.ivEdit)
        // All marks every photo, so Del acts on the single saved image.
        Screens.tap(act.binding.tvAll)
        Screens.tap(act.binding.tvDel)
        // Deletion goes on only after the OK button of the confirmation dialog.
        Screens.tap((ShadowDialog.getLatestDialog() as TipsCenterTwoDialog).binding.dialogOk)
        // The empty-list view shows once the delete has run and the list has reloaded.
        assertTrue(Screens.idle { act.adapter.list[0].binding.llNoData.visibility == View.VISIBLE })
        assertEquals(0, images.itemCount) // the deleted photo is gone: All selects nothing, Share sends nothing
    }
}
