/*
 * Feeds a list widget one row per RecommendLineInfo from a list the adapter holds by reference, so
 * callers change that list and then ask the adapter to refresh. getView inflates a row or reuses
 * one, caching its child views in a ViewHolder kept as the row's tag. It then fills in the title,
 * creation time, distance in the unit fixed at construction, an avatar loaded with Picasso and a
 * 200 by 200 static route map loaded with Glide. Taps on the content area and on the issue button
 * go, by row position, to two listeners that must be set before any row is tapped.
 */
package com.melnevel.globalapp.devicemodule.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melnevel.commonui.SwipeMenuLayout;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.bean.ValueUnitConverter;
import com.melnevel.globalapp.common.Constants;
import com.melnevel.globalapp.common.StringUtil;
import com.melnevel.globalapp.core.BaiduMapStaticMapAPI;
import com.melnevel.globalapp.devicemodule.bean.RecommendLineInfo;
import com.melnevel.globalapp.util.UnitType;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecommendLineAdapter extends BaseAdapter {
	private static final String TAG = RecommendLineAdapter.class.getSimpleName();
	private Context context;
	private List<RecommendLineInfo> list;
	private UnitType unitTypeLength;
	private OnItemClickListener onItemClickListener;
	private OnBtnIssuedClickListener onBtnIssuedClickListener;

	/**
	 * The length unit is fixed here and has no setter, so every row's distance text uses it;
	 * showing another unit means building a new adapter.
	 */
	public RecommendLineAdapter(Context context, List<RecommendLineInfo> list, UnitType unitTypeLength) {
		this.context = context;
		this.list = list;
		this.unitTypeLength = unitTypeLength;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public RecommendLineInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		final View itemView;
		// A null convertView means no recycled row is on hand. A newly inflated row gets a fresh
		// holder; a recycled row reuses the holder stored in its tag, so no findViewById lookups
		// run.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_line, parent, false);
			viewHolder.llContent = (LinearLayout) itemView.findViewById(R.id.llContent);
			viewHolder.tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
			viewHolder.tvCreateTime = (TextView) itemView.findViewById(R.id.tvCreateTime);
			viewHolder.tvDistance = (TextView) itemView.findViewById(R.id.tvDistance);
			viewHolder.cvAvatar = (CircleImageView) itemView.findViewById(R.id.cvAvatar);
			viewHolder.ivRideMap = (ImageView) itemView.findViewById(R.id.ivRideMap);
			viewHolder.btnIssued = (Button) itemView.findViewById(R.id.btnIssued);
			itemView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
			itemView = convertView;
		}

		RecommendLineInfo recommendLineInfo = list.get(position);
		// The map URL comes from the item's coordinate string at a fixed 200 by 200 size; an empty
		// result takes the clearing branch below.
		String staticPolylineMapUrl = BaiduMapStaticMapAPI.INSTANCE.getStaticPolylineMapUrl(recommendLineInfo.getCoord(), 200, 200);
		Log.e(TAG, "getView: 加载地图 " + staticPolylineMapUrl);
		// An empty URL skips the load and clears the map image a recycled row showed before.
		if (!"".equals(staticPolylineMapUrl))
		{
			Glide.with(context).load(staticPolylineMapUrl).into(viewHolder.ivRideMap);
		}
		else
		{
			Glide.with(context).clear(viewHolder.ivRideMap);
			viewHolder.ivRideMap.setImageDrawable(null);
		}
		viewHolder.tvTitle.setText(recommendLineInfo.getTitle());
		viewHolder.tvCreateTime.setText(recommendLineInfo.getCreateTime());
		viewHolder.tvDistance.setText(ValueUnitConverter.getDistanceKmWithUnit(recommendLineInfo.getDistance(),unitTypeLength));
		// The item's avatar path is joined to the API host to form the full image URL.
		String urlPath = StringUtil.spliceAvatarUrl(Constants.API_HOST, recommendLineInfo.getAvatar());
		Log.e("RecommendLines", "urlPath = " + urlPath);
		// As with the map, an empty avatar URL clears the recycled row's previous avatar.
		if (!"".equals(urlPath)) {
			Picasso.get().load(urlPath).into(viewHolder.cvAvatar);
		} else {
			Picasso.get().cancelRequest(viewHolder.cvAvatar);
			viewHolder.cvAvatar.setImageDrawable(null);
		}

		// Both listeners are replaced on every bind, so a recycled row reports the position it was
		// last bound to, not the one it was inflated for.
		viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickListener.onItemClick(position);
			}
		});

		// The cast at click time requires the root view of item_recommend_line to be a
		// SwipeMenuLayout. The swipe menu is closed before the listener receives the position.
		viewHolder.btnIssued.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((SwipeMenuLayout) itemView).quickClose();//quick close menu
				onBtnIssuedClickListener.onIssuedClick(position);
			}
		});
		return itemView;
	}

	/**
	 * Caches one inflated row's child views so they are looked up once, when the row is inflated.
	 */
	private static class ViewHolder {
		private LinearLayout llContent;
		private TextView tvTitle;
		private TextView tvCreateTime;
		private TextView tvDistance;
		private CircleImageView cvAvatar;
		private ImageView ivRideMap;
		private Button btnIssued;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	public void setOnBtnIssuedClickListener(OnBtnIssuedClickListener onBtnIssuedClickListener) {
		this.onBtnIssuedClickListener = onBtnIssuedClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	public interface OnBtnIssuedClickListener {
		void onIssuedClick(int position);
	}
}
