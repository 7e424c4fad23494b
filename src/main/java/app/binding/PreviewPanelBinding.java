/*
 * Groups a preview panel's root with an OptionsBinding as panelLeft and a ConfirmBinding as
 * panelRight. The MainScreenBinding argument is not kept.
 */
package app.binding;

import android.widget.RelativeLayout;

public final class PreviewPanelBinding {

    public final RelativeLayout root;

    public final OptionsBinding panelLeft;

    public final ConfirmBinding panelRight;

    public PreviewPanelBinding(
            RelativeLayout rootView,
            OptionsBinding leftOptions,
            ConfirmBinding rightConfirm,
            MainScreenBinding mainScreen) {
        this.root = rootView;
        this.panelLeft = leftOptions;
        this.panelRight = rightConfirm;
    }

}
