/*
 * Returns a new SimpleDateFormat on each call, so callers never share one instance.
 */
package lv.app1188.app.a1188.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import lv.app1188.app.a1188.app.App

object DateUtil {

    fun getMonthNameDateFormat(): DateFormat{
        // Full month name with a two-digit year.
        return SimpleDateFormat("MMMM, yy", Locale.getDefault())
    }

    fun getMonthDayDateFormat():DateFormat{
        return SimpleDateFormat("MMM dd",Locale.getDefault())
    }

    fun getParseDateFormat():DateFormat{
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    fun getFullDateFormat(): DateFormat{
        // Uses the language that LanguageHelper gives for App.context instead of the device
        // locale, so weekday and month names follow that language.
        return SimpleDateFormat("EEEE, d.MMMM, yyyy", Locale(LanguageHelper.getLanguage(App.context)))
    }

    fun getTimeFormat(): DateFormat{
        return SimpleDateFormat("HH:mm", Locale.getDefault())
    }

}
