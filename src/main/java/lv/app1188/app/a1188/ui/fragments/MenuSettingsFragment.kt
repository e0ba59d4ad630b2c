/*
 * Shows the settings screen as a RecyclerView list of fixed rows and acts on taps: switching the
 * interface language, clearing favorites and saved transport places, reopening the consent form,
 * and opening legal documents. onCreateView fills listItems with ItemType values and hands them to
 * the inner Adapter, whose SettingsViewHolder sets each row's title and style in onBind and sends
 * taps back to the fragment's onItemClicked. A language change or the clear action ends by
 * restarting the app through SplashActivity and ending the process. The view binding and progress
 * dialog are created in onCreateView and released in onDestroyView, so they are only valid while
 * the view exists.
 */
package lv.app1188.app.a1188.ui.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.util.Locale
import lv.app1188.app.a1188.MainActivity
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.databinding.FragmentSettingsBinding
import lv.app1188.app.a1188.databinding.ItemSettingsRegularBinding
import lv.app1188.app.a1188.ui.activities.SplashActivity
import lv.app1188.app.a1188.ui.activities.ThirdPartyLicences
import lv.app1188.app.a1188.utils.LanguageHelper
import lv.app1188.app.a1188.utils.custom.AnalyticsHelper
import lv.app1188.app.a1188.utils.custom.SQLiteHelper
import lv.app1188.app.a1188.utils.custom.animation.AnimationHelpers
import lv.app1188.app.a1188.utils.genericadapter.BaseViewHolder
import lv.app1188.app.a1188.utils.genericadapter.GenericRecyclerViewAdapter
import lv.app1188.app.a1188.utils.genericadapter.OnEntityClickListener

/**
 * The fragment is its own row click listener: it is passed to the Adapter, and every bound row
 * calls back into onItemClicked with its ItemType.
 */
class MenuSettingsFragment : Fragment(), OnEntityClickListener<ItemType>{

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView or after
     * onDestroyView sets _binding to null.
     */
    private val binding get() = _binding!!

    private lateinit var consentInformation: ConsentInformation

    private var listItems = ArrayList<ItemType>()

    private lateinit var progressDialog: ProgressDialog

    /**
     * View type codes that onCreateViewHolder compares against getItemViewType, which yields
     * ordinal plus one; an item with ordinal 3 gets view type 4, which the EN_LANG branch matches.
     */
    companion object {
        private const val LANG_HEADER                              = 1
        private const val LV_LANG                                  = 2
        private const val RU_LANG                                  = 3
        private const val EN_LANG                                  = 4
        private const val USER_HEADER                              = 5
        private const val LINK                                     = 6
        private const val APP_HEADER                               = 7
        private const val LINK_TERMS                               = 8
        private const val LINK_PRIVACY                             = 9
        private const val LINK_THIRD_PARTY                         = 10
    }
    /**
     * Text colour for every tappable link row, set in onBind.
     */
    val linkColor = Color.rgb(240,90,37)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Not cancelable, so it stays up until the consent form's load callback dismisses it.
        progressDialog = ProgressDialog(requireContext()).apply {
            setCancelable(false)
            setMessage(requireActivity().getString(R.string.settings_loading))
        }

        (activity as MainActivity).setActionBarTitle(getString(R.string.settings_name))
        AnalyticsHelper.reportScreenView("Settings")

        // Insertion order is display order: each header comes directly before the rows of its
        // group. A recreated view starts from an empty list.
        listItems.clear()
        listItems.add(ItemType.langHeader)
        listItems.add(ItemType.lvLang)
        listItems.add(ItemType.ruLang)
        listItems.add(ItemType.enLang)
        listItems.add(ItemType.userHeader)
        listItems.add(ItemType.link)
        listItems.add(ItemType.appHeader)
        listItems.add(ItemType.linkConsents)
        listItems.add(ItemType.linkTermOfUse)
        listItems.add(ItemType.linkPrivacyPolicy)
        listItems.add(ItemType.linkThirdParty)

