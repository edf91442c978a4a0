package info

import android.widget.CompoundButton

/** The agreement switch under a legal page: it only shows its state, nothing is recorded. */
object AgreementCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = Unit
}
