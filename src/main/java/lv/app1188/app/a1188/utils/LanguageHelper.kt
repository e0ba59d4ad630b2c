/*
 * Keeps the chosen language code in the default shared preferences and builds contexts whose
 * resources use it, with lv as the fallback.
 */
package lv.app1188.app.a1188.utils

import android.content.Context
import android.content.res.Configuration
import android.preference.PreferenceManager
import java.util.Locale

object LanguageHelper {

    private const val SELECTED_LANGUAGE = "SELECTED_LANGUAGE"
    private const val DEFAULT_LANGUAGE = "lv"

    fun getLanguage(context: Context?): String {
        // Both with no context and with nothing stored, the language is lv.
        context ?: return DEFAULT_LANGUAGE
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, DEFAULT_LANGUAGE)!!
    }

    // commit(), not apply(): the app is relaunched and its process ends right after the choice.
    fun setLanguage(context: Context?, language: String) {
        context ?: return
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).commit()
    }

    fun onAttach(context: Context): Context {
        // The configuration is copied, so the locale change applies only to the returned context.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(getLanguage(context)))
        return context.createConfigurationContext(configuration)
    }
}
