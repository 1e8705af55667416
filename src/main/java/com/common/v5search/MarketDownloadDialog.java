/*
 * Shows a dialog-styled activity with a title, a message and a cancel and an OK button. Every view
 * and string is looked up through ResourceIds, which hands back the compiled id it was given.
 * onCreate has to set the content view before any of the findViewById calls. The Cancel button,
 * the Back key and the Home key all close the activity with finish().
 */
package com.common.v5search;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.common.v5search.constants.ResourceIds;
import com.milarix.launcher.R;

public class MarketDownloadDialog extends Activity {

	private Button cancelButton;
	private Button okButton;
	private TextView titleView;
	private TextView contentView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        
        // The layout has to be in place first, because findViewById only searches the inflated
        // content; called earlier, each lookup returns null and the setText calls below throw.
        setContentView(ResourceIds.getLayoutId(this,R.layout.lq_v5search_dialog, "lq_v5search_dialog"));

        titleView = (TextView)findViewById(ResourceIds.getViewId(this,R.id.lq_v5search_common_dialog_title_text, "lq_v5search_common_dialog_title_text"));
        contentView = (TextView)findViewById(ResourceIds.getViewId(this,R.id.lq_v5search_common_dialog_content, "lq_v5search_common_dialog_content"));
        
        // setText with an int treats it as a string resource id, so the text shown is the
        // resource's value, not the key passed alongside it.
        titleView.setText(ResourceIds.getStringId(this, R.string.lq_v5search_download_dialog_title, "lq_v5search_download_dialog_title"));
        contentView.setText(ResourceIds.getStringId(this, R.string.lq_v5search_download_dialog_content, "lq_v5search_download_dialog_content"));
        
        cancelButton = (Button)findViewById(ResourceIds.getViewId(this,R.id.lq_v5search_dialog_button_cancel, "lq_v5search_dialog_button_cancel"));
        okButton = (Button)findViewById(ResourceIds.getViewId(this,R.id.lq_v5search_dialog_button_ok, "lq_v5search_dialog_button_ok"));
        
        cancelButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				
				finish();
			}
			
        });
        
        okButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				
			}
			
        });
    }
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {

    	// Back and Home both close the activity here, and the event still goes on to the
    	// superclass, whose result is returned.
    	if (event.getKeyCode()==KeyEvent.KEYCODE_BACK || event.getKeyCode()==KeyEvent.KEYCODE_HOME) {
    		
    		finish();
    		
    	}
    	
    	return super.onKeyDown(keyCode, event);
    }
}
