// Stand-in for the wheel picker library (Android-PickerView's com.contrarywind), not served: the called members only.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
