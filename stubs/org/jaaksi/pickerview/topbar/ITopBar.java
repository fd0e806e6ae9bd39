// Stand-in for the jaaksi pickerview library's ITopBar: the picker's top bar view and its buttons.
package org.jaaksi.pickerview.topbar;

import android.view.View;
import android.widget.TextView;

public interface ITopBar {
    View getTopBarView();

    View getBtnCancel();

    View getBtnConfirm();

    TextView getTitleView();
}
