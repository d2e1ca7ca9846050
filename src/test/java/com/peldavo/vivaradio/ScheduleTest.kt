/*
 * Checks how MainActivity's new-radio pager and the weekly schedule show the programmes loaded
 * from the backend, comparing them with week. The main-screen test then writes its own lists into
 * ProgramaViewModel.progs, taken from the activity's ViewModelProvider so it is the instance the
 * screen reacts to, and checks the sort order, the selected page and the texts shown. The schedule
 * test opens the programmes menu and reaches each day page's ProgramaAdapter through ViewPager2's
 * inner RecyclerView. It checks the order, the on-air mark and that the pages are removed with the
 * screen. A last test expects a toast and an empty pager when the backend is down.
 */
package com.peldavo.vivaradio

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.new_radio.NewRadioAdapter
import com.peldavo.vivaradio.programa.ProgramaActivity
import com.peldavo.vivaradio.programa.ProgramaAdapter
import com.peldavo.vivaradio.programa.ProgramaFragment
import com.peldavo.vivaradio.programa.ProgramaModel
import com.peldavo.vivaradio.programa.ProgramaViewModel
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 6 and 7: today's programme on the main screen and the weekly schedule, from programa-app/2. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    @After fun release() = AppHost.release()

    /** programa-app/2 by day (Mon..Sun), in time order. */
    private val week = listOf(
        listOf("06:00" to "Despierta Viva", "09:00" to "Noticias de la Manana", "12:00" to "Musica sin Pausa", "15:00" to "La Tarde Viva", "21:00" to "Noche de Boleros"),
        listOf("06:00" to "Despierta Viva", "09:00" to "Noticias de la Manana", "12:00" to "Musica sin Pausa", "15:00" to "La Tarde Viva", "18:00" to "Deportes Viva", "21:00" to "Noche de Boleros"),
        listOf("06:00" to "Despierta Viva", "09:00" to "Noticias de la Manana", "12:00" to "Musica sin Pausa", "15:00" to "La Tarde Viva", "21:00" to "Noche de Boleros"),
        listOf("06:00" to "Despierta Viva", "09:00" to "Noticias de la Manana", "12:00" to "Musica sin Pausa", "15:00" to "La Tarde Viva", "18:00" to "Deportes Viva", "21:00" to "Noche de Boleros"),
        listOf("06:00" to "Despierta Viva", "09:00" to "Noticias de la Manana", "12:00" to "Musica sin Pausa", "15:00" to "La Tarde Viva", "18:00" to "Ranking Semanal", "21:00" to "Noche de Boleros"),
        listOf("09:00" to "Noticias de la Manana", "12:00" to "Musica sin Pausa", "16:00" to "Deportes Viva", "21:00" to "Noche de Boleros"),
        listOf("08:00" to "Misa Dominical", "12:00" to "Musica sin Pausa", "18:00" to "Ranking Semanal", "21:00" to "Noche de Boleros"))

    /**
     * The same text form as the programme times, so now can be compared with them as text.
     */
    private val hhmm = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so this gives 0..6, which indexes
     * week and the day tabs.
     */
    private fun today() = LocalDate.now().dayOfWeek.value - 1

    /**
     * The same time on every weekday, so the programme sorts the same whichever day the test runs.
     */
    private fun prog(title: String, time: String) = ProgramaModel(prog_titulo = title, prog_descripcion = "de $title",
        prog_horario_lu = time, prog_horario_ma = time, prog_horario_mi = time, prog_horario_ju = time,
        prog_horario_vi = time, prog_horario_sa = time, prog_horario_do = time)

    @Test fun mainScreenSelectsTheProgrammeOnAirElseTheLast() {
        val main = AppHost.launchMain(AppHost.radio(2)).get()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager2NewRadio)
        // Read again on each call, because the adapter's list changes whenever progs is set.
        val progs = { (pager.adapter as NewRadioAdapter).arrayProgs.map { it.prog_titulo } }
        AppHost.idleUntil { progs().isNotEmpty() }
        // The pager lists only today's programmes, in time order.
        assertEquals(week[today()].map { it.second }, progs())

        val now = LocalTime.now() // "24:xx" sorts after every time of the day, as the code compares "HH:mm" text
        val viewModel = ViewModelProvider(main)[ProgramaViewModel::class.java]
        // Given out of order on purpose: sorted as time text, the list becomes 00:00, now, 24:00.
        viewModel.progs.value = arrayListOf(prog("Despues", "24:00"), prog("Madrugada", "00:00"), prog("En Vivo", now.format(hhmm)))
        AppHost.idleUntil { progs().size == 3 }
        assertEquals(listOf("Madrugada", "En Vivo", "Despues"), progs())
        // The programme on air is the last one whose start is not after now, which is En Vivo at
        // index 1, so the pager opens on that page.
        assertEquals(1, pager.currentItem)
        // The title is shown in upper case and the description as given.
        assertEquals("EN VIVO", main.findViewById<TextView>(R.id.textTitNewRadio).text.toString())
        assertEquals("de En Vivo", main.findViewById<TextView>(R.id.textDescNewRadio).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.textAppName).visibility)

        // Both start after every real time of day, so neither is on air and the last one after
        // sorting is chosen: Luego at 24:30, index 1.
        viewModel.progs.value = arrayListOf(prog("Luego", "24:30"), prog("Pronto", "24:00"))
        AppHost.idleUntil { progs().size == 2 }
        assertEquals(listOf("Pronto", "Luego"), progs())
        assertEquals(1, pager.currentItem)
        assertEquals("LUEGO", main.findViewById<TextView>(R.id.textTitNewRadio).text.toString())
        assertEquals("de Luego", main.findViewById<TextView>(R.id.textDescNewRadio).text.toString())
    }

    @Test fun weekTabsListEachDayInTimeOrderAndMarkTodaysOnAir() {
        val main = AppHost.launchMain(AppHost.radio(2)).get()
        main.findViewById<View>(R.id.menu_programas).performClick()
        // The schedule screen appears only after the click, so its tabs are looked up once they
        // exist.
        AppHost.idleUntil { main.findViewById<TabLayout>(R.id.tabPrograma) != null }
        val tabs = main.findViewById<TabLayout>(R.id.tabPrograma)
        assertEquals(listOf("Lun", "Mar", "Mie", "Jue", "Vie", "Sab", "Dom"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val days = main.findViewById<ViewPager2>(R.id.viewpagerPrograma)
        val today = today()
        // The pager has to settle on today's tab and that page has to be bound before its adapter
        // can be read.
        AppHost.idleUntil { days.currentItem == today && shown(days, today) != null }
        val adapter = shown(days, today)!!
        AppHost.idleUntil { adapter.itemCount > 0 }
        assertEquals(week[today].map { it.second }, adapter.progs.map { it.prog_titulo })
        val now = LocalTime.now().format(hhmm)
        // The expected on-air row is the last start not later than now, compared as HH:mm text,
        // and it wraps to the last row before the first start. For example, on Monday at 10:30 it
        // is 1 (09:00), and at 05:00 it is 4 (21:00).
        val onAir = week[today].indexOfLast { it.first <= now }.let { if (it < 0) week[today].size - 1 else it }
        assertEquals(onAir, adapter.index)
        // The row may not be bound yet, so the test waits for its view holder before taking the
        // item view.
        val marked = pageRecycler(days, today)!!.let { r -> AppHost.idleUntil { r.findViewHolderForAdapterPosition(onAir) != null }; r.findViewHolderForAdapterPosition(onAir)!!.itemView }
        // constraintOnliveItemProg being visible is the on-air mark.
        assertEquals(View.VISIBLE, marked.findViewById<View>(R.id.constraintOnliveItemProg).visibility)
        assertEquals(week[today][onAir].first, marked.findViewById<TextView>(R.id.textHoraItemProg).text.toString())

        // Wraps Sunday (6) to Monday (0).
        val other = (today + 1) % 7
        tabs.getTabAt(other)!!.select()
        AppHost.idleUntil { shown(days, other)?.itemCount ?: 0 > 0 }
        assertEquals(week[other].map { it.second }, shown(days, other)!!.progs.map { it.prog_titulo })
        // An index of -1 means no row is marked on a day other than today.
        assertEquals(-1, shown(days, other)!!.index)

        // the day pages go with the schedule when another screen replaces it
        main.findViewById<View>(R.id.menu_mensajes).performClick()
        AppHost.idleUntil { main.findViewById<View>(R.id.tabPrograma) == null }
        // No ProgramaFragment is left in the activity's fragment manager after the switch.
        assertEquals(emptyList<Fragment>(), main.supportFragmentManager.fragments.filterIsInstance<ProgramaFragment>())

        // ProgramaActivity on its own shows the same seven day tabs.
        val activity = Robolectric.buildActivity(ProgramaActivity::class.java).setup().get()
        assertEquals(7, activity.findViewById<TabLayout>(R.id.tabPrograma).tabCount)
    }

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView, its first child. The page for day is
     * that RecyclerView's holder at the same position, and the page's recyclerPrograma lists the
     * day. Returns null while the page is not bound.
     */
    private fun pageRecycler(days: ViewPager2, day: Int): RecyclerView? =
        (days.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(day)?.itemView?.findViewById(R.id.recyclerPrograma)

    /**
     * The nullable cast passes null through while the page is missing.
     */
    private fun shown(days: ViewPager2, day: Int) = pageRecycler(days, day)?.adapter as ProgramaAdapter?

    @Test fun failedLoadShowsTheMessage() {
        // Taken outside backendDown, so the radio is in hand before the block runs.
        val radio = AppHost.radio(2)
        AppHost.backendDown { failedLoad(radio) }
    }

    private fun failedLoad(radio: RadioModel) {
        val main = AppHost.launchMain(radio).get()
        // Waits for the failure toast rather than checking it once, because the load fails later.
        AppHost.idleUntil { ShadowToast.showedToast("Error al cargar los programas") }
        // Nothing is put into the pager when the load fails.
        assertEquals(0, main.findViewById<ViewPager2>(R.id.viewPager2NewRadio).adapter!!.itemCount)
    }
}
