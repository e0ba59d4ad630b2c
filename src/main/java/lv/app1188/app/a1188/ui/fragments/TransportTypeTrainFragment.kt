/*
 * Provides the train search step, which has no layout of its own and works on two search fields
 * handed in by its host. setSearchEditTexts stores them and registers this fragment for their
 * keyboard back events. On every resume it focuses the origin field when it is empty and the
 * destination field otherwise, and opens the soft keyboard on the focused field. Both the home
 * arrow and a keyboard back press end in onBackClick, which notifies the parent and hides the
 * keyboard.
 */
package lv.app1188.app.a1188.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import lv.app1188.app.a1188.ui.Interfaces.TransportParentListener
import lv.app1188.app.a1188.utils.custom.EditTextBackEvent

class TransportTypeTrainFragment :
    Fragment(), EditTextBackEvent.EditTextImeBackListener {

    /**
     * Both fields stay null until setSearchEditTexts is called.
     */
    private var mFromEditText: EditTextBackEvent? = null
    private var mToEditText: EditTextBackEvent? = null

    private var parentListener: TransportParentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackClick()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // setSearchEditTexts must have run before the first resume; with no origin field the
        // non-null assertion below throws.
        val imm = activity!!
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (mFromEditText?.text?.isEmpty()!!) {
            mFromEditText?.requestFocus()
            imm?.showSoftInput(mFromEditText, InputMethodManager.SHOW_IMPLICIT)
        } else {
            mToEditText?.requestFocus()
            imm?.showSoftInput(mToEditText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun setSearchEditTexts(fromEditText: EditTextBackEvent, toEditText: EditTextBackEvent) {
        mFromEditText = fromEditText
        mFromEditText!!.setOnEditTextImeBackListener(this)
        mToEditText = toEditText
        mToEditText!!.setOnEditTextImeBackListener(this)
    }

    /**
     * The parent is told to close first; the keyboard is hidden only while the fragment is still
     * attached to an activity.
     */
    private fun onBackClick() {
        parentListener?.onCloseClick()
        if (activity != null) {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
        }
    }

    /**
     * A back press on either field closes the search, just like the home arrow.
     */
    override fun onImeBack(ctrl: EditTextBackEvent?, text: String?) {
        onBackClick()
    }

    fun setListener(listener: TransportParentListener){
        this.parentListener = listener
    }
}
