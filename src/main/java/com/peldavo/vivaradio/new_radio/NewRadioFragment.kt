/*
 * Shows one radio station: icons for its social and web links, a TV card, and a swipeable pager of
 * programs with a page indicator. newInstance packs the RadioModel into the arguments, and
 * onCreateView reads it back. onCreateView hides each icon whose field is empty, routes clicks to
 * MainActivity, and hands a shared GyroscopeObserver to the pager adapter. setProgs must be called
 * after the view exists; it loads the programs and records a marked position, and the app name is
 * shown only on that page. Page changes are mirrored on the indicator and update the title and
 * description through setProgram.
 */
package com.peldavo.vivaradio.new_radio

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.gjiazhe.panoramaimageview.GyroscopeObserver
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.activities.MainActivity
import com.peldavo.vivaradio.databinding.FragmentNewRadioBinding
import com.peldavo.vivaradio.programa.ProgramaModel
import com.zhpan.indicator.enums.IndicatorStyle

import java.util.Locale

class NewRadioFragment : Fragment() {

    companion object {

        /**
         * Holds the fully qualified class name of this fragment.
         */
        val TAG = NewRadioFragment::class.java.name

        private const val RADIO = "RADIO"

        /**
         * The radio travels in the arguments Bundle rather than a constructor, so the framework
         * can rebuild the fragment with the same radio.
         */
        fun newInstance(radio: RadioModel): NewRadioFragment {
            val fragment = NewRadioFragment()
            val args = Bundle()
            args.putParcelable(RADIO, radio)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Every view access below goes through safe calls on this nullable binding, so a call made
     * while it is null does nothing.
     */
    private var _binding: FragmentNewRadioBinding? = null
    private val binding get() = _binding

    private var gyroscopeObserver: GyroscopeObserver? = null

    private var adapter: NewRadioAdapter? = null

    /**
     * Stays -1 until setProgs runs, and no page has that index, so every page selection hides the
     * app name until then.
     */
    private var posProg = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewRadioBinding.inflate(inflater, container, false)

        // A missing radio only raises a toast; because the checks below use safe calls, a null
        // radio makes every field read as empty and hides every icon and the TV card.
        val radio = arguments?.getParcelable<RadioModel>(RADIO)
        if (radio == null) {
            Toast.makeText(
                requireContext(),
                "Error",
                Toast.LENGTH_SHORT
            ).show()
        }

        // The Facebook icon is shown only when both the id and the url are non-empty.
        if (radio?.radio_facebook_id.isNullOrEmpty()
            || radio?.radio_facebook_url.isNullOrEmpty()
        ) {
            binding?.imageFacebookNewRadio?.visibility = View.GONE
        } else {
            binding?.imageFacebookNewRadio?.visibility = View.VISIBLE
        }

        if (radio?.radio_whatsapp.isNullOrEmpty()) {
            binding?.imageWhatsappNewRadio?.visibility = View.GONE
        } else {
            binding?.imageWhatsappNewRadio?.visibility = View.VISIBLE
        }

        if (radio?.radio_instagram.isNullOrEmpty()) {
            binding?.imageInstagramNewRadio?.visibility = View.GONE
        } else {
            binding?.imageInstagramNewRadio?.visibility = View.VISIBLE
        }

        if (radio?.radio_web.isNullOrEmpty()) {
            binding?.imageWebNewRadio?.visibility = View.GONE
        } else {
            binding?.imageWebNewRadio?.visibility = View.VISIBLE
        }

        if (radio?.radio_youtube.isNullOrEmpty()) {
            binding?.imageYoutubeNewRadio?.visibility = View.GONE
        } else {
            binding?.imageYoutubeNewRadio?.visibility = View.VISIBLE
        }

        if (radio?.radio_video.isNullOrEmpty()) {
            binding?.cardTvNewRadio?.visibility = View.GONE
        } else {
            binding?.cardTvNewRadio?.visibility = View.VISIBLE
        }

        // Each click casts the host to MainActivity, so the fragment must live in that activity;
        // the radio itself is not passed along.
        binding?.imageFacebookNewRadio?.setOnClickListener {
            (requireActivity() as MainActivity).facebook_link()
        }
        binding?.imageWhatsappNewRadio?.setOnClickListener {
            (requireActivity() as MainActivity).whatsapp_link()
        }
        binding?.imageInstagramNewRadio?.setOnClickListener {
            (requireActivity() as MainActivity).instagram_link()
        }
        binding?.imageWebNewRadio?.setOnClickListener {
            (requireActivity() as MainActivity).website_link()
        }
        binding?.imageYoutubeNewRadio?.setOnClickListener {
            (requireActivity() as MainActivity).youtube_link()
        }
        binding?.cardTvNewRadio?.setOnClickListener {
            (requireActivity() as MainActivity).changeVideo()
        }
        binding?.imageChat?.setOnClickListener {
            (requireActivity() as MainActivity).changeChat()
        }

        // A limit of PI / 9 radians equals 20 degrees of rotation.
        gyroscopeObserver = GyroscopeObserver()
        gyroscopeObserver?.setMaxRotateRadian(Math.PI / 9)

        adapter = NewRadioAdapter(gyroscopeObserver = gyroscopeObserver)

        binding?.viewPager2NewRadio?.adapter = adapter

        binding?.viewPager2NewRadio?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                // If the adapter has no program list yet, prog is null and the title and
                // description are left untouched.
                val prog: ProgramaModel? = adapter?.arrayProgs?.get(position)

                // For example, after setProgs(list, 2) sets posProg to 2, swiping to page 3 hides
                // the app name and swiping back to page 2 shows it again.
                if (posProg == position) {
                    binding?.textAppName?.visibility = View.VISIBLE
                } else {
                    binding?.textAppName?.visibility = View.GONE
                }

                prog?.let { setProgram(it) }

                super.onPageSelected(position)
                binding?.indicatorView?.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding?.indicatorView?.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }
        })

        return binding?.root
    }

    /**
     * pos must be a valid index into progs, otherwise progs[pos] throws; the gyroscope is
     * unregistered while the data is swapped and registered again afterwards.
     */
    fun setProgs(progs: ArrayList<ProgramaModel>, pos: Int) {
        binding?.textAppName?.visibility = View.VISIBLE
        gyroscopeObserver?.unregister()
        adapter?.arrayProgs = progs
        adapter?.notifyDataSetChanged()
        posProg = pos
        binding?.viewPager2NewRadio?.setCurrentItem(pos)
        // Sets the text directly rather than relying on onPageSelected, so the text is updated
        // even when no page-selected callback follows.
        setProgram(progs[pos])
        gyroscopeObserver?.register(requireContext())
        binding?.indicatorView?.let { mIndicatorView ->
            mIndicatorView.setSliderColor(Color.GRAY, Color.RED) //set slider color
            mIndicatorView.setSliderWidth(mIndicatorView.resources.getDimension(R.dimen.indicator)) //set slider width
            mIndicatorView.setSliderHeight(mIndicatorView.resources.getDimension(R.dimen.indicator)) //set slider height
            mIndicatorView.setSlideMode(3) // set slide mode
            mIndicatorView.setIndicatorStyle(IndicatorStyle.CIRCLE) // set slider shape
            // The indicator gets one dot per adapter item, or none when there is no adapter.
            mIndicatorView.setPageSize(binding?.viewPager2NewRadio?.adapter?.getItemCount() ?: 0)
            mIndicatorView.notifyDataChanged()
        }
    }

    /**
     * Pairs with onStop, so the gyroscope is listened to only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        gyroscopeObserver?.register(requireContext())
    }

    override fun onStop() {
        super.onStop()
        gyroscopeObserver?.unregister()
    }

    fun setImageDraw(draw: Drawable) {
    }

    fun setImageDrawRes(draw: Int) {
    }

    fun setImageBitmap(bit: Bitmap) {
    }

    /**
     * The title is upper-cased and gets a background color across its whole length, while the
     * description is always overwritten, even with null.
     */
    fun setProgram(p: ProgramaModel) {
        val colorBackTit = ContextCompat.getColor(
            requireContext(),
            R.color.titPrograma
        )

        // A null or empty title leaves the previously shown title in place.
        if (!p.prog_titulo.isNullOrEmpty()) {
            val spannable = SpannableString(
                p.prog_titulo?.uppercase(Locale.ROOT)
            )
            val fcsLight = BackgroundColorSpan(colorBackTit)

            spannable.setSpan(
                fcsLight,
                0,
                p.prog_titulo!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding?.textTitNewRadio?.text = spannable
        }
        binding?.textDescNewRadio?.text = p.prog_descripcion
    }
}
