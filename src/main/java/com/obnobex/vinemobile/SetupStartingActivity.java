/*
 * Shows the first setup screen. Tapping the start image opens the state-and-agency setup screen by
 * its intent action, slides it in from the right and finishes this activity. Back is ignored. On
 * destroy, drawables under the root view are released and the image reference is cleared.
 */
package com.obnobex.vinemobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.obnobex.vinemobile.util.Utility;

public class SetupStartingActivity extends VINEBaseActivity
{ 
	
	ImageView mImageViewStartUp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_setup_starting);
		
		mImageViewStartUp = (ImageView) findViewById(R.id.setup_setup_now_imv);
		mImageViewStartUp.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{   
			   Intent intent = new Intent("com.obnobex.vinemobile.SETUP_STATE_AND_AGENCY_VIEW");
			   startActivity(intent);
			   overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			   // Finishing removes this screen, so the next step cannot go back to it.
			   finish();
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
	
    /**
     * Not calling super swallows the back key, so setup cannot be abandoned from here.
     */
    @Override
    public void onBackPressed() 
    {
    	// do nothing..
    	return;
    }
    
    @Override
    protected void onDestroy()
    {
    	Utility.nullViewDrawablesRecursive(findViewById(R.id.setup_starting_tag));
    	clearMemory();
    	super.onDestroy();
    	System.gc();
    }
		
	void clearMemory()
	{
		mImageViewStartUp = null;
	}
}
