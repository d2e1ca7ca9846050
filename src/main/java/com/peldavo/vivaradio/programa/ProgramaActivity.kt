/*
 * Builds a tabbed screen in which seven ProgramaFragment pages go into a ProgramaViewPagerAdapter
 * on the pager, and a TabLayoutMediator links the scrollable tab strip to that pager so each tab
 * gets a short day label.
 */
package com.peldavo.vivaradio.programa

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldavo.vivaradio.databinding.ActivityProgramaBinding

class ProgramaActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProgramaBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProgramaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The seven entries line up one to one with the seven labels in the mediator below, so a
        // page added here without a matching label gets empty tab text.
        val fragments: ArrayList<Fragment> = arrayListOf(
            ProgramaFragment(),ProgramaFragment(),ProgramaFragment(),ProgramaFragment(),ProgramaFragment()
            ,ProgramaFragment(),ProgramaFragment()
        )
        val adapter = ProgramaViewPagerAdapter(fragments, supportFragmentManager, lifecycle)
        binding.viewpagerPrograma.adapter = adapter
        binding.tabPrograma.tabMode = TabLayout.MODE_SCROLLABLE
        // attach() comes after the adapter is set because the mediator builds its tabs from the
        // pager's adapter; positions 0 to 6 each get a label and any other position gets an empty
        // string.
        TabLayoutMediator(binding.tabPrograma,binding.viewpagerPrograma){tab,position ->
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

}
