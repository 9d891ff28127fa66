package com.lenovo.anyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list of options; the listener gets the index of the option tapped, and the dialog
 * closes.
 */
public class OptionListDialog {
    private final Context context;
    private final List<String> items = new ArrayList<>();
    private DialogInterface.OnClickListener listener;

    public OptionListDialog(Context context) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setOnItemClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), listener)
                .show();
    }
}
