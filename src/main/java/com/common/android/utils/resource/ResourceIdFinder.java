/*
 * Looks up resource ids by type and name in the calling app's package, through one lazily created
 * shared instance.
 */
package com.common.android.utils.resource;

import android.content.Context;
import android.content.res.Resources;

public class ResourceIdFinder {
	 private static ResourceIdFinder instance = null;
	 private String packageName;     //资源id所在包名
	 private Resources resources;     //资源解析器
	      
	 private ResourceIdFinder(Context context) {
		packageName = context.getPackageName();
	    resources = context.getResources();
	 }
	      
	 /**
	  * The first Context passed fixes the package and the Resources for all later calls, and
	  * contexts passed after that are ignored.
	  */
	 public static ResourceIdFinder getInstance(Context context) {
	    if (instance == null) {
	        instance = new ResourceIdFinder(context);
	    }
	    return instance;
	 }
	      
	 /**
	  * An id of 0 means no string resource has that name, so it throws instead of returning 0;
	  * otherwise it resolves the name a second time.
	  */
	 public int getStringId(String name) {
	    if (getIdentifier("string", name) == 0) {
	        throw new ResourceNotFoundException("file not found");
	    } else {
	        return getIdentifier("string", name);
	    }

	 }
	      
	 /**
	  * Resources.getIdentifier takes the name first and the type second.
	  */
	 public int getIdentifier(String type,String name){
		return 	resources.getIdentifier(name, type, packageName);
	 }
}
