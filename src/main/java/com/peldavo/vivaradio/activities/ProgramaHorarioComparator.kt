/*
 * Sorts programs by the schedule field picked by tipo. Values 0 to 6 pick prog_horario_lu through
 * prog_horario_do, and any other value falls back to prog_horario_lu. The same field is read from
 * both programs, so one comparator orders by a single field.
 */
package com.peldavo.vivaradio.activities

import com.peldavo.vivaradio.programa.ProgramaModel

/**
 *
 *   Ordena programas por horario
 *
 */
class ProgramaHorarioComparator(
    private val tipo: Int
) :
    Comparator<ProgramaModel> {
    override fun compare(first: ProgramaModel, second: ProgramaModel): Int {

        val horario_a = when (tipo) {
            0 -> first.prog_horario_lu
            1 -> first.prog_horario_ma
            2 -> first.prog_horario_mi
            3 -> first.prog_horario_ju
            4 -> first.prog_horario_vi
            5 -> first.prog_horario_sa
            6 -> first.prog_horario_do
            else -> first.prog_horario_lu
        }

        val horario_b = when (tipo) {
            0 -> second.prog_horario_lu
            1 -> second.prog_horario_ma
            2 -> second.prog_horario_mi
            3 -> second.prog_horario_ju
            4 -> second.prog_horario_vi
            5 -> second.prog_horario_sa
            6 -> second.prog_horario_do
            else -> second.prog_horario_lu
        }

        // compareValues puts null before any value, so a program with no time in the chosen field
        // sorts first. Other values use their natural order.
        return compareValues(horario_a, horario_b)


    }


}
