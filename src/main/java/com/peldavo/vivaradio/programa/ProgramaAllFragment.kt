/*
 * Shows the weekly program schedule as seven swipeable day pages with tab labels, opening on
 * today's page. onCreateView builds one ProgramaFragment per day index 0–6, hands them to a pager
 * adapter, and links the tabs to the pager with TabLayoutMediator. It then asks the
 * activity-scoped ViewModel to load programs. Error observers are attached in onResume and removed
 * in onPause, so the Toast shows only while the fragment is resumed.
 */
package com.peldavo.vivaradio.programa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldavo.vivaradio.databinding.FragmentAllProgramaBinding
import java.util.Calendar

class ProgramaAllFragment : Fragment() {
    private var binding: FragmentAllProgramaBinding? = null
    private val viewModel: ProgramaViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllProgramaBinding.inflate(inflater,container,false)

        // Indice de pestaña: 0 = lunes ... 6 = domingo
        val currentDay = when(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)){
            Calendar.SUNDAY -> 6
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            else -> 0
        }

        // Each page gets its day index and a flag that is true only for the page matching
        // currentDay. Since currentDay is always 0–6, exactly one page is flagged.
        val fragmentList = arrayListOf<Fragment>(
            ProgramaFragment.newInstance(0,currentDay == 0),
            ProgramaFragment.newInstance(1,currentDay == 1),
            ProgramaFragment.newInstance(2,currentDay == 2),
            ProgramaFragment.newInstance(3,currentDay == 3),
            ProgramaFragment.newInstance(4,currentDay == 4),
            ProgramaFragment.newInstance(5,currentDay == 5),
            ProgramaFragment.newInstance(6,currentDay == 6)
        )

        val viewPagerAdapter = ProgramaViewPagerAdapter(fragmentList,childFragmentManager,lifecycle)

        binding?.viewpagerPrograma?.adapter = viewPagerAdapter
        binding?.tabPrograma?.tabMode = TabLayout.MODE_SCROLLABLE

        binding?.let {
            TabLayoutMediator(it.tabPrograma,it.viewpagerPrograma){ tab: TabLayout.Tab,
                                                                   position: Int ->
                tab.text = when(position){
                    0 -> "Lun"
                    1 -> "Mar"
                    2 -> "Mie"
                    3 -> "Jue"
                    4 -> "Vie"
                    5 -> "Sab"
                    6 -> "Dom"
                    else -> ""
                }
            }.attach()
        }

        // Loading starts here, before initObservers runs in onResume. LiveData hands its latest
        // value to a newly added observer, so an error posted in between still reaches the Toast.
        viewModel.getProgramas(2)
        binding?.viewpagerPrograma?.setCurrentItem(currentDay,true)
        return binding?.root
    }

    private fun initObservers(){ //metodo que se suscribe a los observables del ViewModel:
        //MutableLiveData, es una entidad que se puede observar, y en algun momento alguien ejecutará el metodo postValue
        viewModel.errorP.observe(this) { //errorP ahora es un MutableLiveData. Cada vez que cambie, entonces ejecuta el lambda
            Toast.makeText(requireContext(), "Error al cargar los programas", Toast.LENGTH_SHORT).show()
        }

        viewModel.loading.observe(this) {
        }
    }

    /**
     * Removes every observer registered with this fragment as owner. Each onResume re-registers
     * them, so without this step the observers would stack up.
     */
    private fun removeObservers() {
        viewModel.loading.removeObservers(this)
        viewModel.errorP.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        initObservers()
    }

    override fun onPause() {
        super.onPause()
        removeObservers()
    }
}
