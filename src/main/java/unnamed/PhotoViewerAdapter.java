/*
 * Pager adapter whose pages come either from PageHolder items or from a plain view list, depending
 * on whether items is null. Both constructors also inflate two photoshow_adapter_item pages
 * holding the go_prev and go_next images. In mode 0, tapping a page's image opens a dialog with a
 * nested mode-1 adapter over those two pages, and tapping either image in the dialog dismisses it.
 * Mode-1 pages get no click handler, so the nested pager cannot open a further dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tw.com.fenrilor.PublicActivity;

public class PhotoViewerAdapter extends PagerAdapter {
	
	public PublicActivity activity;
	public ArrayList<ImageView> navButtons;
	
	// 定义LayoutInflater
	public LayoutInflater inflater;
	
	// 定义放置视图的数组
	public ArrayList<View> pageViews;

	public int mode;
	public Dialog dialog;
	
	public PhotoViewerAdapter pagerAdapter;
	public ImageView prevButton, nextButton;
	
	public ArrayList<PageHolder> items;

	public List<View> viewList;

	/**
	 * Constructor for PageHolder items; viewList stays null, so getCount and instantiateItem read
	 * only items.
	 */
	public PhotoViewerAdapter ( PublicActivity activity, ArrayList<PageHolder> items, int in_mode) {
		this.items = items;
		
		this.activity = activity;
		mode = in_mode;
		View pageview = null;
		new ArrayList<View>();
    	 pageViews = new ArrayList<View>();
    	 navButtons = new ArrayList<ImageView>();
    	 
    	 activity.getLayoutInflater();
    	 inflater = LayoutInflater.from(activity);
    	 pageview = inflater.inflate(R.layout.photoshow_adapter_item, null);
    	 prevButton = pageview.findViewById(R.id.imgshow);
    	 prevButton.setImageResource(R.drawable.go_prev);
    	 View nextPageview = inflater.inflate(R.layout.photoshow_adapter_item, null);
    	 
    	 nextButton = nextPageview.findViewById(R.id.imgshow);
    	 nextButton.setImageResource(R.drawable.go_next);
    	 navButtons.add(prevButton);
    	 navButtons.add(nextButton);
    	 pageViews.add(pageview);
    	 pageViews.add(nextPageview);
	}
	
	/**
	 * Constructor for a view list; items stays null. showDialog uses this form with pageViews and
	 * mode 1.
	 */
	public PhotoViewerAdapter ( PublicActivity activity, List <View> _viewList, int in_mode) {
		viewList = _viewList;
		
		this.activity = activity;
		mode = in_mode;
		View pageview = null;
		new ArrayList<View>();
    	 pageViews = new ArrayList<View>();
    	 navButtons = new ArrayList<ImageView>();
    	 
    	 activity.getLayoutInflater();
    	 inflater = LayoutInflater.from(activity);
    	 pageview = inflater.inflate(R.layout.photoshow_adapter_item, null);
    	 prevButton = pageview.findViewById(R.id.imgshow);
    	 prevButton.setImageResource(R.drawable.go_prev);
    	 View nextPageview = inflater.inflate(R.layout.photoshow_adapter_item, null);
    	 
    	 nextButton = nextPageview.findViewById(R.id.imgshow);
    	 nextButton.setImageResource(R.drawable.go_next);
    	 navButtons.add(prevButton);
    	 navButtons.add(nextButton);
    	 pageViews.add(pageview);
    	 pageViews.add(nextPageview);
	}

	@Override
	public void destroyItem(ViewGroup container, int idx, Object arg2) {
		View pv = (View) arg2;
		container.removeView(pv);
	}

	// 获得item的总数
	@Override
	public int getCount() {
		// The constructors set exactly one of items and viewList, and the count comes from
		// whichever one is set.
		return items != null ? items.size() : viewList.size();
	}
	
	// 初始化item的布局
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		new PageHolder();
		
		PageHolder p = items != null ? items.get(position) : null;
		
		// When items is set, the page is the holder's rootView; otherwise it is the view at that
		// position in viewList.
		View pv = p != null ? p.rootView : viewList.get(position);
        if (mode == 0) {
            // In mode 0 each page must contain an imgshow ImageView; without one, iv is null and
            // setting the listener throws.
            ImageView iv = pv.findViewById(R.id.imgshow);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mode is read when the click happens, so a later change to the public
                    // mode field also affects pages already created.
                    if (getMode(PhotoViewerAdapter.this) == 0) {
                        showDialogAt(PhotoViewerAdapter.this, position);
                    }
                }
            });
        }

		// If the add fails, for example because pv still has a parent, every view in this
		// container is removed and the add is tried once more; an exception from that retry
		// reaches the caller.
		try {
			 container.addView(pv);
		}catch (Exception e) {
			container.removeAllViews();
			container.addView(pv);
		}
		
		return pv;
	}

	// 判断是否由对象生成界面
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Each page is keyed by its own view, because instantiateItem returns the same view it
		// added.
		return (arg0 == arg1);
	}
	
	public final void showDialog(int currentPosition) {
	      // Any exception while building or showing the dialog is caught and dropped, so a failure
	      // leaves no dialog on screen and reports nothing.
	      try {
	          dialog = new Dialog(activity, R.style.DialogStyle);
	          dialog.setContentView(R.layout.photoshow_viewpanel);
	          ViewPager vp = dialog.findViewById(R.id.photoshow_vp);
	          ViewGroup main = dialog.findViewById(R.id.photoshow_topLayerLayout);
	          pagerAdapter = new PhotoViewerAdapter(activity, pageViews, 1);
	          vp.setAdapter(pagerAdapter);
	          vp.setCurrentItem(currentPosition);
	          // Create listener to go back:
              prevButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View arg0) {
                      try {
                          dialog.dismiss();
                      } catch (Exception e) {}
                  }
              });
              nextButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View arg0) {
                      try {
                          dialog.dismiss();
                      } catch (Exception e) {}
                  }
              });
	          
	          dialog.show();
	          
	      } catch (Exception e) {
	      }
	  }
	
	/**
	 * Static accessors let the anonymous click listener reach the adapter's mode and showDialog.
	 */
	public static int getMode(PhotoViewerAdapter adapter) {
		return adapter.mode;
	}

	public static void showDialogAt(PhotoViewerAdapter adapter, int position) {
		adapter.showDialog(position);
	}
}
