package com.contrarywind.listener;

/**
 * Stand-in for the wheel library's OnItemSelectedListener: told the index a WheelView's user
 * picked.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
