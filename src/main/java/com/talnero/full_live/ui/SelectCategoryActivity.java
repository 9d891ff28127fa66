/*
 * Shows a two-level category list and lets the user pick a single subcategory, which the done
 * button saves through AnchorSettingManager before closing. initData fetches the categories from
 * LiveAPI on a background task, marks the subcategory whose name matches the stored settings
 * category, and appends the list to mData, which CategoryAdapter shares by reference; the callback
 * then refreshes the list. Each row shows a category title and its subcategories as tags in a
 * TagFlowLayout, and a tag click goes to the activity's listener, which moves the selected flag
 * and mSelectItem to the clicked item and redraws every row.
 */
package com.talnero.full_live.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.TagAdapter;
import com.lenovo.anyshare.TagParent;
import com.star.live.R;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.remote.anchor.CategoryItem;
import com.talnero.full_live.wallet.BaseTitleActivity;
import com.talnero.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryActivity extends BaseTitleActivity {
    /**
     * Backing list handed to CategoryAdapter; initData fills it in place, so the adapter sees the
     * new items without being given a new list.
     */
    List<CategoryItem> mData;
    RecyclerView mListView;
    private CategoryAdapter mCategoryAdapter;
    private TextView mDoneView;
    /**
     * The one subcategory currently marked selected, or null when none is; set by initData's match
     * or by a tag click.
     */
    private CategoryItem mSelectItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        mDoneView = findViewById(R.id.submit_btn);
        mData = new ArrayList<>();
        mListView = findViewById(R.id.content_list);
        mCategoryAdapter = new CategoryAdapter(this, mData, new OnItemClickListener() {
            @Override
            public void onItemClick(CategoryItem item) {
                // Clicking the already selected tag does nothing, so a selection can't be cleared
                // by clicking it again.
                if (mSelectItem != null && mSelectItem.equals(item)) {
                    return;
                }
                if (mSelectItem != null) {
                    mSelectItem.setSelected(false);
                }
                item.setSelected(true);
                mSelectItem = item;
                // A full refresh is needed because the old and new tags may sit in different rows.
                mCategoryAdapter.notifyDataSetChanged();
                // Done looks active once any subcategory has been picked.
                mDoneView.setSelected(mSelectItem != null);
            }
        });

        mListView.setAnimation(null);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(mCategoryAdapter);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mDoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection a done click is ignored and the screen stays open.
                if (mSelectItem != null) {
                    AnchorSettingManager.sharedInstance(SelectCategoryActivity.this).updateCategory(mSelectItem);
                    finish();
                }
            }
        });

        initData();
    }

    private void initData() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                final List<CategoryItem> list = LiveAPI.getCategory();
                AnchorSettings settings = AnchorSettingManager.sharedInstance(SelectCategoryActivity.this).getSettings();
                // The match needs both the fetched list and the stored settings; if either is
                // missing, no tag is preselected.
                if (settings != null && list != null) {
                    for (CategoryItem category : list) {
                        List<CategoryItem> subs = category.getmSubs();
                        if (subs == null) {
                            continue;
                        }
                        for (CategoryItem item : subs) {
                            // The break leaves only the inner loop, so the scan goes on through
                            // later categories; if a name repeats across categories, each match is
                            // selected and mSelectItem ends at the last one.
                            if (settings.getmCategory().equals(item.getmName())) {
                                item.setSelected(true);
                                mSelectItem = item;
                                break;
                            }
                        }
                    }
                }
                if (list != null) {
                    mData.addAll(list);
                }

            }

            @Override
            public void callback(Exception e) {
                // Runs after the background work and redraws the rows from mData; the exception
                // argument is not checked.
                mCategoryAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public String getRoomType() {
        return "/live_start_classify/";
    }

    interface OnItemClickListener {
        void onItemClick(CategoryItem item);
    }

    /**
     * Each row binds one top-level CategoryItem; clicks on its tags are passed to the listener
     * supplied by the activity.
     */
    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

        private List<CategoryItem> list;
        private Context context;
        private OnItemClickListener onItemClickListener;

        public CategoryAdapter(Context context, List<CategoryItem> list, OnItemClickListener onItemClickListener) {
            this.context = context;
            this.list = list;
            this.onItemClickListener = onItemClickListener;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_item_layout, parent, false);
            ViewHolder holder = new CategoryAdapter.ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(list.get(position), position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            private TagFlowLayout mTagView;
            private TextView mTitleTv;

            private CategoryItem mItem;
            private TagAdapter<CategoryItem> mAdapter;

            public ViewHolder(View itemView) {
                super(itemView);
                initView(itemView);
            }

            /**
             * Holders are reused, so bind replaces the row's category and its tag data each time.
             */
            public void bind(CategoryItem item, int position) {
                mItem = item;
                mTitleTv.setText(item.getmName());
                mAdapter.setTagDatas(item.getmSubs());
            }

            private void initView(View itemView) {
                mTagView = itemView.findViewById(R.id.tags_view);
                mTitleTv = itemView.findViewById(R.id.tv_title);
                mTagView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, TagParent parent) {
                        // The tag position indexes the subcategories of mItem, the category bound
                        // last.
                        onItemClickListener.onItemClick(mItem.getmSubs().get(position));
                        return true;
                    }
                });
                // Created once per holder with an empty list; bind supplies the real tags.
                mAdapter = new TagAdapter<CategoryItem>(new ArrayList()) {
                    @Override
                    public View getView(TagParent parent, int position, CategoryItem item) {
                        final View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.category_tag_layout, parent, false);
                        TextView title = view.findViewById(R.id.tv_title);
                        title.setText(item.getmName());
                        // The tag's selected state mirrors the item's flag, which is how a refresh
                        // shows the current pick.
                        title.setSelected(item.isSelected());
                        return view;
                    }
                };
                mTagView.setAdapter(mAdapter);
            }
        }
    }
}
