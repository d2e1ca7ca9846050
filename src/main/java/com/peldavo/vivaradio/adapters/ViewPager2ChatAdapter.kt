/*
 * Serves a fixed list of already created fragments as pager pages: the page count is the list
 * size, and createFragment returns the stored instance at that position.
 */
package com.peldavo.vivaradio.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2ChatAdapter(
    fragment: Fragment,
    var fragments: ArrayList<Fragment> = ArrayList()
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
