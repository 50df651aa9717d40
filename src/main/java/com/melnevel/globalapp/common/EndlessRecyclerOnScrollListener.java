package com.melnevel.globalapp.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int currentPage=1; // 当前页码
    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // While a load is pending, wait until the item count grows past the count from the last
        // load. Only then may another page be requested.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Fires once the end of the list is visible. For example, with 20 items, 5 visible and the
        // first visible at 15, 20-5 <= 15. If a load adds no items, loading stays true and no
        // further page is requested.
        if (!loading && (totalItemCount - visibleItemCount)<= firstVisibleItem)
        {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    int firstVisibleItem, visibleItemCount, totalItemCount;

    //只有滚动到底才触发加载
    public abstract  void onLoadMore(int currentPage);
}
