// Stand-in for the jaaksi pickerview library's PickerDataSet: an item's shown text and its value.
package org.jaaksi.pickerview.dataset;

public interface PickerDataSet {
    CharSequence getCharSequence();

    String getValue();
}
