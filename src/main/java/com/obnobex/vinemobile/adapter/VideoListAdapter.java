package com.obnobex.vinemobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnobex.vinemobile.R;
import com.obnobex.vinemobile.VINEMobileApplication;
import com.obnobex.vinemobile.VideoYouTubeVideoPlayActivity;
import com.obnobex.vinemobile.data.Videos;
import com.obnobex.vinemobile.image.caching.ImageViewLoader;
import com.obnobex.vinemobile.ui.widget.MemoryCallBackImageView;

import java.util.ArrayList;

/**
 * The Class VideoListAdapter.
 */
public class VideoListAdapter extends BaseAdapter {

	/** The layout ID. */
	int layoutID;
	
	/** The video item. */
	View view = null;
	
    /** The video. */
    Videos video;
    
    /** The inflater. */
    private LayoutInflater inflater;
    
    /** The video list. */
    private ArrayList<Videos> videoList;
    
    /** The current activity. */
    private Activity currentActivity;

    /** The image loader. */
    public ImageViewLoader imageLoader;
    
    /**
     * Instantiates a new video list adapter.
     *
     * @param a the activity object
     * @param _videoList the video list array list
     */
    public VideoListAdapter(Activity a,ArrayList<Videos> _videoList) { 
    	// The list is kept by reference, so changes the caller makes to it show up after
    	// notifyDataSetChanged.
    	videoList = _videoList;
        currentActivity = a;
        // The inflater and image loader are created once here and reused for every row this
        // adapter builds.
        inflater = (LayoutInflater)currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageViewLoader(currentActivity.getApplicationContext());
    }

    /**
     * Gets the item id.
     *
     * @param position the position
     * @return the item id
     */
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable when the list changes.
        return position;
    }
    
    /**
     * Gets the count.
     *
     * @return the count
     */
    public int getCount() {
    	// A null list is shown as an empty list.
    	return videoList!=null ? videoList.size() : 0;
    }
    
    /**
     * Gets the item.
     *
     * @param position the position item.
     * @return the item object
     */
    public Videos getItem(int position) {
    	// Position must be in 0..getCount()-1.
    	return videoList.get(position);
    }
    
    /**
     * Gets the view.
     *
     * @param i the position item
     * @param convertView the view item
     * @param parent the view group item
     * @return the view
     */
    public View getView(int i, View convertView, ViewGroup parent)
    {
    	// Any exception raised while binding is caught, and whatever view was last assigned is
    	// returned.
    	try {
    		
		if(convertView == null){
			view = inflater.inflate(R.layout.list_row_video_list,null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.mTextViewFirstName = (TextView) view.findViewById(R.id.video_title);
			viewHolder.mTextViewLastName = (TextView) view.findViewById(R.id.video_description);
			viewHolder.mImageViewPhotoUrl = (MemoryCallBackImageView) view.findViewById(R.id.video_thumb_nail);
			view.setTag(viewHolder);
			
		}else {
			view = convertView;	
		}
		
		// Null entries are skipped, so a recycled row keeps the content it had before.
		if(videoList.get(i) != null) {
			video = videoList.get(i);	
			final ViewHolder holder = (ViewHolder) view.getTag();
			// The bound item is stored on the image view's tag. The click handler reads it from
			// there, because the shared video field is overwritten by every getView call.
			holder.mImageViewPhotoUrl.setTag(video);
			holder.mTextViewFirstName.setText(video.getTitleText());
			holder.mTextViewLastName.setText(video.getTitleAuthor());
			
			// Truncate the description to four lines with an ellipsis
			ViewTreeObserver vto = holder.mTextViewLastName.getViewTreeObserver();
			vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
			// The cut is made once, on the first frame, so the listener is removed here.
			holder.mTextViewLastName.getViewTreeObserver().removeOnPreDrawListener(this);
			// getLineEnd(4) is the end of the fifth line (lines count from 0). The text is cut
			// five characters before that point and "..." is added.
			if(holder.mTextViewLastName.getLineCount()>4){
				int lineEndIndex = holder.mTextViewLastName.getLayout().getLineEnd(4);
				String text = holder.mTextViewLastName.getText().subSequence(0, lineEndIndex - 5) + "...";
				holder.mTextViewLastName.setText(text);
			   }
			 // Returning true lets the current draw go ahead.
			 return true;
			}
			});
			
	    	imageLoader.DisplayImage(video.getThumbUrl(),holder.mImageViewPhotoUrl);
	    	
			view.setOnClickListener(new View.OnClickListener()
			{
          @Override
          public void onClick(View v) { 
        	
            	v.setSelected(true);

            	Videos video = (Videos) holder.mImageViewPhotoUrl.getTag();				
				VINEMobileApplication vineMobileApplication = (VINEMobileApplication)currentActivity.getApplication();
				// The chosen video is handed to the player through the application object, not
				// through the intent.
				vineMobileApplication.setSelectVideo(video);
				Intent playVideoIntent = new Intent(currentActivity, VideoYouTubeVideoPlayActivity.class);
				playVideoIntent.putExtra("VIDEO_TYPE", "");
				// This flag is needed because the activity is started from the base context rather
				// than from the Activity itself.
				playVideoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				currentActivity.getBaseContext().startActivity(playVideoIntent);
				// The transition has to be set right after startActivity for it to apply to that
				// launch.
				currentActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				
          	} 
          }); 
		}	
	   }catch(Exception exception){
			
		}
	     return view;  
    }
    
    /**
     * Holds a row's child views so findViewById runs only once per inflated row.
     * mTextViewFirstName shows the title and mTextViewLastName shows the author.
     */
    public static class ViewHolder {
		TextView mTextViewFirstName;
		TextView mTextViewLastName;
		MemoryCallBackImageView mImageViewPhotoUrl;
	}
}
