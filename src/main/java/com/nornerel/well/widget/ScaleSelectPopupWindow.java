/*
 * A popup for choosing one of two specification lists and a quantity for a goods item. Subclasses
 * react through the abstract callbacks for tag selection and quantity changes. The quantity is
 * kept as the text of goodsNumber: the minus, plus and tag handlers parse it back each time. The
 * constructor stores its arguments, builds the views with initViews and reports the starting count
 * minCount. showAtAnchor dims the activity window and dismiss restores it.
 */
package com.nornerel.well.widget;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nornerel.well.R;
import com.nornerel.well.utils.ImageUrlHelper;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.widget.flowlayout.FlowLayout;
import com.nornerel.well.widget.flowlayout.TagAdapter;
import com.nornerel.well.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;

abstract public class ScaleSelectPopupWindow extends PopupWindow {
	private final ArrayList<String> firstSpecs;
	private final ArrayList<String> secondSpecs;
	private final View anchorView;
	private ImageView goodsImage;
	private TextView goodsNumber;
	private TextView scaleOne;
	private TextView scaleTwo;
	private TextView goodsPrice;
	private TextView store;
	private TextView checkedSpec;
	private int firstSpecIndex;// 规格1选中位置
	private int secondSpecIndex;// 规格2选中位置
	private FragmentActivity activity;
	/**
	 * This is the activity window's own attributes object; showAtAnchor and dismiss change its
	 * alpha and write it back.
	 */
	private final WindowManager.LayoutParams windowParams;
	/**
	 * The floor for the quantity: minus stops here and a typed value below it is raised to it.
	 */
	private int minCount; // 限制数量。购买份数
	private int selectedCount;// 当前选中件数

	public ScaleSelectPopupWindow(FragmentActivity activity, ArrayList<String> firstSpecs,
			ArrayList<String> secondSpecs, String imageUrl, View anchorView, int minCount) {
		this.anchorView = anchorView;
		this.activity = activity;
		this.firstSpecs = firstSpecs;
		this.secondSpecs = secondSpecs;
		windowParams = activity.getWindow().getAttributes();
		this.minCount = minCount;
		initViews();
		onMinusApplied(minCount);
		if (!TextUtils.isEmpty(imageUrl)) {
			loadImage(imageUrl);
		}
	}

