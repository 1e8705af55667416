/*
 * Turns a list of SearchItem rows into list views, each with a striped background, an icon and a
 * name plus a note chosen by the item's type. The adapter keeps its own list, filled by the
 * constructor and replaced by setItems, which then calls notifyDataSetChanged so the list redraws.
 * getView inflates a row and walks every item before it to pick the stripe, so building a row
 * costs more the further down it is. The first and last rows get their own backgrounds, and the
 * last row also hides its separator.
 */
package com.common.v5search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.v5search.constants.ResourceIds;
import com.milarix.launcher.R;

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter {
    private Context context;
    /**
     * Only elements are copied in, so later changes to the caller's list do not reach the adapter.
     */
    private ArrayList<SearchItem> items = new ArrayList<SearchItem>();
    private LayoutInflater inflater;
    /**
     * Stripe counter for the row being drawn. It is recounted from position 0 on each getView call,
     * so a row's stripe depends only on the items before it.
     */
    private int stripeIndex = 0;

	public SearchAdapter(Context context, ArrayList<SearchItem> items) {
	    super();
	    this.context = context;
	    this.items.addAll(items);
	    inflater = LayoutInflater.from(context);
    }

	@Override
    public int getCount() {
	    return items.size();
    }

	@Override
    public Object getItem(int position) {
	    return items.get(position);
    }

	@Override
    public long getItemId(int position) {
	    // The position doubles as the id, so an id names a different item after setItems.
	    return position;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		
        View view;
        SearchItem searchItem = items.get(position);
        view = inflater.inflate(ResourceIds.getLayoutId(context,R.layout.lq_v5search_item, "lq_v5search_item"), null);
        ImageView search_itemimage = (ImageView)view.findViewById(ResourceIds.getViewId(context,R.id.lq_v5search_itemimage, "lq_v5search_itemimage"));
        TextView search_itemname = (TextView)view.findViewById(ResourceIds.getViewId(context,R.id.lq_search_itemname, "lq_search_itemname"));
        TextView search_itemnote = (TextView)view.findViewById(ResourceIds.getViewId(context,R.id.lq_search_itemnote, "lq_search_itemnote"));
        
        // Row 0 always takes the first-row background, whatever its type; with a single item it is
        // also the last row, so its separator is hidden below as well.
        if (position == 0){
            view.setBackgroundDrawable(context.getResources().getDrawable(
            		ResourceIds.getDrawableId(context,R.drawable.lq_v5search_first_item_bg_click_selector, "lq_v5search_first_item_bg_click_selector")));
                stripeIndex = 0;
        }else{
	        stripeIndex = 0;
	        // The count grows at each change of type between neighbours and at every type 2 row,
	        // so a run of type 1 or type 4 rows shares one stripe while each type 2 row flips it.
	        // Example: types 1,1,2,2,4 give counts 0,0,1,2,3, so row 1 gets bg1, row 2 bg2, row 3
	        // bg1, and row 4, the last row, gets last_item_bg2.
	        for (int i = 1; i <= position; i++){
		        if (items.get(i-1).type != items.get(i).type || items.get(i).type == 2){
			        stripeIndex++;
		        }
	        }
	        
	        // An even count takes the bg1 pair and an odd count the bg2 pair, and within each pair
	        // the last row gets its own drawable.
	        if(stripeIndex % 2 == 0){
		        if (position == items.size()-1){
		        	view.setBackgroundDrawable(context.getResources().getDrawable(
		        			ResourceIds.getDrawableId(context,R.drawable.lq_v5search_last_item_bg_click_selector, "lq_v5search_last_item_bg_click_selector")));
		        }else{
		            view.setBackgroundDrawable(context.getResources().getDrawable(
		            		ResourceIds.getDrawableId(context,R.drawable.lq_v5search_bg1_click_selector, "lq_v5search_bg1_click_selector")));
		        }
	        }else{
		        if (position == items.size()-1){
	                view.setBackgroundDrawable(context.getResources().getDrawable(
	                		ResourceIds.getDrawableId(context,R.drawable.lq_v5search_last_item_bg2_click_selector, "lq_v5search_last_item_bg2_click_selector")));
		        }else{
		            view.setBackgroundDrawable(context.getResources().getDrawable(
		            		ResourceIds.getDrawableId(context,R.drawable.lq_v5search_bg2_click_selector, "lq_v5search_bg2_click_selector")));
		        }
	        }
        }
        
        // INVISIBLE hides the separator but keeps its space, so the last row has the same height
        // as the others.
        if (position == items.size()-1){
            LinearLayout search_itemimage_secant_f = (LinearLayout)view.findViewById(ResourceIds.getViewId(context,R.id.lq_search_itemimage_secant_f, "lq_search_itemimage_secant_f"));
            search_itemimage_secant_f.setVisibility(View.INVISIBLE);
        }
        
        // A positive resource id wins over a Drawable; with neither, the image view keeps whatever
        // the layout gives it.
        if (searchItem.getIconResId()>0) {
            search_itemimage.setImageResource(searchItem.getIconResId());
        } else if (searchItem.getIcon() != null) {
            search_itemimage.setImageDrawable(searchItem.getIcon());
        }
        
        // Types 1 and 4 show getName and types 2 and 3 show getAppName; only types 1 and 2 set a
        // note, and any other type leaves the row's text as inflated.
        switch (searchItem.type){
            case 1:
                search_itemname.setText(searchItem.getName());
                search_itemnote.setText(ResourceIds.getStringId(context,R.string.lq_v5search_contact_string, "lq_v5search_contact_string"));
                if (position<items.size()-1 && searchItem.type==items.get(position+1).type){
                }
                
                // In a run of consecutive type 1 rows only the first shows its icon; the later
                // rows keep the icon's space empty so the names stay aligned.
                if (position>0 && searchItem.type==items.get(position-1).type){
                    search_itemimage.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                search_itemname.setText(searchItem.getAppName());
                search_itemnote.setText(ResourceIds.getStringId(context,R.string.lq_v5search_application_string, "lq_v5search_application_string"));
                break;
            case 3:
            	search_itemname.setText(searchItem.getAppName());
            	search_itemnote.setText("");
            	break;
            case 4:
            	search_itemname.setText(searchItem.getName());
            	search_itemnote.setText("");
            	if (position<items.size()-1 && searchItem.type==items.get(position+1).type){
                }
                
                // The same run rule as type 1: only the first of consecutive type 4 rows shows its
                // icon.
                if (position>0 && searchItem.type==items.get(position-1).type){
                    search_itemimage.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
                
        }
        
        return view;
    }

	/**
	 * If resultList is null, addAll throws after the clear, which leaves the adapter empty and the
	 * list not notified.
	 */
	public void setItems(ArrayList<SearchItem> resultList) {
	    
		if (items!=null){
			items.clear();
		}
		
		items.addAll(resultList);
	    this.notifyDataSetChanged();
    }
}
