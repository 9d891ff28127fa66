/*
 * Maps install operations to and from int codes through a lookup table built once when the class
 * loads.
 */
package com.talnero.installer;

import android.util.SparseArray;

public enum InstallType {
    NONE(0), INSTALL(0), UNINSTALL(1), RUNCOMMAND(2);

    private int mValue = 0;

    private static SparseArray<InstallType> mValues = new SparseArray<>();

    static
    {
        for (final InstallType value : values()) {
            // NONE and INSTALL share code 0, so INSTALL, put later, replaces NONE and fromInt(0)
            // returns INSTALL.
            mValues.put(value.mValue, value);
        }
    }

    private InstallType(int value)
    {
        mValue = value;
    }

    public static InstallType fromInt(int i)
    {
        // A code absent from the table, such as 5, gets null from SparseArray.
        return mValues.get(i);
    }

    public int toInt()
    {
        return mValue;
    }

}
