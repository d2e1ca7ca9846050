/*
 * Binds a list of ProgramaModel entries to item_programa rows, where each row gets an optional
 * remote image, a title, a description and the time text for the one day column chosen by tipo.
 * The owner sets index to mark one row as on air, and each bind compares it with the row's
 * position to switch the background, the on-air block and the time colour. Each bind resets the
 * image, the live styling and the time text it may change, because RecyclerView reuses holders
 * between positions.
 */
package com.peldavo.vivaradio.programa

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.databinding.ItemProgramaBinding
import com.peldavo.vivaradio.utilities.Log

class ProgramaAdapter(
    var progs: ArrayList<ProgramaModel>,
    val fragmentActivity: FragmentActivity,
    val tipo: Int
): RecyclerView.Adapter<ProgramaAdapter.ProgramaViewHolder>() {
    // Position shown as on air; -1 when none
    var index = -1
    /**
     * Resolved once when the adapter is built instead of on every bind, so fragmentActivity must
     * already be able to supply resources at construction.
     */
    private val colorTit = ContextCompat.getColor(fragmentActivity, R.color.titPrograma)

    inner class ProgramaViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val binding = ItemProgramaBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramaAdapter.ProgramaViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_programa, parent, false)
        return ProgramaViewHolder(v)
    }

    override fun onBindViewHolder(holder: ProgramaAdapter.ProgramaViewHolder, position: Int) {
        val item = progs[position]

        // Clearing first cancels any pending load on a reused holder and removes its old picture,
        // so an item with a null or empty prog_foto shows no image instead of the previous row's.
        Glide.with(fragmentActivity).clear(holder.binding.imageItemTimeProg)
        item.prog_foto?.let {
            if (!it.isNullOrEmpty()){
                Glide.with(fragmentActivity)
                    .load("https://www.radio-assets.example/media/server/public/" + item.prog_foto).into(holder.binding.imageItemTimeProg)
            }
        }

        Log.e("POS", "llego $index _ $position")
        // For example, with index 2 only position 2 gets the live background, a visible on-air
        // block and red time text, while every other row goes back to the plain background, hidden
        // block and black text; with index -1 no row matches.
        if (index == position){
            holder.binding.textItemTimeProg.setBackgroundResource(R.drawable.background_timeline_vivo)
            holder.binding.constraintOnliveItemProg.visibility = View.VISIBLE
            holder.binding.textHoraItemProg.setTextColor(Color.RED)
        }else{
            holder.binding.textItemTimeProg.setBackgroundResource(R.drawable.background_timeline)
            holder.binding.constraintOnliveItemProg.visibility = View.GONE
            holder.binding.textHoraItemProg.setTextColor(Color.BLACK)
        }

        // Blanked first so that a null or empty time for the chosen day leaves the view empty
        // instead of keeping text from a reused row.
        holder.binding.textHoraItemProg.text = ""
        // tipo picks the day column, with 0 reading prog_horario_lu through 6 reading
        // prog_horario_do; any other value leaves the time blank.
        when(tipo){
            0 -> {
                item.prog_horario_lu?.let {
                    if (!it.isNullOrEmpty()){
                        holder.binding.textHoraItemProg.text = item.prog_horario_lu
                    }
                }
            }
            1 -> {
                item.prog_horario_ma?.let {
                    if (!it.isNullOrEmpty()){
                        holder.binding.textHoraItemProg.text = item.prog_horario_ma
                    }
                }
            }
            2 -> {
                item.prog_horario_mi?.let {
                    if (!it.isNullOrEmpty()){
                        holder.binding.textHoraItemProg.text = item.prog_horario_mi
                    }
                }
            }
            3 -> {
                item.prog_horario_ju?.let {
                    if (!it.isNullOrEmpty()){
                        holder.binding.textHoraItemProg.text = item.prog_horario_ju
                    }
                }
            }
            4 -> {
                item.prog_horario_vi?.let {
                    if (!it.isNullOrEmpty()){
                        holder.binding.textHoraItemProg.text = item.prog_horario_vi
                    }
                }
            }
            5 -> {
                item.prog_horario_sa?.let {
                    if (!it.isNullOrEmpty()){
                        holder.binding.textHoraItemProg.text = item.prog_horario_sa
                    }
                }
            }
            6 -> {
                item.prog_horario_do?.let {
                    if (!it.isNullOrEmpty()){
                        holder.binding.textHoraItemProg.text = item.prog_horario_do
                    }
                }
            }
        }


        holder.binding.textTitItemProg.text = item.prog_titulo

        holder.binding.textDescItemProg.text = item.prog_descripcion
    }

    /**
     * The size of progs is read on each call, so after progs is replaced or changed the owner has
     * to notify the adapter before RecyclerView sees the new count.
     */
    override fun getItemCount(): Int =
        progs.size

}
