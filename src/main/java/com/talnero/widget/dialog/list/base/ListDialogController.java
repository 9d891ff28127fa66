/*
 * Provides the base for dialogs whose body is a vertical RecyclerView list. When the dialog view
 * is created, the controller finds the list, gives it a linear layout manager and sets an adapter
 * that forwards every call to the controller's hooks for count, view type, holder creation and
 * binding. Subclasses supply the row layout and holders. Each holder inflates that layout, routes
 * its own clicks to onItemClick and looks up its child views through a per-holder cache.
 */
package com.talnero.widget.dialog.list.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.BaseDialogController;
import com.star.live.R;

public abstract class ListDialogController extends BaseDialogController {
    protected RecyclerView recyclerView;

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        setupRecyclerView(contentView);
    }

    private void setupRecyclerView(View contentView) {
        // Expects R.id.dialog_list in the layout returned by getLayoutId.
        recyclerView = (RecyclerView) contentView.findViewById(R.id.dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(createAdapter());
    }

    /**
     * Subclasses can override this to use a different adapter; the default forwards everything to
     * this controller.
     */
    protected RecyclerView.Adapter createAdapter() {
        return new ListDialogAdapter();
    }
    public class ListDialogAdapter extends RecyclerView.Adapter {
        protected ListDialogAdapter() {
            super();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createListViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createListViewHolder returns the controller's
            // BaseListDialogViewHolder type.
            bindListViewHolder((BaseListDialogViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return ListDialogController.this.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return ListDialogController.this.getItemViewType(position);
        }

        public BaseListDialogViewHolder createListViewHolder(ViewGroup parent, int viewType) {
            return ListDialogController.this.createViewHolder(parent, viewType);
        }

        public void bindListViewHolder(BaseListDialogViewHolder holder, int position) {
            if (holder != null) {
                holder.bind(position);
            }
        }
    }

    public int getItemViewType(int position) {
        // All rows share a single view type unless a subclass overrides this.
        return 1;
    }

    protected abstract BaseListDialogViewHolder createViewHolder(ViewGroup parent, int viewType);

    protected abstract int getItemCount();

    protected abstract void onItemClick(BaseListDialogViewHolder holder);

    public abstract class BaseListDialogViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> viewCache = new SparseArray<View>();

        public BaseListDialogViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false so RecyclerView adds the row itself, using the
            // controller's context, which the inner class can reach.
            super(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(BaseListDialogViewHolder.this);
                }
            });

            // initViews runs inside this constructor, before the subclass field initializers run.
            // A subclass field given an initial value would overwrite what initViews assigned, so
            // such fields must be left without initializers.
            initViews();
        }

        protected abstract void initViews();

        protected final View findViewCached(int id) {
            // The first lookup of an id searches the item view, and later lookups of that id
            // return the stored view. A null result is stored too, and since it reads back as null
            // it causes a fresh search next time.
            View cached = viewCache.get(id);
            if (cached == null) {
                cached = itemView.findViewById(id);
                viewCache.append(id, cached);
            }
            return cached;
        }

        public void bind(int position) {
        }
    }

    protected abstract int getItemLayoutId();

    @Override
    public int getLayoutId() {
        return R.layout.widget_list_dialog_layout;
    }
}
