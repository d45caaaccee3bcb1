// Stand-in for the wheel picker library (Android-PickerView's com.contrarywind), not served: the called members only.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
