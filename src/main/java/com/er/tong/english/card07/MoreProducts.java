/*
 * Shows a grid of products, each cell built from entries at the same index in three parallel
 * arrays, and sends a tap to the store page for the package at that position. onCreate loads the
 * layout and keeps the inflater that the adapter uses to build cells, then init attaches the
 * adapter and the click listener. The adapter and the click handler share one index, so the arrays
 * must keep the same order. Landscape is requested on each resume.
 */
package com.er.tong.english.card07;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

public class MoreProducts extends Activity {
	
	private MyAdapter adapter;
	private LayoutInflater inflater;
	GridView mGridView;
	private Animation scale_Animation = null;
	
	/**
	 * Parallel to nameIds and package_names: entry i of each describes the same product.
	 */
	int imgIds[] = {R.drawable.share1,R.drawable.share2,R.drawable.share3,R.drawable.share4,R.drawable.share5};
	int nameIds[] = {R.string.more_product1,R.string.more_product2,R.string.more_product3,R.string.more_product4,R.string.more_product5};
	String package_names[] = {"com.moon.ertong.pinying","com.moon.ertong.dongwu.card","com.moon.ertong.fruit.card",
			"com.moon.ertong.jiaotong.card","com.moon.ertong.everydayuse"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreproducts);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		init();
	}
	private void init() {
		// Grows each axis from 1x to 1.3x about the view's centre (pivot 0.5 of its own size),
		// over 600 ms.
		scale_Animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale_Animation.setDuration(600);
		
		mGridView = (GridView) findViewById(R.id.gridview);
		adapter = new MyAdapter();
		mGridView.setAdapter(adapter);
		
		// Open the store page of the clicked product
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
	        	// position indexes package_names directly, so grid order must match array order.
	        	// With no app handling the market: scheme, the tap does nothing.
	        	Intent installIntent = new Intent (Intent.ACTION_VIEW,
	        			Uri.parse("market://details?id=" + package_names[position]));
	        	try {
	        		startActivity(installIntent);
	        	} catch (ActivityNotFoundException e) {
	        		e.printStackTrace();
	        	}
	        }
	    });
	}
	
	private class MyAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			// The cell count comes from imgIds alone, so nameIds and package_names need at least
			// as many entries, or getView and the click handler go out of bounds.
			return imgIds.length;
		}
		@Override
		public Object getItem(int pos) {
			// Returns the icon's drawable id, boxed as an Integer.
			return imgIds[pos];
		}
		@Override
		public long getItemId(int pos) {
			return pos;
		}
		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			// Each call inflates a new cell from grid_item and fills it for pos.
			View v = inflater.inflate(R.layout.grid_item, null);
			ImageView img_grid = (ImageView) v.findViewById(R.id.iv_gridview_item);
			TextView text_grid = (TextView) v.findViewById(R.id.tv_gridview_item);
			
			BitmapFactory.Options  options=new BitmapFactory.Options();  
	         options.inPreferredConfig = Bitmap.Config.ARGB_8888;  
	         options.inPurgeable = true;  
	         options.inInputShareable = true;  
	        // A sample size of 1 decodes the icon at full size.
	        options.inSampleSize =1;
			Bitmap icon = BitmapFactory.decodeResource(getResources(),imgIds[pos], options);
	
	        // The decoded bitmap is replaced by a mutable ARGB_8888 copy, and that copy is the one
	        // shown.
	        icon = icon.copy(Bitmap.Config.ARGB_8888, true);
			img_grid.setImageBitmap(icon);
			text_grid.setText(nameIds[pos]);
			
			
			return v;
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try{
			super.onConfigurationChanged(newConfig);
			// A request is made only when the current configuration is landscape.
			if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);            
	   	 	}else {
	   	 		 if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
	   	 	}
		}catch(Exception ex){
			
		}
	}
	@Override
	protected void onResume() {
		// Landscape is requested again on every resume, before the base onResume runs.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
		super.onResume();
	}


}
