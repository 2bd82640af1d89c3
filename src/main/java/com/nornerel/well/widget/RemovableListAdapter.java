/*
 * Backs a RecyclerView with a list of strings, one swipe-menu row per string. Each row is a
 * content view plus a menu view revealed from the right edge, wrapped by SwipeMenuViewHolder.
 * Binding sets the row's text and wires its delete button to remove that string from the list and
 * notify the adapter. The list given to the constructor is changed in place.
 */
package com.nornerel.well.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerel.well.R;

import java.util.List;

public class RemovableListAdapter extends RecyclerView.Adapter {
	private Context context;
	private List<String> items;
	private LayoutInflater inflater;

	public RemovableListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View contentView = inflater.inflate(R.layout.swipe_menu_view, parent, false);
		// The content view wraps its width and fills the height; the menu view fills both.
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		View menuView = inflater.inflate(R.layout.capture_view, parent, false);
		menuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// Wrap in the view holder.
		return new ItemViewHolder(context, contentView, menuView, SwipeMenuViewHolder.EDGE_RIGHT)
				.getViewHolder();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Maps the RecyclerView holder back to the ItemViewHolder built in onCreateViewHolder; the
		// cast holds because that is the only place holders are created.
		final ItemViewHolder itemHolder = (ItemViewHolder) SwipeMenuViewHolder.getHolder(holder);
		String description = items.get(position);
		itemHolder.description.setText(description);
		itemHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The row's position now, not the one it was bound at; none while it is being removed.
				int position = holder.getAdapterPosition();
				if (position == RecyclerView.NO_POSITION) {
					return;
				}
				// The string is removed before the notify calls, so getItemCount already reports
				// the smaller size when the RecyclerView asks.
				items.remove(position);
				notifyItemRemoved(position);
				// Rebinds the rows after the removed one.
				notifyItemRangeChanged(position, getItemCount());
			}
		});
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	class ItemViewHolder extends SwipeMenuViewHolder {
		private TextView description;
		private TextView deleteButton;

		public ItemViewHolder(Context context, View contentView, View menuView, int edge) {
			super(context, contentView, menuView, edge);
		}

		@Override
		public void bindViews(View itemView) {
			// Fills the fields that onBindViewHolder reads.
			description = (TextView) itemView.findViewById(R.id.tv_description);
			deleteButton = (TextView) itemView.findViewById(R.id.tv_delete);
		}
	}

}
