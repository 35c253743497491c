// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served by the registry): asks
// Android for permissions through a headless child fragment and emits the answer on RxJava 2.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class RxPermissions(private val fragment: Fragment) {

    /**
     * Emits one Permission for all of [permissions] together once Android answers, then completes.
     */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> =
        Observable.create { emitter ->
            val manager = fragment.childFragmentManager
            val asker = manager.findFragmentByTag(TAG) as PermissionsFragment?
                ?: PermissionsFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
            asker.emitter = emitter
            // An empty list is asked for here, unlike RxPermissions, which throws
            // IllegalArgumentException.
            asker.requestPermissions(arrayOf(*permissions), REQUEST_CODE)
        }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}

/**
 * granted: every permission was granted; shouldShowRequestPermissionRationale: Android would
 * still show its prompt for at least one of them.
 */
class Permission(val granted: Boolean, val shouldShowRequestPermissionRationale: Boolean)

/** The headless fragment that receives Android's answer. */
class PermissionsFragment : Fragment() {
    var emitter: ObservableEmitter<Permission>? = null

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        val granted = grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        emitter?.onNext(Permission(granted, permissions.any { shouldShowRequestPermissionRationale(it) }))
        emitter?.onComplete()
        emitter = null
    }
}
