/*
 * Shows each WayPointInfo from a caller-held list as a swipeable row with its address, reusing
 * rows through a ViewHolder kept in the view tag. The address color follows the item's drag and
 * selection flags. Taps on the row body or on the delete button are passed by position to two
 * listeners, and both must be set before any row is tapped.
 */
package com.melnevel.globalapp.devicemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnevel.commonui.SwipeMenuLayout;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.devicemodule.bean.WayPointInfo;

import java.util.List;

public class WayPointListAdapter extends BaseAdapter {
	private static final String TAG = WayPointListAdapter.class.getSimpleName();
	private Context context;
	private List<WayPointInfo> list;
	private OnItemClickListener onItemClickListener;
	private OnBtnDelClickListener onBtnDelClickListener;

	public WayPointListAdapter(Context context, List<WayPointInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public WayPointInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row index, so it changes when earlier items are removed or inserted.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		final View itemView;
		// A new row is inflated and its views looked up once; a recycled row brings back the
		// holder stored in its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			itemView = LayoutInflater.from(context).inflate(R.layout.item_way_point, parent, false);
			viewHolder.rlContent = (LinearLayout) itemView.findViewById(R.id.rlContent);
			viewHolder.tvWayPointAddress = (TextView) itemView.findViewById(R.id.tv_way_point_address);
			viewHolder.btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
			itemView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
			itemView = convertView;
		}

		WayPointInfo wayPointInfo = list.get(position);
		viewHolder.tvWayPointAddress.setText(wayPointInfo.getAddress());
		// Drag state wins over selection: an item that is both dragged and selected is gray, a
		// selected item is blue, and any other item is black. The color is set on every bind, so a
		// recycled row never keeps the previous item's color.
		viewHolder.tvWayPointAddress.setTextColor(context.getResources().
				getColor(
                        wayPointInfo.isDragStatus()
                                ?
                                //是否拖拽状态，灰色
                                R.color.gray
                                :
                                //是否选中，蓝色，否则黑色
                                wayPointInfo.isSelected() ?
								R.color.blue
								: R.color.black
				)
		);

		// The position captured here is the one from this bind; the listener is replaced each time
		// the row is rebound.
		viewHolder.rlContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickListener.onItemClick(position);
			}
		});
		// The cast at click time requires the root view of item_way_point to be a SwipeMenuLayout.
		// The menu is closed before the delete listener receives the position.
		viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((SwipeMenuLayout) itemView).quickClose();//quick close menu
				onBtnDelClickListener.onDelClick(position);
			}
		});
		return itemView;
	}

	private static class ViewHolder {
		private LinearLayout rlContent;
		private TextView tvWayPointAddress;
		private Button btnDelete;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	public void setOnBtnDelClickListener(OnBtnDelClickListener listener) {
		this.onBtnDelClickListener = listener;
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	public interface OnBtnDelClickListener {
		void onDelClick(int position);
	}
}
