package com.melvora.mariner.presentation.utils.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Checks Chinese resident ID numbers: 15 digits (old form, two-digit year) or 17 digits plus a
 * check character (0-9 or X), with a real birth date that is not in the future.
 */
object IDUtils {

    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private val CHECK_CHARS = charArrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')

    fun isIDNumber(idNumber: String?): Boolean {
        if (idNumber == null) return false
        val id = idNumber.trim().uppercase()
        return when {
            id.length == 15 && id.all { it.isDigit() } -> isValidDate("19" + id.substring(6, 12))
            id.length == 18 && id.substring(0, 17).all { it.isDigit() } &&
                    (id[17].isDigit() || id[17] == 'X') ->
                isValidDate(id.substring(6, 14)) && checkChar(id) == id[17]
            else -> false
        }
    }

    private fun checkChar(id: String): Char {
        var sum = 0
        for (i in 0 until 17) {
            sum += (id[i] - '0') * WEIGHTS[i]
        }
        return CHECK_CHARS[sum % 11]
    }

    /**
     * yyyyMMdd parsed strictly, so 19990230 is rejected; years before 1900 are rejected too.
     */
    private fun isValidDate(yyyyMMdd: String): Boolean {
        if (yyyyMMdd.substring(0, 4).toInt() < 1900) return false
        val format = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        format.isLenient = false
        return try {
            val date = format.parse(yyyyMMdd)
            date != null && !date.after(Date())
        } catch (e: ParseException) {
            false
        }
    }
}
