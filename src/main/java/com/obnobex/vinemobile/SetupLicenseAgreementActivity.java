/*
 * Shows the license-agreement setup screen. Tapping the accept image opens the setup starting
 * screen by its intent action, slides it in from the right and finishes this activity. Back is
 * ignored, so the only way forward is to accept.
 */
package com.obnobex.vinemobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obnobex.vinemobile.util.Utility;

public class SetupLicenseAgreementActivity extends VINEBaseActivity 
{ 
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_setup_license_agreement);
				
		findViewById(R.id.setup_accept_licence_imv).setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{   
			   Intent intent = new Intent("com.obnobex.vinemobile.SETUP_STARTING_VIEW");
			   startActivity(intent);
			   overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			   // Finishing after startActivity drops this screen from the back stack, so later
			   // setup screens cannot return to it.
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
	
    @Override
    public void onBackPressed() 
    {
    	// do nothing..
    	return;
    }
    
    @Override
    protected void onDestroy()
    {
    	// Drawables are released before super.onDestroy tears the activity down.
    	Utility.nullViewDrawablesRecursive(findViewById(R.id.setup_starting_tag));
    	clearMemory();
    	super.onDestroy();
    	System.gc();
    }
		
	void clearMemory()
	{
		
	}
}
