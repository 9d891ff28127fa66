/*
 * Shows one tab of exchange options and carries out the exchange the user confirms. The tab index
 * passed to newInstance picks which list of the activity-scoped ExchangeConfigModel to show, and
 * the list is replaced each time that LiveData changes. Tapping a row's exchange button opens a
 * yes/no dialog; confirming runs the server call on a background task, hands the returned assets
 * to GiftManager, then reports the outcome and duration as a stats event and hides the loading
 * view.
 */
package com.talnero.live.main.billwallet.exchange;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.ConfirmDialogHelper;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ItemClickBinder;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.remote.data.PayAsset;
import com.talnero.livesdk.remote.data.SilverChangeSetModel;
import com.talnero.livesdk.remote.data.SilverChangeSetModel.ExchangeModel;
import com.talnero.livesdk.utils.HorExchangeDecoration;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class ExchangeSilverFragment extends BaseFragment<BaseListView, Presenter<BaseListView>> {

    /**
     * One adapter per fragment, created with the field so initRecyclerView and onItemClick work on
     * the same instance.
     */
    private final ExchangeItemAdapter adapter = new ExchangeItemAdapter();
    /**
     * 0 selects goldToDiamondsList, any other value diamondsToGoldList; read from the arguments in
     * observeData.
     */
    private int tabType;

    /**
     * The position from SilverExchangePageAdapter is stored under "type" so it survives fragment
     * recreation.
     */
    public static ExchangeSilverFragment newInstance(int type) {
        ExchangeSilverFragment instance = new ExchangeSilverFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView(view);

        observeData();
    }

    private void initRecyclerView(View view) {
        // The layout's root view must be the RecyclerView itself, or this cast throws.
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Colour and dp conversion need a Context, so the divider decoration is skipped when there
        // is none.
        if (getContext() != null) {
            int color = ContextCompat.getColor(getContext(), R.color.color_e6e6e6);
            recyclerView.addItemDecoration(new HorExchangeDecoration().setSpacing(1f)
                    .setColor(color)
                    .setMargin((float) DensityUtils.dpToPx(getContext(), 16f)));
        }

        // Only clicks on the child view with id exchange_btn open the dialog, not clicks on the
        // whole row.
        ItemClickBinder.instance.bind(recyclerView)
                .setOnChildClick(R.id.exchange_btn, this::onItemClick);
    }

    private void onItemClick(RecyclerView parent, int position, View v) {
        // The clicked position indexes the list currently held by the adapter, the same list the
        // row was bound from.
        ExchangeModel item = adapter.getItems().get(position);
        showConfirmDialog(item);
    }

    private void observeData() {
        if (getArguments() != null) {
            // tabType is set before the observer is registered, so the first showChangeSets call
            // already uses the right tab.
            tabType = getArguments().getInt("type");
        }
        // Scoping to the activity returns the same ViewModel that SilverExchangeActivity fills, so
        // both tabs see its result.
        ExchangeConfigModel changeSetsModel = new ViewModelProvider(requireActivity()).get(ExchangeConfigModel.class);
        // Observing with the view lifecycle stops updates once the view is destroyed, while the
        // fragment itself may live on.
        changeSetsModel.getChangeSets().observe(getViewLifecycleOwner(), this::showChangeSets);
    }

    private void showChangeSets(SilverChangeSetModel model) {
        if (tabType == 0) {
            adapter.setItems(model.goldToDiamondsList);
        } else {
            adapter.setItems(model.diamondsToGoldList);
        }

        // A full refresh is needed because setItems replaces the whole list without notifying.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_exchange_silver_frame_layout;
    }

    private void showConfirmDialog(ExchangeModel item) {
        Bundle args = new Bundle();
        args.putInt("btn_ok_color", R.color.color_2f9cf6);
        args.putInt("btn_cancel_color", R.color.color_8c8c8c);

        String message;
        // Type 1 asks to confirm the diamonds amount, any other type the coins amount, matching
        // the number each row shows in its title.
        if (item.exchangeType == 1) {
            message = getString(R.string.live_exchange_slive_confirm_str, item.diamonds);
        } else {
            message = getString(R.string.live_exchange_gold_confirm_str, item.coins);
        }
        ConfirmDialogHelper.createBuilder()
                .setMessage(message)
                .setArguments(args)
                .setOkButton(getString(R.string.yes))
                .setCancelButton(getString(R.string.no))
                .setOnOkListener(() -> exchange(item))
                .build()
                .show(getChildFragmentManager(), "tag");
    }

    private void exchange(ExchangeModel item) {
        showLoading();
        // Taken before the background work starts, so the reported duration covers the whole
        // server round trip.
        final long start = System.currentTimeMillis();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                // Runs off the main thread inside execute; any exception thrown here reaches
                // callback as e.
                PayAsset assets = LiveApiFacade.LiveRmiClient.getPayAssetByLevel(item.exchangeType, item.coins, item.diamonds);
                GiftManager.getInstance().updateAssets(assets);
            }

            @Override
            public void callback(Exception e) {
                // Success reports "200" and an empty message; a MobileClientException reports its
                // error code and message and shows the message as a toast.
                String status = "200";
                String msg = "";
                if (e != null) {
                    if (e instanceof MobileClientException) {
                        MobileClientException error = (MobileClientException) e;
                        status = String.valueOf(error.error);
                        msg = error.errorMsg;
                        ToastUtils.show(msg, Toast.LENGTH_SHORT);
                    } else {
                        // Other exceptions report an empty status and message, with no toast.
                        status = "";
                    }
                }

                // Example: started at 1000 ms and finished at 1350 ms reports result_dur "350";
                // loading is hidden on success and on failure alike.
                reportExchangeResult(buildExchangeJson(item), status, msg, System.currentTimeMillis() - start);
                hideLoading();
            }
        });
    }

    private JSONObject buildExchangeJson(ExchangeModel item) {
        JSONObject object = new JSONObject();
        try {
            object.put("coins", item.coins);
            object.put("diamonds", item.diamonds);
            object.put("exchangeType", item.exchangeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private void reportExchangeResult(JSONObject item, String status, String msg, long time) {
        HashMap<String, String> map = new HashMap<>();
        // Every value is a string, so the JSON item and the duration are converted before being
        // stored.
        map.put("item", item.toString());
        map.put("result_code", status);
        map.put("result_msg", msg);
        map.put("result_dur", String.valueOf(time));
        map.put("app_portal", AppPortal.getInstance().toString());

        // Without an application context the event is dropped, not reported.
        if (ObjectStore.getContext() != null) {
            StatsReporter.onEvent(ObjectStore.getContext(), "result_exchange", map);
        }
    }

}
