/*
 * Lists WlanInfo entries from a caller-held list in a RecyclerView. Each row shows the SSID. Every
 * row except the last also shows a lock icon when the network is encrypted, a signal icon chosen
 * from the strength, and a divider; the last row shows only its SSID text. getItemViewType returns
 * the position, so each position is its own view type and RecyclerView only rebinds a holder for
 * the same position. Row taps go to the listener given to setItemListener, which must be set
 * before any tap.
 */
package com.melnevel.globalapp.devicemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.devicemodule.bean.WlanInfo;

import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.RecyclerHolder> {

    //自定义点击事件的监听器
    private onRecyclerItemClickerListener mListener;
    private Context mContext;
    private List<WlanInfo> wlanInfoList;

    public WifiListAdapter(Context mContext, List<WlanInfo> wlanInfoList) {
        this.mContext = mContext;
        this.wlanInfoList = wlanInfoList;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wifi_layout, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, final int position) {
        WlanInfo wlanInfo = wlanInfoList.get(position);
        // The final position is drawn as a bare text row: its lock, signal icon and divider are
        // hidden, and no signal image is set.
        if (position == getItemCount() - 1) {
            holder.tvSsid.setText(wlanInfo.getSsid());
            holder.ivEncryption.setVisibility(View.INVISIBLE);
            holder.ivSignal.setVisibility(View.INVISIBLE);
            holder.divider.setVisibility(View.INVISIBLE);
        }
        else {
            holder.tvSsid.setText(wlanInfo.getSsid());
            if (wlanInfo.isEncrypted()) {
                holder.ivEncryption.setVisibility(View.VISIBLE);
            }
            else {
                holder.ivEncryption.setVisibility(View.INVISIBLE);
            }

            // Strength buckets: -35 or higher gets the strong icon, from -85 up to below -35 gets
            // medium, and anything below -85 gets weak. For example, -60 fails the first test,
            // passes the second and shows medium.
            if (wlanInfo.getSignalStrength() >= -35) {
                holder.ivSignal.setImageResource(R.mipmap.icon_strong_signal);
            }
            else if (wlanInfo.getSignalStrength() >= -85) {
                holder.ivSignal.setImageResource(R.mipmap.icon_medium_signal);
            }
            else {
                holder.ivSignal.setImageResource(R.mipmap.icon_weak_signal);
            }
            // Visibility is set on every bind because the last-row branch hides these views.
            holder.ivSignal.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        }

        //点击事件
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position passed to this bind, not the holder's current adapter
                // position.
                mListener.onRecyclerItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wlanInfoList.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlContent;
        TextView tvSsid;
        ImageView ivEncryption;
        ImageView ivSignal;
        View divider;

        RecyclerHolder(View itemView) {
            super(itemView);
            // These ids must exist in item_wifi_layout, and rlContent must be a RelativeLayout, or
            // the assignment fails with a ClassCastException.
            rlContent = itemView.findViewById(R.id.rlContent);
            tvSsid = itemView.findViewById(R.id.tv_wifi_ssid);
            ivEncryption = itemView.findViewById(R.id.iv_encryption);
            ivSignal = itemView.findViewById(R.id.iv_signal);
            divider = itemView.findViewById(R.id.divider_line);
        }
    }

    //提供set方法
    public void setItemListener(onRecyclerItemClickerListener listener) {
        mListener = listener;
    }

    /**
     * 每个位置使用单独的视图类型
     */
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores viewType, so every type inflates the same layout; the cost is
        // that no two positions share a recycled holder.
        return position;
    }

    /**
     * 自定义RecyclerView点击事件的监听接口
     */
    public interface onRecyclerItemClickerListener {
        void onRecyclerItemClick(int position);
    }
}
