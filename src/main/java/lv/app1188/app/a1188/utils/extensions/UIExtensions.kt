/*
 * Kotlin extension helpers for common Android UI chores: swapping fragments into a container,
 * setting up the support toolbar and bottom navigation by fixed resource ids, starting activities,
 * tinting, visibility, text listening, toasts, snackbars, map setup and inflation. The toolbar
 * helpers call setSupportActionBar first so that the supportActionBar calls after it see the new
 * toolbar. The View and Fragment snackbar variants both route into the Context version.
 */
package lv.app1188.app.a1188.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.MapView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import lv.app1188.app.a1188.R

fun AppCompatActivity.changeFragment(fragment: Fragment?, layoutId: Int): Boolean {
    // A null fragment returns false without starting a transaction, so callers can tell whether
    // anything was shown.
    val returnFragment = fragment ?: return false

    // Replace removes any fragments already in the layoutId container, and commit schedules the
    // change rather than running it at once.
    supportFragmentManager.beginTransaction()
            .replace(layoutId, returnFragment)
            .commit()

    return true
}

fun AppCompatActivity.setActiveMenuPosition(menuId: Int) {
    // Requires a BottomNavigationView with id navigation in the current layout, and menuId must be
    // an item in its menu.
    findViewById<BottomNavigationView>(R.id.navigation).menu.findItem(menuId).isChecked = true
}

fun AppCompatActivity.setActionBar(title: String, backButton: Boolean) {
    setSupportActionBar(findViewById(R.id.my_toolbar))

    supportActionBar?.setDisplayHomeAsUpEnabled(backButton)

    // An empty title leaves the action bar's existing title unchanged.
    if(title != "")
        supportActionBar!!.title = title
}

fun AppCompatActivity.setupSearchActionBar() {
    val toolbarLayout = this.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
    val toolbarAppBar = this.findViewById<AppBarLayout>(R.id.appbar)
    setSupportActionBar(findViewById(R.id.my_toolbar))

    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // Both titles are cleared, since the collapsing layout keeps its own title apart from the
    // action bar.
    supportActionBar?.title = ""
    toolbarLayout.title = ""
    val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
    // SRC_ATOP keeps the arrow's shape and paints it in the accent color.
    upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_ATOP)
    supportActionBar?.setHomeAsUpIndicator(upArrow)
}

/**
 * When only a class is passed, Kotlin picks this overload over the one with a default id, so no
 * extra is sent either way.
 */
fun <T : Activity> Activity.callActivity(clazz: Class<T>) {
    startActivity(Intent(this, clazz))
}

// The "id" extra is only added when an id other than -1 is given
fun <T : Activity> Activity.callActivity(clazz: Class<T>, id: Int = -1){
    val intent = Intent(this, clazz)
    if (id != -1)
        intent.putExtra("id", id)
    startActivity(intent)
}

fun Drawable.setIconColor(@ColorInt color: Int) {
    // Mutating first stops the filter from tinting other drawables that share this resource's
    // state.
    this.mutate()
    this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}

// Toasts
fun Context.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

// Visibility states
fun View.visible() { visibility = View.VISIBLE }

/**
 * Unlike gone, the view keeps its layout space.
 */
fun View.invisible() { visibility = View.INVISIBLE }

fun View.gone() { visibility = View.GONE }

fun View.hide() { visibility = View.GONE }

fun EditText.onChange(cb: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        // Each edit passes the whole current text, so typing "ab" calls cb("a") and then cb("ab").
        override fun afterTextChanged(s: Editable?) = cb(s.toString())
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun toEditable(text: String): Editable = SpannableStringBuilder(text)

/**
 * Takes a color resource id and resolves it through the view's context, whereas setIconColor takes
 * a color int that is already resolved.
 */
fun ImageView.tint(@ColorRes color: Int) = setColorFilter(ContextCompat.getColor(context, color))

fun MapView.initMapViewAsync(callback: OnMapReadyCallback) = getMapAsync { googleMap ->
    googleMap.uiSettings.isScrollGesturesEnabled = true
    googleMap.uiSettings.setAllGesturesEnabled(true)
    // The gesture settings are applied before the callback receives the map.
    callback.onMap(googleMap)
}

fun Context.snack(view: View, text: CharSequence, length: Int = Snackbar.LENGTH_SHORT, snackbar: Snackbar.() -> Unit) {
    val snack = Snackbar.make(view, text, length)
    // The lambda configures the Snackbar, for example adding an action, before it is shown.
    snack.snackbar()
    snack.show()
}

fun View.snack(text: CharSequence, length: Int = Snackbar.LENGTH_SHORT, snackbar: Snackbar.() -> Unit) = context.snack(this, text, length, snackbar)
/**
 * requireActivity throws if the fragment is not attached.
 */
fun Fragment.snack(view: View, text: CharSequence, length: Int = Snackbar.LENGTH_SHORT, snackbar: Snackbar.() -> Unit) = requireActivity().snack(view, text, length, snackbar)

/**
 * With attachToRoot false, this ViewGroup only supplies layout params, and the returned view is
 * not added to it.
 */
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false) : View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
