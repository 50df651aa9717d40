/*
 * Backs a ListView of feedback chat entries with a caller-supplied list of FeedbackShowBean, using
 * two row layouts picked by each bean's type. refresh swaps in a new list and tells the view to
 * reload. A click listener can be registered for images, and ViewHolder groups the row's child
 * views.
 */
package com.melnevel.globalapp.adapter.v3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnevel.globalapp.bean.v3.FeedbackShowBean;
import com.melnevel.globalapp.uic.BubbleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 描述：聊天布局适配器
 */
public class ChatAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so later changes the caller makes to this list are seen by
     * the adapter.
     */
    private List<FeedbackShowBean> list;
    private Context context;
    private OnImageClickListener listener;

    public ChatAdapter(Context context, List<FeedbackShowBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return: ListView expects each type in the
        // range 0 to 1 here.
        return 2;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FeedbackShowBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable across refresh calls.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type must be 0 or 1 to fit getViewTypeCount; any other value breaks the
        // list's view recycling.
        return list.get(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    public void refresh(List<FeedbackShowBean> list) {
        // The reference is replaced before notifying so the ListView re-reads getCount and rows
        // from the new list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(View view, int position);
    }

    /**
     * Caches a row's child views so a recycled row does not have to look them up again.
     */
    static class ViewHolder {
        TextView chatItemDate;
        CircleImageView chatItemHeader;
        TextView chatItemContentText;
        BubbleImageView chatItemContentImage;
        LinearLayout chatItemLayoutContent;
    }
}
