/*
 * Fills in a host view's accessibility info and labels the view by the input layout's edit text.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class InputLayoutAccessibilityDelegate extends View.AccessibilityDelegate {
    public final IndicatorController inputLayout;

    public InputLayoutAccessibilityDelegate(IndicatorController inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        EditText editText = this.inputLayout.textInputLayout.getEditText();
        // With no edit text, the node keeps only the info the superclass set.
        if (editText != null) {
            info.setLabeledBy(editText);
        }

    }
}
