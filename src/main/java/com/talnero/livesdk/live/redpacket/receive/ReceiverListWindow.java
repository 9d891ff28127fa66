/*
 * Displays the records of who opened a red packet as a vertical list. The records are fixed when
 * the window is constructed, and on view creation they are handed to an OpenRecordListAdapter
 * attached to a RecyclerView with a LinearLayoutManager.
 */
package com.talnero.livesdk.live.redpacket.receive;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import com.telrevan.live.proto.RedPacket;
import com.star.live.R;
import com.talnero.livesdk.live.BaseAnimDialogFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ModuleApiLint")
public final class ReceiverListWindow extends BaseAnimDialogFragment {
    /**
     * The list is never reassigned after construction. It is read only once, when the adapter is
     * built in onViewCreated.
     */
    private final List<RedPacket.OpenRecord> openRecords;
    private HashMap viewCache;

    public ReceiverListWindow(List<RedPacket.OpenRecord> openRecords) {
        Intrinsics.checkParameterIsNotNull(openRecords, "openRecords");
        // The list is stored as given, so its contents are whatever the caller's list holds when
        // the view is created.
        this.openRecords = openRecords;
    }

    /**
     * Android recreates fragments through the public no-arg constructor. Because the records are
     * not kept in fragment arguments, a recreated window shows an empty list.
     */
    public ReceiverListWindow() {
        this.openRecords = Collections.emptyList();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_live_packet_receiver_list_layout, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.receiver_list_view);
        OpenRecordListAdapter adapter = new OpenRecordListAdapter(this.openRecords);
        Intrinsics.checkExpressionValueIsNotNull(listView, "list");
        // LinearLayoutManager lays rows out vertically by default, one record per row.
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
    }

    @Override
    public int getDialogHeight() {
        return DensityUtils.dpToPx(getContext(), 390.0f);
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }
}
