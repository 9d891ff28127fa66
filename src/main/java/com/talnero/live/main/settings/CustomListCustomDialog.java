/*
 * Builds its layout in code: a title, a list backed directly by the lines field, and a row of two
 * buttons. Callers set listeners and texts before the dialog is created. List contents come from
 * the initData argument, or from updateList and updateConfig, which replace the lines and refresh
 * the adapter once it exists. Each line is split at its first '=' into a key and a value, for
 * display and for the click callbacks.
 */
package com.talnero.live.main.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lenovo.anyshare.ConfirmDialog;

import java.util.ArrayList;
import java.util.Map;

/**
 * Debug list dialog of the settings screen: a title ("msg_title"), a list of lines ("initData";
 * a "key=value" line is shown as its key and value) and two buttons. A row tap gives the row's
 * key and value; a tap on a key alone gives a view whose tag is the key.
 */
public class CustomListCustomDialog extends DialogFragment {

    /**
     * Receives the tapped row view, the line's key and, as its third argument, the line's value.
     */
    public interface ItemClickListener {
        void onItemClick(View view, String key, String tag);
    }

    /**
     * This list is shared with the adapter, so changing it and notifying the adapter is how the
     * shown rows change.
     */
    private final ArrayList<String> lines = new ArrayList<>();
    /**
     * Null until onCreateDialog runs; updates made before then only fill lines.
     */
    private ArrayAdapter<String> adapter;
    private ConfirmDialog.DialogOkListener okListener;
    private View.OnClickListener secondButtonListener;
    private View.OnClickListener keyClickListener;
    private ItemClickListener itemClickListener;
    /**
     * The button texts are read only when the dialog is built, so setting them later does not
     * change buttons already shown.
     */
    private String okText = "OK";
    private String secondButtonText = "Clear";

    public void setOnOkListener(ConfirmDialog.DialogOkListener listener) {
        this.okListener = listener;
    }

    public void setSecondButtonListener(View.OnClickListener listener) {
        this.secondButtonListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setKeyClickListener(View.OnClickListener listener) {
        this.keyClickListener = listener;
    }

    public void setOkText(String text) {
        this.okText = text;
    }

    public void setSecondButtonText(String text) {
        this.secondButtonText = text;
    }

    /** The map's entries as "key=value" lines. */
    public ArrayList<String> toStringList(Map<String, String> items) {
        ArrayList<String> list = new ArrayList<>();
        if (items != null) {
            for (Map.Entry<String, String> entry : items.entrySet()) {
                list.add(entry.getKey() + "=" + entry.getValue());
            }
        }
        return list;
    }

    public void updateConfig(Map<String, String> items) {
        updateList(toStringList(items));
    }

    /**
     * Copies the contents of data, so the caller's list itself is not kept; data must not be null,
     * or addAll throws.
     */
    public void updateList(ArrayList<String> data) {
        lines.clear();
        lines.addAll(data);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits at the first '=': "a=b=c" has the key "a", and a line with no '=' is all key.
     */
    private static String keyOf(String line) {
        int index = line.indexOf('=');
        return index < 0 ? line : line.substring(0, index);
    }

    /**
     * Returns everything after the first '=': "a=b=c" gives "b=c" and "a=" gives "". A line with
     * no '=' also gives "".
     */
    private static String valueOf(String line) {
        int index = line.indexOf('=');
        return index < 0 ? "" : line.substring(index + 1);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // initData is copied only while lines is empty. Lines given by updateList before creation
        // therefore win, and a rebuilt dialog does not append the arguments a second time.
        if (args != null && args.getStringArrayList("initData") != null && lines.isEmpty()) {
            lines.addAll(args.getStringArrayList("initData"));
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(args == null ? "" : args.getString("msg_title", ""));
        root.addView(title);

        ListView listView = new ListView(requireContext());
        // simple_list_item_2 has two text views; super.getView fills text1 with the whole line,
        // which is then overwritten with the key, and text2 gets the value.
        adapter = new ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_2, android.R.id.text1, lines) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                String line = getItem(position);
                TextView keyView = row.findViewById(android.R.id.text1);
                TextView valueView = row.findViewById(android.R.id.text2);
                keyView.setText(keyOf(line));
                // The tag carries the key to keyClickListener, which receives only the view.
                keyView.setTag(keyOf(line));
                keyView.setOnClickListener(keyClickListener);
                // With no key listener the key view is not clickable, which leaves the tap to the
                // row.
                keyView.setClickable(keyClickListener != null);
                valueView.setText(valueOf(line));
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (itemClickListener != null) {
                // The position indexes lines, the same list the adapter shows.
                String line = lines.get(position);
                itemClickListener.onItemClick(view, keyOf(line), valueOf(line));
            }
        });
        // A height of 0 with weight 1 makes the list take the space left between the title and the
        // buttons.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(requireContext());
        Button ok = new Button(requireContext());
        ok.setText(okText);
        // Neither button dismisses the dialog here; each one only calls its listener, if one is
        // set.
        ok.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onOK();
            }
        });
        Button second = new Button(requireContext());
        second.setText(secondButtonText);
        second.setOnClickListener(v -> {
            if (secondButtonListener != null) {
                secondButtonListener.onClick(v);
            }
        });
        buttons.addView(ok);
        buttons.addView(second);
        root.addView(buttons);

        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(root);
        return dialog;
    }
}