	private void initViews() {
		Rect rect = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		// The popup fills the visible frame minus the anchor's height. For example, a 1800 px
		// frame with a 150 px anchor gives a 1650 px popup.
		int height = rect.height();
		final LayoutInflater inflater = LayoutInflater.from(activity);
		View rootView = View.inflate(activity, R.layout.shopdetail_pop_scale, null);
		setContentView(rootView);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(height - anchorView.getHeight());
		setTouchable(true);
		// The popup takes no focus, and a touch outside it does not dismiss it.
		setFocusable(false);
		setOutsideTouchable(false);
		setAnimationStyle(R.style.detail_pop);
		goodsPrice = (TextView) rootView.findViewById(R.id.goods_price);
		store = (TextView) rootView.findViewById(R.id.store);
		goodsImage = (ImageView) rootView.findViewById(R.id.goods_img);
		TextView plus = (TextView) rootView.findViewById(R.id.plus);
		TextView close = (TextView) rootView.findViewById(R.id.shade);
		checkedSpec = (TextView) rootView.findViewById(R.id.checked_spec);
		checkedSpec.setText("请选择规格数量");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCloseClick(v);
			}
		});
		TextView minus = (TextView) rootView.findViewById(R.id.minus);
		goodsNumber = (TextView) rootView.findViewById(R.id.good_number);
		scaleOne = (TextView) rootView.findViewById(R.id.scale_one);
		scaleTwo = (TextView) rootView.findViewById(R.id.scale_two);
		final TagFlowLayout firstTagLayout = (TagFlowLayout) rootView.findViewById(R.id.multiradio_one);
		final TagFlowLayout secondTagLayout = (TagFlowLayout) rootView.findViewById(R.id.multiradio_two);
		goodsNumber.setText(minCount + "");

		// Each tag row allows a single selection.
		secondTagLayout.setMaxSelectCount(1);
		firstTagLayout.setMaxSelectCount(1);

		setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
		// A tag layout gets an adapter only when its list is non-empty; otherwise it stays without
		// one.
		if (firstSpecs != null && firstSpecs.size() > 0) {
			firstTagLayout.setAdapter(new TagAdapter<String>(firstSpecs) {
				@Override
				public View getView(FlowLayout parent, int position, String spec) {
					TextView tv = (TextView) inflater.inflate(R.layout.item_detail_scale,
							firstTagLayout, false);
					tv.setText(spec);
					return tv;
				}
			});
		}

		if (secondSpecs != null && secondSpecs.size() > 0) {
			secondTagLayout.setAdapter(new TagAdapter<String>(secondSpecs) {

				@Override
				public View getView(FlowLayout parent, int position, String spec) {
					TextView tv = (TextView) inflater.inflate(R.layout.item_detail_scale,
							firstTagLayout, false);
					tv.setText(spec);
					return tv;
				}
			});
		}

		firstTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				return onFirstTagSelected(view, position, parent);
			}
		});
		secondTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				return onSecondTagSelected(view, position, parent);
			}
		});
		minus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onMinusClick(v);
			}
		});
		plus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onPlusClick(v);
			}
		});
		selectedCount = 1;
		goodsNumber.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onNumberInputClick(v);
			}
		});
	}

	private void onCloseClick(View view) {
		dismiss();
	}

	/**
	 * Records the index and passes the quantity text currently shown to the subclass. Returning
	 * true marks the click as handled.
	 */
	final boolean onFirstTagSelected(View view, int position, FlowLayout parent) {
		firstSpecIndex = position;
		String numbers = goodsNumber.getText().toString().trim();
		onFirstSpecTagSelectedValue(position, numbers);
		return true;
	}

	final boolean onSecondTagSelected(View view, int position, FlowLayout parent) {
		secondSpecIndex = position;
		String numbers = goodsNumber.getText().toString().trim();
		onSecondSpecTagSelectedValue(position, numbers);
		return true;
	}

	protected abstract void onFirstSpecTagSelectedValue(int position, String number);

	protected abstract void onSecondSpecTagSelectedValue(int position, String number);

	private void onMinusClick(View view) {
		// Parses the shown quantity, so text that is not a whole number throws. With minCount 2, a
		// shown "3" becomes 2. A shown "2" stays 2 and a toast is shown. Both callbacks run in
		// either case.
		selectedCount = Integer.parseInt(goodsNumber.getText().toString().trim());
		if (selectedCount > minCount) {
			--selectedCount;
		} else {
			ToastUtil.show("不得少于起订量" + minCount);
		}
		goodsNumber.setText(selectedCount + "");
		onMinusApplied(selectedCount);
		onCountUpdated(selectedCount);
	}

	private void onPlusClick(View view) {
		// Plus does not change the count itself; it only hands the shown value to onPlusApplied.
		selectedCount = Integer.parseInt(goodsNumber.getText().toString().trim());
		onPlusApplied(selectedCount);
	}

	private void onNumberInputClick(View view) {
		final String number = goodsNumber.getText().toString();
		new CommenDialog(number) {
			@Override
			public void onConfirm(String value) {
				// Values below the floor are raised to it. With minCount 5, an entry of "3" gives
				// 5 and "8" gives 8. The result reaches the subclass only; goodsNumber is not
				// updated here.
				int count = Integer.parseInt(value) >= minCount ? Integer.parseInt(value) : minCount;
				onNumberEntered(count);
			}
		}.show(activity.getSupportFragmentManager(), "dailog");
	}

	protected abstract void onMinusApplied(int number);

	protected abstract void onPlusApplied(int number);

	protected abstract void onCountUpdated(int number);

	protected abstract void onNumberEntered(int number);

	/**
	 * Glide loads the URL as returned by ImageUrlHelper as a bitmap into goodsImage, showing
	 * place_big while loading and place_img on error.
	 */
	public void loadImage(String url) {
		if (!TextUtils.isEmpty(url)) {
			com.bumptech.glide.Glide.with(activity).load(ImageUrlHelper.getImageUrl(url)).asBitmap().error(R.drawable.place_img)
					.placeholder(R.drawable.place_big).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

						@Override
						public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
							goodsImage.setImageBitmap(resource);
						}
					});
		}
	};

	public void setGoodsNumber(String number) {
		goodsNumber.setText(number + "");
	}

	public void setScaleOne(String s) {
		scaleOne.setText(s);
	}

	public void setScaleTwo(String s) {
		scaleTwo.setText(s);
	}

	public void setGoodsPrice(String s) {
		goodsPrice.setText(s);
	}

	public void setStore(String s) {
		store.setText(s);
	}

	@Override
	public void dismiss() {
		// Restores full opacity before the popup closes.
		windowParams.alpha = 1f;
		activity.getWindow().setAttributes(windowParams);
		super.dismiss();
	}

	public void showAtAnchor(View anchor) {
		// Dims the activity to 0.9 alpha. Then the popup's top is set to the anchor's screen y
		// minus the popup height, so its bottom edge meets the anchor's top. For example, an
		// anchor at y 1650 with a 1650 px popup gives y 0.
		windowParams.alpha = 0.9f;
		activity.getWindow().setAttributes(windowParams);
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - getHeight());
	}

	public void setCheckedSpec(String s) {
		checkedSpec.setText(s);
	};
}
