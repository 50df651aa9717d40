/*
 * Shows one month as a RecyclerView of day cells built from DateBean items, with the year and
 * month held by the adapter rather than by the items. Each MonthViewHolder formats its day number
 * and count, enables only days of the current month, and reports taps to an OnItemClickListener as
 * year, month and day. refresh replaces the days together with the year and month and binds every
 * cell again.
 */
package com.melnevel.globalapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.bean.DateBean;

import java.text.DecimalFormat;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<DateBean> list;
    private int year;
    private int month;
    private OnItemClickListener listener;

    public MonthAdapter(Context context, List<DateBean> list, int year, int month) {
        this.context = context;
        this.list = list;
        this.year = year;
        this.month = month;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MonthViewHolder(LayoutInflater.from(context).inflate(R.layout.item_day, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((MonthViewHolder) holder).refresh(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDate;
        private TextView tvNum;

        MonthViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvNum = itemView.findViewById(R.id.tv_num);
            // The day is recovered by parsing the displayed two-digit text, so "05" gives 5. The
            // year and month are read from the adapter fields at tap time, so after refresh a tap
            // reports the new month.
            tvDate.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(year, month, Integer.parseInt(tvDate.getText().toString()));
                }
            });
        }

        void refresh(DateBean dateBean, int position) {

            int day = dateBean.getDayTime();
            boolean currentMoth = dateBean.getIsCurrentMonth();
            int mileage = dateBean.getNum();

            // The "00" pattern pads single digits, so day 7 is shown as "07", which the click
            // handler parses back to 7.
            DecimalFormat df = new DecimalFormat("00");
            tvDate.setText(df.format(day));

            // Days outside the current month are disabled and never shown as selected; a disabled
            // view does not respond to taps, so only current-month days reach the click handler.
            if (currentMoth) {
                tvDate.setEnabled(true);
                tvDate.setSelected(dateBean.isSelected());
            } else {
                tvDate.setEnabled(false);
                tvDate.setSelected(false);
            }

            // A count of zero or less clears the text, so a reused cell does not keep an earlier
            // day's number.
            if (mileage > 0) {
                tvNum.setText(String.valueOf(mileage));
                tvNum.setSelected(dateBean.isSelected());
            } else {
                tvNum.setText("");
            }
        }

    }

    public void refresh(List<DateBean> list, int year, int month) {
        this.list = list;
        this.year = year;
        this.month = month;
        notifyDataSetChanged();
    }

    /*
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int year, int month, int day);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
