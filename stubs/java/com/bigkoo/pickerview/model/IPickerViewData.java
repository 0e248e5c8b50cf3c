package com.bigkoo.pickerview.model;

/**
 * Stand-in for PickerView's IPickerViewData: the text that a picker shows for an item.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
