/*
 * Checks that MediaPickerViewModel sends favourite, trash and delete changes through MediaStore,
 * and that it turns the user-consent answer into a MainAction. ConsentMediaStore is registered
 * under the "media" authority. It records each call, delete and bundle query it gets and hands
 * back one shared consent PendingIntent, so a test can match every action's intent sender against
 * it. The first test drives the view model directly and pops its actions in order. The second lets
 * the audio screen launch the consent request and then answers it with RESULT_OK.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.local

import android.app.Activity
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.zenrevo.tvcast.chromecast.screenplayer.AppTest
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import com.zenrevo.tvcast.chromecast.screenplayer.shell.app
import com.zenrevo.tvcast.chromecast.screenplayer.shell.idle
import com.zenrevo.tvcast.chromecast.screenplayer.shell.pick
import com.zenrevo.tvcast.chromecast.screenplayer.shell.startHome
import com.zenrevo.tvcast.chromecast.screenplayer.shell.waitUntil
import com.zenrevo.tvcast.chromecast.screenplayer.util.MainAction
import com.zenrevo.tvcast.chromecast.screenplayer.util.ModificationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * MediaStore as Android 11+ serves it for these requests: a change that needs the user's consent
 * comes back as a PendingIntent of the system's dialog, and deleting another app's item (id 2)
 * throws until the user agrees.
 */
class ConsentMediaStore : ContentProvider() {
    /**
     * Each call() appends its method name and extras in arrival order; the first test destructures
     * the first three entries as favourite, trash and delete.
     */
    val requests = mutableListOf<Pair<String, Bundle>>()
    /**
     * Only URIs whose delete did not throw are added here, so a refused id 2 never appears.
     */
    val deleted = mutableListOf<Uri>()
    var trashQuery: Bundle? = null
    /**
     * Built on first use because a provider's context is null until it is attached. call() and the
     * thrown exception share this one instance, so each consent action carries the same intent
     * sender.
     */
    val consent: PendingIntent by lazy { PendingIntent.getActivity(context, 0, Intent("consent"), PendingIntent.FLAG_IMMUTABLE) }

    override fun onCreate() = true
    /**
     * Any method name gets the same reply, and extras must be non-null or the !! throws.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        requests += method to extras!!
        return bundleOf("result" to consent)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // Only a URI whose last segment is "2" is refused, with consent wrapped in the
        // RemoteAction the exception carries; every other URI counts as one deleted row.
        if (uri.lastPathSegment == "2") throw RecoverableSecurityException(SecurityException(), "Allow?",
            RemoteAction(Icon.createWithData(ByteArray(0), 0, 0), "Allow", "Allow", consent))
        deleted += uri
        return 1
    }

    /**
     * Only this Bundle overload records its arguments. The row's four values fill the requested
     * columns in order, so the asserts on the trashed item hold only if the projection lists id,
     * name, size and mime type in that order.
     */
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        trashQuery = queryArgs
        return MatrixCursor(projection).apply { addRow(arrayOf<Any>(7L, "old.jpg", 3L, "image/jpeg")) }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun getType(uri: Uri) = null
}

@RunWith(RobolectricTestRunner::class)
class MediaRequestsTest : AppTest() {
    /**
     * The id is the URI's last path segment, so media(2) hits the refused delete.
     */
    private fun media(id: Long) = Media(id, Uri.parse("content://media/external/images/media/$id"), null, "$id.jpg", 1, "image/jpeg")

