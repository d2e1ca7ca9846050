/*
 * A full-screen menu dialog for one radio station. newInstance stores the RadioModel in the
 * arguments and the callback in a field. onCreateDialog builds an AlertDialog from the binding and
 * wires each menu entry to an OnMenuListener method followed by dismiss(). It hides the entries
 * whose matching RadioModel field is null or empty, and connects the social icons to VIEW and SEND
 * intents. onCreateView makes the window background transparent. onResume stretches the window to
 * match its parent, and getTheme applies DialogTheme.
 */
package com.peldavo.vivaradio.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.databinding.DialogMenuBinding

class MenuDialog: DialogFragment() {

    //Listener
    interface OnMenuListener{
        fun inicio()
        fun noticias()
        fun programacion()
        fun tvvivo()
        fun progM()
        fun salachat()
        fun messM()
        fun videosclips()
        fun sitioweb()
    }

    /**
     * This lives only in a field, not in the arguments, so it is lost when the fragment is
     * recreated; onCreateDialog then falls back to the host activity.
     */
    private var menuListener: OnMenuListener? = null

    companion object {
        val TAG: String = MenuDialog::class.java.name
        private const val RADIO = "RADIO"
        /**
         * The radio goes into the Bundle as a Parcelable so the fragment can read it back; the
         * listener is set directly on the instance.
         */
        fun newInstance(radio: RadioModel, menuLis: OnMenuListener): MenuDialog {
            val menuDialog = MenuDialog()
            val arg = Bundle()
            arg.putParcelable(RADIO, radio)
            menuDialog.arguments = arg
            menuDialog.menuListener = menuLis
            return menuDialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Used when the field is empty, such as after recreation. If the activity does not
        // implement OnMenuListener, this stays null and every menu entry only dismisses.
        if (menuListener == null) menuListener = activity as? OnMenuListener
        val myBuilder = AlertDialog.Builder(requireContext())
        val myInflater = requireActivity().layoutInflater
        val myBinding = DialogMenuBinding.inflate(myInflater, null, false)
        myBuilder.setView(myBinding.root)

        val radioModel : RadioModel? = arguments?.getParcelable(RADIO)
        // With no radio, a Toast is shown and dismiss() is requested, but the rest of this method
        // still runs. Every conditional entry below is then hidden because each check sees null.
        radioModel ?: run {
            Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show()
            dismiss()
        }

        //Click
        myBinding.textInicioMenu.setOnClickListener {
            menuListener?.inicio()
            dismiss()
        }

        myBinding.textProgMenu.setOnClickListener {
            menuListener?.programacion()
            dismiss()
        }

        myBinding.textNotMenu.setOnClickListener {
            menuListener?.noticias()
            dismiss()
        }

        myBinding.textVideoMenu.setOnClickListener {
            menuListener?.videosclips()
            dismiss()
        }

        myBinding.textWebMenu.setOnClickListener {
            menuListener?.sitioweb()
            dismiss()
        }

        myBinding.textChatMenu.setOnClickListener {
            menuListener?.salachat()
            dismiss()
        }

        myBinding.textTvMenu.setOnClickListener {
            menuListener?.tvvivo()
            dismiss()
        }

        myBinding.textProg2Menu.setOnClickListener {
            menuListener?.progM()
            dismiss()
        }

        myBinding.textMensajesMenu.setOnClickListener {
            menuListener?.messM()
            dismiss()
        }

        //Visibility
        if (radioModel?.radio_video.isNullOrEmpty()) myBinding.textTvMenu.visibility = View.GONE
        else myBinding.textTvMenu.visibility = View.VISIBLE

        // An entry is shown only when its field has text. For example, radio_web as null or ""
        // sets the web entry to GONE, while any non-empty value makes it VISIBLE. The TV entry
        // above follows the same rule with radio_video.
        if (radioModel?.radio_web.isNullOrEmpty()) myBinding.textWebMenu.visibility = View.GONE
        else myBinding.textWebMenu.visibility = View.VISIBLE

        if (radioModel?.radio_menu_noticias.isNullOrEmpty()) myBinding.textNotMenu.visibility = View.GONE
        else myBinding.textNotMenu.visibility = View.VISIBLE

        if (radioModel?.radio_menu_programas.isNullOrEmpty()) myBinding.textProg2Menu.visibility = View.GONE
        else myBinding.textProg2Menu.visibility = View.VISIBLE

        if (radioModel?.radio_menu_mensajes.isNullOrEmpty()) myBinding.textMensajesMenu.visibility = View.GONE
        else myBinding.textMensajesMenu.visibility = View.VISIBLE

        //Redes
        myBinding.imageFacebookMenu.setOnClickListener { face() }

        myBinding.imageInstagramMenu.setOnClickListener { insta() }

        myBinding.imageWhatsappMenu.setOnClickListener { whats() }

        myBinding.imageWebMenu.setOnClickListener { web() }

        // Builds a plain-text share made of the share_text string plus a Play Store link for this
        // package; trimIndent removes the shared leading whitespace. The chooser lets the user
        // pick the target app.
        myBinding.imageMenuMenu.setOnClickListener {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                putExtra(Intent.EXTRA_TEXT, """
     ${getString(R.string.share_text)}
     https://play.google.com/store/apps/details?id=${requireActivity().packageName}
     """.trimIndent())
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, "Share")
            startActivity(shareIntent)
        }

        //Bajar Menu
        myBinding.imageDownMenu.setOnClickListener { dismiss() }

        return myBuilder.create()
    }

    /**
     * onCreateDialog has already run at this point, so the dialog exists and its window can be
     * given a transparent background.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the window is set back to full width and height each time
        // the dialog returns.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    //Abrir redes
    private fun face() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + "https://www.facebook.com/SampleStation/")))
        } catch (e: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/SampleStation/")
                )
            )
        }
    }

    /**
     * Restricts the intent to the Instagram package. If that app is missing,
     * ActivityNotFoundException leads to the same URL without a package restriction.
     */
    private fun insta() {
        val url = "https://www.facebook.com/SampleStation/"
        val facebookIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        facebookIntent.setPackage("com.instagram.android")
        try {
            startActivity(facebookIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun web() {
        // There is no try/catch here, so if no app handles VIEW the exception propagates.
        val myURLBrowser = Intent("android.intent.action.VIEW", Uri.parse("https://www.station.example/"))
        startActivity(myURLBrowser)
    }

    private fun whats() {
        // Same as web(): a plain VIEW intent with no fallback.
        val myURLBrowser = Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/15550100000"))
        startActivity(myURLBrowser)
    }


    //Aplicar color como en Stylos
    override fun getTheme(): Int {
        // Makes the AlertDialog use DialogTheme instead of the default dialog theme.
        return R.style.DialogTheme
    }
}
