package com.zenrovex.comepuffy;

import android.os.Handler;
import android.os.Message;

/**
 * ViewHandler 
 * Applies visibility and text from messages to the view's status text.
 * {@hide}
 */
class ViewHandler extends Handler 
	{
    	final ComePuffyView view;
    	ViewHandler( ComePuffyView view )
    	{
    		this.view=view;
    	}

	    @Override
	    public void handleMessage(Message m) 
	    {        	
	    	// Expects an int "viz" holding a View visibility value and a string "text". Runs on
	    	// the looper of the thread that created this handler, the view's constructor thread.
	    	view.statusText.setVisibility(m.getData().getInt("viz"));
	        view.statusText.setText(m.getData().getString("text"));
	    }
	}
