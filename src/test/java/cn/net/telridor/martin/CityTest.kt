/*
 * Checks that CityViewModel reads the stored city, follows later selections only while its bound
 * owner lives, and that both open actions set loading and start WebActivity on their H5 page.
 */
package cn.net.telridor.martin

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import cn.briletia.gumpert.common.base.BaseViewModel.UiState
import cn.briletia.gumpert.common.model.WeicheCity
import cn.net.telridor.martin.ui.web.WebActivity
import lib.common.city.CityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.city.CityViewModel

@RunWith(RobolectricTestRunner::class)
class CityTest {
    @get:Rule val closesScreens = ClosesScreens()
    @Test
    fun cityFollowsSelectionWhileOwnerLives() {
        // Before any selection the city is null.
        assertNull(CityViewModel().city.value)
        CityManager.setCurrentCity(WeicheCity(2, "上海"))
        // A view model made after a selection starts with that city's name.
        val viewModel = CityViewModel()
        assertEquals("上海", viewModel.city.value)
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        viewModel.bindLifecycle(owner.get())
        CityManager.setCurrentCity(WeicheCity(3, "广州"))
        idleUntil { viewModel.city.value == "广州" }
        assertEquals(3, CityManager.getCurrentCity()!!.id)
        // After the owner is destroyed the view model stops following, so the newer selection
        // leaves it at the previous city.
        owner.pause().stop().destroy()
        CityManager.setCurrentCity(WeicheCity(4, "深圳"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("广州", viewModel.city.value)
    }

    @Test
    fun openPagesSetLoadingAndOpenTheirH5Pages() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each open action runs on a new view model; the part of the started URL after /h5/ names
        // the page, city or location.
        val pages = listOf<CityViewModel.() -> Unit>({ openCityList() }, { openLocationSearch() }).map { open ->
            val viewModel = CityViewModel().apply(open)
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.uiState.value to app.nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL)!!.substringAfter("/h5/")
        }
        assertEquals(listOf(UiState.IS_LOADING to "city", UiState.IS_LOADING to "location"), pages)
    }
}
