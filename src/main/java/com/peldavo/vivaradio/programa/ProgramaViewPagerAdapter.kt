/*
 * Feeds a ViewPager2 one page per entry of a fragment list, in list order.
 */
package com.peldavo.vivaradio.programa

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ProgramaViewPagerAdapter (
    var fragments: ArrayList<Fragment> = ArrayList(),
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
): FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Hands back the stored instance rather than a new one; a position outside 0 until
     * fragments.size throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
