/*
 * Gets the activity-scoped MainPageDialogsViewModel, the same instance other users of that
 * activity get, and has it request the event ad again.
 */
package lib.login.provider

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.main.dialog.MainPageDialogsViewModel

/**
 * After a login, asks again for what the main page shows the user.
 */
object ProviderRefresher {
    fun refresh(activity: FragmentActivity) {
        ViewModelProvider(activity)[MainPageDialogsViewModel::class.java].requestEventAd()
    }
}
