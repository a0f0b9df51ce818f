/*
 * Runs an auto-advancing image carousel on a ViewPager with three dot indicators. An init method
 * finds the pager and dots and attaches the adapter and page listener. onStart schedules
 * ScrollTask on a background thread, which advances currentItem and messages the handler, and the
 * handler moves the pager on the thread that created this object. Manual swipes update currentItem
 * through the page listener, so the timer continues from the page shown. Call onStop before clear,
 * because the scroll task locks on viewPager and reads the image list.
 */
package com.torvodor.yoop.zdb.util.business;

import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ImageDisplay {
	private List<ImageView> _imageViews;
	/**
	 * Always holds three dots, and onPageSelected indexes it by page position, so more than three
	 * images would index past its end.
	 */
	private List<View> dots;
	private View _view;
	private ViewPager viewPager;
	private MyAdapter myAdpter;

	public ViewPager getViewPager() {
		return viewPager;
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public ImageDisplay(View view, List<ImageView> imageViews) {
		_imageViews = imageViews;
		init(view);
	}

	private ScheduledExecutorService scheduledExecutorService;
	private int currentItem = 0;

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int currentItem) {
		this.currentItem = currentItem;
	}

	/**
	 * Created with no Looper argument, so it runs on the thread that constructed this object,
	 * which must be able to touch the ViewPager. The null check makes a tick that arrives after
	 * clear do nothing.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (viewPager != null) {
				viewPager.setCurrentItem(currentItem);
				if (null != myAdpter) {
					myAdpter.notifyDataSetChanged();
				}
			}
		}
	};



	public void init(View view) {
		// With no images the pager and dots are never looked up, and viewPager stays null.
		if (_imageViews == null || _imageViews.size() <= 0) {
			return;
		}
		dots = new ArrayList<View>();
		dots.add(view.findViewById(R.id.v_dot0));
		dots.add(view.findViewById(R.id.v_dot1));
		dots.add(view.findViewById(R.id.v_dot2));
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		myAdpter = new MyAdapter();
		viewPager.setAdapter(myAdpter);
		// Replaces any page listener set on this pager before.
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
	}

	public void onStart() {
		// Each call creates a new executor, so every onStart needs a matching onStop.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// The first advance comes after 1 second, then one every 2 seconds.
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 2,
				TimeUnit.SECONDS);

	}

	public void onStop() {
		// shutdown stops further ticks, but a tick already running still finishes.
		if (scheduledExecutorService != null)
			scheduledExecutorService.shutdown();
	}

	public void clear() {
		viewPager = null;
		_imageViews = null;
		dots = null;
	}

	/**
	 * Does the same setup from views in an activity; because the constructor already ran
	 * init(View), calling this replaces the adapter and listener that call set.
	 */
	public void init(BaseActivity baseActivity) {
		if (_imageViews == null || _imageViews.size() <= 0) {
			return;
		}
		dots = new ArrayList<View>();
		dots.add(baseActivity.findViewById(R.id.v_dot0));
		dots.add(baseActivity.findViewById(R.id.v_dot1));
		dots.add(baseActivity.findViewById(R.id.v_dot2));
		viewPager = (ViewPager) baseActivity.findViewById(R.id.viewpager);
		myAdpter = new MyAdapter();
		viewPager.setAdapter(myAdpter);
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
		myAdpter.notifyDataSetChanged();
	}

	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Returns zero after clear, so the pager shows no pages.
			return _imageViews == null ? 0 : _imageViews.size();
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// The ImageView itself serves as the page key checked in isViewFromObject. An
			// exception from addView, such as the view already having a parent, is logged and the
			// view is still returned.
			try {
				if (_imageViews == null)
					return null;
				((ViewPager) container).addView(_imageViews.get(position));
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.dBug("ImageDisplay", e.toString());
			}
			return _imageViews.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		private int oldPosition = 0;

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Keeping currentItem in sync here makes the next auto-advance start from the page the
			// user swiped to.
			currentItem = position;
			// oldPosition starts at 0, matching the first page, so the first selection clears dot
			// 0.
			dots.get(oldPosition).setBackgroundResource(R.drawable.dot_blur);
			dots.get(position).setBackgroundResource(R.drawable.dot_focus);
			oldPosition = position;

		}

	}

	private class ScrollTask implements Runnable {
		@Override
		public void run() {
			synchronized (viewPager) {
				// Wraps back to the first image, so with three images 2 becomes 0. This runs off
				// the main thread, so the pager is touched only through the handler.
				currentItem = (currentItem + 1) % _imageViews.size();
				handler.obtainMessage().sendToTarget();
			}
		}

	}

}
