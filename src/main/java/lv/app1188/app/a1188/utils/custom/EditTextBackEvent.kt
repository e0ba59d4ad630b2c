package lv.app1188.app.a1188.utils.custom

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

/**
 * An EditText that reports the back key pressed while the soft keyboard is open, before the
 * keyboard handles it.
 */
class EditTextBackEvent(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    private var onImeBack: EditTextImeBackListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onImeBack?.onImeBack(this, text.toString())
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setOnEditTextImeBackListener(listener: EditTextImeBackListener) {
        onImeBack = listener
    }

    interface EditTextImeBackListener {
        fun onImeBack(ctrl: EditTextBackEvent?, text: String?)
    }
}
