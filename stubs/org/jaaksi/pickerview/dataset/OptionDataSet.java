// Stand-in for the jaaksi pickerview library's OptionDataSet: an option with the options of the next column.
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet extends PickerDataSet {
    List<? extends OptionDataSet> getSubs();
}
