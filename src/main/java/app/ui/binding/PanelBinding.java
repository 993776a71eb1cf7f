package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that nests a progress header and four field-input panels plus a label.
 */
public final class PanelBinding implements ViewBinding {

    public final LinearLayout root;
    public final ProgressBinding header;
    public final FieldInputBinding leftPanel;
    public final FieldInputBinding centerPanel;
    public final FieldInputBinding rightPanel;
    public final FieldInputBinding bottomPanel;
    public final TextView label;

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The four FieldInputBinding arguments share one type, so their positional order decides which
     * panel each field refers to.
     */
    public PanelBinding(
        LinearLayout root,
        ProgressBinding header,
        FieldInputBinding leftPanel,
        FieldInputBinding centerPanel,
        FieldInputBinding rightPanel,
        FieldInputBinding bottomPanel,
        TextView label) {
        this.root = root;
        this.header = header;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.label = label;
    }
}
