/*
 * Turns a row of one-character EditTexts into one code entry, pairing lines with edits by index.
 * The init block wires each field with a TextWatcher that moves focus forward, a key listener that
 * steps back on delete, and a focus listener. Every path repaints through highlightLines, and text
 * changes also report through notifyInput.
 */
package app.account.verify

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * 验证码输入: one character per field. Typing moves on to the next field, delete on an empty field
 * goes back and clears the one before, and the line under the field being typed in is highlighted.
 * The listener hears the code after every change, with isComplete true once every field is filled.
 */
class VerifyCodeInput(
    private val edits: List<EditText>,
    private val lines: List<TextView>,
    context: Context
) {
    /**
     * Null until set; changes made before then only repaint the lines.
     */
    private var listener: OnInputCompleteListener? = null

    init {
        for (i in edits.indices) {
            val edit = edits[i]
            edit.filters = arrayOf(InputFilter.LengthFilter(1))
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The bound keeps the last field focused rather than indexing past the list,
                    // and a field that was just emptied keeps its focus.
                    if (!s.isNullOrEmpty() && i < edits.size - 1) {
                        edits[i + 1].requestFocus()
                    }
                    notifyInput()
                }
            })
            edit.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN
                    && edit.text.isEmpty() && i > 0
                ) {
                    // Clearing the previous field fires that field's own TextWatcher, so the
                    // listener hears the shorter code; returning true consumes the delete key.
                    edits[i - 1].setText("")
                    edits[i - 1].requestFocus()
                    true
                } else {
                    false
                }
            }
            edit.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> highlightLines() }
        }
        highlightLines()
    }

    fun setOnEditInputAllListener(listener: OnInputCompleteListener): VerifyCodeInput {
        this.listener = listener
        return this
    }

    private fun notifyInput() {
        highlightLines()
        val code = StringBuilder()
        for (edit in edits) {
            code.append(edit.text.toString())
        }
        // The one-character filter makes the length equal edits.size only when every field is
        // filled, so fields holding 1, 2, empty and 4 report "124" with false.
        listener?.onInputComplete(code.toString(), code.length == edits.size)
    }

    private fun highlightLines() {
        for (i in lines.indices) {
            // Lines past the last field are never active.
            val active = i < edits.size && (edits[i].hasFocus() || edits[i].text.isNotEmpty())
            lines[i].setBackgroundColor(if (active) Color.parseColor("#1E6FFF") else Color.parseColor("#DCDFE6"))
        }
    }

    interface OnInputCompleteListener {
        fun onInputComplete(code: String?, isComplete: Boolean)
    }
}
