/*
 * Runs the setup step where the user chooses whether photos are shown. The toggle swaps its own
 * background image as it changes. Tapping next saves the choice and clears the first-launch flag
 * in the default shared preferences, marks home as started on the shared application object, then
 * opens the home screen and finishes. Back does nothing, so the only way out is forward.
 */
package com.obnobex.vinemobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.obnobex.vinemobile.util.Utility;

public class SetupPhotoOnOffActivity extends VINEBaseActivity
{
    /**
     * The toggle's checked state is the value saved as the show-photos setting when next is
     * tapped.
     */
    ToggleButton mToggleButtonPhotoOnOff;
    ImageView mImageViewNext;
    
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_setup_photos);
		
		mToggleButtonPhotoOnOff = (ToggleButton) findViewById(R.id.setup_photos_on_off_tgb);
		mImageViewNext = (ImageView) findViewById(R.id.setup_next_imv);
		mImageViewNext.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{   
				SharedPreferences.Editor editor;
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(SetupPhotoOnOffActivity.this);
				editor = sharedPrefs.edit();
				// The preference keys come from string resources, so any reader must use the same
				// resource strings.
				editor.putBoolean(getString(R.string.user_setting_show_photos), mToggleButtonPhotoOnOff.isChecked());				
				// Writing false here marks first-time setup as done, so later launches can tell
				// that setup has been completed.
				editor.putBoolean(getResources().getString(R.string.user_setting_first_time_launch), false);
				// commit writes synchronously before the home screen starts, so the new settings
				// are already stored when it reads them.
				editor.commit();
				Intent intent = new Intent("com.obnobex.vinemobile.VINE_HOME_VIEW");    		
				gVineMobileApplication.setHomeStarted(true);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				finish();
			}
		});	
		
		mToggleButtonPhotoOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{	
	        @Override
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	        {
	            // The toggle's current state is read back, which matches isChecked in this
	            // callback.
	            if (mToggleButtonPhotoOnOff.isChecked())
	            {
	                mToggleButtonPhotoOnOff.setBackgroundResource(R.drawable.setup_photo_on);  
	            }
	            else
	            {
	            	mToggleButtonPhotoOnOff.setBackgroundResource(R.drawable.setup_photo_off);
	            }
	        }
	    });		
	}
	
	@Override
	protected void onResume()
	{				
		super.onResume();
	}
	
    @Override
    protected void onVINEResume()
    {			
    	
    	
    }
	
    @Override
    public void onBackPressed()
    {
    	// do nothing..
    	return;
    }
    
    @Override
    protected void onDestroy()
    {
    	// Drawables are released and fields are cleared before the superclass teardown.
    	Utility.nullViewDrawablesRecursive(findViewById(R.id.setup_photo));
    	clearMemory();
    	super.onDestroy();
    	System.gc();
    }
		
	/**
	 * Drops the view references so this activity no longer holds the toggle and image after it is
	 * destroyed.
	 */
	void clearMemory()
	{
		mToggleButtonPhotoOnOff = null;
		mImageViewNext = null;
	}
}
