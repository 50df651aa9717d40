/*
 * Feeds a list widget with one row per AttentionBean, each showing an avatar, a nickname and a
 * menu icon inflated from item_my_focus. getView reuses rows through a ViewHolder stored as the
 * row's tag, loads the avatar with Picasso, and passes taps on the avatar and the menu icon to the
 * single OnAttentionItemClickListener set on the adapter. refresh swaps in a new list and asks the
 * widget to redraw.
 */
package com.melnevel.globalapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.bean.api.v2.AttentionBean;
import com.melnevel.globalapp.common.Constants;
import com.melnevel.globalapp.common.StringUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AttentionAdapter extends BaseAdapter {
    private static final String TAG = "AttentionAdapter";
    private Context context;
    /**
     * Kept by reference, not copied; getCount, getItem and getView all read from this same list.
     */
    private List<AttentionBean> mList;
    private OnAttentionItemClickListener listener;

    public AttentionAdapter(Context context, List<AttentionBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public AttentionBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only stays tied to a bean while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // child views are looked up once and cached in a ViewHolder on the tag; a recycled row
        // gets that holder back through getTag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_my_focus, parent, false);
            viewHolder.cvAvatar = view.findViewById(R.id.cv_avatar);
            viewHolder.tvNickname = view.findViewById(R.id.tv_nick_name);
            viewHolder.ivMenu = view.findViewById(R.id.iv_menu);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final AttentionBean attentionBean = mList.get(position);
        Log.i(TAG, "getView: " + attentionBean.toString());

        String urlPath = StringUtil.spliceAvatarUrl(Constants.API_HOST, attentionBean.getAvatar());
        Log.i(TAG, "urlPath: " + urlPath);
        // The load is skipped for an empty URL; any pending load is cancelled and the default
        // avatar put back so a recycled row does not keep an earlier image.
        if (!"".equals(urlPath)) {
            Picasso.get().load(urlPath).into(viewHolder.cvAvatar);
        } else {
            Picasso.get().cancelRequest(viewHolder.cvAvatar);
            viewHolder.cvAvatar.setImageResource(R.mipmap.icon_avatar_new);
        }

        viewHolder.tvNickname.setText(attentionBean.getNickName());

        // Listeners are set again on every bind so they capture the bean for the current position;
        // otherwise a recycled row would report the item it showed before.
        viewHolder.cvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAvatarClick(attentionBean);
            }
        });
        // The menu handler passes the menu icon view itself to the listener along with the bean.
        final ViewHolder finalHolder = viewHolder;
        viewHolder.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIconMenuClick(attentionBean, finalHolder.ivMenu);
            }
        });
        return view;
    }

    private static class ViewHolder {
        private CircleImageView cvAvatar;
        private TextView tvNickname;
        private ImageView ivMenu;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so every visible row is bound
     * again against the new data.
     */
    public void refresh(List<AttentionBean> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    /*
     * 点击事件
     */
    public interface OnAttentionItemClickListener {
        void onAvatarClick(AttentionBean attentionBean);

        void onIconMenuClick(AttentionBean attentionBean, View view);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnAttentionItemClickListener(OnAttentionItemClickListener listener) {
        this.listener = listener;
    }
}
