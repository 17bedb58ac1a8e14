package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Stand-in for the picker library's OnTimeSelectChangeListener: told the date shown each time the
 * user moves one of the picker's wheels.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