    /**
     * Lists the URIs in the "clip_data" extra in item order, and throws if the extra is missing.
     */
    private fun Bundle.uris() = getParcelable<ClipData>("clip_data")!!.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }

    @Test
    fun favouriteTrashDeleteAndTrashedGoThroughMediaStore() {
        // Registering under "media", MediaStore's authority, routes the view model's MediaStore
        // requests to this provider.
        val store = Robolectric.buildContentProvider(ConsentMediaStore::class.java).create("media").get()
        val model = MediaPickerViewModel(app)
        val actions = mutableListOf<MainAction>()
        // next() waits for an action and removes the oldest, so each assertion consumes exactly
        // one action in the order they were posted.
        model.actions.observeForever { actions += it }
        fun next(): MainAction {
            waitUntil { actions.isNotEmpty() }
            return actions.removeAt(0)
        }
        // One expected value, copied with forType for trash and delete; equality also compares the
        // intent sender.
        val consent = MainAction.ScopedPermissionRequired(store.consent.intentSender, ModificationType.FAVORITE)

        // true becomes IS_FAVORITE 1 below, and false in the trash call becomes IS_TRASHED 0.
        model.requestFavoriteMedia(listOf(media(1), media(3)), true)
        assertEquals(consent, next())
        model.requestTrashMedia(listOf(media(3)), false)
        assertEquals(consent.copy(forType = ModificationType.TRASH), next())
        model.deleteMedia(listOf(media(1), media(3)))
        assertEquals(consent.copy(forType = ModificationType.DELETE), next())
        // Needs at least three recorded requests, taken in call order.
        val (favourite, trash, delete) = store.requests
        assertEquals("create_favorite_request" to listOf(media(1).uri, media(3).uri), favourite.first to favourite.second.uris())
        assertEquals(1, favourite.second.getParcelable<ContentValues>("content_values")!!.getAsInteger(MediaStore.MediaColumns.IS_FAVORITE))
        assertEquals("create_trash_request" to listOf(media(3).uri), trash.first to trash.second.uris())
        assertEquals(0, trash.second.getParcelable<ContentValues>("content_values")!!.getAsInteger(MediaStore.MediaColumns.IS_TRASHED))
        assertEquals("create_delete_request" to listOf(media(1).uri, media(3).uri), delete.first to delete.second.uris())

        // Unlike the two-item delete above, a one-item delete of id 1 reaches delete() directly
        // and is recorded once removed.
        model.deleteMedia(listOf(media(1)))
        waitUntil { store.deleted == listOf(media(1).uri) }
        // id 2 throws in delete(), and the view model must still end in a DELETE consent action
        // with the same intent sender.
        model.deleteMedia(listOf(media(2)))
        assertEquals(consent.copy(forType = ModificationType.DELETE), next())

        // The single row the query returns becomes a TrashedChanged item: id 7 turns into a Files
        // URI on the external volume, and trashed is true.
        model.loadTrashed()
        val trashed = (next() as MainAction.TrashedChanged).trashed.single()
        assertEquals(MediaStore.MATCH_ONLY, store.trashQuery!!.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED))
        assertEquals(listOf("old.jpg", "image/jpeg", 3L, true), listOf(trashed.name, trashed.mimeType, trashed.size, trashed.trashed))
        assertEquals(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL).buildUpon().appendPath("7").build(), trashed.uri)
        // No stray action was posted by any of the requests above.
        assertEquals(listOf<MainAction>(), actions)
    }

    @Test
    fun theAudioScreenTakesBackTheUsersConsentToDelete() {
        val home = startHome()
        val screen = home.pick(R.id.nav_local_audio)!!
        val store = Robolectric.buildContentProvider(ConsentMediaStore::class.java).create("media").get()
        // The view model is taken from the screen's own provider, so the screen observes its
        // actions and launches the consent intent through the home activity.
        ViewModelProvider(screen)[MediaPickerViewModel::class.java].deleteMedia(listOf(media(2)))
        waitUntil { shadowOf(home).lastIntentSenderRequest != null }
        val request = shadowOf(home).lastIntentSenderRequest
        assertEquals(store.consent.intentSender, request.intentSender)
        // Answering RESULT_OK with no data must not make the screen call delete() again, so
        // deleted stays empty.
        home.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
        idle()
        assertEquals(listOf<Uri>(), store.deleted)
    }
}
