/*
 * Shows one weekday's radio program schedule as a scrolling list. newInstance stores a day index
 * (tipo) and an isDay flag in the arguments, and onCreateView reads them and attaches an empty
 * ProgramaAdapter. While the fragment is resumed, it observes the activity-shared
 * ProgramaViewModel's progs list. It keeps only the programs that have a time for that day, sorts
 * them with ProgramaHorarioComparator and gives them to the adapter. When isDay is set, it also
 * passes the adapter the position of the program airing now, found by getHorario, and scrolls
 * there.
 */
package com.peldavo.vivaradio.programa

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldavo.vivaradio.activities.ProgramaHorarioComparator
import com.peldavo.vivaradio.databinding.FragmentProgramaBinding
import com.peldavo.vivaradio.utilities.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProgramaFragment : Fragment() {

/**
 * Day index that picks which prog_horario_* field is read: 0 reads _lu through 6 reading _do, and
 * any other value falls back to _lu.
 */
private var tipo: Int = 0
/**
 * When true, the observer computes the current program's position and scrolls to it.
 */
private var isDay: Boolean = false

    private var binding: FragmentProgramaBinding? = null
    /**
     * Scoped to the hosting activity, so every fragment in that activity shares the same progs
     * data.
     */
    private val viewModel by activityViewModels<ProgramaViewModel>()
private var adapter: ProgramaAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProgramaBinding.inflate(inflater, container, false)
        arguments?.let {
            tipo = it.getInt(TIPO, 0)
            isDay = it.getBoolean(ISDAY, false)
        }
        // Starts with an empty list, and the observer fills it. tipo must already be read from the
        // arguments here, because the adapter receives it.
        adapter = ProgramaAdapter(ArrayList<ProgramaModel>(), requireActivity(), tipo)
        binding?.recyclerPrograma?.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding?.recyclerPrograma?.adapter = adapter

        return binding?.root
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObservers() {
        // Registered in onResume and removed in onPause, so resuming again never stacks a second
        // observer. Re-observing LiveData delivers the latest list again.
        viewModel.progs.observe(this, { listado ->
            val aux = ArrayList<ProgramaModel>()
            listado.forEach {
                // True only when the program has a non-blank time for the selected day, so
                // programs that don't air that day are dropped.
                val equals = when (tipo) {
                    0 -> {
                        it.prog_horario_lu.isNullOrBlank().not()
                    }
                    1 -> {
                        it.prog_horario_ma.isNullOrBlank().not()
                    }
                    2 -> {
                        it.prog_horario_mi.isNullOrBlank().not()
                    }
                    3 -> {
                        it.prog_horario_ju.isNullOrBlank().not()
                    }
                    4 -> {
                        it.prog_horario_vi.isNullOrBlank().not()
                    }
                    5 -> {
                        it.prog_horario_sa.isNullOrBlank().not()
                    }
                    6 -> {
                        it.prog_horario_do.isNullOrBlank().not()
                    }
                    else -> {
                        it.prog_horario_lu.isNullOrBlank().not()
                    }
                }

                if (equals) aux.add(it)
            }
            // Sorting by time must happen before getHorario, which compares each entry with the
            // one after it.
            val ordenados = aux.sortedWith(ProgramaHorarioComparator(tipo))
            adapter?.progs = ArrayList(ordenados)
            if (isDay) {
                adapter?.index = getHorario(ArrayList(ordenados), tipo)
            }
            adapter?.notifyDataSetChanged()
            if (adapter != null && isDay) {
                // getHorario returns -1 only for an empty list, because its fallback of size-1 is
                // then -1, so no scroll is attempted.
                if(adapter!!.index> -1){
                    binding?.recyclerPrograma?.let {
                        it.scrollToPosition(adapter!!.index)
                    }
                }
            }

        })
    }

    private fun removeObservers() {
        viewModel.progs.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        initObservers()
    }

    override fun onPause() {
        super.onPause()
        removeObservers()
    }



    // Position of the program airing now; falls back to the last one when none matches.
    private  fun getHorario(progs: ArrayList<ProgramaModel>, tipo: Int): Int {
        // Times are compared as strings, which orders them correctly only when the stored times
        // share this zero-padded 24-hour HH:mm form.
        val now = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        var posActual: Int = -1
        var pos = 0
        progs.forEach {
            val hora = when (tipo) {
                0 -> {
                    it.prog_horario_lu
                }
                1 -> {
                    it.prog_horario_ma
                }
                2 -> {
                    it.prog_horario_mi
                }
                3 -> {
                    it.prog_horario_ju
                }
                4 -> {
                    it.prog_horario_vi
                }
                5 -> {
                    it.prog_horario_sa
                }
                6 -> {
                    it.prog_horario_do
                }
                else -> {
                    it.prog_horario_lu
                }
            }
            // The last program has no following start time, so it counts as current whenever now
            // is at or after its start.
            if (pos == progs.size-1) {
                if (hora != null) {
                    if (now.compareTo(hora) >= 0) {
                        posActual = pos
                    }
                }
            } else {

            if (hora != null) {

                val horaFuture = when (tipo) {
                    0 -> {
                        progs[pos + 1].prog_horario_lu
                    }
                    1 -> {
                        progs[pos + 1].prog_horario_ma
                    }
                    2 -> {
                        progs[pos + 1].prog_horario_mi
                    }
                    3 -> {
                        progs[pos + 1].prog_horario_ju
                    }
                    4 -> {
                        progs[pos + 1].prog_horario_vi
                    }
                    5 -> {
                        progs[pos + 1].prog_horario_sa
                    }
                    6 -> {
                        progs[pos + 1].prog_horario_do
                    }
                    else -> {
                        it.prog_horario_lu
                    }
                }
                    if (horaFuture != null) {
                    // Current when start <= now < next start. Example: with times 08:00, 10:00,
                    // 13:00 and now 11:30, position 1 matches; with now 07:00 nothing matches.
                    if (hora.compareTo(now) <= 0 && now.compareTo(horaFuture) < 0) {
                        posActual = pos
                    }
                }
            }
        }
            // Advances for every entry, including those with a null time, so pos stays aligned
            // with the list index used for progs[pos + 1].
            pos++
        }
        Log.e("POSAUX",posActual.toString())
        Log.e("POSAUX1",progs.size.toString())
        // In the 07:00 example this selects position 2, the last program of the day.
        if (posActual == -1) {
            posActual = progs.size - 1
        }
        Log.e("POSAUX2",posActual.toString())

        return posActual
    }



companion object {
    private const val TIPO = "TIPO"
    private const val ISDAY = "ISDAY"
        /**
         * isDay defaults to false, so callers get a plain list unless they ask for the
         * current-program scroll.
         */
        fun newInstance(tipo: Int, isDay: Boolean = false) = ProgramaFragment().apply {
                arguments = Bundle().apply {
                    putInt(TIPO, tipo)
                    putBoolean(ISDAY, isDay)
                }
        }
    }
}