        binding.settingsList.layoutManager = LinearLayoutManager(context)
        val adapter = Adapter(requireContext(), this)
        binding.settingsList.adapter = adapter
        adapter.setItems(listItems)
        return root
    }

    /**
     * Restarts the app from SplashActivity: CLEAR_TASK together with NEW_TASK replaces the current
     * task's back stack, and the process is then ended so the next start reads the newly stored
     * settings.
     */
    private fun relaunch(activity: Activity) {
        val intent = Intent(activity, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        Runtime.getRuntime().exit(0)
        activity.finish()
    }

    /**
     * Changes the locale on this fragment's Resources object right away; the stored choice from
     * LanguageHelper is what survives the relaunch.
     */
    private fun changeLocale(localeCode : String){
        val configuration: Configuration = resources.configuration
        configuration.locale = Locale(localeCode)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Each branch is checked on its own, but an item equals only one ItemType, so at most one
     * action runs; header rows match none and do nothing.
     */
    override fun onItemClicked(item: ItemType) {
        println("onItemClicked ItemType")
        // Each language row stores the code, applies it to the current resources, then relaunches,
        // so the code after relaunch is never reached for these rows.
        if(item == ItemType.ruLang){
            LanguageHelper.setLanguage(activity, "ru")
            changeLocale("ru")
            relaunch(activity as MainActivity)
        }
        if(item == ItemType.lvLang){
            LanguageHelper.setLanguage(activity, "lv")
            changeLocale("lv")
            relaunch(activity as MainActivity)
        }
        if(item == ItemType.enLang){
            LanguageHelper.setLanguage(activity, "en")
            changeLocale("en")
            relaunch(activity as MainActivity)
        }
        if(item == ItemType.link){
            showClearFavDialog()
        }
        if(item == ItemType.linkConsents){
            loadAndShowConsentForm()
        }
        if(item == ItemType.linkTermOfUse){
            var url = ""
            // Only "ru" gets the Russian document; "lv", "en" and any other stored value fall back
            // to the Latvian one.
            if(LanguageHelper.getLanguage(context) == "ru"){
                url = "https://www.operator.example/images/docs/lietosanas-noteikumi-ru.pdf"
            }else{
                url = "https://www.operator.example/images/docs/lietosanas-noteikumi-lv.pdf"
            }
            openURL(url)
        }
        if(item == ItemType.linkPrivacyPolicy){
            // The stored language code becomes the lang query parameter; the !! throws if
            // LanguageHelper returns null.
            val url =
                "https://www.directory.example/privatuma-politika?lang=" + LanguageHelper.getLanguage(context)!!
            openURL(url)
        }
        if(item == ItemType.linkThirdParty){
            ThirdPartyLicences.newInstance(activity!!)
        }
    }

    /**
     * The spinner covers the load only. If showing the loaded form reports an error, this method
     * runs again and loads a fresh form, repeating for as long as showing keeps failing. A load
     * failure is only logged, and the dialog closes.
     */
    private fun loadAndShowConsentForm() {
        progressDialog.show()
        UserMessagingPlatform.loadConsentForm(requireActivity(), { consentForm ->
            progressDialog.dismiss()
            consentForm.show(requireActivity()) { formError ->
                if (formError != null) {
                    Log.e("MenuSettingsFragment", "Error showing consent form: ${formError.message}")
                    loadAndShowConsentForm()
                }
            }
        }, { formError ->
            progressDialog.dismiss()
            Log.e("MenuSettingsFragment", "Error loading consent form: ${formError.message}")
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the dialog from staying attached to a window whose view is gone.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        _binding = null
    }

    inner class Adapter(context: Context, listener: OnEntityClickListener<ItemType>) : GenericRecyclerViewAdapter<ItemType, OnEntityClickListener<ItemType>, SettingsViewHolder>(context, listener) {

        var mContext : Context = context

        /**
         * Offsets the enum ordinal by one so view types line up with the companion constants,
         * which start at 1.
         */
        override fun getItemViewType(position: Int) = items[position].ordinal + 1

        /**
         * The titles set here depend only on the view type and are overwritten by onBind, which
         * sets the title for every item in the list.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
            println("onCreateViewHolder called")
            var itemBinding: ItemSettingsRegularBinding = ItemSettingsRegularBinding.inflate(
                LayoutInflater.from(mContext), parent, false)

            if (viewType == LANG_HEADER) {
                itemBinding.settingsTitle.text = "Header"
            }

            if (viewType == LV_LANG) {
                itemBinding.settingsTitle.text = "Latviešu"
            }

            if (viewType == RU_LANG) {
                itemBinding.settingsTitle.text = "Русский"
            }

            if (viewType == EN_LANG) {
                itemBinding.settingsTitle.text = "English"
            }

            if (viewType == USER_HEADER) {
                itemBinding.settingsTitle.text = "UserHeader"
            }

            if (viewType == LINK) {
                itemBinding.settingsTitle.text = "Link"
            }

            // Uses the fragment's binding, so holders may only be created while the fragment's
            // view exists.
            AnimationHelpers.addAnimation(binding.settingsList, itemBinding.root, 85, 15)

            // The !! throws if the adapter was built without a listener; this fragment always
            // passes itself.
            return SettingsViewHolder(itemBinding, listener!!)
        }

    }

    inner class SettingsViewHolder(private val itemBinding: ItemSettingsRegularBinding, listener: OnEntityClickListener<ItemType>): BaseViewHolder<ItemType, OnEntityClickListener<ItemType>>(itemBinding.root, listener) {

        /**
         * Overrides the base class property as lateinit, so it must be assigned before onBind
         * reads it.
         */
        override lateinit var listener: OnEntityClickListener<ItemType>

        override fun onBind(item: ItemType) {
            // Read once per bind and compared with "lv", "ru" and "en" to mark the active language
            // with the checkbox drawable.
            val currentLanguage = LanguageHelper.getLanguage(context)
            // Header rows are set apart from the link rows by bold 23sp text; link rows get
            // linkColor instead.
            if (item == ItemType.langHeader) {
                itemBinding.settingsTitle.setText(R.string.settings_header_lang)
                itemBinding.settingsTitle.setTypeface(null, Typeface.BOLD)
                itemBinding.settingsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f)
            }

            if (item == ItemType.lvLang) {
                itemBinding.settingsTitle.text = "Latviešu"
                if(currentLanguage=="lv") itemBinding.settingsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox, 0, 0, 0)
            }

            if (item == ItemType.ruLang) {
                itemBinding.settingsTitle.text = "Русский"
                if(currentLanguage=="ru") itemBinding.settingsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox, 0, 0, 0)
            }

            if (item == ItemType.enLang) {
                itemBinding.settingsTitle.text = "English"
                if(currentLanguage=="en") itemBinding.settingsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox, 0, 0, 0)
            }

            if (item == ItemType.userHeader) {
                itemBinding.settingsTitle.setText(R.string.settings_header_user)
                itemBinding.settingsTitle.setTypeface(null, Typeface.BOLD)
                itemBinding.settingsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f)
            }

            if (item == ItemType.link) {
                itemBinding.settingsTitle.setText(R.string.clear_fav_title)
                itemBinding.settingsTitle.setTextColor(linkColor)
            }

            if (item == ItemType.appHeader) {
                itemBinding.settingsTitle.setText(R.string.settings_header_app)
                itemBinding.settingsTitle.setTypeface(null, Typeface.BOLD)
                itemBinding.settingsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f)
            }

            if (item == ItemType.linkConsents) {
                itemBinding.settingsTitle.setText(R.string.settings_consents)
                itemBinding.settingsTitle.setTextColor(linkColor)
            }

            if (item == ItemType.linkTermOfUse) {
                itemBinding.settingsTitle.setText(R.string.settings_term_of_use)
                itemBinding.settingsTitle.setTextColor(linkColor)
            }

            if (item == ItemType.linkPrivacyPolicy) {
                itemBinding.settingsTitle.setText(R.string.settings_privacy)
                itemBinding.settingsTitle.setTextColor(linkColor)
            }

            if (item == ItemType.linkThirdParty) {
                itemBinding.settingsTitle.setText(R.string.settings_third_party)
                itemBinding.settingsTitle.setTextColor(linkColor)
            }

            // The click handler is set again on every bind, so a recycled row always reports the
            // item it currently shows.
            listener.run {
                itemView.setOnClickListener{onItemClicked(item)}
            }
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it; startActivity throws
     * ActivityNotFoundException if no app does.
     */
    private fun openURL(url: String) {
        val uri: Uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW,uri))
    }

    /**
     * Every call builds a new helper and opens a writable handle on "localdb" version 1; the
     * caller must close it.
     */
    private fun getDBInstance(): SQLiteDatabase {
        val dbHelper = SQLiteHelper(
            context!!, "localdb", null, 1
        )
        return dbHelper.writableDatabase
    }

    /**
     * Deletes from the favorites table with no row filter, then closes the handle that
     * getDBInstance opened.
     */
    private fun removeAllFavorites() {
        val db = getDBInstance()
        db.delete("favorites", "", null)
        db.close()
    }

    /**
     * Removes the saved from and to place titles for the "both", train and bus modes. Each key is
     * first removed with a synchronous commit and then removed again with an asynchronous apply.
     */
    private fun clearTransportHistory() {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)

        pref.edit().remove("bothFromPlaceTitle").commit()
        pref.edit().remove("bothToPlaceTitle").commit()

        pref.edit().remove("trainFromPlaceTitle").commit()
        pref.edit().remove("trainToPlaceTitle").commit()

        pref.edit().remove("busFromPlaceTitle").commit()
        pref.edit().remove("busToPlaceTitle").commit()

        pref.edit().remove("bothFromPlaceTitle").apply()
        pref.edit().remove("bothToPlaceTitle").apply()

        pref.edit().remove("trainFromPlaceTitle").apply()
        pref.edit().remove("trainToPlaceTitle").apply()

        pref.edit().remove("busFromPlaceTitle").apply()
        pref.edit().remove("busToPlaceTitle").apply()
    }

    /**
     * The positive button clears the data before calling relaunch, because relaunch ends the
     * process and any step after it would not run. The negative button does nothing, so the dialog
     * just closes.
     */
    private fun showClearFavDialog() {
        val builder = AlertDialog.Builder(activity as MainActivity)
        builder.setTitle(R.string.clear_fav_title)
        builder.setMessage(R.string.clear_fav_description)
        builder.setPositiveButton(R.string.clear_fav_yes) { _, _ ->
            removeAllFavorites()
            clearTransportHistory()
            relaunch(activity as MainActivity)
        }
        builder.setNegativeButton(R.string.clear_fav_no) { _, _ -> }

        val dialog = builder.create()
        dialog.show()
    }
}
