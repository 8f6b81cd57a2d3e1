/*
 * Stores the last known location in profileViewModel, then fetches nearby users whether or not
 * that step succeeded.
 */
package app.location

import android.util.Log
import common.simpleClassName
import com.obtefen.desla.mvvm.view.main.DatingMainActivity

suspend fun DatingMainActivity.LastLocationCoroutine() {
    try {
        val location = fusedLocationClient.awaitLastLocation()
        // When no location is returned, both coordinates are set to 0.0.
        profileViewModel.longitude = location?.longitude ?: 0.0
        profileViewModel.latitude = location?.latitude ?: 0.0
    } catch (e: Exception) {
        Log.d(simpleClassName(), "get last location exception: ${e.message}")
    } finally {
        // Because this sits in finally, the nearby fetch still runs after an exception.
        fetchNearbyUsers()
    }
}
